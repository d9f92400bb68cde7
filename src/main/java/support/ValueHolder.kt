package support

// A holder whose value the seal QR callbacks read before they report an error.
open class ValueHolder {
    var value: Any? = null
}
