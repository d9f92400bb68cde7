/*
 * Maps each HouseType ordinal to a case number, NTSEC 1 through NSTM 5, filled once when the class
 * loads, with any other slot left at 0. Every entry is guarded separately, so a NoSuchFieldError
 * on one constant skips only that slot and the table is still published.
 */
package com.fenveria.tsf.util;

import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTypeOrdinalTable {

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
