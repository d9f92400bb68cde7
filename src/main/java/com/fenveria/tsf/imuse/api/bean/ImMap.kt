/*
 * Mutable map record whose name defaults to an empty string and every other field to null.
 */
package com.fenveria.tsf.imuse.api.bean

data class ImMap (
    var id: Int?=null,
    var number: Int?=null,
    var name:String? ="",
    var desc:String?=null,
    var order:Int? = null,
    var image: String? = null
) {
}
