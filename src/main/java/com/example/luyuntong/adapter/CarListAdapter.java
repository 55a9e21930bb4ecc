/*
 * Shows a list of vehicles, each row inflated from one layout. Binding copies a vehicle bean's
 * plate, type and plate colour into the holder's three text views. Rows get no click handling
 * here.
 */
package com.example.luyuntong.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.CarItemBean;

/**
 * 车辆列表Adapter: one row per vehicle (plate, type, plate colour).
 */
public class CarListAdapter extends AFinalRecyclerViewAdapter {

    public CarListAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the layout's own size parameters
        // and leaves attaching the row to the RecyclerView.
        return new MyViewHolder(m_Inflater.inflate(R.layout.car_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) baseRecyclerViewHolder;
        // The base list holds Objects, so every item must be a CarItemBean.DataBean or this cast
        // throws ClassCastException.
        CarItemBean.DataBean bean = (CarItemBean.DataBean) getItem(position);
        viewHolder.carNumTv.setText(bean.getLicenseplate());
        viewHolder.carTypeTv.setText(bean.getVehicletype());
        viewHolder.carColorTv.setText(bean.getPlatecolor());
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.car_num_tv)
        TextView carNumTv;
        @BindView(R.id.car_type_tv)
        TextView carTypeTv;
        @BindView(R.id.car_color_tv)
        TextView carColorTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
