/*
 * Per-digit English words for number text, one constant per digit value so the ordinal is the
 * digit itself; each constant keeps four spellings of that digit's role.
 */
package com.fenveria.tsf.imuse.utils;

/** The digits 0 to 9, indexed by value: the word, its ordinal, ten plus it and ten times it. */
public enum NumberText$NumberTextEnglish$Digit {
    /**
     * Zero's plusTen is ten (10 + 0) and its multiTen is empty, while One's multiTen is ten (10 ×
     * 1).
     */
    Zero("zero", "zeroth", "ten", ""),
    One("one", "first", "eleven", "ten"),
    Two("two", "second", "twelve", "twenty"),
    Three("three", "third", "thirteen", "thirty"),
    Four("four", "fourth", "fourteen", "forty"),
    Five("five", "fifth", "fifteen", "fifty"),
    Six("six", "sixth", "sixteen", "sixty"),
    Seven("seven", "seventh", "seventeen", "seventy"),
    Eight("eight", "eighth", "eighteen", "eighty"),
    Nine("nine", "ninth", "nineteen", "ninety");

    public final String display;
    public final String displayOrdinal;
    public final String plusTen;
    public final String multiTen;

    NumberText$NumberTextEnglish$Digit(String display, String displayOrdinal, String plusTen, String multiTen) {
        this.display = display;
        this.displayOrdinal = displayOrdinal;
        this.plusTen = plusTen;
        this.multiTen = multiTen;
    }
}
