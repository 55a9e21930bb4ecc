/*
 * Lists common questions by their headline, reusing SearchBankAdapter's row holder and the bank
 * search layout. A tapped row's position and question bean go to the item click listener.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.KefuItemBean;

/**
 * 常见问题列表
 */
public class ServiceListAdapter extends AFinalRecyclerViewAdapter {

    public ServiceListAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The holder comes from SearchBankAdapter, so this layout must contain the views that
        // holder binds, including itemTv.
        return new SearchBankAdapter.MyViewHolder(m_Inflater.inflate(R.layout.searchbank_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        SearchBankAdapter.MyViewHolder viewHolder = (SearchBankAdapter.MyViewHolder) baseRecyclerViewHolder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time, using the position captured when the row
                // was bound.
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        viewHolder.itemTv.setText(((KefuItemBean.DataBean) getItem(position)).getHeadline());
    }
}
