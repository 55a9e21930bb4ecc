/*
 * Shows evaluations, one row per bean. The name, time and content go into text views, and the
 * integer score goes to the star view. Items come from the base adapter's list and must all be
 * PingJiaItemBean.DataBean objects. Rows get no click handling.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.PingJiaItemBean;
import com.example.luyuntong.view.MiniStartView;

/**
 * 评价列表
 */
public class MyPingJiaAdapter extends AFinalRecyclerViewAdapter {

    public MyPingJiaAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(m_Inflater.inflate(R.layout.mypingjia_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) baseRecyclerViewHolder;
        PingJiaItemBean.DataBean bean = (PingJiaItemBean.DataBean) getItem(position);
        viewHolder.nameTv.setText(bean.getName());
        // The creation time is shown exactly as received, with no reformatting.
        viewHolder.timeTv.setText(bean.getCreatetime());
        viewHolder.contentTv.setText(bean.getContent());
        // The score is passed on as received, which the bean describes as 0 to 5 stars.
        viewHolder.startView.setStartIv(bean.getScore());
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.pingjia_name_tv)
        TextView nameTv;
        @BindView(R.id.pingjia_time_tv)
        TextView timeTv;
        @BindView(R.id.pingjia_content_tv)
        TextView contentTv;
        @BindView(R.id.pingjia_start_view)
        MiniStartView startView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
