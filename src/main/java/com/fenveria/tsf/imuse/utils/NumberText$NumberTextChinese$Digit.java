/*
 * Chinese characters for each digit, kept in value order so ordinal d names digit d; the
 * simplified and traditional strings are identical for every digit.
 */
package com.fenveria.tsf.imuse.utils;

/** The digits 0 to 9, indexed by value. */
public enum NumberText$NumberTextChinese$Digit {
    Ling("零", "零"), Yi("一", "一"), Er("二", "二"), San("三", "三"), Si("四", "四"),
    Wu("五", "五"), Liu("六", "六"), Qi("七", "七"), Ba("八", "八"), Jiu("九", "九");

    public final String display;
    public final String displayTraditional;

    NumberText$NumberTextChinese$Digit(String display, String displayTraditional) {
        this.display = display;
        this.displayTraditional = displayTraditional;
    }
}
