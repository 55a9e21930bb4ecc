/*
 * Lists bank card types (CardTypeBean.DataBean) as rows from searchbank_item_layout and shows each
 * entry's name. A tap on a row passes its position and item to the inherited item-click listener.
 * MyViewHolder has ButterKnife fill itemTv in its constructor.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.CardTypeBean;

/**
 * 银行搜索Adapter
 */
public class SearchBankAdapter extends AFinalRecyclerViewAdapter {

    public SearchBankAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(m_Inflater.inflate(R.layout.searchbank_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) baseRecyclerViewHolder;
        // The position is fixed when the row is bound. The listener field must be set before any
        // tap, because it is called directly.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        // A list entry that is not a CardTypeBean.DataBean fails here with a ClassCastException.
        viewHolder.itemTv.setText(((CardTypeBean.DataBean) getItem(position)).getName());
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_tv)
        TextView itemTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
