package com.fenveria.tsf

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.MediatorLiveData
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.util.AppGlobals
import login.LoginManager

/**
 * The member's login as live data for the screens: loaded from LoginManager on first use, saved
 * there on login and cleared there on logout.
 */
object AppNavigator {

    private val loginLive = MediatorLiveData<Login?>()
    private var loaded = false

    @JvmStatic
    fun getLoginData(): MediatorLiveData<Login?> {
        if (!loaded) {
            loaded = true
            AppGlobals.application?.let { loginLive.value = LoginManager.getInstance().getLogin(it) }
        }
        return loginLive
    }

    @JvmStatic fun getLoginLiveData() = getLoginData()
    @JvmStatic fun loginLiveData() = getLoginData()
    @JvmStatic fun loginData() = getLoginData()
    @JvmStatic fun liveLogin() = getLoginData()
    @JvmStatic fun getLiveLogin() = getLoginData()

    /** Stores the member and tells the observers; a null user counts as a logout. */
    @JvmStatic
    fun saveLogin(user: Login?) {
        AppGlobals.application?.let { LoginManager.getInstance().saveLogin(it, user) }
        loaded = true
        loginLive.postValue(user)
    }

    @JvmStatic
    fun logout() = saveLogin(null)

    @JvmStatic
    fun finishLogout() = logout()

