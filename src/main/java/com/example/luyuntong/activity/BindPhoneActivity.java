/*
 * Changes the bound phone number in two requests that share the userid from Const.loginBean.
 * Tapping check_code posts the typed number to request a code and starts the button's countdown
 * once the server accepts. Tapping next_but posts the number and code, then saves the number
 * locally and closes. Each handler re-reads the number field into phone before its request; server
 * errors show their message, while network failures are only logged.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.example.luyuntong.view.VerifyCodeButton;

import java.io.IOException;

import okhttp3.Call;

/**
 * 更换绑定手机: a code sent to the new number, then the number bound with it.
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.phone_ed_tv)
    EditText phoneEdTv;
    @BindView(R.id.check_ed_tv)
    EditText checkEdTv;
    @BindView(R.id.check_code)
    VerifyCodeButton checkCode;

    /**
     * Refreshed from the edit field on every tap of either button, and read by both requests and
     * by the bind success handler.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("更换手机号");
    }

    @OnClick({R.id.rl_back, R.id.check_code, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.check_code:
                // Only emptiness is checked here; the number's format is left to the server.
                phone = phoneEdTv.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                bindingPhoneCode();
                break;
            case R.id.next_but:
                phone = phoneEdTv.getText().toString();
                String checkCodeStr = checkEdTv.getText().toString();
                // The number is checked before the code, so with both fields empty only the number
                // prompt appears.
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(checkCodeStr)) {
                    toast("请输入验证码");
                    return;
                }
                bindingPhone(checkCodeStr);
                break;
        }
    }

    /**
     * Sends userid and phone as a JSON post; the countdown starts only on success, so a rejected
     * or failed send leaves the button ready to tap again.
     */
    private void bindingPhoneCode() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.bindingPhoneCode);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("phone", phone);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                toast("已发送");
                checkCode.startTimer();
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
     * Same body as the code request plus phonecode; the screen closes only after the server
     * accepts, so a wrong code keeps the typed values for another try.
     */
    private void bindingPhone(String checkCodeStr) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.bindingPhone);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("phone", phone);
        builder.addParam("phonecode", checkCodeStr);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The login screen pre-fills the saved number; the profile is re-read by the settings screen.
                SharedPreferencesUtils.putPhoneNum(mContext, phone);
                toast("更换成功");
                finish();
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
