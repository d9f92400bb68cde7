package app.features

/** Told whether a feature fetched through FeatureRegistry is enabled. */
fun interface FeatureCallback {
    fun onCompleted(enabled: Boolean)
}
