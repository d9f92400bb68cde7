/*
 * Builds and fills the settings screen for the instant-messaging module. onCreate inflates the
 * layout, checks that each required child view exists, and wraps them in an ImSettingBinding
 * before setting it as content. The House passed in the intent, if any, is stored in the shared
 * SettingViewModel and sets the toolbar and switch colours. The push switch starts from a cached
 * value, and the screen shows the app version and whether the device has an accelerometer and a
 * gyroscope. It ends by requesting privacy data asynchronously, with results posted to the view
 * model's LiveData.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import app.databinding.ImSettingBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import login.LoginManager

/**
 * Settings activity whose clicks and switch changes go to SettingsClickListener and
 * CheckedChangeListener, each created with this activity and an integer code.
 */
class ImSettingActivity : AppCompatActivity() {
    /**
     * Set once in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImSettingBinding
    /**
     * Obtained through ViewModelProvider, so the same instance, including its house, survives a
     * configuration change.
     */
    lateinit var viewModel: SettingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the layout's own root is kept; it is later cast to
        // ConstraintLayout, which throws ClassCastException if the layout root is another type.
        val root = layoutInflater.inflate(R.layout.activity_im_setting, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val frameLayout: FrameLayout = requireView(R.id.frame_layout)
        val constraintLayout: ConstraintLayout = requireView(R.id.constraint_layout_118)
        val imageView: ImageView = requireView(R.id.image_view)
        // These lookups keep no reference and only make onCreate fail early, naming the missing
        // view, when a required view is absent.
        requireView<Guideline>(R.id.view_20a)
        requireView<Guideline>(R.id.view_20b)
        val imageView2: ImageView = requireView(R.id.image_view_2)
        val imageView3: ImageView = requireView(R.id.image_view_3)
        requireView<ConstraintLayout>(R.id.view_2d6)
        val clickView: View = requireView(R.id.click_view)
        val switchMaterial: SwitchMaterial = requireView(R.id.switch_material)
        requireView<TextView>(R.id.view_4d5)
        requireView<TextView>(R.id.view_4d7)
        val toolbar: Toolbar = requireView(R.id.toolbar)
        val textView1: TextView = requireView(R.id.text_view_1)
        val textView2: TextView = requireView(R.id.text_view_2)
        val textView3: TextView = requireView(R.id.text_view_3)
        val textView4: TextView = requireView(R.id.text_view_4)
        val textView5: TextView = requireView(R.id.subtitle_view)
        val textView6: TextView = requireView(R.id.text_view_6)
        val view1: View = requireView(R.id.view_1)
        val view2: View = requireView(R.id.view_2)
        val view3: View = requireView(R.id.view_3)
        val view4: View = requireView(R.id.view_4)
        val view5: View = requireView(R.id.view_5)
        val view6: View = requireView(R.id.view_6)
        binding = ImSettingBinding(
            root as ConstraintLayout, frameLayout, constraintLayout,
            imageView, imageView2, imageView3, clickView, switchMaterial,
            toolbar, textView1, textView2, textView3, textView4,
            textView5, textView6, view1, view2, view3,
            view4, view5, view6
        )
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]

        // The safe cast gives null when the extra is missing or is not a House, and then the house
        // already held by the view model is left as it was.
        val house: House? = intent.getSerializableExtra("key_house_type") as? House
        house?.also {
            viewModel.house = it
        }
        viewModel.house?.also {
            binding.toolbar.setBackgroundColor(it.colour_2)
        } ?: let {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.teal_200))
        }

        binding.titleText.text = this.getString(R.string.setting_888)
        binding.frameLayout.setOnClickListener(SettingsClickListener(this, 2))

        val mm = LoginManager.getInstance()
        with(mm) {
            val imSwitch = LoginManager.getString(viewModel.app, "key_im_push_switch")
            // Falls back to true when no key string is stored or the cache read gives null.
            val pushSwitch = imSwitch?.let { getCache().read(Boolean::class.java, it) } ?: true
            with(binding.imPushSwitch) {
                // The state is set before the listener is attached, so this initial value does not
                // reach CheckedChangeListener.
                isChecked = pushSwitch
                setOnCheckedChangeListener(CheckedChangeListener(this@ImSettingActivity, 2))
                viewModel.house?.let {
                    // The first matching state wins: a checked track uses the house's colour_2 and
                    // an unchecked one uses light grey. Without a house, the switch keeps its
                    // default tint.
                    trackTintList = ColorStateList(arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ), intArrayOf(
                        it.colour_2,
                        Color.parseColor("#d7d7d7")
                    ))
                }
            }
        }

        with(binding.constraintLayout) {
            isVisible = false
        }

        binding.clickView.setOnClickListener(SettingsClickListener(this, 0))
        binding.imageView.setOnClickListener(SettingsClickListener(this, 1))

        // 版本号
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = "${packageInfo.versionName}"
        binding.versionText.text = getString(R.string.setting_088, versionName)

        // 硬件检测
        val accelerometerSupport: String = if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)) {
            // The same pair of strings serves both sensor checks: setting_34 when the feature is
            // present and setting_35 when it is absent.
            this.getString(R.string.setting_34)
        } else {
            this.getString(R.string.setting_35)
        }
        binding.accelerometerText.text = getString(R.string.setting_084, accelerometerSupport)
        val gyroscopeSupport: String = if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
            this.getString(R.string.setting_34)
        } else {
            this.getString(R.string.setting_35)
        }
        binding.gyroscopeText.text = getString(R.string.setting_085, gyroscopeSupport)

        // The request runs on a background queue. A null call is skipped, and
        // ImuseResponseCallback delivers the result to privacyLiveData with code 3.
        val call = ApiClients.createImApi().getPrivacy(BaseApiParams().map())
        (call as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(viewModel.privacyLiveData, 3))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
