package com.example.luyuntong.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True when a password's length is outside 6 to 16. */
    public static boolean getInputStateErr(String s) {
        // Null counts as wrong; both 6 and 16 characters are allowed.
        return s == null || s.length() < 6 || s.length() > 16;
    }
}
