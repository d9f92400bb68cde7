/*
 * Sets up process-wide state when the app starts and keeps it in companion fields that other code
 * reads. onCreate stores the application, builds the Room database once, measures the usable
 * screen size and loads or creates a stored device id. Location works in two steps: getLocation
 * checks the location settings off the main thread, and only a successful check reaches
 * onLocationSettingsResult, which sets locationEnabled and starts updates. Membership data is
 * loaded lazily into one shared LiveData.
 */
package com.fenveria.tsf

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.lifecycle.MediatorLiveData
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.MuseumUiUtil
import qrcode.QrCodeEncoder
import login.LoginManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IMuseumApplication : MultiDexApplication() {

     companion object {
         /**
          * These stay 0 until onCreate measures them.
          */
         var screenWidth = 0
         var screenHeight = 0
         @JvmField var deviceId = ""

         /**
          * The Task delivers its success listener on the main thread, so Looper.myLooper() here is
          * the main looper and updates arrive there.
          */
         fun onLocationSettingsResult(application: IMuseumApplication, locationRequest: LocationRequest, locationSettingsResponse: LocationSettingsResponse){
             locationEnabled = true
             val mIsBeacon = Ref.BooleanRef()
             val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
             mFusedLocationClient.requestLocationUpdates(locationRequest, ActivityClickListener(mIsBeacon, 0), Looper.myLooper())
         }

         /**
          * A failure leaves locationEnabled false, so the next getLocation call checks the
          * settings again.
          */
         fun onLocationFailure(e: Exception) {
         }

         fun getLiveMembershipData(){
             // postValue applies the value later on the main thread, so calls made before it lands
             // still see null and can post again. Nothing is posted while instance is null.
             if (liveMembershipData.value == null) {
                 instance?.let {
                     liveMembershipData.postValue(LoginManager.getInstance().getLogin(it) as Login?)
                 }
             }
         }

         @SuppressLint("StaticFieldLeak")
         @JvmField var instance: IMuseumApplication? = null
         var locationEnabled = false
         val liveMembershipData = MediatorLiveData<Login?>()
         val sharedLock = QrCodeEncoder(18)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // This local shadows the companion instance, so for the rest of onCreate the name means
        // the database, not the application.
        val instance = AppDatabase.instance
        if (instance == null) {
            AppDatabase.instance = Room.databaseBuilder(
                this,
                AppDatabase::class.java, "mydb"
            )
                .addMigrations(AppDatabase.MIGRATION_6_7)
                .build()
        }

        val scale = AppGlobals.displayScale

        AppGlobals.application = this

        var windowMetrics: WindowMetrics? = null
        var wm: WindowManager? = null
        // Example: bounds of 1080 by 2400 with a 63 px status bar and a 126 px navigation bar give
        // 1080 by 2211. Insets are taken ignoring visibility, so hidden bars are still subtracted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm = this.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (wm != null) {
                windowMetrics = wm.currentWindowMetrics
            }
            windowMetrics?.let {
                val insets = it.windowInsets
                val insetsType = WindowInsets.Type.systemBars()
                val insetsCompat = insets.getInsetsIgnoringVisibility(insetsType)
                screenWidth = it.bounds.width() - insetsCompat.left - insetsCompat.right
                screenHeight = it.bounds.height() - insetsCompat.top - insetsCompat.bottom
            }
        } else {
            val metrics = DisplayMetrics()
            wm = this.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            wm?.let {
                val display = it.defaultDisplay
                display?.getMetrics(metrics)
            }
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        }
        val sharedPreferences: SharedPreferences = getSharedPreferences("key_preferences_nmp_preferences_name", Context.MODE_PRIVATE)
        // The id is fetched only when the key is missing, and the advertising id is tried first.
        // putString with null removes the key, so a null id leaves deviceId empty and is fetched
        // again on the next start.
        IMuseumApplication.deviceId = if (!sharedPreferences.contains("device id")) {
            val id: String?
            id = try {
                AdvertisingIdClient.getAdvertisingIdInfo(MuseumUiUtil.getAppContext()).id
            } catch (e: java.lang.Exception) {
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            }
            sharedPreferences.edit().putString("device id", id).apply()
            id ?: ""
        } else {
            sharedPreferences.getString("device id", "") ?: ""
        }
    }

    fun getLocation(){
        // Only a successful check sets the flag, so calls made while a check is pending each start
        // another one.
        if (!locationEnabled) {
                GlobalScope.launch(Dispatchers.IO) {
                    val locationRequest = LocationRequest.create().apply {
                        // Values are in milliseconds: updates come about every 10 s and never
                        // faster than every 5 s.
                        interval = 10000
                        fastestInterval = 5000
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }
                    val builder = LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                    val client = LocationServices.getSettingsClient(this@IMuseumApplication)
                    val task = client.checkLocationSettings(builder.build())
                    task.addOnSuccessListener { response ->
                        onLocationSettingsResult(this@IMuseumApplication, locationRequest, response)
                    }
                    task.addOnFailureListener { e -> onLocationFailure(e) }
                }
        }
    }
}
