/*
 * Maps each HouseType ordinal to a case number for switches over HouseType: NTSEC through NSTM get
 * 1 to 5, while TSF has no entry and keeps 0.
 */
package com.fenveria.tsf;

import com.fenveria.tsf.emnu.HouseType;

// HouseType에 대한 switch 문에서 쓰는 ordinal 매핑
public abstract class HouseTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenveria$tsf$emnu$HouseType;

    static {
        int[] ordinals = new int[HouseType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[HouseType.NTSEC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HouseType.NMMST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HouseType.NMNS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HouseType.NMMBA.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HouseType.NSTM.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$fenveria$tsf$emnu$HouseType = ordinals;
    }
}
