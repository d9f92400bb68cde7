package com.fenveria.tsf.imuse.ui.view

import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House

/** Keeps the house of the push detail screen across recreation. */
class PushDetailViewModel : ViewModel() {
    var house: House? = null
}
