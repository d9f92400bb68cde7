/*
 * Holds app-wide state shared by the screens: LiveData for house type, user and target positions,
 * floor level, events, pushes, floors and login, plus location and sensor handles. Indoor fixes
 * enter through onLocationChanged, which resolves the floor plan against floorsByHouseType and
 * posts the floor level and user position. changeHouseType resets shared selection state, then
 * triggers loadFloors and getAllEvent. Event queries build a parameter map and pass it to
 * AppUtils.sendPostRequest with a listener for the reply. GlobalDataLifecycleObserver calls
 * startGPS on start, tears down location and sensors on stop, and clears the static instance on
 * destroy.
 */
package com.fenveria.tsf.util

import android.app.Activity
import android.location.Location
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationManager
import com.fenveria.tsf.LocationUpdateCallback
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.imuse.utils.LocationSettingsFailureListener
import com.fenveria.tsf.imuse.utils.LocationSettingsHandler
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.PosInfo
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.event.EventFragment
import app.event.EventViewModel
import app.event.TaskDispatcher
import app.event.SelectionState
import app.event.SharedViewModel
import sensor.OrientationSensor
import java.util.Locale

class GlobalDataUtil : LifecycleObserver {

    companion object {
        @JvmField
        var instance: GlobalDataUtil? = null

        @JvmStatic
        fun getInstance(): GlobalDataUtil = AppUtils.getGlobalData()

        /** The same shared instance as instance. */
        var sharedInstance: GlobalDataUtil?
            get() = instance
            set(value) {
                instance = value
            }

        /**
         * Maps an indoor fix to indoor or outdoor state. A floor plan counts as indoor only when
         * its id equals some floor's plan_id under a key that parses to a house other than TSF.
         * For example, a match under the NMNS key gives NMNS, so the plan's floorLevel is posted,
         * while an unmatched plan leaves TSF and posts 1. A fix with no region or floor plan is
         * treated as outdoor.
         */
        fun onLocationChanged(util: GlobalDataUtil, location: IALocation) {
            var isIndoor = false
            val plan = location.region?.floorPlan
            if (plan != null) {
                val planId = plan.id
                var housePlan = HouseType.TSF
                // Floor tables are read from the static instance, which is created here when
                // absent, not from util; the two are the same object only when util is that
                // instance.
                if (instance == null)
                    instance = GlobalDataUtil()
                val current = instance!!
                for ((key, floors) in current.floorsByHouseType) {
                    for (floor in floors) {
                        if (floor.plan_id == planId) {
                            housePlan = app.house.HouseTypeParser.parseHouseType(key)
                            // break leaves only the floor loop, so the scan goes on over later
                            // house keys, and a later match replaces housePlan.
                            break
                        }
                    }
                }
                if (housePlan != HouseType.TSF)
                    isIndoor = true

                // outside the indoor map the floor level falls back to 1
                val floorLevel = if (isIndoor) plan.floorLevel else 1

                val value = util.floorLevelData.value
                // Posts only when the level changes, so repeated fixes on the same floor do not
                // wake observers.
                if (value == null || value != floorLevel) {
                    util.floorLevelData.postValue(floorLevel)
                }
            }
            if (isIndoor) {
                if (!util.isInIndoorArea) {
                    util.isInIndoorArea = true
                }
                // While indoor, every fix is posted directly as the user position.
                val latLngByIndoor = LatLng(location.latitude, location.longitude)
                util.userLatLngData.postValue(latLngByIndoor)
            } else if (util.isInIndoorArea) {
                util.isInIndoorArea = false
                if (util.lastOutdoorLatLng != null) {
                    util.userLatLngData.postValue(util.lastOutdoorLatLng)
                }
            }
        }

        /**
         * Posts the cached floors for the current house, keyed by houseType.toString(); a null
         * houseType gives the key "null". On a cache miss, a background TaskDispatcher in mode 22
         * receives the key, and nothing is posted here.
         */
        fun loadFloors(util: GlobalDataUtil) {
            val houseType = util.houseType.toString()
            val floorsByHouseType = util.floorsByHouseType
            if (floorsByHouseType.containsKey(houseType)) {
                util.poiFloorData.postValue(floorsByHouseType[houseType])
            } else {
                AppUtils.runInBackground(TaskDispatcher(util, 22, houseType, false))
            }
        }

        /**
         * Picks a colour resource per house. Null and every house not listed, TSF included, get
         * separate fallbacks.
         */
        fun houseTypeIconRes(util: GlobalDataUtil): Int {
            return when (util.houseType) {
                HouseType.NTSEC -> R.color.color_ef7923
                HouseType.NMMST -> R.color.color_0a3c6c
                HouseType.NMNS -> R.color.color_00b498
                HouseType.NMMBA -> R.color.color_199fde
                null -> R.color.color_2196f3
                else -> R.color.color_de648c
            }
        }

        /**
         * Same shape as houseTypeIconRes, but it takes the house as an argument, so it works for
         * any house, not only the current one.
         */
        fun houseTypeLogoRes(houseType: HouseType?): Int {
            return when (houseType) {
                HouseType.NTSEC -> R.color.color_dd6d1b
                HouseType.NMMST -> R.color.color_0a3c6c
                HouseType.NMNS -> R.color.color_086c5c
                HouseType.NMMBA -> R.color.color_057fcb
                null -> R.color.color_0d4264
                else -> R.color.color_bf3c67
            }
        }

        /**
         * Requests events for the current house (zone = houseType.toString()). featured must be
         * non-null, since it is unwrapped with !!. The plain branch sends only while zoneEventData
         * holds nothing, so a cached list blocks repeat queries until changeHouseType clears it.
         * The featured branch always sends, with featured=Y and without the category, audience,
         * fee and form filters.
         */
        fun getZoneEvent(
            util: GlobalDataUtil,
            groupId: Int?,
            begin: String?,
            end: String?,
            q: String?,
            area: String?,
            featured: Boolean?,
            targetCategory: String?,
            targetAudiance: String?,
            fee: String?,
            form: String?
        ) {
            val zone = util.houseType.toString()
            if (!featured!!) {
                util.zoneEventData.value?.isEmpty()
                val currentEvents = util.zoneEventData.value
                if (currentEvents == null || currentEvents.isEmpty()) {
                    val localLanguage = Locale.getDefault().language
                    val params = hashMapOf("lang" to localLanguage)
                    if (groupId != null) {
                        params["mc_id"] = groupId.toString()
                    }
                    params["zone"] = zone
                    if (begin != null) {
                        params["begin"] = begin
                    }
                    if (end != null) {
                        params["end"] = end
                    }
                    if (q != null) {
                        params["q"] = q
                    }
                    if (area != null) {
                        params["area"] = area
                    }
                    if (targetCategory != null) {
                        // Turns a slash-separated label into a quoted-list fragment: "A / B"
                        // becomes A","B, with the parts joined by quote-comma-quote.
                        params["s_lang"] = targetCategory.replace(" / ", "\",\"")
                    }
                    if (targetAudiance != null) {
                        params["target"] = targetAudiance
                    }
                    if (fee != null) {
                        params["fee"] = fee
                    }
                    if (form != null) {
                        params["form"] = form
                    }
                    AppUtils.sendPostRequest("get_event", params, NavigateBackListener(util, 1))
                }
            } else {
                util.featuredEventData.value?.isEmpty()
                val localLanguage = Locale.getDefault().language
                val params = hashMapOf("lang" to localLanguage)
                if (groupId != null) {
                    params["mc_id"] = groupId.toString()
                }
                params["zone"] = zone
                if (begin != null) {
                    params["begin"] = begin
                }
                if (end != null) {
                    params["end"] = end
                }
                if (q != null) {
                    params["q"] = q
                }
                if (area != null) {
                    params["area"] = area
                }
                params["featured"] = "Y"
                // Mode 1 of HouseInfoClickListener; queryEvents uses mode 0 of the same class.
                AppUtils.sendPostRequest("get_event", params, HouseInfoClickListener(util, 1))
            }
        }
    }

