/*
 * Joining characters for Chinese number text, simplified in display and traditional in
 * displayTraditional; only Fu's pair differs.
 */
package com.fenveria.tsf.imuse.utils;

public enum NumberText$NumberTextChinese$Connect {
    Fu("负", "負"), Ling("零", "零"), Shi("十", "十"), Bai("百", "百"), Qian("千", "千");

    public final String display;
    public final String displayTraditional;

    NumberText$NumberTextChinese$Connect(String display, String displayTraditional) {
        this.display = display;
        this.displayTraditional = displayTraditional;
    }
}
