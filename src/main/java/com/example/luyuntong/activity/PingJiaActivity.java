/*
 * Screen for rating one order record passed in by the caller. It shows the current user's name,
 * phone and round avatar, and lets the user either submit text with a star score or open their
 * list of reviews. initData starts two independent requests: one loads the profile into the shared
 * Const.userInfoBean, and one asks whether this record already has a review. The answer to the
 * second sets isPingjia and the button's look. onClick then either checks and posts the review
 * through evaluate or opens MyPingJiaActivity, depending on that flag.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.bean.UserInfoBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.example.luyuntong.view.StartView;

import java.io.IOException;

import okhttp3.Call;

public class PingJiaActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.start_view)
    StartView startView;
    @BindView(R.id.f4_user_pic)
    ImageView f4UserPic;
    @BindView(R.id.f4_user_name_tv)
    TextView f4UserNameTv;
    @BindView(R.id.f4_user_phone_tv)
    TextView f4UserPhoneTv;
    @BindView(R.id.pingjia_ed)
    EditText pingjiaEd;
    @BindView(R.id.next_but)
    TextView nextBut;

    /**
     * The record taken from the intent extra "DataBean". Its id is used in both the review-status
     * and submit requests, so the extra must be present.
     */
    private AllRecordBean.DataBean dataBean;
    private String content;
    /**
     * Stays false until the review-status reply arrives, so a tap before then follows the submit
     * path.
     */
    private boolean isPingjia = false;

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("发表评价");
        dataBean = (AllRecordBean.DataBean) getIntent().getSerializableExtra("DataBean");
        acquirePersonageInfo();
        whetherOrNotRemainToBeEvaluated();
    }

    private void acquirePersonageInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String responseBody, String msg) {
                // Overwrites the app-wide user info held in Const, not only what this screen
                // shows.
                Const.userInfoBean = JSONUtils.jsonString2Bean(responseBody, UserInfoBean.class);
                f4UserNameTv.setText(Const.userInfoBean.getData().getUser_name());
                f4UserPhoneTv.setText(Const.userInfoBean.getData().getPhonenumber());

                // The avatar is cropped to a circle, and the default icon shows while it loads and
                // if loading fails.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.circleCrop();
                Glide.with(mContext).load(Const.userInfoBean.getData().getAvatar())
                        .apply(requestOptions).placeholder(R.mipmap.def_icon).error(R.mipmap.def_icon)
                        .into(f4UserPic);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }
        );
    }

    private void whetherOrNotRemainToBeEvaluated() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.whetherOrNotRemainToBeEvaluated);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", dataBean.getId());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String responseBody, String msg) {
                // An empty "data" node means no review yet, so the button reads "evaluate" on the
                // blue background. Any other value means the record is reviewed, and the button
                // reads "view review".
                String data = JSONUtils.getNoteJson(responseBody, "data");
                if (StringUtils.isEmpty(data)) {
                    nextBut.setBackground(getDrawable(R.drawable.r30dp_blue_bg));
                    nextBut.setText("评价");
                    isPingjia = false;
                } else {
                    nextBut.setBackground(getDrawable(R.drawable.r30dp_day_bg));
                    nextBut.setText("查看评价");
                    isPingjia = true;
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
        }
        );
    }

    /**
     * Sends the record id, the typed text and the star view's current score. The score is passed
     * as StartView reports it, with no check here.
     */
    private void evaluate() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.evaluate);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", dataBean.getId());
        builder.addParam("content", content);
        builder.addParam("score", startView.getScore());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String responseBody, String msg) {
                // After a successful post the user is taken to their review list and this screen
                // is closed.
                toast("评价成功");
                startActivity(new Intent(mContext, MyPingJiaActivity.class));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // Unlike the other two requests in this class, a transport failure here also tells the
            // user to retry.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        }
        );
    }


    @OnClick({R.id.rl_back, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: {
                finish();
                break;
            }
            case R.id.next_but: {
                // The text is read on every tap, but only the unreviewed path uses it; empty text
                // stops before any request is made.
                content = pingjiaEd.getText().toString();
                if (!isPingjia) {
                    if (StringUtils.isEmpty(content)) {
                        toast("请输入内容");
                        return;
                    }
                    evaluate();
                } else {
                    // Already reviewed: the typed text is ignored and the review list opens
                    // without closing this screen.
                    startActivity(new Intent(mContext, MyPingJiaActivity.class));
                }
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping_jia;
    }
}
