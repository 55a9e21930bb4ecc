/*
 * Shows the answer to one support question and lets the user mark it as helpful or not helpful.
 * initData reads the question bean from the "answer" extra, shows its text and calls
 * clickToViewStatus, which asks the server for the user's current vote and sets the icons on the
 * two buttons. Each vote button posts to its own endpoint and, on success, calls clickToViewStatus
 * again, so the icons show the vote the server has stored rather than the tap itself. All three
 * requests send the logged-in user's id and the question's id, so dataBean must be set before any
 * of them runs.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.KefuItemBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;

import java.io.IOException;

import okhttp3.Call;

public class ServiceInfoActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.centent_tv)
    TextView cententTv;
    @BindView(R.id.yes_help_tv)
    TextView yesHelpTv;
    @BindView(R.id.no_help_tv)
    TextView noHelpTv;
    /**
     * Set once in initData from the intent; its id identifies the question in every request.
     */
    private KefuItemBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("问题详情");
        dataBean = (KefuItemBean.DataBean) getIntent().getSerializableExtra("answer");
        // The answer text holds a backslash followed by n where lines should break; each such pair
        // becomes a real newline here, so "a", backslash, "n", "b" shows as two lines.
        cententTv.setText(dataBean.getAnswer().replace("\\n", "\n"));
        // Loads the stored vote so the icons are right as soon as the screen opens.
        clickToViewStatus();
    }


    @OnClick({R.id.rl_back, R.id.yes_help_tv, R.id.no_help_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.no_help_tv:
                helplessNumber();
                break;
            case R.id.yes_help_tv:
                availNumber();
                break;
        }
    }

    /**
     * Records a "helped" vote for this question and, on success, reloads the icons from the
     * server. Server errors show a toast, and network failures are only logged, leaving the icons
     * as they were.
     */
    private void availNumber() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.availNumber);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", dataBean.getId());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                clickToViewStatus();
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
     * Does the same as availNumber, but records a "not helpful" vote through the helplessNumber
     * endpoint.
     */
    private void helplessNumber() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.helplessNumber);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", dataBean.getId());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                clickToViewStatus();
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
     * Reads data.status from the reply. "1" highlights the yes icon (yes_help01), "2" highlights
     * the no icon (no_help01), and any other value shows both plain icons.
     */
    private void clickToViewStatus() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.clickToViewStatus);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("id", dataBean.getId());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // getNoteJson is called twice: first to take the data object out as a string, then
                // to read status from that string.
                String data = JSONUtils.getNoteJson(result, "data");
                String status = JSONUtils.getNoteJson(data, "status");
                if (status.equals("1")) {
                    // Every branch sets both buttons, so a changed vote also clears the other
                    // button's highlight. For example, a status change from "1" to "2" puts
                    // yes_help back in place of yes_help01.
                    yesHelpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.yes_help01, 0, 0, 0);
                    noHelpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.no_help, 0, 0, 0);
                } else if (status.equals("2")) {
                    yesHelpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.yes_help, 0, 0, 0);
                    noHelpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.no_help01, 0, 0, 0);
                } else {
                    yesHelpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.yes_help, 0, 0, 0);
                    noHelpTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.no_help, 0, 0, 0);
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
}
