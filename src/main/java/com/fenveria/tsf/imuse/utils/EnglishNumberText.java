/*
 * Spells a long as English words. format writes the Minus connectors for negatives and splits the
 * digits into three-digit groups from the right. It then calls appendGroup on each group, highest
 * first, and adds AfterNumber and a power word after each higher group that is written; the last
 * group gets neither. All separators come from connectText, so a subclass can change spacing by
 * overriding that alone. A static map from each digit's display word to its ordinal word is filled
 * at class load.
 */
package com.fenveria.tsf.imuse.utils;

import java.util.HashMap;

public class EnglishNumberText extends NumberText {
    public static final HashMap displayOrdinals = new HashMap<>();

    /**
     * Appends the group of up to three digits that ends {@code offset} places from the right.
     * Returns false for an all-zero group that is not the last one.
     */
    public final boolean appendGroup(StringBuilder sb, String digits, int offset) {
        // length counts the digits up to the end of this group; places before the number's first
        // digit become -1.
        int length = digits.length() - offset;
        int hundreds = length > 2 ? digits.charAt(length - 3) - '0' : -1;
        int tens = length > 1 ? digits.charAt(length - 2) - '0' : -1;
        int ones = digits.charAt(length - 1) - '0';
        // An all-zero higher group writes nothing and returns false, so format adds no power word
        // for it.
        if (hundreds <= 0 && tens <= 0 && ones <= 0 && offset > 0) {
            return false;
        }
        // length above 3 means digits come before this group, so the group opens with AfterPower.
        if (length > 3 && (hundreds > 0 || tens > 0 || ones > 0)) {
            sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterPower));
        }
        if (hundreds == 0) {
            // E.g. for 1005, the last group 005 writes AfterPower, And, AfterAnd and then the five
            // word, after the higher group's one word and Power[0].
            if (length > 3 && (tens > 0 || ones > 0)) {
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.And));
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterAnd));
            }
        } else if (hundreds > 0) {
            NumberText$NumberTextEnglish$Digit digit = NumberText$NumberTextEnglish$Digit.values()[hundreds];
            sb.append(digit.display);
            sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterNumber));
            sb.append(connectText(NumberText$NumberTextEnglish$Connect.Hundred));
            if (tens > 0 || ones > 0) {
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterHundred));
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.And));
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterAnd));
            }
        }
        if (tens > 1) {
            NumberText$NumberTextEnglish$Digit digit2 = NumberText$NumberTextEnglish$Digit.values()[tens];
            sb.append(digit2.multiTen);
            if (ones > 0) {
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterTen));
            }
        }
        // When tens is 1, the ones digit's plusTen word is used, which covers every value from 10
        // to 19.
        if (tens == 1) {
            NumberText$NumberTextEnglish$Digit digit3 = NumberText$NumberTextEnglish$Digit.values()[ones];
            sb.append(digit3.plusTen);
        } else if (ones > 0 || digits.length() == 1) {
            NumberText$NumberTextEnglish$Digit digit4 = NumberText$NumberTextEnglish$Digit.values()[ones];
            sb.append(digit4.display);
        }
        return true;
    }

    public String connectText(NumberText$NumberTextEnglish$Connect connect) {
        return connect.display;
    }

    @Override
    public final String format(long number) {
        StringBuilder sb = new StringBuilder();
        if (number < 0) {
            sb.append(connectText(NumberText$NumberTextEnglish$Connect.Minus));
            sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterMinus));
            number = -number;
        }
        String digits = Long.toString(number);
        int i = 0;
        // E.g. 7 digits give i = 2, so offsets 6, 3 and then 0 are visited.
        while (digits.length() > (i + 1) * 3) {
            i++;
        }
        while (i > 0) {
            if (appendGroup(sb, digits, i * 3)) {
                sb.append(connectText(NumberText$NumberTextEnglish$Connect.AfterNumber));
                NumberText$NumberTextEnglish$Power power = NumberText$NumberTextEnglish$Power.values()[i - 1];
                String display = power.display;
                sb.append(display);
            }
            i--;
        }
        appendGroup(sb, String.valueOf(number), 0);
        return sb.toString();
    }

    static {
        for (NumberText$NumberTextEnglish$Digit digit : NumberText$NumberTextEnglish$Digit.values()) {
            displayOrdinals.put(digit.display, digit.displayOrdinal);
        }
    }
}
