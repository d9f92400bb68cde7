/*
 * Serializable pairing of a user name with a list of UserSealSetRecord entries, either of which
 * may be null.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

data class SealUserTaskLog(
    val user_name: String?,
    val user_seal_set_record : MutableList<UserSealSetRecord>?
) : Serializable
