/*
 * Wraps the input-method service so a screen can dismiss the keyboard with one call.
 */
package com.example.luyuntong.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ScreenUtils {
    /** Hides the soft keyboard shown for editText. */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token identifies the window, so the field must be attached to one.
        // Flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
