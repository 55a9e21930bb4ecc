// Stand-in for Android-PickerView (not served): a one-column options picker shown as a list dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    /** Lists the items by toString(); tapping one calls onOptionsSelect(index, 0, 0, list view). */
    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Always labels items with toString(), unlike PickerView, which uses
            // getPickerViewText() for IPickerViewData items.
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) ->
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView()))
                .show();
    }
}
