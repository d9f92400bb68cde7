/*
 * Holds one House for screens sharing this view model; it starts as null.
 */
package com.fenveria.tsf.imuse.ui.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenveria.tsf.imuse.api.bean.House

class HouseViewModel3(application: Application) : AndroidViewModel(application) {
    var house: House? = null
}
