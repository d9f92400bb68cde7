package settings

import java.util.concurrent.atomic.AtomicBoolean

/** Holds whether the feature checked through FeatureRegistry is on. */
object FeatureState {
    @JvmField
    val instance = this

    @JvmField
    val enabled = AtomicBoolean(false)
}
