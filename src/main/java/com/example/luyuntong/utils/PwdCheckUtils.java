package com.example.luyuntong.utils;

public class PwdCheckUtils {
    /** True when the text holds an upper-case letter, a lower-case letter and a digit. */
    public static boolean isContainAll(String s) {
        // (?s) lets . match newlines, since matches() must cover the whole string. "Ab1" passes
        // and "ab1" fails.
        return s.matches("(?s).*[A-Z].*") && s.matches("(?s).*[a-z].*") && s.matches("(?s).*[0-9].*");
    }
}
