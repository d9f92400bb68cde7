/*
 * Serializable record that pairs a site name and area with a nullable list of seal sets.
 */
package com.fenveria.tsf.imuse.api.bean

import java.io.Serializable

        data class UserSealSetRecord(
            val c_site_name: String?,
            val c_area : String?,
            val seal_set : List<SealSet>?
        ) : Serializable {

            /**
             * Each constant keeps its text label in value, a var that can be reassigned.
             */
            enum class Area (var value:String) {
                ALL("全"),
                NORTH("北"),
                MIDDLE("中"),
                SOUTH("南"),
                EAST("東+離島")
            }

        }
