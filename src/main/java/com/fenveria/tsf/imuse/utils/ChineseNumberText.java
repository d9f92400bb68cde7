/*
 * Spells a long in Chinese numerals, simplified or traditional as chosen at construction. format
 * writes Fu for negatives and splits the digits into four-digit groups from the right. It then
 * calls appendGroup on each group, highest first, and adds a power word after each higher group
 * that reports a non-zero digit. Any type other than Simplified gets the traditional word forms.
 */
package com.fenveria.tsf.imuse.utils;

public final class ChineseNumberText extends NumberText {
    public final NumberText$NumberTextChinese$Type type;

    public ChineseNumberText(NumberText$NumberTextChinese$Type type) {
        this.type = type;
    }

    /**
     * Appends the group of up to four digits that ends {@code offset} places from the right.
     * Returns whether the group holds any non-zero digit.
     */
    public final boolean appendGroup(StringBuilder sb, String digits, int offset) {
        // length is the index just past this group's last digit: for "123456" at offset 4 it is 2,
        // which gives tens 1, ones 2 and -1 for the places above.
        int length = digits.length() - offset;
        // -1 marks a place before the first digit and writes nothing, whereas 0 may write Ling.
        int thousands = length > 3 ? digits.charAt(length - 4) - '0' : -1;
        int hundreds = length > 2 ? digits.charAt(length - 3) - '0' : -1;
        int tens = length > 1 ? digits.charAt(length - 2) - '0' : -1;
        int ones = digits.charAt(length - 1) - '0';
        boolean hasValue = false;
        // E.g. group 0305 writes Ling, 3 Bai, Ling, 5.
        if (thousands == 0) {
            if (hundreds > 0 || tens > 0 || ones > 0) {
                sb.append(connectText(NumberText$NumberTextChinese$Connect.Ling));
            }
        } else if (thousands > 0) {
            sb.append(digitText(NumberText$NumberTextChinese$Digit.values()[thousands]));
            sb.append(connectText(NumberText$NumberTextChinese$Connect.Qian));
            hasValue = true;
        }
        if (hundreds == 0) {
            if (thousands > 0 && (tens > 0 || ones > 0)) {
                sb.append(connectText(NumberText$NumberTextChinese$Connect.Ling));
            }
        } else if (hundreds > 0) {
            sb.append(digitText(NumberText$NumberTextChinese$Digit.values()[hundreds]));
            sb.append(connectText(NumberText$NumberTextChinese$Connect.Bai));
            hasValue = true;
        }
        if (tens == 0) {
            if (hundreds > 0 && ones > 0) {
                sb.append(connectText(NumberText$NumberTextChinese$Connect.Ling));
            }
        } else if (tens > 0) {
            // The one before Shi is dropped only when the whole number has at most two digits: 15
            // gives Shi 5, but 115 gives 1 Bai 1 Shi 5.
            if (digits.length() > 2 || tens != 1) {
                sb.append(digitText(NumberText$NumberTextChinese$Digit.values()[tens]));
            }
            sb.append(connectText(NumberText$NumberTextChinese$Connect.Shi));
            hasValue = true;
        }
        if (ones == 0) {
            // A one-digit zero group can only be the number 0, because Long.toString writes no
            // leading zero, so format(0) returns Ling.
            boolean allZero = length == 1;
            for (int k = 1; allZero && k <= offset; k++) {
                if (digits.charAt(k) != '0') {
                    allZero = false;
                }
            }
            if (allZero) {
                sb.append(connectText(NumberText$NumberTextChinese$Connect.Ling));
            }
            return hasValue;
        }
        sb.append(digitText(NumberText$NumberTextChinese$Digit.values()[ones]));
        return true;
    }

    public final String connectText(NumberText$NumberTextChinese$Connect connect) {
        if (this.type == NumberText$NumberTextChinese$Type.Simplified) {
            return connect.display;
        }
        return connect.displayTraditional;
    }

    public final String digitText(NumberText$NumberTextChinese$Digit digit) {
        if (this.type == NumberText$NumberTextChinese$Type.Simplified) {
            return digit.display;
        }
        return digit.displayTraditional;
    }

    @Override
    public final String format(long number) {
        long value;
        StringBuilder sb = new StringBuilder();
        if (number < 0) {
            sb.append(connectText(NumberText$NumberTextChinese$Connect.Fu));
            value = -number;
        } else {
            value = number;
        }
        String digits = Long.toString(value);
        int i = 0;
        // i counts the groups above the last; 100000000 has 9 digits, so i is 2 and offsets 8, 4
        // and 0 are visited.
        while (digits.length() > (i + 1) * 4) {
            i++;
        }
        while (i > 0) {
            if (appendGroup(sb, digits, i * 4)) {
                // In that example offset 8 writes 1 then Power[1], while offset 4 is all zero and
                // gets no power word.
                NumberText$NumberTextChinese$Power power = NumberText$NumberTextChinese$Power.values()[i - 1];
                sb.append(this.type == NumberText$NumberTextChinese$Type.Simplified ? power.display : power.displayTraditional);
            }
            i--;
        }
        appendGroup(sb, digits, 0);
        return sb.toString();
    }
}
