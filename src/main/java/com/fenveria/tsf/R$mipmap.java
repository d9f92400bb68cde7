/*
 * Gives each mipmap image resource, including the launcher icon variants, a fixed int identifier
 * for static lookup. The values use type byte 0x0f and run without a gap from entry 0 to entry 9,
 * one per field.
 */
package com.fenveria.tsf;

public final class R$mipmap {
    public static final int btn_sidemenu = 0x7f0f0000;
    public static final int ic_launcher = 0x7f0f0001;
    public static final int ic_launcher_adaptive_back = 0x7f0f0002;
    public static final int ic_launcher_adaptive_fore = 0x7f0f0003;
    public static final int ic_launcher_foreground = 0x7f0f0004;
    public static final int ic_launcher_round = 0x7f0f0005;
    public static final int icon_calender = 0x7f0f0006;
    public static final int icon_home = 0x7f0f0007;
    public static final int icon_map = 0x7f0f0008;
    public static final int icon_traffic = 0x7f0f0009;

    private R$mipmap() {
    }
}
