/*
 * Keeps a House in a ViewModel; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.fenveria.tsf.imuse.ui.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenveria.tsf.imuse.api.bean.House

class ImGeofenceDetailViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var house: House
}
