/*
 * Maps a house name to a HouseType by trying a case-insensitive English code, then an exact
 * Chinese name, and falling back to TSF.
 */
package app.house

import com.fenveria.tsf.emnu.HouseType

object HouseTypeParser {
    @JvmStatic
    fun parseHouseType(type: String): HouseType {
        // Lowercasing lets "NTSEC", "Ntsec" and "ntsec" all return NTSEC immediately.
        when (type.lowercase()) {
            "ntsec" -> {
                return HouseType.NTSEC
            }
            "nmns" -> {
                return HouseType.NMNS
            }
            "nmmst" -> {
                return HouseType.NMMST
            }
            "nmmba" -> {
                return HouseType.NMMBA
            }
            "nstm" -> {
                return HouseType.NSTM
            }
        }

        // This match uses the raw string, so the Chinese names must match exactly, including
        // whitespace.
        when (type) {
            "海科館" -> {
                return HouseType.NMMST
            }
            "科博館" -> {
                return HouseType.NMNS
            }
            "海生館" -> {
                return HouseType.NMMBA
            }
            "科教館" -> {
                return HouseType.NTSEC
            }
            "科工館" -> {
                return HouseType.NSTM
            }
            else -> {
                // Text that matches neither table, such as a code with surrounding spaces, yields
                // TSF rather than an error.
                return HouseType.TSF
            }
        }
    }
}