    /**
     * Set by the lifecycle observer on each start; its sensors and handler thread are released on
     * stop.
     */
    var orientationSensor: OrientationSensor? = null
    /**
     * Guards startGPS against repeating the settings check. The lifecycle observer resets it on
     * stop and destroy, and startGPS does not set it itself.
     */
    var isLocationRequested = false
    var rawAzimuth = 0f
    var azimuth = 0f
    /** The magnetic declination at the last outdoor fix, in degrees, added to the sensor azimuth. */
    var heading = 0f
    var indoorLocationManager: IALocationManager? = null
    /**
     * Flipped only by onLocationChanged. updatePosInfo reports it as the indoor flag.
     */
    var isInIndoorArea = false
    var lastIndoorLocation: IALocation? = null
    /**
     * Posted back as the user position when onLocationChanged sees the user leave the indoor area.
     */
    var lastOutdoorLatLng: LatLng? = null
    /**
     * Set by startRefreshTimer and cleared by the lifecycle observer on destroy; startRefreshTimer
     * schedules its task regardless of this flag.
     */
    var isTimerRunning = false
    var pointOnPath: LatLng? = null

    init {
        (AppGlobals.activityRef?.get() as android.content.Context?)?.applicationContext
    }

    /**
     * Lazy holders: each LiveData is built on the first read of its public getter (houseTypeData,
     * targetLatLngData and so on), and the same object is returned afterwards.
     */
    private val houseTypeLiveData = lazy { MutableLiveData<HouseType>() }
    /**
     * Declared before houseType because property initializers run in order. houseType copies this
     * value, so it starts as TSF.
     */
    var initialHouseType: HouseType = HouseType.TSF
    private val targetLatLng = lazy { MutableLiveData<LatLng>() }
    private val locationLiveData = lazy { MutableLiveData<Location>() }
    private val userLatLng = lazy { MutableLiveData<LatLng>() }
    val statusData = MutableLiveData<Any>()
    private val floorLevel = lazy { MutableLiveData<Int>() }
    val queryResultData = MediatorLiveData<List<Event>>()

