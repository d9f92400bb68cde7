package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened from the static floor maps' "map values" button (ImMapFragment, house type 1). Its only
 * caller starts it with no extras and the first commit holds no layout for it, so it shows an empty
 * page that the back key closes.
 */
class MapMatrixActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
