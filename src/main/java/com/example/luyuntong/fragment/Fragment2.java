/*
 * Drives the personal-center screen. Each time it resumes, it sends three POST requests keyed by
 * the logged-in user's id: one for the profile, one for bank cards and one for identity
 * verification, and each callback fills only its own views. The profile response is also stored in
 * the shared Const.userInfoBean. Pull-to-refresh reloads only the profile, load-more is switched
 * off, and a single click handler opens the matching activity for each menu row. Every request
 * assumes Const.loginBean already holds login data.
 */
package com.example.luyuntong.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.luyuntong.R;
import com.example.luyuntong.activity.BankCardActivity;
import com.example.luyuntong.activity.CarMgrActivity;
import com.example.luyuntong.activity.MyPingJiaActivity;
import com.example.luyuntong.activity.ServiceActivity;
import com.example.luyuntong.activity.SetingActivity;
import com.example.luyuntong.activity.ShiMingActivity;
import com.example.luyuntong.activity.UserInfoActivity;
import com.example.luyuntong.base.LazyBaseFragments;
import com.example.luyuntong.bean.BankCardItemBean;
import com.example.luyuntong.bean.ShiMingInfoBean;
import com.example.luyuntong.bean.UserInfoBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 个人中心
 */
public class Fragment2 extends LazyBaseFragments implements OnRefreshLoadMoreListener {
    private static final String TAG = "Fragment2";
    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.usericon_iv)
    ImageView usericonIv;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.userphone_tv)
    TextView userphoneTv;
    @BindView(R.id.user_header_layout)
    ConstraintLayout userHeaderLayout;
    @BindView(R.id.go_rengzheng)
    TextView goRengzheng;
    @BindView(R.id.go_bind)
    TextView goBind;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment2, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mainSmartRefresh.setEnableLoadMore(false);//禁止加载更多
        //加载更多/刷新监听
        mainSmartRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 请求各个数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The three calls do not depend on each other, and each callback writes different views,
        // so they can complete in any order.
        acquirePersonageBankInfo();
        acquirePersonageAuthInfo();
        acquirePersonageInfo();//获取个人信息
    }

    /**
     * 获取个人信息
     */
    private void acquirePersonageInfo() {

        // Builds a POST with the user's id as its only parameter and hands the reply string to the
        // callback below.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Replaces the shared profile in Const before the views below read from it.
                Const.userInfoBean = JSONUtils.jsonString2Bean(result, UserInfoBean.class);
                usernameTv.setText(Const.userInfoBean.getData().getUser_name());//设置名字
                String phonenumber = Const.userInfoBean.getData().getPhonenumber();
                // Masks digits at indices 3 to 6, e.g. 13812345678 becomes 138****5678. A number
                // shorter than 7 characters is shown as it is.
                userphoneTv.setText(phonenumber.length() < 7 ? phonenumber : phonenumber.substring(0, 3) + "****" + phonenumber.substring(7));//手机号加密***

                // 加载默认图片占位符
                RequestOptions options = new RequestOptions()
                        .circleCrop();
                // The same default icon covers both loading and failure.
                Glide.with(mContext)
                        .load(Const.userInfoBean.getData().getAvatar())
                        .apply(options)
                        .placeholder(R.mipmap.def_icon)
                        .error(R.mipmap.def_icon)
                        .into(usericonIv);
            }

            @Override
            public void onError(int code, String msg) {
                // Server-side errors are shown to the user as a toast, while network failures
                // below are only logged, so the screen keeps its old values.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * 加载更多,压拉加载监听
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initData, so this only closes the footer after 1000 ms in case
        // it is ever triggered.
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * 下拉刷新,压拉刷新,监听
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the refresh indicator after a fixed 1000 ms delay, whether or not the request
        // below has returned. Bank and verification status are not reloaded here, only on resume.
        refreshLayout.finishRefresh(1000);
        acquirePersonageInfo();//获取个人信息
    }

    @OnClick({R.id.user_header_layout, R.id.f4_shiming_click, R.id.f4_bindcard_click,
            R.id.f4_carManger_click, R.id.f4_mypingjia_click, R.id.f4_in_mypingjia_click,
            R.id.f4_lianxikefu_click, R.id.f4_in_set_click})
    public void onClick(View view) {
        // The annotation above lists the only views wired to this method, and each has a case
        // here, so adding a menu row means updating both.
        switch (view.getId()) {
            case R.id.user_header_layout://用户头像点击-用户信息界面
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.f4_shiming_click://实名认证点击
                startActivity(new Intent(mContext, ShiMingActivity.class));

                break;
            case R.id.f4_bindcard_click://bindcard点击
                startActivity(new Intent(mContext, BankCardActivity.class));
                break;
            case R.id.f4_carManger_click://车辆管理
                startActivity(new Intent(mContext, CarMgrActivity.class));
                break;
            case R.id.f4_mypingjia_click://我的评价
                startActivity(new Intent(mContext, MyPingJiaActivity.class));
                break;
            case R.id.f4_in_mypingjia_click://该界面跳转-对我的评价
                // Opens the same screen as the row above; the only difference is the title extra,
                // set to 对我的评价.
                Intent intent = new Intent(mContext, MyPingJiaActivity.class);
                intent.putExtra("title", "对我的评价");
                startActivity(intent);

                break;
            case R.id.f4_lianxikefu_click://联系客服
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.f4_in_set_click://设置
                startActivity(new Intent(mContext, SetingActivity.class));
                break;
        }

    }

    /**
     * 查询个人银行卡(银行卡)信息
     */
    private void acquirePersonageBankInfo() {
        // Same request shape as the profile request; only the URL differs.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageBankInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                BankCardItemBean bean = JSONUtils.jsonString2Bean(result, BankCardItemBean.class);
                // A null list and an empty list both count as no card bound, and one or more cards
                // shows the bound label.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    goBind.setText("已绑定");
                } else {
                    goBind.setText("去绑定");
                }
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


    /**
     * 获取个人认证信息
     */
    private void acquirePersonageAuthInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Same request shape as the other two; only the URL differs.
        builder.url(NetUrls.acquirePersonageAuthInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                ShiMingInfoBean bean = JSONUtils.jsonString2Bean(result, ShiMingInfoBean.class);
                // Any non-null data object counts as verified, and its fields are not checked.
                if (bean.getData() != null) {
                    goRengzheng.setText("已认证");
                } else {
                    goRengzheng.setText("去认证");
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs, leaving the label at its previous text.
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }


}
