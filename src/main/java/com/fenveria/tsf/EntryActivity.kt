package com.fenveria.tsf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher: hands the intent that started the app to the portal (HomeActivity) and closes. */
class EntryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        ActivityRedirectTask(this, 0).run()
    }
}
