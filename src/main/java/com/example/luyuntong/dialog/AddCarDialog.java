/*
 * Shows a dialog listing CarStrInfoBean choices in a RecyclerView, where one item at a time is
 * marked selected. setContent selects a default, attaches the layout manager and adapter, and
 * hands the list to the adapter. Row taps move the selected flag inside that same list. getContent
 * scans the adapter's list for the flag, so it reflects the latest tap.
 */
package com.example.luyuntong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.bean.CarStrInfoBean;

import java.util.List;

/**
 * Plate-prefix picker: a grid of CarStrInfoBean with exactly one selected, plus cancel (cancel_tv)
 * and confirm (confrm_tv) buttons that report to the listener given in setOnclick.
 */
public class AddCarDialog extends Dialog {
    private final RecyclerView recyclerView;
    private final TextView cancelTv;
    private final TextView confrmTv;
    private final PrefixAdapter adapter;

    public AddCarDialog(Activity context) {
        super(context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.addcar_dialog_layout);
        // A transparent window background means only the layout's own background is drawn, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = findViewById(R.id.addcar_rv);
        cancelTv = findViewById(R.id.cancel_tv);
        confrmTv = findViewById(R.id.confrm_tv);
        // The adapter is only created here; it is attached to the RecyclerView in setContent.
        adapter = new PrefixAdapter(context);
    }

    /** Shows the choices; when none is selected the first one is. */
    public void setContent(List<Object> list, RecyclerView.LayoutManager layoutManager) {
        // Every element must be a CarStrInfoBean, or the casts here and in getContent fail. For
        // example, with [A, B, C] and none selected, A becomes selected. If B is already selected,
        // nothing changes. An empty list selects nothing, so getContent returns null.
        if (!list.isEmpty() && getContent(list) == null) {
            ((CarStrInfoBean) list.get(0)).setSelected(true);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.refreshList(list);
    }

    public void setOnclick(View.OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
        confrmTv.setOnClickListener(listener);
    }

    /** The selected choice. */
    public CarStrInfoBean getContent() {
        return getContent(adapter.getList());
    }

    /**
     * Returns the first selected item in list order, or null when no item is selected.
     */
    private static CarStrInfoBean getContent(List<Object> list) {
        for (Object o : list) {
            if (((CarStrInfoBean) o).isSelected()) {
                return (CarStrInfoBean) o;
            }
        }
        return null;
    }

    private static class PrefixAdapter extends AFinalRecyclerViewAdapter {
        PrefixAdapter(Activity ctx) {
            super(ctx);
        }

        @Override
        protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
            // The inflated root view is itself the TextView that onBindCustomerViewHolder casts
            // and fills.
            return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.addcar_item_layout, parent, false));
        }

        @Override
        protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
            final CarStrInfoBean bean = (CarStrInfoBean) getItem(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(bean.getName());
            tv.setBackgroundResource(bean.isSelected() ? R.color.bluestyle_color : R.color.c_wihte);
            // Context.getColor needs API 23 or newer. Selected rows show white text on the blue
            // background; other rows show dark text on white.
            tv.setTextColor(m_Activity.getColor(bean.isSelected() ? R.color.c_wihte : R.color.txt_color333));
            // The listener is set again on every bind, so it captures the bean now shown in this
            // recycled view.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a tap moves the single selection to this choice
                    for (Object o : getList()) {
                        ((CarStrInfoBean) o).setSelected(o == bean);
                    }
                    // A full refresh is needed because both the old and the new selected rows
                    // change colours.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
