/*
 * Builds two rows in code: a switch for museum push notifications and a line with the app's
 * version name. The switch reads key_im_push_switch through LoginManager and parses the stored
 * text as a Boolean with its cache. It shows on when nothing is stored, and each toggle writes the
 * new state back as text through the same cache.
 */
package com.fenveria.tsf.imuse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment
import login.LoginManager

/**
 * The portal's settings tab: the museums' push switch, kept under key_im_push_switch as
 * ImSettingActivity keeps it (JSON text, on when never set), and the app's version.
 */
class SettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val manager = LoginManager.getInstance()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(SwitchMaterial(context).apply {
            text = getString(R.string.notification_title)
            // Read once per view creation; a change made elsewhere while this view exists is not
            // reflected.
            isChecked = manager.getString(context, "key_im_push_switch")?.let { manager.getCache().read(Boolean::class.java, it) } ?: true
            setOnCheckedChangeListener { _, checked ->
                manager.getPreferences(context).edit().putString("key_im_push_switch", manager.getCache().write(checked)).apply()
            }
        })
        // Reads the app's own package; a null versionName shows as the text "null" through the
        // string template.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        list.addView(TextView(context).apply { text = getString(R.string.setting_088, "$version") })
        return list
    }
}
