/*
 * Provides null-tolerant checks on objects and text, and turns counts into short forms using the
 * units 万 (ten thousand) and 亿 (hundred million). Both conversion methods share the same
 * thresholds and division: one joins value and unit into a string, the other returns them as a
 * pair.
 */
package com.zalratec.provider.dal.util;

import com.zalratec.provider.support.usage.XPair;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 字符处理
 */

public class TextUtil {

    public static boolean isEquals(Object actual, Object expected) {
        return actual == null ? expected == null : actual.equals(expected);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        // Trim removes leading and trailing characters up to a space, so text made only of spaces
        // or tabs counts as blank.
        return (str == null || str.toString().trim().length() == 0);
    }

    /**
     * 返回值为：数值+单位（万、亿等）
     */
    public static String convertCount(int number) {
        String s = "";
        // Values below 10000, including any negative number, are returned unchanged and without a
        // unit.
        if (number < 10000) {
            s = String.valueOf(number);
        } else {
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setMaximumFractionDigits(0);
            numberInstance.setRoundingMode(RoundingMode.UP); //策略

            if (number < 100000000) {
                if (number % 10000 == 0) {
                    // Integer division truncates before formatting, so 123456 gives 12 and "12万+",
                    // while 120000 gives "12万". Any comma grouping separator is removed, so
                    // 99999999 gives "9999万+".
                    s = numberInstance.format(number / 10000).replace(",", "") + "万";
                } else {
                    s = numberInstance.format(number / 10000).replace(",", "") + "万+";
                }
            } else {
                // Any remainder is dropped with no plus mark, so 250000000 gives "2亿".
                s = numberInstance.format(number / 100000000).replace(",", "") + "亿";
            }

        }

        return s;
    }

    /**
     * 返回值为：数值&单位（万、亿等）
     */
    public static XPair<String, String> convertCountXPair(int number) {
        XPair xPair ;
        if (number < 10000) {
            // The unit part is an empty string for small counts, never null.
            xPair = new XPair(String.valueOf(number), "");
        } else {
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setMaximumFractionDigits(0);
            numberInstance.setRoundingMode(RoundingMode.UP); //策略

            if (number < 100000000) {
                if (number % 10000 == 0) {
                    xPair = new XPair(numberInstance.format(number / 10000).replace(",", ""), "万");
                } else {
                    xPair = new XPair(numberInstance.format(number / 10000).replace(",", ""), "万+");
                }
            } else {
                xPair = new XPair(numberInstance.format(number / 100000000).replace(",", ""), "亿");
            }

        }

        return xPair;
    }
}