    init {
        MediatorLiveData<Any>()
    }

    val allEventData = MediatorLiveData<List<Event>>()
    val zoneEventData = MediatorLiveData<List<Event>>()
    val featuredEventData = MediatorLiveData<List<Event>>()
    /**
     * Floors cached per house, keyed by HouseType.toString(). loadFloors reads one house's entry,
     * while onLocationChanged, findEventInfoInPois and findPoi scan all entries.
     */
    val floorsByHouseType = HashMap<String, ArrayList<Floor>>()

    /** The drawable of the current house's icon colour. */
    val houseTypeIconRes: Int
        get() = Companion.houseTypeIconRes(this)

    /** The house the user's location lies in. */
    var defaultHouseType: HouseType? = null

    /** The events at the chosen destination. */
    val destinationData = MediatorLiveData<List<Event>>()

    /** The app's place categories (get_app_category). */
    val categoryListData = MediatorLiveData<List<Any>>()

    /** The device's heading in degrees, from the orientation sensor. */
    val loginTokenData = MutableLiveData<Float?>()

    /** The user's locations waiting for the next upload (send_user_location). */
    val pushes = ArrayList<Any>()

    /** The signed-in member's token, or null. */
    val loginToken: String?
        @JvmName("loginTokenValue") get() = getLoginToken()

