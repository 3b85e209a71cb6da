/*
 * Parses text to an int or a double, giving 0 for null or unparseable text; int parsing falls back
 * to the double parse.
 */
package com.telvolia.mcsappframework.utils;

/**
 * Number parsing that never throws: empty, null or unreadable text gives 0.
 */
public class NumberUtils {

    public static int toInt(String text) {
        if (text == null)
            return 0;
        try {
            // The fallback truncates toward zero: "12.9" gives 12 and "-3.7" gives -3, while the
            // cast clamps "3000000000" to Integer.MAX_VALUE.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // "12.5" and the like: the whole part
            return (int) toDouble(text);
        }
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    public static int parseNumber(String text) {
        return toInt(text);
    }

    public static double toDouble(String text) {
        if (text == null)
            return 0;
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }

    public static double toNumber(CharSequence text) {
        return text == null ? 0 : toDouble(text.toString());
    }
}
