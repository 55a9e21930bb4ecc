/*
 * A RecyclerView that uses the list_bg drawable as its background while it has no adapter or its
 * adapter holds no items, and no background otherwise. setAdapter remembers the adapter so that
 * onDraw can check the item count each time the view draws.
 */
package com.example.luyuntong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.example.luyuntong.R;
import com.example.luyuntong.utils.DensityUtil;

public class NotRecordRecyclerView extends RecyclerView {
    private Context context;
    private Adapter adapter;

    public NotRecordRecyclerView(Context context) {
        super(context);
        this.context=context;
        // The minimum height is 200 converted by DensityUtil.dip2px, so an empty list still has
        // room to show its background.
        setMinimumHeight(DensityUtil.dip2px(context,200));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public NotRecordRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setMinimumHeight(DensityUtil.dip2px(context,200));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        this.adapter=adapter;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (adapter==null) {
            setBackground(context.getDrawable(R.drawable.list_bg));
        } else {
            if (adapter.getItemCount()==0) {
                setBackground(context.getDrawable(R.drawable.list_bg));
            } else {
                setBackground(null);
            }
        }
    }
}
