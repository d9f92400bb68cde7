package com.fenveria.tsf.imuse.utils;

/** The group names for 10^3 upwards, indexed by group - 1. */
public enum NumberText$NumberTextEnglish$Power {
    Thousand("thousand"), Million("million"), Billion("billion"), Trillion("trillion"),
    Quadrillion("quadrillion"), Quintillion("quintillion");

    public final String display;

    NumberText$NumberTextEnglish$Power(String display) {
        this.display = display;
    }
}
