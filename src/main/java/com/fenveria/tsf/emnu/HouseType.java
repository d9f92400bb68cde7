/*
 * Enumerates six house types, each printed as its lowercase name, and exposes the constants as
 * Kotlin EnumEntries next to a HouseTypeParser companion object.
 */
package com.fenveria.tsf.emnu;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.house.HouseTypeParser;

public enum HouseType {
    NTSEC,
    NMMST,
    NMNS,
    NMMBA,
    NSTM,
    TSF;

    public static final HouseTypeParser Companion = HouseTypeParser.INSTANCE;
    private static final EnumEntries<HouseType> entries;

    @Override
    public String toString() {
        String str;
        // Every constant has a case, so NMMBA gives "nmmba"; a constant added without a case
        // reaches the default branch and throws NoWhenBranchMatchedException.
        switch (this) {
            case NTSEC:
                str = "ntsec";
                break;
            case NMMST:
                str = "nmmst";
                break;
            case NMNS:
                str = "nmns";
                break;
            case NMMBA:
                str = "nmmba";
                break;
            case NSTM:
                str = "nstm";
                break;
            case TSF:
                str = "tsf";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return str;
    }

    public static EnumEntries<HouseType> getEntries() {
        return entries;
    }

    static {
        // entries is filled from values() once, during class initialization, so it lists the
        // constants in declaration order with NTSEC first and TSF last.
        HouseType[] arr = values();
        entries = EnumEntriesKt.enumEntries(arr);
    }
}
