/*
 * Shows one waybill's details and a location map. The list row passed in under the intent key
 * "DataBean" supplies the id for a JSON POST to the detail endpoint. The reply fills in the route,
 * a four-step progress timeline, the cargo fields and the contact fields. The row's own status
 * fields, not the reply, decide how much of the timeline lights up. The embedded map locates the
 * device once when location permission is granted, receives every lifecycle event forwarded from
 * the activity, and claims touches from its enclosing ScrollView so it can be panned.
 */
package com.example.luyuntong.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.bean.OrderInfoBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

public class OrderInfoActivity extends BaseActivity implements OnRefreshListener, AMap.OnMyLocationChangeListener, AMap.OnMapTouchListener {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout mainSmartRefresh;

    @BindView(R.id.orderinfo_Layout)
    ConstraintLayout orderinfoLayout;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_01_line)
    View img01Line;
    @BindView(R.id.img_01_tv)
    TextView img01Tv;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_02_line)
    View img02Line;
    @BindView(R.id.img_02_tv)
    TextView img02Tv;
    @BindView(R.id.img_03)
    ImageView img03;
    @BindView(R.id.img_03_line)
    View img03Line;
    @BindView(R.id.img_03_tv)
    TextView img03Tv;
    @BindView(R.id.img_04)
    ImageView img04;
    @BindView(R.id.img_04_tv)
    TextView img04Tv;
    @BindView(R.id.start_city_tv)
    TextView startCityTv;
    @BindView(R.id.start_p_tv)
    TextView startPTv;
    @BindView(R.id.km_tv)
    TextView kmTv;
    @BindView(R.id.end_city_tv)
    TextView endCityTv;
    @BindView(R.id.end_p_tv)
    TextView endPTv;
    @BindView(R.id.order_id_tv)
    TextView orderIdTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_weight_tv)
    TextView orderWeightTv;
    @BindView(R.id.order_volume_tv)
    TextView orderVolumeTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_in_username_tv)
    TextView orderInUsernameTv;
    @BindView(R.id.order_in_userphone_tv)
    TextView orderInUserphoneTv;
    @BindView(R.id.order_in_address_tv)
    TextView orderInAddressTv;
    @BindView(R.id.order_out_username_tv)
    TextView orderOutUsernameTv;
    @BindView(R.id.order_out_userphone_tv)
    TextView orderOutUserphoneTv;
    @BindView(R.id.order_out_address_tv)
    TextView orderOutAddressTv;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.mapscroll)
    ScrollView mapscroll;
    /**
     * The list row this screen was opened for. Its id keys the detail request, and its
     * waybillstatus and waybillauditstatus strings pick the timeline stage.
     */
    private AllRecordBean.DataBean dataBean;

    /**
     * Obtained from mapView in initData. The location listener and the permission callback both
     * use it, so it is null until initData has run.
     */
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("运单详情");
        mainSmartRefresh.setOnRefreshListener(this);
        mainSmartRefresh.setEnableRefresh(false);
        mainSmartRefresh.setEnableLoadMore(false);
        // The caller must put a row under "DataBean". detailsInfo dereferences it on the next
        // step, and the cast fails if the extra has another type.
        dataBean = (AllRecordBean.DataBean) getIntent().getSerializableExtra("DataBean");

        // The request is only enqueued here. Its result arrives later through the callback, so the
        // map setup below runs first.
        detailsInfo();

        aMap = mapView.getMap();

        // 设置定位蓝点的Style
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Every fix reported by the map calls onMyLocationChange, which sets the zoom.
        aMap.setOnMyLocationChangeListener(this);


        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮

        // Only coarse location is checked. If it is granted, location starts at once. Otherwise
        // the result comes back through onRequestPermissionsResult, which must match the request
        // code 0x111 used here.
        if (ContextCompat.checkSelfPermission(OrderInfoActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OrderInfoActivity.this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE}, 0x111);
        } else {
            //有了权限，具体的动作
            aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        }

        // Lets onTouch stop the surrounding ScrollView from stealing drag gestures that start on
        // the map.
        aMap.setOnMapTouchListener(this);

    }

    /**
     * Posts the logged-in user's id and the row id. The callback splits outcomes three ways:
     * onSuccess gets the raw body, onError gets a server error code and message, and onFailure
     * gets a transport exception. Const.loginBean must already be set, or reading its user id
     * fails before any request is sent.
     */
    private void detailsInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.detailsInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", dataBean.getId());

        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The body is parsed into OrderInfoBean. Every field below is read from its data
                // object.
                OrderInfoBean orderInfoBean = JSONUtils.jsonString2Bean(result, OrderInfoBean.class);

                // Each end of the route shows its city over its province, taken from the put
                // (pickup) and gut (delivery) fields.
                startCityTv.setText(orderInfoBean.getData().getPutCityUrl());
                startPTv.setText(orderInfoBean.getData().getPutProvinceUrl());
                endCityTv.setText(orderInfoBean.getData().getGutCityUrl());
                endPTv.setText(orderInfoBean.getData().getGutProvinceUrl());

                // The timeline is changed only when the row status parses to 6 or more. Lower
                // values leave the layout's default look. A status that is not a number makes
                // parseInt throw inside the callback.
                if (Integer.parseInt(dataBean.getWaybillstatus()) >= 6) {
                    // Stage two: audit "1" with status "10" lights the pickup and loading steps
                    // and their connecting lines.
                    if (dataBean.getWaybillauditstatus().equals("1") && dataBean.getWaybillstatus().equals("10")) {
                        img01.setImageDrawable(getDrawable(R.mipmap.jiedan));
                        img01Line.setBackgroundColor(getColor(R.color.bluestyle_color));
                        img02.setImageDrawable(getDrawable(R.mipmap.zhuanghuo));
                        img02Line.setBackgroundColor(getColor(R.color.bluestyle_color));

                        img01Tv.setTextColor(getColor(R.color.txt_color333));
                        img02Tv.setTextColor(getColor(R.color.txt_color333));

                        // Each timestamp is split into three lines: a label, the first 10
                        // characters as the date, and the rest trimmed as the time. A value shaped
                        // "YYYY-MM-DD hh:mm:ss" gives "YYYY-MM-DD" and "hh:mm:ss". Any timestamp
                        // shorter than 10 characters makes substring throw.
                        img01Tv.setText("接单\n" + orderInfoBean.getData().getPickuptime().substring(0, 10) + "\n" + orderInfoBean.getData().getPickuptime().substring(10).trim());
                        img02Tv.setText("装货\n" + orderInfoBean.getData().getTaketime().substring(0, 10) + "\n" + orderInfoBean.getData().getTaketime().substring(10).trim());
                    } else if (dataBean.getWaybillauditstatus().equals("1") && dataBean.getWaybillstatus().equals("11")) {
                        img01.setImageDrawable(getDrawable(R.mipmap.jiedan));
                        img01Line.setBackgroundColor(getColor(R.color.bluestyle_color));
                        img02.setImageDrawable(getDrawable(R.mipmap.zhuanghuo));
                        img02Line.setBackgroundColor(getColor(R.color.bluestyle_color));
                        img03.setImageDrawable(getDrawable(R.mipmap.fache));
                        img03Line.setBackgroundColor(getColor(R.color.bluestyle_color));

                        img01Tv.setTextColor(getColor(R.color.txt_color333));
                        img02Tv.setTextColor(getColor(R.color.txt_color333));
                        img03Tv.setTextColor(getColor(R.color.txt_color333));

                        img01Tv.setText("接单\n" + orderInfoBean.getData().getPickuptime().substring(0, 10) + "\n" + orderInfoBean.getData().getPickuptime().substring(10).trim());
                        img02Tv.setText("装货\n" + orderInfoBean.getData().getTaketime().substring(0, 10) + "\n" + orderInfoBean.getData().getTaketime().substring(10).trim());
                        img03Tv.setText("发车\n" + orderInfoBean.getData().getSetouttime().substring(0, 10) + "\n" + orderInfoBean.getData().getSetouttime().substring(10).trim());
                    } else if ((dataBean.getWaybillauditstatus().equals("1") && dataBean.getWaybillstatus().equals("12")) || dataBean.getWaybillstatus().equals("13")) {
                        img01.setImageDrawable(getDrawable(R.mipmap.jiedan));
                        img01Line.setBackgroundColor(getColor(R.color.bluestyle_color));
                        img02.setImageDrawable(getDrawable(R.mipmap.zhuanghuo));
                        img02Line.setBackgroundColor(getColor(R.color.bluestyle_color));
                        img03.setImageDrawable(getDrawable(R.mipmap.fache));
                        img03Line.setBackgroundColor(getColor(R.color.bluestyle_color));
                        img04.setImageDrawable(getDrawable(R.mipmap.sonda));

                        img01Tv.setTextColor(getColor(R.color.txt_color333));
                        img02Tv.setTextColor(getColor(R.color.txt_color333));
                        img03Tv.setTextColor(getColor(R.color.txt_color333));
                        img04Tv.setTextColor(getColor(R.color.txt_color333));

                        img01Tv.setText("接单\n" + orderInfoBean.getData().getPickuptime().substring(0, 10) + "\n" + orderInfoBean.getData().getPickuptime().substring(10).trim());
                        img02Tv.setText("装货\n" + orderInfoBean.getData().getTaketime().substring(0, 10) + "\n" + orderInfoBean.getData().getTaketime().substring(10).trim());
                        img03Tv.setText("发车\n" + orderInfoBean.getData().getSetouttime().substring(0, 10) + "\n" + orderInfoBean.getData().getSetouttime().substring(10).trim());
                        img04Tv.setText("已送达" + "\n" + orderInfoBean.getData().getArrivetime().substring(0, 10) + "\n" + orderInfoBean.getData().getArrivetime().substring(10).trim());
                    } else {
                        img01.setImageDrawable(getDrawable(R.mipmap.jiedan));
                        img01Line.setBackgroundColor(getColor(R.color.bluestyle_color));

                        img01Tv.setTextColor(getColor(R.color.txt_color333));

                        img01Tv.setText("接单\n" + orderInfoBean.getData().getPickuptime().substring(0, 10) + "\n" + orderInfoBean.getData().getPickuptime().substring(10).trim());
                    }
                }


                // These fields are filled whatever the status.
                orderIdTv.setText("货物单号：" + orderInfoBean.getData().getWaybillcode());
                orderTimeTv.setText("下单时间：" + orderInfoBean.getData().getDispatchtime());
                // Only the first goodsInfo entry is shown, so the list must hold at least one
                // item; later entries are not displayed.
                orderNameTv.setText("货物名称：" + orderInfoBean.getData().getGoodsInfo().get(0).getGoodsname());
                orderWeightTv.setText("总重量（吨）：" + orderInfoBean.getData().getGoodsInfo().get(0).getWayweight());
                orderVolumeTv.setText("总体积（方）：" + orderInfoBean.getData().getGoodsInfo().get(0).getWayvolume());
                orderNumTv.setText("总数量：" + orderInfoBean.getData().getGoodsInfo().get(0).getWayquantity());
                orderInUsernameTv.setText("提货联系人：" + orderInfoBean.getData().getPutName());
                orderInUserphoneTv.setText("提货联系方式：" + orderInfoBean.getData().getPutPhone());
                // Addresses are shown bare, without the label prefix the other fields carry.
                orderInAddressTv.setText(orderInfoBean.getData().getPutUrl());
                orderOutUsernameTv.setText("收货联系人：" + orderInfoBean.getData().getGutName());
                orderOutUserphoneTv.setText("收货联系方式：" + orderInfoBean.getData().getGutPhone());
                orderOutAddressTv.setText(orderInfoBean.getData().getGutUrl());


            }

            @Override
            public void onError(int error_code, String msg) {
                // The server's message is shown as a toast, and the fields keep whatever they held
                // before.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only logged, so the user sees the layout's default text.
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * The title bar's back image closes this screen.
     */
    @OnClick(R.id.leftImg)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner stops after a fixed 1000 ms delay, whether or not the new request has
        // finished. The request then runs again and overwrites every field on success.
        refreshLayout.finishRefresh(1000);
        detailsInfo();
    }

    @Override
    public void onMyLocationChange(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        //设置地图缩放比例
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(14);
        aMap.moveCamera(mCameraUpdate);

    }

    /**
     * The MapView must receive each of the activity's lifecycle events. This method and the four
     * overrides below pass them on after calling the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is handed to the MapView so it can restore itself; this pairs with
        // onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
    }


    /**
     * While a finger is down or moving on the map, the ScrollView is told not to intercept, so
     * drags pan the map instead of scrolling the page. Lifting the finger hands interception back.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mapscroll.requestDisallowInterceptTouchEvent(true);//通知父控件不要干扰
                break;
            case MotionEvent.ACTION_UP:
                mapscroll.requestDisallowInterceptTouchEvent(false);
                break;
        }
    }

    /**
     * Only grantResults[0] is checked. That is the first permission requested, coarse location, so
     * the map starts locating if that one is allowed, whatever happens to the rest. An empty
     * result array, as when the request is interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0x111) {
            //判断权限是否同意
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许了
                aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            } else {
                //拒绝了
                toast("权限被拒绝");
            }
        }


    }
}
