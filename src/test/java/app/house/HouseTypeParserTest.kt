package app.house

import com.fenveria.tsf.emnu.HouseType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The house a code or a museum's name stands for: the museum switch and the hub rest on it. */
class HouseTypeParserTest {
    @Test
    fun codesAndNamesPickTheirMuseumAndAnythingElseTheSciencePark() {
        // every house's own code (HouseType.toString) reads back as that house, in any case
        for (house in HouseType.values()) {
            assertEquals(house, HouseType.Companion.parseHouseType(house.toString().uppercase()))
        }
        assertEquals(HouseType.NMMBA, HouseTypeParser.parseHouseType("海生館"))
        assertEquals(HouseType.NSTM, HouseTypeParser.parseHouseType("科工館"))
        assertEquals(HouseType.TSF, HouseTypeParser.parseHouseType(""))
        assertEquals(HouseType.TSF, HouseTypeParser.parseHouseType("louvre"))
    }
}
