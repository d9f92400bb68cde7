package com.fenveria.tsf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher: shows activity_entry and hands its launch intent on to HomeActivity (ActivityRedirectTask action 0). */
class EntryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        ActivityRedirectTask(this, 0).run()
    }
}
