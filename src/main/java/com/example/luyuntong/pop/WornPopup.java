/*
 * Shows a full-screen notice as a PopupWindow. Its agree and refuse buttons only forward to the
 * callback, so the caller decides what follows and must dismiss the popup itself.
 */
package com.example.luyuntong.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.luyuntong.R;

/**
 * First-start notice covering the screen: agree (agree_tv) calls submit, refuse (refuse_tv) calls
 * cancel.
 */
public class WornPopup extends PopupWindow {
    private final TextView titleTv;

    public WornPopup(Activity context, final OnWornCallback callback) {
        // Inflating with a null parent drops the XML root's layout params; the MATCH_PARENT
        // arguments here set the popup's size instead.
        super(LayoutInflater.from(context).inflate(R.layout.worn_popup_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = getContentView();
        // The title view is looked up once so that setTitle can change its text later.
        titleTv = view.findViewById(R.id.worn_title_tv);
        view.findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.submit();
            }
        });
        view.findViewById(R.id.refuse_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
    }

    /**
     * Replaces the title text; it can be called before or while the popup is showing.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public interface OnWornCallback {
        void submit();

        void cancel();
    }
}
