/*
 * Drives the settings screen: it sets the title and the password label from the global login
 * state, fetches the user's profile to show a masked phone number, and routes taps to the
 * password, phone-binding, feedback and logout actions. initData runs once on first display.
 * onRestart repeats the label choice and the profile fetch, so returning from the screens opened
 * here refreshes both. Logout asks for confirmation, clears Const.loginBean and the stored login
 * info, opens LoginActivity and closes MainActivity and this screen.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.luyuntong.MainActivity;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.UserInfoBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.dialog.ComDialog;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.ActivityManagerUtils;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.utils.StatusBarUtils;

import java.io.IOException;

import okhttp3.Call;

public class SetingActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.edit_pass_tv)
    TextView edit_pass_tv;

    /**
     * One confirmation dialog, created in initData and reused for every logout tap; each tap
     * replaces its click listener.
     */
    private ComDialog comDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("设置");
        comDialog = new ComDialog(mContext);
        acquirePersonageInfo();
        // The label depends only on the status string: exactly "1" shows "添加密码" (add password),
        // and any other value or null shows "修改密码" (change password). The null check keeps equals
        // from being called on null.
        if (Const.loginBean.getData().getStatus() != null && Const.loginBean.getData().getStatus().equals("1")) {
            edit_pass_tv.setText("添加密码");
        } else {
            edit_pass_tv.setText("修改密码");
        }
    }


    /**
     * Dispatches by view id; SetingActivity_ViewBinding wires these same ids to this method
     * through debouncing listeners.
     */
    @OnClick({R.id.rl_back, R.id.edit_pass_click, R.id.edit_phone_click, R.id.outlogin_but,R.id.yijianfankui_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.edit_pass_click:
                startActivity(new Intent(mContext, PassActivity.class));
                break;
            case R.id.edit_phone_click:
                startActivity(new Intent(mContext, BindPhoneActivity.class));
                break;
            case R.id.outlogin_but:
                // The dialog is shown first and then gets its text and listener; that one listener
                // receives clicks from every button in the dialog.
                comDialog.show();
                comDialog.setTextContent("确认退出登录？");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm button logs out: it clears the in-memory login,
                        // overwrites the stored copy with an empty string, opens LoginActivity and
                        // closes MainActivity and this screen. Any other button just closes the
                        // dialog.
                        if (v.getId() == R.id.confrm_tv) {
                            Const.loginBean = null;
                            SharedPreferencesUtils.putLoginInfo(mContext, "");
                            startActivity(new Intent(mContext, LoginActivity.class));
                            ActivityManagerUtils.getInstance().finishActivityclass(MainActivity.class);
                            finish();
                        }
                        // Runs for every dialog button, so the dialog closes whether or not logout
                        // happened.
                        comDialog.dismiss();
                    }
                });
                break;
            case R.id.yijianfankui_click:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (Const.loginBean.getData().getStatus() != null && Const.loginBean.getData().getStatus().equals("1")) {
            edit_pass_tv.setText("添加密码");
        } else {
            edit_pass_tv.setText("修改密码");
        }
        acquirePersonageInfo();
    }

    /**
     * Posts the user id as JSON. On success it stores the parsed UserInfoBean in the shared
     * Const.userInfoBean and shows the masked phone number. A server error shows its message in a
     * toast, and a transport failure is only logged.
     */
    private void acquirePersonageInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Const.userInfoBean = JSONUtils.jsonString2Bean(result, UserInfoBean.class);
                String phonenumber = Const.userInfoBean.getData().getPhonenumber();
                // Masks the characters at positions 3 to 6: "13812345678" is shown as
                // "138****5678". A number shorter than 7 characters is shown as it is.
                phoneTv.setText(phonenumber.length() < 7 ? phonenumber : phonenumber.substring(0, 3) + "****" + phonenumber.substring(7));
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
