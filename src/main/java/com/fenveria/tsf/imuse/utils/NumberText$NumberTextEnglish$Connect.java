/*
 * Words and separators of English number text: Minus, Hundred and And are words, AfterTen is a
 * hyphen, and the rest are single spaces.
 */
package com.fenveria.tsf.imuse.utils;

public enum NumberText$NumberTextEnglish$Connect {
    Minus("minus"), AfterMinus(" "), AfterNumber(" "), AfterPower(" "), AfterHundred(" "),
    AfterAnd(" "), AfterTen("-"), Hundred("hundred"), And("and");

    public final String display;

    NumberText$NumberTextEnglish$Connect(String display) {
        this.display = display;
    }
}
