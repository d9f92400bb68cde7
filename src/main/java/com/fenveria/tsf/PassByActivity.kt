package com.fenveria.tsf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The step from the portal into the main guide screen (MainActivity). */
class PassByActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_by)
        ActivityRedirectTask(this, 1).run()
    }
}
