/*
 * Binds waybill records (AllRecordBean.DataBean) into list rows inflated from f1_item_layout.
 * onBindCustomerViewHolder fills the text fields from the item at the given position and wires row
 * and button clicks to the listener inherited from AFinalRecyclerViewAdapter. It also picks the
 * visible buttons and their labels from the pair of audit status and waybill status. MyViewHolder
 * has ButterKnife fill its fields through the generated binding class when it is constructed, so
 * those fields are ready before any bind.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.AllRecordBean;

/**
 * 先要建一个对象显示到界面
 */
public class F1Adapter extends AFinalRecyclerViewAdapter {
    public F1Adapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new MyViewHolder(m_Inflater.inflate(R.layout.f1_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) baseRecyclerViewHolder;
        // All four listeners report the same position and item, so the receiver can tell the row
        // from its buttons only by the clicked view it is given. The position is the one captured
        // at bind time. mOnItemClickListener must be set before the first click, because it is
        // called directly.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        viewHolder.xiadanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        viewHolder.cancelDantv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
        viewHolder.send_loc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });

        // Title and weight come from the first goods entry, so every record needs at least one
        // goods entry. The put URL fills the up-address row, the gut URL fills the in-address row,
        // and the dispatch time fills downTimeTxt.
        viewHolder.f1ItemTitle.setText(((AllRecordBean.DataBean) getItem(position)).getGoodsInfo().get(0).getGoodsname());
        viewHolder.f1ItemWeightTv.setText(((AllRecordBean.DataBean) getItem(position)).getGoodsInfo().get(0).getWayweight());
        viewHolder.inAddressTv.setText(((AllRecordBean.DataBean) getItem(position)).getGutUrl());
        viewHolder.upAddressTv.setText(((AllRecordBean.DataBean) getItem(position)).getPutUrl());
        viewHolder.downTimeTxt.setText(((AllRecordBean.DataBean) getItem(position)).getDispatchtime());
        // The status branches below each set both button visibilities and the main button's look;
        // an unmatched pair hides the two side buttons and clears the main one, so a recycled row
        // keeps nothing of the previous record.
        AllRecordBean.DataBean data = (AllRecordBean.DataBean) getItem(position);
         // The literals sit on the right of equals, so a null status in the record throws here.
         // The pairs are tested in order and only the first match runs; for example, audit "1"
         // with waybill "11" reaches the delivery branch.
         if (data.getWaybillauditstatus().equals("0")&&data.getWaybillstatus().equals("3")) {
             //待接单
            viewHolder.cancelDantv.setVisibility(View.VISIBLE);
            viewHolder.send_loc_tv.setVisibility(View.GONE);
            viewHolder.cancelDantv.setText("取消订单");
            viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_blue_xiadan_bg));
            viewHolder.xiadanTv.setText("确认接单");
            viewHolder.xiadanTv.setTextColor(m_Activity.getColor(R.color.c_wihte));
        }else if (data.getWaybillauditstatus().equals("0")&&data.getWaybillstatus().equals("6")){
             //审核中
             viewHolder.cancelDantv.setVisibility(View.GONE);
             viewHolder.send_loc_tv.setVisibility(View.GONE);
             viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_day_bg));
             viewHolder.xiadanTv.setText("审核中");
             viewHolder.xiadanTv.setTextColor(m_Activity.getColor(R.color.c_wihte));
        }else if (data.getWaybillauditstatus().equals("1")&&data.getWaybillstatus().equals("6")){
          //待装货
            viewHolder.cancelDantv.setVisibility(View.VISIBLE);
            viewHolder.send_loc_tv.setVisibility(View.GONE);
            viewHolder.cancelDantv.setText("取消订单");
            viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_blue_xiadan_bg));
            viewHolder.xiadanTv.setText("确认装货");
            viewHolder.xiadanTv.setTextColor(m_Activity.getColor(R.color.c_wihte));
        }else if (data.getWaybillauditstatus().equals("1")&&data.getWaybillstatus().equals("10")){
             //待发车
            viewHolder.cancelDantv.setVisibility(View.VISIBLE);
            viewHolder.send_loc_tv.setVisibility(View.GONE);
            viewHolder.cancelDantv.setText("取消订单");
            viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_blue_xiadan_bg));
            viewHolder.xiadanTv.setText("确认发车");
            viewHolder.xiadanTv.setTextColor(m_Activity.getColor(R.color.c_wihte));
        } else if (data.getWaybillauditstatus().equals("1")&&data.getWaybillstatus().equals("11")){
         //配送中
             viewHolder.cancelDantv.setVisibility(View.VISIBLE);
             viewHolder.send_loc_tv.setVisibility(View.VISIBLE);
             viewHolder.cancelDantv.setText("取消发车");
             viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_blue_xiadan_bg));
             viewHolder.xiadanTv.setText("确认送达");
             viewHolder.xiadanTv.setTextColor(m_Activity.getColor(R.color.c_wihte));
             //发送位置 0 显示启动，其余显示暂停
             if (data.getIfsendout().equals("0")) {
                 viewHolder.send_loc_tv.setText("启动定位");
                 viewHolder.send_loc_tv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_blue_xiadan_bg));
                 viewHolder.send_loc_tv.setTextColor(m_Activity.getColor(R.color.c_wihte));
             }else {
                 viewHolder.send_loc_tv.setText("暂停定位");
                 viewHolder.send_loc_tv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_gay_border));
                 viewHolder.send_loc_tv.setTextColor(m_Activity.getColor(R.color.txt_color999));
             }
        } else if (data.getWaybillauditstatus().equals("1")&&data.getWaybillstatus().equals("12")){
             //已完成
             viewHolder.cancelDantv.setVisibility(View.GONE);
             viewHolder.send_loc_tv.setVisibility(View.GONE);
             viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_day_bg));
             viewHolder.xiadanTv.setText("已完成");
             viewHolder.xiadanTv.setTextColor(m_Activity.getColor(R.color.c_wihte));
        }else if (data.getWaybillauditstatus().equals("1")&&data.getWaybillstatus().equals("13")){
             //待评价
             viewHolder.cancelDantv.setVisibility(View.GONE);
             viewHolder.send_loc_tv.setVisibility(View.GONE);
             viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_blue_border_bg));
             viewHolder.xiadanTv.setText("评价");
             viewHolder.xiadanTv.setTextColor(Color.parseColor("#2279E3"));
        } else {
             viewHolder.cancelDantv.setVisibility(View.GONE);
             viewHolder.send_loc_tv.setVisibility(View.GONE);
             viewHolder.xiadanTv.setBackground(m_Activity.getDrawable(R.drawable.r30dp_day_bg));
             viewHolder.xiadanTv.setText("");
        }
    }

    /**
     * The constructor's ButterKnife.bind call runs the generated
     * F1Adapter$MyViewHolder_ViewBinding, which assigns these package-private fields directly.
     */
    public static class MyViewHolder extends BaseRecyclerViewHolder {


        /**
         * f1ItemWeightTxt, upAddressTxt and inAddressTxt are bound, but this adapter never writes
         * to them, so they keep the text from the layout.
         */
        @BindView(R.id.f1_item_title)
        TextView f1ItemTitle;
        @BindView(R.id.f1_item_weight_txt)
        TextView f1ItemWeightTxt;
        @BindView(R.id.f1_item_weight_tv)
        TextView f1ItemWeightTv;
        @BindView(R.id.up_address_txt)
        TextView upAddressTxt;
        @BindView(R.id.up_address_tv)
        TextView upAddressTv;
        @BindView(R.id.in_address_txt)
        TextView inAddressTxt;
        @BindView(R.id.in_address_tv)
        TextView inAddressTv;
        @BindView(R.id.down_time_txt)
        TextView downTimeTxt;
        @BindView(R.id.xiadan_tv)
        TextView xiadanTv;
        @BindView(R.id.cancel_dantv)
        TextView cancelDantv;
        @BindView(R.id.send_loc_tv)
        TextView send_loc_tv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
