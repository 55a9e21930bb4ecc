package com.example.luyuntong.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text button for requesting an SMS code: startTimer() counts 60 s down in its text, during which
 * it is disabled and not clickable, then restores its original text.
 */
public class VerifyCodeButton extends TextView {
    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // A running countdown leaves the button disabled, so a second call starts nothing.
        if (!isEnabled()) {
            return;
        }
        final CharSequence original = getText();
        setEnabled(false);
        setClickable(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows 60s rather than 59s. For example, 59,990 ms
                // gives 60.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(original);
                setEnabled(true);
                setClickable(true);
            }
        }.start();
    }
}
