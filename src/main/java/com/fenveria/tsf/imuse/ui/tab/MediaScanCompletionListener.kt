/*
 * Shows a message on the fragment's root view once a media scan finishes, saying the data was
 * written and can be viewed at the scanned path.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.media.MediaScannerConnection
import android.net.Uri
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.showMessageOnView

/**
 * typeId 0 needs an ImGoogleMapFragment and any other value a MapFragment, or the cast fails.
 */
class MediaScanCompletionListener(private val fragment : BaseFragment, val typeId: Int) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        when (typeId) {
            0 -> {
                (fragment as ImGoogleMapFragment).binding.root.apply {
                    showMessageOnView(this, "資料已寫入並可在路徑[${path}]查看。")
                }
            }
            else -> {
                (fragment as MapFragment).binding.root.apply {
                    showMessageOnView(this, "資料已寫入並可在路徑[${path}]查看。")
                }
            }
        }
    }
}
