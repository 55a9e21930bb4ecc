package com.example.luyuntong.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Error-level log; a null msg is logged as the text "null".
     */
    public static void e(String tag, String msg) {
        // Log.e rejects a null message (e.g. an exception without one).
        Log.e(tag, String.valueOf(msg));
    }
}
