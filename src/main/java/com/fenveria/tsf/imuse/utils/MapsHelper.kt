package com.fenveria.tsf.imuse.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object MapsHelper {
    /**
     * Searches the maps app for the place, or opens the web maps page when the maps app is not
     * installed. A null activity does nothing.
     */
    @JvmStatic
    fun openMaps(activity: Activity?, place: String?) {
        val ctx = activity ?: return
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place.orEmpty())))
        geoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        geoIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        if (geoIntent.resolveActivityInfo(ctx.packageManager, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            ctx.startActivity(geoIntent)
        } else {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=${Uri.encode(place.orEmpty(), " ")}")))
        }
    }
}
