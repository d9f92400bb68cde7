/*
 * Gives each menu resource an int identifier with type byte 0x0e, read statically because the
 * private constructor blocks instances. For example, 0x7f0e0004 is entry 4 of that type,
 * bottom_nav_menu.
 */
package com.fenveria.tsf;

public final class R$menu {
    public static final int activity_main_drawer = 0x7f0e0000;
    public static final int ar_guider_menu = 0x7f0e0001;
    public static final int area_menu = 0x7f0e0002;
    public static final int beacon_scan_menu = 0x7f0e0003;
    public static final int bottom_nav_menu = 0x7f0e0004;
    public static final int event_menu = 0x7f0e0005;
    public static final int map_menu = 0x7f0e0006;
    public static final int museum_home_drawer = 0x7f0e0007;
    public static final int organizer_menu = 0x7f0e0008;
    public static final int push_menu = 0x7f0e0009;

    private R$menu() {
    }
}
