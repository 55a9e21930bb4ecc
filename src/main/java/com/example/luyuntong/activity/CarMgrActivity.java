/*
 * Lists the driver's vehicles and opens AddCarActivity to add one. The adapter is created and
 * attached in initData. Each onResume posts the userid from Const.loginBean to fetch the list, and
 * the reply's data goes to adapter.refreshList. Server errors show their message; network failures
 * are only logged.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.CarListAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.CarItemBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.view.NotRecordRecyclerView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 车辆管理: the driver's vehicles, and the way to AddCarActivity.
 */
public class CarMgrActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.car_rv)
    NotRecordRecyclerView carRv;

    /**
     * Created once in initData and refilled by each fetch's success callback.
     */
    private CarListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_mgr;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("车辆管理");
        adapter = new CarListAdapter(mContext);
        carRv.setLayoutManager(new LinearLayoutManager(mContext));
        carRv.setAdapter(adapter);
    }

    /**
     * Loads the list on first show and again on return: AddCarActivity just finishes after saving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registrationOfVehiclesInfo();
    }

    @OnClick({R.id.rl_back, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.next_but:
                startActivity(new Intent(mContext, AddCarActivity.class));
                break;
        }
    }

    /**
     * Parses the reply into CarItemBean and passes its getData() list to the adapter; a failed
     * request leaves the previous list on screen.
     */
    private void registrationOfVehiclesInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.registrationOfVehiclesInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                adapter.refreshList(JSONUtils.jsonString2Bean(result, CarItemBean.class).getData());
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }
}
