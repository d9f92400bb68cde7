package com.fenveria.tsf.imuse.utils;

import java.util.EnumMap;

public abstract class NumberText {
    public static final EnumMap<NumberText.Lang, NumberText> instances = new EnumMap<>(NumberText.Lang.class);

    public abstract String format(long number);

    /**
     * Returns one shared instance per language, created on first request while holding the map's
     * lock. Ordinals 0 to 3 select English, spaced English, simplified Chinese and traditional
     * Chinese, so reordering NumberText.Lang changes the result. Any other value throws, and
     * nothing is cached for it.
     */
    public static NumberText forLang(NumberText.Lang lang) {
        NumberText numberText;
        synchronized (instances) {
            numberText = instances.get(lang);
            if (numberText == null) {
                int ordinal = lang.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new UnsupportedOperationException("Language not supported yet : " + lang);
                            }
                            numberText = new ChineseNumberText(NumberText.NumberTextChinese.Type.Traditional);
                        } else {
                            numberText = new ChineseNumberText(NumberText.NumberTextChinese.Type.Simplified);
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

    /** The languages forLang serves, in the order of its ordinal switch. */
    public enum Lang { English, EnglishSpaced, ChineseSimplified, ChineseTraditional }

    /** The words EnglishNumberText writes. */
    public static final class NumberTextEnglish {
        public enum Connect {
            Minus("minus"), AfterMinus(" "), AfterNumber(" "), AfterPower(" "), AfterTen("-"),
            Hundred("hundred"), AfterHundred(" "), And("and"), AfterAnd(" ");

            public final String display;

            Connect(String display) {
                this.display = display;
            }
        }

        public enum Digit {
            Zero("zero", "zeroth", "ten", ""), One("one", "first", "eleven", "ten"),
            Two("two", "second", "twelve", "twenty"), Three("three", "third", "thirteen", "thirty"),
            Four("four", "fourth", "fourteen", "forty"), Five("five", "fifth", "fifteen", "fifty"),
            Six("six", "sixth", "sixteen", "sixty"), Seven("seven", "seventh", "seventeen", "seventy"),
            Eight("eight", "eighth", "eighteen", "eighty"), Nine("nine", "ninth", "nineteen", "ninety");

            public final String display;
            public final String displayOrdinal;
            public final String plusTen;
            public final String multiTen;

            Digit(String display, String displayOrdinal, String plusTen, String multiTen) {
                this.display = display;
                this.displayOrdinal = displayOrdinal;
                this.plusTen = plusTen;
                this.multiTen = multiTen;
            }
        }

        public enum Power {
            Thousand("thousand"), Million("million"), Billion("billion"), Trillion("trillion"),
            Quadrillion("quadrillion"), Quintillion("quintillion");

            public final String display;

            Power(String display) {
                this.display = display;
            }
        }
    }

    /** The characters ChineseNumberText writes, in simplified and traditional form. */
    public static final class NumberTextChinese {
        public enum Type { Simplified, Traditional }

        public enum Connect {
            Fu("负", "負"), Ling("零", "零"), Shi("十", "十"), Bai("百", "百"),
            Qian("千", "千");

            public final String display;
            public final String displayTraditional;

            Connect(String display, String displayTraditional) {
                this.display = display;
                this.displayTraditional = displayTraditional;
            }
        }

        public enum Digit {
            Ling("零"), Yi("一"), Er("二"), San("三"), Si("四"), Wu("五"), Liu("六"),
            Qi("七"), Ba("八"), Jiu("九");

            public final String display;
            public final String displayTraditional;

            Digit(String display) {
                this.display = display;
                this.displayTraditional = display;
            }
        }

        public enum Power {
            Wan("万", "萬"), Yi("亿", "億"), Zhao("兆", "兆"), Jing("京", "京");

            public final String display;
            public final String displayTraditional;

            Power(String display, String displayTraditional) {
                this.display = display;
                this.displayTraditional = displayTraditional;
            }
        }
    }
}
