/*
 * String constants for two mission types: a nine-grid mission and a medal collection.
 */
package com.fenveria.tsf.model;

public final class MissionKt {
    public final static String TYPE_NINE_GRID = "nine_grid";
    public final static String TYPE_MEDAL_COLLECTION = "collect";
}
