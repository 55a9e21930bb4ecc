/*
 * Keeps three strings in one private preferences file. Every getter returns "" for a key that was
 * never written, and every setter replaces the stored value.
 */
package com.example.luyuntong.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved phone number, first-start flag and login info (the login answer as JSON; "" when logged out).
 */
public class SharedPreferencesUtils {
    private static final String PHONE_NUM = "phoneNum";
    /**
     * These key strings are what is stored on the device, so changing one makes values saved
     * earlier unreachable.
     */
    private static final String FRIST_START = "fristStart";
    private static final String LOGIN_INFO = "loginInfo";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("luyuntong", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getPhoneNum(Context context) {
        return get(context, PHONE_NUM);
    }

    public static void putPhoneNum(Context context, String phone) {
        put(context, PHONE_NUM, phone);
    }

    public static String getFristStart(Context context) {
        return get(context, FRIST_START);
    }

    public static void putFristStart(Context context, String value) {
        put(context, FRIST_START, value);
    }

    public static String getLoginInfo(Context context) {
        return get(context, LOGIN_INFO);
    }

    public static void putLoginInfo(Context context, String loginJson) {
        put(context, LOGIN_INFO, loginJson);
    }
}
