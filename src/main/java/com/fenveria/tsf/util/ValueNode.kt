package com.fenveria.tsf.util

/**
 * One name=value entry of the "name{key=value, ...}" chain that app.db.BeaconPowerDao (kind 3)
 * builds; kind 1 marks an entry added as a string.
 */
class ValueNode(val kind: Int) {
    var name: String? = null
    var value: Any? = null
    var next: ValueNode? = null
}
