/*
 * Runs the login screen, offering password login, SMS-code login and WeChat authorization, plus a
 * link to registration. initData fills in the last saved phone number, shows a warning popup until
 * it has been accepted once, and turns two bracketed titles in the agreement text into links.
 * onClick checks the input and fills the shared phone, pass and checkCodeStr fields, then calls
 * sendCheckCode or login, which read those fields to build their requests. A successful login
 * stores the parsed LoginBean in the static Const.loginBean, saves it with the phone number, opens
 * MainActivity and closes this screen.
 */
package com.example.luyuntong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.MainActivity;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.LoginBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.pop.WornPopup;
import com.example.luyuntong.utils.AesUtils;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.PlatformUtils;
import com.example.luyuntong.utils.PwdCheckUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.example.luyuntong.view.VerifyCodeButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;

/**
 * Login screen supporting password login, SMS-code login and WeChat authorization; every path
 * except registration is gated on the agreement checkbox (isAgreed).
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.go_reg_tv)
    TextView goRegTv;
    @BindView(R.id.phone_ed_tv)
    EditText phoneEdTv;
    @BindView(R.id.check_ed_tv)
    EditText checkEdTv;
    @BindView(R.id.pass_ed_tv)
    EditText passEdTv;
    @BindView(R.id.check_code)
    VerifyCodeButton checkCode;
    @BindView(R.id.xieyi_check)
    ImageView xieyiCheck;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.yinsixieyi)
    TextView yinsixieyi;
    @BindView(R.id.check_login_tv)
    TextView checkLoginTv;
    @BindView(R.id.login_layout)
    ConstraintLayout login_layout;

    /**
     * onClick fills these from the input views just before calling sendCheckCode or login. Those
     * methods read the fields, not the views, so a value is only current after the matching click.
     */
    private String phone, checkCodeStr, pass;

    /**
     * isAgreed mirrors the agreement checkbox image; isPassLogin starts true, matching the layout
     * where the password field is visible and the code field hidden.
     */
    private boolean isAgreed = false, isPassLogin = true;

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        api = WXAPIFactory.createWXAPI(this, Const.wxappid, true);
        // The number cached by the last successful login is written back here, so a returning user
        // does not retype it.
        String phoneStr = SharedPreferencesUtils.getPhoneNum(this);
        if (!StringUtils.isEmpty(phoneStr)) {
            phoneEdTv.setText(phoneStr);
        }
        //如果不为空则没第一次登录
        if (StringUtils.isEmpty(SharedPreferencesUtils.getFristStart(mContext))) {
            // Submit stores the first-start marker, so the popup is skipped on later starts.
            // Cancel closes the login screen instead of only the popup.
            mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                @Override
                public void submit() {
                    SharedPreferencesUtils.putFristStart(mContext, "start");
                    mWornPopup.dismiss();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            mWornPopup.setTitle("");
            mWornPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // showAtLocation needs login_layout attached to a window. Posting the call 200 ms
            // later moves it out of initData so the anchor view is ready.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWornPopup.showAtLocation(login_layout, Gravity.CENTER, 0, 0);
                }
            }, 200);
        }

        // Both span ranges are found by searching this layout text, so the text must contain both
        // bracketed titles. If one is missing, indexOf returns -1 and setSpan gets a negative
        // start.
        String description = yinsixieyi.getText().toString();

        SpannableString spannableString = new SpannableString(description);
        MyClickText privacyClickText = new MyClickText(mContext, 0);
        MyClickText agreementClickText = new MyClickText(mContext, 1);

        // Each title is six characters including its two brackets, so start plus 6 covers it
        // exactly. For example, a title found at index 10 is spanned over 10 to 16. Type 0 opens
        // the privacy page and type 1 the agreement.
        spannableString.setSpan(privacyClickText, description.indexOf("《隐私政策》"), description.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(agreementClickText, description.indexOf("《用户协议》"), description.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        yinsixieyi.setText(spannableString);

        // The transparent highlight hides the default tap colour, and LinkMovementMethod is what
        // lets the ClickableSpans receive taps.
        yinsixieyi.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        yinsixieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private WornPopup mWornPopup;

    private IWXAPI api;

    /**
     * One handler for all six clickable views, wired up by the generated binding class. Its
     * branches share the input fields and the isAgreed and isPassLogin flags.
     */
    @OnClick({R.id.check_code, R.id.xieyi_check, R.id.go_reg_tv, R.id.check_login_tv, R.id.next_but, R.id.wechat_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_reg_tv:
                startActivity(new Intent(mContext, RegActivity.class));
                break;
            case R.id.next_but:
                phone = phoneEdTv.getText().toString();
                pass = passEdTv.getText().toString();
                checkCodeStr = checkEdTv.getText().toString();
                if (!isAgreed) {
                    toast("请阅读并同意用户协议");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (isPassLogin) {
                    if (StringUtils.getInputStateErr(pass)) {
                        toast("密码输入错误");
                        return;
                    }
                    if (!PwdCheckUtils.isContainAll(pass)) {
                        toast("密码需包含大小写字母和数字");
                        return;
                    }
                    // pass is replaced with the AesUtils.Encrypt result under Const.Encode before
                    // login runs, because login sends the pass field as it stands. If Encrypt
                    // throws, the attempt stops with a toast.
                    try {
                        pass = AesUtils.Encrypt(pass, Const.Encode);
                        if (StringUtils.isEmpty(pass)) {
                            toast("请输入密码");
                        } else {
                            login();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("加密异常，请退出重试");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(checkCodeStr)) {
                        toast("请输入验证码");
                    } else {
                        login();
                    }
                }
                break;
            case R.id.check_code:
                // The countdown starts only when a code is requested, not for an empty number.
                phone = phoneEdTv.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else {
                    // startTimer runs before the request is sent, so the countdown continues
                    // whatever sendCheckCode's callbacks report.
                    checkCode.startTimer();
                    sendCheckCode();
                }
                break;
            case R.id.xieyi_check:
                // The checkbox image and isAgreed are switched together, keeping the picture in
                // step with the flag that the next_but and wechat_iv branches test.
                if (!isAgreed) {
                    xieyiCheck.setImageDrawable(getDrawable(R.mipmap.cansaixuanzhong));
                    isAgreed = true;
                } else {
                    xieyiCheck.setImageDrawable(getDrawable(R.mipmap.cansaiweixuan));
                    isAgreed = false;
                }
                break;
            case R.id.check_login_tv:
                // Hides one input and its divider line and shows the other. The code button is
                // visible only in code mode, and the label then names the mode the next tap
                // switches to.
                if (isPassLogin) {
                    passEdTv.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    checkEdTv.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    checkCode.setVisibility(View.VISIBLE);
                    isPassLogin = false;
                    checkLoginTv.setText("密码登录");
                } else {
                    passEdTv.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                    checkEdTv.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    checkCode.setVisibility(View.GONE);
                    isPassLogin = true;
                    checkLoginTv.setText("验证码登录");
                }
                break;
            case R.id.wechat_iv:
                if (!isAgreed) {
                    toast("请阅读并同意用户协议");
                } else {
                    // The request is blocked only when both install checks report WeChat missing.
                    if (!PlatformUtils.isInstallWX(mContext) && !PlatformUtils.isWeixinAvilible(mContext)) {
                        toast("您的手机上没有安装微信!");
                        return;
                    }
                    // snsapi_userinfo asks for the user's profile. sendReq only hands the request
                    // to the WeChat app, and nothing in this method waits for an answer.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Link span for the agreement text. Type 0 opens the privacy page and any other value opens
     * the user agreement, each in WebActivity with title and webUrl extras.
     */
    private class MyClickText extends ClickableSpan {

        private int type = 0;

        public MyClickText(Activity activity, int type) {
            super();
            this.context = activity;
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getColor(R.color.blue_txt_color));
            ds.setUnderlineText(false);    //设置没有下划线
        }

        private Context context;

        @Override
        public void onClick(View widget) {
            //根据type跳入不同页面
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

    //获取验证码
    private void sendCheckCode() {
        // Posts the typed phone as JSON to NetUrls.registered. Success shows a toast, a server
        // error shows its message, and a network failure is logged and reported.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.registered);
        builder.addParam("phone", phone);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                toast("已发送");
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        });

    }

    //登录
    private void login() {
        // Password mode posts the encrypted password to NetUrls.passlogin. Code mode posts
        // phonecode to NetUrls.checklogin. Both send the phone as loginname.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (isPassLogin) {
            builder.url(NetUrls.passlogin);
            builder.addParam("password", pass);
        } else {
            builder.url(NetUrls.checklogin);
            builder.addParam("phonecode", checkCodeStr);
        }
        builder.addParam("loginname", phone);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Const.loginBean is static and read by other screens, such as MyPingJiaActivity
                // for the userid, so it is set before MainActivity starts.
                Const.loginBean = JSONUtils.jsonString2Bean(result, LoginBean.class);
                //给手机号缓存
                SharedPreferencesUtils.putPhoneNum(mContext, phone);
                SharedPreferencesUtils.putLoginInfo(mContext, JSONUtils.toJsonString(Const.loginBean));
                startActivity(new Intent(mContext, MainActivity.class));
                // finish removes the login screen, so pressing Back in MainActivity does not
                // return here.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        });
    }
}
