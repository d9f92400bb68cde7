/*
 * English speller that writes a single space for the AfterTen connector and each connector's usual
 * display text otherwise.
 */
package com.fenveria.tsf.imuse.utils;

public final class SpacedEnglishNumberText extends EnglishNumberText {
    @Override
    public final String connectText(NumberText$NumberTextEnglish$Connect connect) {
        return connect == NumberText$NumberTextEnglish$Connect.AfterTen ? " " : connect.display;
    }
}
