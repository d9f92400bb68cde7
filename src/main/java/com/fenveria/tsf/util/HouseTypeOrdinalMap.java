/*
 * Builds a lookup from each HouseType constant's ordinal to a fixed case number from 1 to 5, so
 * code can switch on a HouseType by array index. Each assignment has its own try, so a
 * NoSuchFieldError for one constant leaves its slot at 0 while the others still fill.
 */
package com.fenveria.tsf.util;

import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTypeOrdinalMap {
    public static final int[] $SwitchMap$com$fenveria$tsf$emnu$HouseType;

    static {
        int[] iArr = new int[HouseType.values().length];
        try {
            iArr[HouseType.NTSEC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HouseType.NMMST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HouseType.NMNS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HouseType.NMMBA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HouseType.NSTM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$fenveria$tsf$emnu$HouseType = iArr;
    }
}
