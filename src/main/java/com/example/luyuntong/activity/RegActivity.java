/*
 * Registration screen where the user enters a phone number, an SMS code and a password. The code
 * button starts its countdown and posts the phone number to the SMS endpoint. The submit button
 * validates all three inputs in order, posts them to the register endpoint and closes the screen
 * on success. onClick copies the inputs into the phone, checkCodeStr and pass fields, which the
 * two request methods read when building their JSON bodies. initData also turns the two bracketed
 * titles in the agreement text into clickable spans that open WebActivity.
 */
package com.example.luyuntong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.PwdCheckUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.example.luyuntong.view.VerifyCodeButton;

import java.io.IOException;

import okhttp3.Call;

/**
 * 注册页面
 */
public class RegActivity extends BaseActivity {


    @BindView(R.id.login_go_txt)
    TextView loginGoTxt;
    @BindView(R.id.phone_ed_tv)
    EditText phoneEdTv;
    @BindView(R.id.check_ed_tv)
    EditText checkEdTv;
    @BindView(R.id.pass_ed_tv)
    EditText passEdTv;
    @BindView(R.id.check_code)
    VerifyCodeButton checkCode;
    @BindView(R.id.yinsixieyi)
    TextView yinsixieyi;
    @BindView(R.id.next_but)
    TextView next_but;
    @BindView(R.id.xieyi_check)
    ImageView xieyiCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg;
    }

    /**
     * Runs once views are bound; besides tinting the status bar it makes the agreement text
     * interactive.
     */
    @Override
    protected void initData() {

        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);

        String text = yinsixieyi.getText().toString();
        SpannableString spannable = new SpannableString(text);
        MyClickText privacyClickText = new MyClickText(mContext, 0);
        MyClickText agreementClickText = new MyClickText(mContext, 1);
        // The span starts at the title's first index and covers 6 characters, exactly the length
        // of the bracketed title with both brackets. The layout text must contain both titles,
        // because indexOf returns -1 otherwise and setSpan rejects a negative start.
        spannable.setSpan(privacyClickText, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(agreementClickText, text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yinsixieyi.setText(spannable);
        // A transparent highlight hides the background the TextView otherwise paints over a span
        // while it is pressed.
        yinsixieyi.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the titles would not open.
        yinsixieyi.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Written by onClick just before a request is sent and read by sendCheckCode and reg; they
     * hold the input of the latest click, not the live field contents.
     */
    private String phone;
    private String checkCodeStr;
    private String pass;

    @OnClick({R.id.login_go_txt, R.id.check_code,R.id.next_but,R.id.xieyi_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_go_txt:
                finish();
                break;
            case R.id.check_code:
                // Only the phone number is required here; the countdown starts before the request,
                // so it keeps running even if sending later fails.
                phone = phoneEdTv.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                checkCode.startTimer();
                sendCheckCode();
                break;
            case R.id.xieyi_check:

                break;
            // Checks run in order: phone, code, password content, then password length. The first
            // check that fails shows its toast and returns, so reg is called only when all of them
            // pass.
            case R.id.next_but:
                phone = phoneEdTv.getText().toString();
                checkCodeStr = checkEdTv.getText().toString();
                pass = passEdTv.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                     toast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(checkCodeStr)) {
                    toast("请输入验证码");
                    return;
                }
                if (!PwdCheckUtils.isContainAll(pass)) {
                    toast("密码需包含大小写字母和数字");
                    return;
                }
                if (StringUtils.getInputStateErr(pass)) {
                    toast("输入密码位数不正确");
                    return;
                }
                reg();

                break;
        }
    }

    /**
     * Posts the phone number as JSON. A server error shows the server's message, but a transport
     * failure is only logged, so the user then sees no toast.
     */
    private void sendCheckCode() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("phone", phone);
        builder.url(NetUrls.sendSmsCode);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                toast("已发送");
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
     * Sends the phone as loginname together with the code and password; on success the screen
     * shows a toast and closes itself.
     */
    private void reg() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("loginname", phone);
        builder.addParam("phonecode", checkCodeStr);
        builder.addParam("password", pass);
        builder.url(NetUrls.register);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                toast("注册成功");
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

    /**
     * Clickable title span; type 0 opens the privacy policy and any other value opens the user
     * agreement.
     */
    private class MyClickText extends ClickableSpan {

        private Context context;
        private int type = 0;

        public MyClickText(Activity activity, int type) {
            this.context = activity;
            this.type = type;
        }

        /**
         * Colors the span with the app's blue text color and removes the default link underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getColor(R.color.blue_txt_color));
            ds.setUnderlineText(false);
        }

        /**
         * Opens WebActivity with the page title and address passed as the title and webUrl extras;
         * the two branches differ only in those two values.
         */
        @Override
        public void onClick(View widget) {
            if (type == 0) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("webUrl", "https://www.company.example/wlcyadmin/files/jslytfuxy.html");
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("webUrl", "https://www.company.example/wlcyadmin/files/jslytyhysxy.html");
                mContext.startActivity(intent);
            }
        }
    }
}
