/*
 * Chinese group names for each step of four digits, in ascending order; Wan and Yi have distinct
 * traditional forms, while Zhao and Jing share one spelling.
 */
package com.fenveria.tsf.imuse.utils;

/** The group names for 10^4, 10^8, 10^12 and 10^16, indexed by group - 1. */
public enum NumberText$NumberTextChinese$Power {
    Wan("万", "萬"), Yi("亿", "億"), Zhao("兆", "兆"), Jing("京", "京");

    public final String display;
    public final String displayTraditional;

    NumberText$NumberTextChinese$Power(String display, String displayTraditional) {
        this.display = display;
        this.displayTraditional = displayTraditional;
    }
}
