/*
 * Lists vehicle types (CarTypeBean.DataBean) with the same searchbank_item_layout row as the bank
 * search list and shows each type's name. A tap on a row passes its position and item to the
 * inherited listener. Its holder is a separate class with the same itemTv binding.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.CarTypeBean;

/**
 * 车型搜索Adapter
 */
public class SearchCarTypeAdapter extends AFinalRecyclerViewAdapter {

    public SearchCarTypeAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SearchCarTypeAdapter.MyViewHolder(m_Inflater.inflate(R.layout.searchbank_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        SearchCarTypeAdapter.MyViewHolder viewHolder = (SearchCarTypeAdapter.MyViewHolder) baseRecyclerViewHolder;
        // The position is captured when the row is bound, and the listener must be set before any
        // tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        // Entries must be CarTypeBean.DataBean; anything else throws ClassCastException on this
        // cast.
        viewHolder.itemTv.setText(((CarTypeBean.DataBean) getItem(position)).getTypename());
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
