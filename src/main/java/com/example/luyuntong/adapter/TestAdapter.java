/*
 * Shows rows inflated from test_item_layout and writes no data into them. Binding only attaches a
 * click listener that reports the row's position and the item at that position to the inherited
 * listener.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.luyuntong.R;

/**
 * 先要建一个对象显示到界面
 */
public class TestAdapter extends AFinalRecyclerViewAdapter {
    public TestAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(m_Inflater.inflate(R.layout.test_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) baseRecyclerViewHolder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
