/*
 * Lists evaluations for the logged-in user in a RecyclerView. A missing or empty title extra
 * selects the user's own evaluations under a default heading. Any other title becomes the heading
 * and selects the evaluations others gave the user. initData sets up the list and adapter, then
 * myEvaluationInfo posts the user id and passes the parsed list to the adapter.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.MyPingJiaAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.PingJiaItemBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.example.luyuntong.view.NotRecordRecyclerView;

import java.io.IOException;

import okhttp3.Call;

public class MyPingJiaActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener {

    private String title;

    @BindView(R.id.mypingjia_rv)
    NotRecordRecyclerView mypingjiaRv;
    @BindView(R.id.center_title)
    TextView centerTitle;

    /**
     * initData sets this from the title extra, and myEvaluationInfo reads it to choose the
     * endpoint, so it must be set before that call.
     */
    private boolean ismyPingjia = true;

    private MyPingJiaAdapter adapter;

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title)) {
            centerTitle.setText("我的评价");
            ismyPingjia = true;
        } else {
            centerTitle.setText(title);
            ismyPingjia = false;
        }
        mypingjiaRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyPingJiaAdapter(mContext);
        adapter.setOnItemClickListener(this);
        mypingjiaRv.setAdapter(adapter);
        // The request starts only after the adapter is attached, because its success callback
        // refreshes that adapter.
        myEvaluationInfo();
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position, Object model) {

    }

    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ping_jia;
    }

    //查询我的评价和别人对我的评价
    private void myEvaluationInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (ismyPingjia) {
            builder.url(NetUrls.myEvaluationInfo);
        } else {
            builder.url(NetUrls.forMeEvaluationInfo);
        }
        // Const.loginBean is filled by a successful login in LoginActivity, and this screen
        // expects it and its data to be present.
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Success replaces the adapter's contents with the parsed list. A network failure
                // is only logged, so the list stays as it was and no toast appears.
                PingJiaItemBean pingJiaItemBean = JSONUtils.jsonString2Bean(result, PingJiaItemBean.class);
                adapter.refreshList(pingJiaItemBean.getData());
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
