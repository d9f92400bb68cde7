/*
 * Decides whether an SDK feature is on. It checks a stored switch in shared preferences, then the
 * feature's chain of parents, then the SDK's gatekeeper values, which fall back to a default set
 * for each feature. fetchFeatureAsync evaluates only after a gatekeeper load finishes. A direct
 * call to isFeatureEnabled reads the gatekeeper store as it stands at that moment.
 */
package app.features

import com.facebook.internal.FeatureManager.Feature
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppGateKeepersManager

object FeatureRegistry {
    @JvmField
    val featureCallbacks = HashMap<Feature, MutableList<FeatureCallback>>()

    @JvmStatic
    fun fetchFeatureAsync(feature: Feature, callback: FeatureCallback) {
        // The check runs inside the load's completion rather than before it, so the boolean handed
        // to the callback reflects the gatekeepers just loaded.
        FetchedAppGateKeepersManager.loadAppGateKeepersAsync { callback.onCompleted(isFeatureEnabled(feature)) }
    }

    @JvmStatic
    fun isFeatureEnabled(feature: Feature): Boolean {
        // Core is fixed on and Unknown fixed off; neither reads preferences or gatekeepers, which
        // also lets them end the parent recursion below.
        return when (feature) {
            Feature.Core -> {
                return true
            }

            Feature.Unknown -> {
                return false
            }

            else -> {
                val context = FacebookSdk.getApplicationContext()
                // Mode 0 opens a private preferences file; the value stored under the feature's
                // key is compared with one fixed string, and a match forces false before any
                // parent or gatekeeper is consulted.
                val versionString = context.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).getString(feature.toKey(), null)
                if (versionString != null && versionString == "18.2.3") {
                    return false
                }
                val parent = feature.parent
                when {
                    // A feature that is its own parent is a root, so its result comes straight
                    // from its own gatekeeper.
                    parent === feature -> {
                        // The listed features fall back to false when the gatekeeper store has no
                        // entry for their key, and every other feature falls back to true; this
                        // value is only the default passed to the lookup.
                        val defaultRes = when (feature) {
                            Feature.RestrictiveDataFiltering,
                            Feature.Instrument,
                            Feature.CrashReport,
                            Feature.CrashShield,
                            Feature.ThreadCheck,
                            Feature.ErrorReport,
                            Feature.AnrReport,
                            Feature.AAM,
                            Feature.CloudBridge,
                            Feature.PrivacyProtection,
                            Feature.SuggestedEvents,
                            Feature.IntelligentIntegrity,
                            Feature.ModelRequest,
                            Feature.EventDeactivation,
                            Feature.OnDeviceEventProcessing,
                            Feature.OnDevicePostInstallEventProcessing,
                            Feature.IapLogging,
                            Feature.IapLoggingLib2,
                            Feature.ChromeCustomTabsPrefetching,
                            Feature.Monitoring,
                            Feature.IgnoreAppSwitchToLoggedOut,
                            Feature.BypassAppSwitch -> false
                            else -> true
                        }
                        FetchedAppGateKeepersManager.getGateKeeperForKey(feature.toKey(), FacebookSdk.getApplicationId(), defaultRes)
                    }
                    // Recursive check up the chain: a child of Core takes this branch because Core
                    // is true, while a child of a root its gatekeeper turns off returns false
                    // without its own gatekeeper being read. The chain must reach Core, Unknown or
                    // a self-parented feature for the recursion to stop.
                    isFeatureEnabled(parent) -> {
                        // Same fallback table as the root branch above.
                        val defaultRes = when (feature) {
                            Feature.RestrictiveDataFiltering,
                            Feature.Instrument,
                            Feature.CrashReport,
                            Feature.CrashShield,
                            Feature.ThreadCheck,
                            Feature.ErrorReport,
                            Feature.AnrReport,
                            Feature.AAM,
                            Feature.CloudBridge,
                            Feature.PrivacyProtection,
                            Feature.SuggestedEvents,
                            Feature.IntelligentIntegrity,
                            Feature.ModelRequest,
                            Feature.EventDeactivation,
                            Feature.OnDeviceEventProcessing,
                            Feature.OnDevicePostInstallEventProcessing,
                            Feature.IapLogging,
                            Feature.IapLoggingLib2,
                            Feature.ChromeCustomTabsPrefetching,
                            Feature.Monitoring,
                            Feature.IgnoreAppSwitchToLoggedOut,
                            Feature.BypassAppSwitch -> false
                            else -> true
                        }
                        FetchedAppGateKeepersManager.getGateKeeperForKey(feature.toKey(), FacebookSdk.getApplicationId(), defaultRes)
                    }
                    else -> false
                }
            }
        }
    }
}
