/*
 * Declares a one-method callback that receives a single nullable result of any type.
 */
package app.callback

interface FeatureCallback {
    fun onResult(result: Any?)
}
