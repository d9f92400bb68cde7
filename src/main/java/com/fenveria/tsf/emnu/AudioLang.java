/*
 * Defines two audio languages, EN and CN; the static methods leave the choice of the current and
 * default language to AudioLangCompanion.
 */
package com.fenveria.tsf.emnu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.house.AudioLangCompanion;

public enum AudioLang {
    EN,
    CN;

    public static final AudioLangCompanion Companion = AudioLangCompanion.INSTANCE;
    private static final EnumEntries<AudioLang> entries;

    public static AudioLang current() {
        return Companion.current();
    }

    public static AudioLang defaultLang() {
        return Companion.defaultLang();
    }

    public static EnumEntries<AudioLang> getEntries() {
        return entries;
    }

    static {
        // entries wraps values() in declaration order, so EN comes first.
        AudioLang[] audioLangArr = values();
        entries = EnumEntriesKt.enumEntries(audioLangArr);
    }
}
