/*
 * Builds the settings screen. onCreateView inflates the data-binding layout only once and reuses
 * it on later calls. It then fills the layout with the push flag for the debug toggle and the
 * track switch, a track tint picked from the current house type in GlobalDataUtil, the app's
 * version name, and whether the device has an accelerometer and a gyroscope. onActivityCreated
 * runs after onCreateView and gives the binding a NavigationState only if it has none. Back
 * presses go through AppNavigator.navigateBack.
 */
package com.fenveria.tsf.ui.setting

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.SettingFragmentBinding
import app.databinding.SwitchHouseBinding
import app.presenter.SwitchCheckListener
import app.ui.handlers.ClickDispatcher
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.NavigationState

class SettingFragment : BaseFragment() {

    lateinit var binding : SettingFragmentBinding
    /**
     * Created once per fragment instance and bound at the end of onCreateView, so a reused binding
     * keeps the same dispatcher.
     */
    val clickListener = ClickDispatcher(this, 7)

    override fun onBackPressed(force: Boolean) : Boolean {
        AppNavigator.navigateBack(mainActivity, true)
        // Navigation back has already been started, and false is returned whatever force is.
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The binding outlives view recreation, so this check keeps a NavigationState that an
        // earlier pass already set.
        if (binding.navigationState == null) {
            activity?.application?.let { app ->
                (binding as SwitchHouseBinding).navigationState = NavigationState(mainActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppNavigator.initScreen(mainActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is kept in a field, so returning to this fragment reuses the old view tree
        // instead of inflating a new one.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.setting_fragment, container,
                false
            )
        }

        val toggleDebug = (binding as SwitchHouseBinding)
        toggleDebug.debugEnabled = MapConfig.pushEnabled

        val pushEnabled = MapConfig.pushEnabled
        val switch = binding.trackSwitch
        switch.isChecked = pushEnabled
        // isChecked is set before the listener is attached, so on first inflation the initial
        // value does not reach SwitchCheckListener.
        switch.setOnCheckedChangeListener(SwitchCheckListener(this, 1) )

        val scale = AppGlobals.displayScale
            // Create the shared GlobalDataUtil on first use
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val houseType = GlobalDataUtil.instance!!.houseType
            var colorResource: Int
            // Each listed house type has its own track colour, and any other value falls back to
            // the tsf colour; for example, NMNS selects switch_track_color_nmns.
            when (houseType) {
                HouseType.NTSEC -> colorResource = R.color.switch_track_color_ntsec
                HouseType.NMMST -> colorResource = R.color.switch_track_color_nmmst
                HouseType.NMNS -> colorResource = R.color.switch_track_color_nmns
                HouseType.NMMBA -> colorResource = R.color.switch_track_color_nmmba
                HouseType.NSTM -> colorResource = R.color.switch_track_color_nstm
                else -> colorResource = R.color.switch_track_color_tsf
            }

        switch.trackTintList =
            ContextCompat.getColorStateList(MuseumUiUtil.getAppContext(), colorResource);

        val activity = mainActivity

        // Flags of 0 ask for the basic package info of this app's own package.
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)

        val versionName = packageInfo.versionName

        // String concatenation makes the argument non-null, so a missing versionName shows as the
        // text null.
        binding.setVersionName(""+versionName)

        // hasSystemFeature reports whether the device declares this hardware, which the layout
        // reads through the binding.
        val hasAccelerometer = activity.packageManager
            .hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);

        binding.setHasAccelerometer(hasAccelerometer)

        val hasGyroscope = activity.packageManager
            .hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);

        binding.setHasGyroscope(hasGyroscope)

        binding.setOnClickListener(clickListener)

        return binding.root
    }
}
