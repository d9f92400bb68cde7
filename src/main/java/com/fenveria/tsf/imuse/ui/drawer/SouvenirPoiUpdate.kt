/*
 * Finds a souvenir's POIs by matching its POI ids against every POI on every floor held by the
 * museum-wide ViewModel. It posts the matches to the activity's details LiveData and then, on the
 * UI thread, hides or shows the left button depending on whether any matched.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.View
import com.fenveria.tsf.imuse.api.bean.Souvenir
import com.fenveria.tsf.model.Poi

object SouvenirPoiUpdate {
    suspend fun updateSouvenirPois(
        imSouvenirActivity: ImSouvenirActivity,
        souvenir: Souvenir,
    ) {
        val activityViewModel = imSouvenirActivity.imuseumActivityViewModel
        val poi1s = souvenir.poi
        // Collect the floor POIs that belong to the souvenir
        val pois = ArrayList<Poi>()
        // If floorsData has no value yet, the list stays empty and the left button is hidden.
        activityViewModel.floorsData.value?.let { floors ->
            for (floor in floors) {
                for (poi in floor.pois) {
                    // A floor POI is added once for each souvenir entry with its id, so ids [5, 5]
                    // add POI 5 twice; two null ids also match.
                    for (poi1 in poi1s) {
                        if (poi.id == poi1.id) {
                            pois.add(poi)
                        }
                    }
                }
            }
        }
        // postValue is used so this can be called from a background thread, and the view change is
        // sent to the UI thread separately.
        imSouvenirActivity.viewModel.details.postValue(pois)
        imSouvenirActivity.runOnUiThread(Runnable { updateVisibility(pois, imSouvenirActivity) })
    }

    fun updateVisibility(
        pois: ArrayList<Poi>,
        imSouvenirActivity: ImSouvenirActivity,
    ) {
        if (pois.isEmpty()) {
            imSouvenirActivity.binding.leftButton.visibility = View.GONE
        } else {
            imSouvenirActivity.binding.leftButton.visibility = View.VISIBLE
        }
    }
}
