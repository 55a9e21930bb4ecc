package com.example.luyuntong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.luyuntong.R;

/**
 * Confirmation dialog: a message with cancel (cancel_tv) and confirm (confrm_tv) buttons; both
 * buttons report to the listener given in setOnclick, which tells them apart by id.
 */
public class ComDialog extends Dialog {
    private final TextView contentTv;
    private final TextView cancelTv;
    private final TextView confrmTv;

    /**
     * requestWindowFeature must come before setContentView, or the window throws.
     */
    public ComDialog(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.com_dialog_layout);
        // Transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentTv = findViewById(R.id.content_tv);
        cancelTv = findViewById(R.id.cancel_tv);
        confrmTv = findViewById(R.id.confrm_tv);
    }

    public void setTextContent(String text) {
        contentTv.setText(text);
    }

    /**
     * Without a listener neither button does anything, and neither one dismisses the dialog.
     */
    public void setOnclick(View.OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
        confrmTv.setOnClickListener(listener);
    }
}