    /** The indoor positioning manager started for this data. */
    var locationManager: IALocationManager?
        get() = indoorLocationManager
        set(value) {
            indoorLocationManager = value
        }
    val resultData = MediatorLiveData<Any>()
    val poiFloorData = MediatorLiveData<ArrayList<Floor>>()
    private val pushList = lazy { MediatorLiveData<ArrayList<Push>>() }
    var houseType: HouseType? = initialHouseType
    private val eventList = lazy { MediatorLiveData<List<Event>>() }
    val discoveryEvent = ArrayList<Event>()
    val posInfo = lazy { MediatorLiveData<PosInfo>() }
    val directionData = lazy { MediatorLiveData<ArrayList<Path>>() }
    /**
     * Kept as one long-lived object; the lifecycle observer passes this same instance to
     * removeLocationUpdates on stop.
     */
    val locationCallback = LocationUpdateCallback(this, 2)
    val rotationMatrix = FloatArray(16)
    /**
     * Likewise passed to unregisterListener by the lifecycle observer on stop and destroy.
     */
    val sensorListener = OrientationSensorListener(this)

    /**
     * Restores the saved member on construction. With a non-empty stored string, a false
     * memberDebugKey clears it through clearLogin, while true parses it with Gson and posts the
     * Login. Any exception inside the try is swallowed. The flag is then handed to savePreference
     * as true, so if that persists, only the first construction with a stored login clears it.
     */
    val loginData: MediatorLiveData<Login> = MediatorLiveData<Login>().also { memberData ->
        val isDebugMode = AppUtils.prefs?.getBoolean("memberDebugKey", false) ?: false
        val result = AppUtils.prefs?.getString("membership data", "") ?: ""
        try {
            val decodedData = AppUtils.decodeUnicode(result)
            if (result.length > 0) {
                if (!isDebugMode) {
                    clearLogin()
                } else {
                    memberData.postValue(AppUtils.getGson().fromJson(decodedData, Login::class.java))
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
        AppUtils.savePreference("memberDebugKey", true, true)
    }

    /**
     * Alias of startRefreshTimer.
     */
    fun startTimer() = startRefreshTimer()

    fun startRefreshTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true
        }
        // Each call schedules one DataLoadTask in mode 1 on the main thread after 5000 ms, whether
        // or not the flag was already set, so two calls queue two tasks.
        AppUtils.runOnMainDelayed(DataLoadTask(this, 1), 5000)
    }

    /**
     * Runs only with MapConfig.autoRefresh. It snapshots the current values into one PosInfo.
     */
    fun updatePosInfo() {
        if (MapConfig.autoRefresh) {
            val isIndoor = isInIndoorArea
            val userLatLng = userLatLngData.value
            val floorLevel = lastIndoorLocation?.floorLevel
            val region = lastIndoorLocation?.region?.id
            val floorCertainty = lastIndoorLocation?.floorCertainty
            val targetLatLng = targetLatLngData.value
            val indoorLocationAccuracy = lastIndoorLocation?.accuracy
            val lastOutdoorLatLng = lastOutdoorLatLng
            val gpsAccuracy = locationData.value?.accuracy
            val info = PosInfo(
                isIndoor,
                userLatLng,
                floorLevel,
                region,
                floorCertainty,
                targetLatLng,
                indoorLocationAccuracy,
                lastOutdoorLatLng,
                gpsAccuracy,
                azimuth,
                pointOnPath
            )
            // disToPath is filled only when both the point on the path and the user position
            // exist. computeDistanceBetween returns metres on the sphere; for example, points
            // 0.001° of latitude apart give about 111 m.
            val infoPointOnPath = info.pointOnPath
            val infoUserPos = info.userPos
            if (infoPointOnPath != null && infoUserPos != null) {
                info.disToPath = com.google.maps.android.SphericalUtil.computeDistanceBetween(infoPointOnPath, infoUserPos)
            }
            // Reading posInfo.value creates the LiveData on first use. postValue hands the value
            // to the main thread, so observers see it later, and only the last of several posts
            // made before dispatch is delivered.
            posInfo.value.postValue(info)
        }
    }

    /**
     * Replaces any push with the same theKey and appends the new one at the end: [A(k1), B(k2)]
     * plus C(k1) gives [B, C]. The list is rebuilt rather than mutated, so observers receive a new
     * object. Only the new push is written to the database.
     */
    fun addPush(pushData: Push) {
        val list = ArrayList<Push>()
        val currentPushes = pushListData.value
        if (currentPushes != null) {
            for (push in currentPushes) {
                if (push.theKey != pushData.theKey)
                    list.add(push)
            }
        }

        list.add(pushData)
        pushListData.postValue(list)
        AppUtils.getGson().toJson(list)
        AppDatabase.instance?.pushDao()?.savePush(pushData)
    }

    /**
     * Runs only when the house differs from houseTypeData's value. That LiveData starts empty, so
     * the first call always runs, even with TSF, and because postValue updates it later, two rapid
     * calls for the same house both run. The houseType field is assigned before loadFloors, which
     * reads it.
     */
    fun changeHouseType(houseType: HouseType) {
        if (houseTypeData.value != houseType) {
            SharedViewModel.liveData.value = null
            SharedViewModel.mediatorLiveData.value = null
            SelectionState.liveData.value = ArrayList()
            SelectionState.cache.clear()
            zoneEventData.value = null
            featuredEventData.value = null
            EventFragment.normalFilters.clear()
            EventFragment.choiceFilters.clear()
            EventViewModel.sharedEvents.value = null
            this.houseType = houseType
            houseTypeData.postValue(houseType)
            houseType.toString()
            loadFloors(this)
            getAllEvent()
        }
    }

    /**
     * Removes the stored member string and posts null. isLoggedIn keeps returning true until that
     * post is delivered on the main thread.
     */
    fun clearLogin() {
        AppUtils.prefs?.edit()?.remove("membership data")?.apply()
        loginData.postValue(null)
    }

    /**
     * Searches every event's list in allEventData for an info with this e_id. The break exits only
     * the inner list, so a match in a later event overrides one in an earlier event. Returns null
     * when the data is empty or nothing matches.
     */
    fun findEventInfoInList(eventId: Int): EventInfo? {
        val events = allEventData.value
        var result: EventInfo? = null
        if (events != null) {
            for (event in events) {
                for (newEvent in event.list) {
                    val id = newEvent.e_id
                    if (id == null || id != eventId)
                        continue
                    result = newEvent
                    break
                }
            }
        }
        return result
    }

    /**
     * Searches the POI events of every cached house. continue@floorLoop moves to the next floor
     * after a hit, so the last hit over all houses and floors is returned.
     */
    fun findEventInfoInPois(eventId: Int): EventInfo? {
        var result: EventInfo? = null
        for (floors in floorsByHouseType.values) {
            floorLoop@ for (floor in floors) {
                for (poi in floor.pois) {
                    for (newEvent in poi.event) {
                        val id = newEvent.e_id
                        if (id == null || id != eventId)
                            continue
                        result = newEvent
                        continue@floorLoop
                    }
                }
            }
        }
        return result
    }

    /**
     * Looks only in the current house's floors (poiFloorData), and a null poiId or no floors gives
     * null. The break ends only one floor's scan, so the last floor with a match wins.
     */
    fun findPoiInFloors(poiId: Int?): Poi? {
        val floors = poiFloorData.value
        var result: Poi? = null
        if (floors != null && poiId != null) {
            for (floor in floors) {
                for (poi in floor.pois) {
                    if (poi.id == poiId) {
                        result = poi
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Same search over every cached house; a POI with a null id never matches.
     */
    fun findPoi(poiId: Int): Poi? {
        var result: Poi? = null
        for (floors in floorsByHouseType.values) {
            for (floor in floors) {
                for (poi in floor.pois) {
                    val id = poi.id
                    if (id == null || id != poiId)
                        continue
                    result = poi
                    break
                }
            }
        }
        return result
    }

    /**
     * Requests all events only while allEventData is empty, so a refresh needs that value cleared
     * first.
     */
    fun getAllEvent() {
        if (allEventData.value == null) {
            val localLanguage = Locale.getDefault().language
            AppUtils.sendPostRequest("get_event", hashMapOf("lang" to localLanguage), AllEventCallback(this, 0))
        }
    }

    val eventListData: MediatorLiveData<List<Event>>
        get() = eventList.value

    /** Requests the events of every zone; LocationAndResultListener mode 0 posts them to eventListData. */
    fun loadGlobalEvents() {
        AppUtils.sendPostRequest("get_event", hashMapOf("lang" to Locale.getDefault().language), LocationAndResultListener(this, 0))
    }

    /**
     * Builds the same filter map as getZoneEvent, but zone comes from the caller and is left out
     * when null. Every call returns the same queryResultData object, so all callers observe one
     * shared result stream.
     */
    fun queryEvents(
        groupId: Int?,
        zone: String?,
        begin: String?,
        end: String?,
        q: String?,
        area: String?,
        targetCategory: String?,
        targetAudiance: String?,
        fee: String?,
        form: String?
    ): MediatorLiveData<List<Event>> {
        val results = queryResultData
        val localLanguage = Locale.getDefault().language
        val params = hashMapOf("lang" to localLanguage)
        if (groupId != null) {
            params["mc_id"] = groupId.toString()
        }
        if (zone != null) {
            params["zone"] = zone
        }
        if (begin != null) {
            params["begin"] = begin
        }
        if (end != null) {
            params["end"] = end
        }
        if (q != null) {
            params["q"] = q
        }
        if (area != null) {
            params["area"] = area
        }
        if (targetCategory != null) {
            params["s_lang"] = targetCategory.replace(" / ", "\",\"")
        }
        if (targetAudiance != null) {
            params["target"] = targetAudiance
        }
        if (fee != null) {
            params["fee"] = fee
        }
        if (form != null) {
            params["form"] = form
        }
        AppUtils.sendPostRequest("get_event", params, HouseInfoClickListener(this, 0))
        return results
    }

    val houseTypeData: MutableLiveData<HouseType>
        get() = houseTypeLiveData.value

    val targetLatLngData: MutableLiveData<LatLng>
        get() = targetLatLng.value

    fun getLoginToken(): String? {
        if (loginData.value != null) {
            return loginData.value!!.login_token
        }
        return null
    }

    /**
     * Returns pushListData at once and starts DataLoadTask mode 2 in the background, so the
     * returned LiveData may still hold the old list when this returns.
     */
    fun refreshPushes(): MediatorLiveData<ArrayList<Push>> {
        val pushes = pushListData
        AppUtils.runInBackground(DataLoadTask(this, 2))
        return pushes
    }

    val pushListData: MediatorLiveData<ArrayList<Push>>
        get() = pushList.value

    /**
     * Returns true when fine location is granted; checkSelfPermission returns 0 for
     * PERMISSION_GRANTED. In that case it first starts the beacon scan and, unless a request is
     * already active, a location-settings check whose results go to the mode-2 handlers. Without
     * the permission it returns false, prompting with request code 1 only when
     * shouldRequestOnBackground is true, through the fragment if one is given. Kotlin picks this
     * overload over the Activity one whenever the argument is typed as MainActivity.
     */
    fun startGPS(mainActivity: MainActivity, fragment: Fragment?, shouldRequestOnBackground: Boolean): Boolean {
        val checkSelfPermission = ContextCompat.checkSelfPermission(
            mainActivity,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        var isGranted = true
        if (checkSelfPermission == 0) {
            AppUtils.beaconScanner.checkAndStartScan(mainActivity)
            if (!isLocationRequested) {
                val request = LocationRequest.create()
                request.interval = 100L
                request.fastestInterval = 100L
                request.priority = 102
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                val client: SettingsClient = LocationServices.getSettingsClient(mainActivity)
                val task = client.checkLocationSettings(builder.build())
                val settingsHandler = LocationSettingsHandler(this, mainActivity, request, 2)
                task.addOnSuccessListener(DispatchCallback(settingsHandler, 8))
                    .addOnFailureListener(LocationSettingsFailureListener(shouldRequestOnBackground, mainActivity, 2))
                AppUtils.runOnMain(TaskDispatcher(25, this, mainActivity))
            }
        } else {
            if (shouldRequestOnBackground) {
                val permissions =
                    if (Build.VERSION.SDK_INT >= 29) {
                        arrayOf(
                            "android.permission.CHANGE_WIFI_STATE",
                            "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    } else {
                        arrayOf(
                            "android.permission.CHANGE_WIFI_STATE",
                            "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    }
                if (fragment != null) {
                    fragment.requestPermissions(permissions, 1)
                } else {
                    ActivityCompat.requestPermissions(mainActivity, permissions, 1)
                }
            }
            isGranted = false
        }
        return isGranted
    }

    val floorLevelData: MutableLiveData<Int>
        get() = floorLevel.value

    val userLatLngData: MutableLiveData<LatLng>
        get() = userLatLng.value

    val locationData: MutableLiveData<Location>
        get() = locationLiveData.value

    /** Records an app event (type eventId, with an id and a zone when given) with the backend. */
    fun loadZoneEvents(eventId: String, eventLabel: String?, eventRawTime: String?) {
        // The record result is cast to a nullable Call, so a null result skips enqueue; the reply
        // goes to ApiCallback mode 26.
        @Suppress("UNCHECKED_CAST")
        (app.api.ApiClients.createImApi()
            .record(com.fenveria.tsf.imuse.api.bean.RecordApiParams(eventId, eventLabel, eventRawTime).map()) as retrofit2.Call<Any?>?)
            ?.enqueue(callback.ApiCallback(26))
    }

    fun isLoggedIn(): Boolean {
        return loginData.value != null
    }

    /**
     * DataRequestTask receives its arguments as key, id, value, unlike this method's key, value,
     * id order.
     */
    fun requestData(key: String?, value: String?, id: Int?) {
        AppUtils.runInBackground(DataRequestTask(this, key, id, value))
    }

    /**
     * Rebuilds the list without the given pushes, matched by equals, sorts it by Push's natural
     * order and posts it. When no list is loaded, nothing is posted. The pushes passed in reach
     * saveAll either way.
     */
    fun removePushes(pushes: List<Push>) {
        val currentPushes = pushListData.value
        if (currentPushes != null) {
            val pushData = pushListData
            val newPushes = ArrayList<Push>()
            newPushes.addAll(currentPushes)
            newPushes.removeAll(pushes)
            newPushes.sort()
            pushData.postValue(newPushes)
        }

        AppDatabase.instance?.pushDao()?.saveAll(pushes)
    }

    /**
     * Activity variant of startGPS. It does not start the beacon scan, and its settings handlers
     * and dispatcher run in mode 1 (dispatch 7 and 24) instead of mode 2 (8 and 25).
     */
    fun startGPS(activity: Activity, fragment: Fragment?, shouldRequestOnBackground: Boolean): Boolean {
        val checkSelfPermission = ContextCompat.checkSelfPermission(
            activity,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        var isGranted = true
        if (checkSelfPermission == 0) {
            if (!isLocationRequested) {
                val request = LocationRequest.create()
                request.interval = 100L
                request.fastestInterval = 100L
                request.priority = 102
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                val client: SettingsClient = LocationServices.getSettingsClient(activity)
                val task = client.checkLocationSettings(builder.build())
                val settingsHandler = LocationSettingsHandler(this, activity, request, 1)
                task.addOnSuccessListener(DispatchCallback(settingsHandler, 7))
                    .addOnFailureListener(LocationSettingsFailureListener(shouldRequestOnBackground, activity, 1))
                AppUtils.runOnMain(TaskDispatcher(24, this, activity))
            }
        } else {
            if (shouldRequestOnBackground) {
                val permissions =
                    if (Build.VERSION.SDK_INT >= 29) {
                        arrayOf(
                            "android.permission.CHANGE_WIFI_STATE",
                            "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    } else {
                        arrayOf(
                            "android.permission.CHANGE_WIFI_STATE",
                            "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    }
                if (fragment != null) {
                    fragment.requestPermissions(permissions, 1)
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 1)
                }
            }
            isGranted = false
        }
        return isGranted
    }

    // The app's latest version code from the "app_open" request.
    val versionCode = lazy { MediatorLiveData<String>() }
}