    /** Shows or hides the main screen's bottom navigation. */
    @JvmStatic
    fun setBottomNavVisible(activity: MainActivity, visible: Boolean) {
        activity.findViewById<View>(R.id.bottom_nav)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A page opened over the tabs hides the bottom navigation. */
    @JvmStatic
    fun enterPage(activity: MainActivity) = setBottomNavVisible(activity, false)

    @JvmStatic
    fun onFragmentCreated(activity: MainActivity) = enterPage(activity)

    /** Leaves the current page; showBottomNav brings the bottom navigation back. */
    @JvmStatic
    fun leavePage(activity: MainActivity, showBottomNav: Boolean) {
        activity.currentNavController.popBackStack()
        if (showBottomNav) setBottomNavVisible(activity, true)
    }

    @JvmStatic
    fun navigateBack(activity: MainActivity, showBottomNav: Boolean) = leavePage(activity, showBottomNav)

    @JvmStatic
    fun goBack(activity: MainActivity, showBottomNav: Boolean) = leavePage(activity, showBottomNav)

    /** Makes type the current house. */
    @JvmStatic
    fun selectHouse(activity: MainActivity, type: HouseType) = GlobalDataUtil.getInstance().changeHouseType(type)

    /** Keeps the current house for the next start, shows it and closes the drawer. */
    @JvmStatic
    fun refreshHouse(activity: MainActivity) {
        val type = GlobalDataUtil.getInstance().houseType
        AppUtils.saveString("current house", false, type.toString())
        activity.binding.houseType = type
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    // The pages call the steps above under these names too.
    @JvmStatic fun onFragmentEnter(activity: MainActivity) = enterPage(activity)
    @JvmStatic fun setup(activity: MainActivity) = enterPage(activity)
    @JvmStatic fun initScreen(activity: MainActivity) = enterPage(activity)
    @JvmStatic fun setupActivity(activity: MainActivity) = enterPage(activity)
    @JvmStatic fun enterSubPage(activity: MainActivity) = enterPage(activity)
    @JvmStatic fun enterDetailPage(activity: MainActivity) = enterPage(activity)
    @JvmStatic fun onFragmentLeave(activity: MainActivity, showBottomNav: Boolean) = leavePage(activity, showBottomNav)
    @JvmStatic fun leaveDetailPage(activity: MainActivity, showBottomNav: Boolean) = leavePage(activity, showBottomNav)
    @JvmStatic fun exitPage(activity: MainActivity, showBottomNav: Boolean) = leavePage(activity, showBottomNav)
    @JvmStatic fun navigateToHome(activity: MainActivity, showBottomNav: Boolean) = leavePage(activity, showBottomNav)
    @JvmStatic fun exitSubPage(activity: MainActivity) = leavePage(activity, false)
    @JvmStatic fun setNavigationVisible(activity: MainActivity, visible: Boolean) = setBottomNavVisible(activity, visible)
    @JvmStatic fun updateNavigation(activity: MainActivity, visible: Boolean) = setBottomNavVisible(activity, visible)
    @JvmStatic fun setBottomNavigator(activity: MainActivity) = setBottomNavVisible(activity, true)
    @JvmStatic fun openMapSearch(activity: MainActivity, place: String?) = openLocation(activity, place)
    @JvmStatic fun openMapNavigation(activity: MainActivity, place: String?) = openLocation(activity, place)
    @JvmStatic fun openExternalNavigation(activity: MainActivity, place: String?) = openLocation(activity, place)
    @JvmStatic fun navigateToAddress(activity: MainActivity, place: String?) = openLocation(activity, place)

    /** The main screen's title. */
    @JvmStatic
    fun setTitle(activity: MainActivity, title: String?) = activity.binding.setTitle(title)
    @JvmStatic fun setToolbarTitle(activity: MainActivity, title: String?) = setTitle(activity, title)
    @JvmStatic fun updateTitle(activity: MainActivity, title: String?) = setTitle(activity, title)

    /** Shows the main screen in the colours of house type. */
    @JvmStatic
    fun applyHouseType(activity: MainActivity, type: HouseType?) {
        activity.binding.houseType = type
        activity.binding.invalidateAll()
    }

    /** Gives the toolbar back its drawer icon. */
    @JvmStatic
    fun restoreToolbar(activity: MainActivity) {
        activity.navigationIcon = activity.mapHelper.value as android.graphics.drawable.Drawable
        applyToolbarState(activity)
    }

    /** Puts the screen's current navigation icon on the toolbar. */
    @JvmStatic
    fun applyToolbarState(activity: MainActivity) {
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.navigationIcon = activity.navigationIcon
    }

    @JvmStatic
    fun showMessage(activity: android.app.Activity, message: String?) {
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Saves bitmap in the device's pictures and returns where, or null when it could not. */
    @JvmStatic
    fun saveBitmap(bitmap: android.graphics.Bitmap, activity: android.app.Activity): Uri? {
        val values = android.content.ContentValues().apply {
            put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = activity.contentResolver
        val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        return uri
    }

    /** Saves bitmap and offers it to the apps that can share a picture. */
    @JvmStatic
    fun shareBitmap(bitmap: android.graphics.Bitmap, activity: android.app.Activity) {
        val uri = saveBitmap(bitmap, activity) ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpg"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        activity.startActivity(Intent.createChooser(intent, "Share Snaphot"))
    }

    private val liveNavigation = androidx.lifecycle.MutableLiveData<Intent>()

    /** Requests to open another screen. */
    @JvmStatic
    fun getLiveNavigation(): androidx.lifecycle.MutableLiveData<Intent> = liveNavigation

    @JvmStatic
    fun navigateToActivity(context: android.content.Context, cls: Class<*>, extras: android.os.Bundle?) {
        context.startActivity(Intent(context, cls).apply { extras?.let { putExtras(it) } })
    }

    /** Opens the app's store page, where it is downloaded. */
    @JvmStatic
    fun openDownload(activity: MainActivity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenveria.tsf")))
    }

    /** Asks before leaving the app from the main screen's root. */
    @JvmStatic
    fun confirmExit(activity: MainActivity) {
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(R.string.exit)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows the place named address in a map app. */
    @JvmStatic
    fun openLocation(activity: MainActivity, address: String?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address ?: ""))))
    }

    /**
     * Opens the push a notification was tapped for (extra "key push data"): a geofence push on its
     * geofence page, any other on its detail page. The extra is then removed, so it opens once.
     */
    @JvmStatic
    fun handleIntent(activity: MainActivity, intent: Intent?) {
        val push = intent?.getParcelableExtra<Push>("key push data") ?: return
        intent.removeExtra("key push data")
        if (push.pushType == 2) {
            activity.currentNavController.navigate(R.id.nav_geodetail, bundleOf("key push data" to push))
        } else {
            activity.currentNavController.navigate(R.id.nav_push_picture,
                bundleOf("key push data" to push, "key show bottom nav when leave" to true))
        }
    }

    /** Hides the main toolbar's controls while a map panel covers the top of the screen. */
    @JvmStatic
    fun hideToolbarControls(activity: MainActivity) {
        activity.findViewById<View>(R.id.toolbar)?.visibility = View.INVISIBLE
    }

    /** Brings the main toolbar's controls back. */
    @JvmStatic
    fun showToolbarControls(activity: MainActivity) {
        activity.findViewById<View>(R.id.toolbar)?.visibility = View.VISIBLE
    }
}
