package com.fenveria.tsf.imuse.utils;

/** The languages NumberText.forLang serves, in the order of its ordinal switch. */
public enum NumberText$Lang {
    English, EnglishSpaced, ChineseSimplified, ChineseTraditional
}
