/*
 * Base for number spellers: format turns a long into words, and forLang returns one shared speller
 * per language. Each speller is created on first request and kept in an EnumMap. Language ordinals
 * 0 to 3 give English, English with a space after tens, simplified Chinese and traditional
 * Chinese.
 */
package com.fenveria.tsf.imuse.utils;

import java.util.EnumMap;

public abstract class NumberText {
    public static final EnumMap<NumberText$Lang, NumberText> instances = new EnumMap<>(NumberText$Lang.class);

    public abstract String format(long number);

    public static NumberText forLang(NumberText$Lang lang) {
        NumberText numberText;
        // Lookup and creation share one lock, so racing first calls for a language create a single
        // instance.
        synchronized (instances) {
            numberText = instances.get(lang);
            if (numberText == null) {
                int ordinal = lang.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // Nothing is cached for this case, so later calls for the same
                                // language throw again.
                                throw new UnsupportedOperationException("Language not supported yet : " + lang);
                            }
                            numberText = new ChineseNumberText(NumberText$NumberTextChinese$Type.Traditional);
                        } else {
                            numberText = new ChineseNumberText(NumberText$NumberTextChinese$Type.Simplified);
                        }
                    } else {
                        numberText = new SpacedEnglishNumberText();
                    }
                } else {
                    numberText = new EnglishNumberText();
                }
                instances.put(lang, numberText);
            }
        }
        return numberText;
    }
}
