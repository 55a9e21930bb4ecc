/*
 * Lets a logged-in user either set a first password or change an existing one, choosing the mode
 * from the status string on the shared login data in Const. initData shapes the form for the mode.
 * onClick reads the three fields into the oldPass, newPass and confNewPass members, checks them in
 * a fixed order, and calls savePassword or updatePassword. Those methods build their requests from
 * the same members. On success, either request sets the status to "0" and writes the whole login
 * object back to shared preferences, so the next visit shows the change-password form.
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
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.PwdCheckUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

public class PassActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.old_passed)
    EditText oldPassed;
    @BindView(R.id.new_passed)
    EditText newPassed;
    @BindView(R.id.conf_new_passed)
    EditText confNewPassed;
    @BindView(R.id.next_but)
    TextView nextBut;
    @BindView(R.id.line_01)
    View line_01;
    /**
     * Filled by onClick right before a request is made; the request methods read these members
     * rather than the text fields.
     */
    private String oldPass;
    private String newPass;
    private String confNewPass;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext,R.color.titleBarColor);
        // Status "1" selects the add-password form: the old-password field and its divider are
        // hidden, and the hints and title no longer speak of a new password. Any other value,
        // including "0", shows the change form. equals is called on the status itself, so it must
        // not be null.
        if(Const.loginBean.getData().getStatus().equals("1")){
            oldPassed.setVisibility(View.GONE);
            line_01.setVisibility(View.GONE);
            newPassed.setHint("请输入密码");
            confNewPassed.setHint("请再次输入密码");
            centerTitle.setText("添加密码");
        }else {
            oldPassed.setVisibility(View.VISIBLE);
            line_01.setVisibility(View.VISIBLE);
            newPassed.setHint("请输入新密码");
            confNewPassed.setHint("请再次输入新密码");
            centerTitle.setText("修改密码");
        }
    }

    @OnClick({R.id.rl_back, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:{
                finish();
                break;
            }
            case R.id.next_but:{
                 // All three fields are read in both modes; in add mode oldPass is read but never
                 // sent.
                 oldPass = oldPassed.getText().toString();
                 newPass = newPassed.getText().toString();
                 confNewPass = confNewPassed.getText().toString();
                 // Same status test as initData, so the checks match the form the user sees as
                 // long as the status has not changed since the screen opened.
                 if(Const.loginBean.getData().getStatus().equals("1")){
                     if(StringUtils.isEmpty(newPass)){
                         toast("请输入密码");
                         return;
                     }
                     // The first failing check shows its toast and returns. The letter-and-digit
                     // rule and the length rule are applied to the confirmation text, and they
                     // cover the password sent only once the later check finds it equal to
                     // newPass.
                     if(!  PwdCheckUtils.isContainAll(confNewPass)){
                         toast("密码需包含大小写字母和数字");
                         return;
                     }
                     // getInputStateErr returning true means the length is rejected.
                     if(StringUtils.getInputStateErr(confNewPass)){
                         toast("输入密码位数不正确");
                         return;
                     }
                     if(StringUtils.isEmpty(confNewPass)){
                         toast("请再次输入密码");
                         return;
                     }
                     if(!newPass.equals(confNewPass)){
                         toast("两次密码输入不一样");
                         return;
                     }
                     savePassword();
                 }else {
                     // Change mode checks the old password first, then the same composition and
                     // length rules on the confirmation, then that both new fields are filled and
                     // match.
                     if(StringUtils.isEmpty(oldPass)){
                         toast("请输入原密码");
                         return;
                     }
                     if(!  PwdCheckUtils.isContainAll(confNewPass)){
                         toast("密码需包含大小写字母和数字");
                         return;
                     }
                     if(StringUtils.getInputStateErr(confNewPass)){
                         toast("输入密码位数不正确");
                         return;
                     }
                     if(StringUtils.isEmpty(newPass)){
                         toast("请输入新的密码");
                         return;
                     }
                     if(StringUtils.isEmpty(confNewPass)){
                         toast("请再次输入新的密码");
                         return;
                     }
                     if(!newPass.equals(confNewPass)){
                         toast("两次密码输入不一样");
                         return;
                     }
                     updatePassword();
                 }

                break;
            }
        }
    }

    /**
     * Posts userid, the former password, the new password and the confirmation as JSON. enqueue
     * runs asynchronously and its callbacks update the UI.
     */
    private void updatePassword() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.updatePassword);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("formerPassword", oldPass);
        builder.addParam("newPassword", newPass);
        builder.addParam("affirmPassword", confNewPass);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String responseBody,String msg) {
                // The status goes to "0" in memory and is persisted by serializing the whole login
                // bean, so a restart still sees a password on record; the activity then closes.
                toast("修改成功,下次登录生效");
                Const.loginBean.getData().setStatus("0");
                SharedPreferencesUtils.putLoginInfo(mContext, JSONUtils.toJsonString(Const.loginBean));
                finish();
            }
            @Override
            public void onError(int code,String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG,e.getMessage());
            }
        }
        );
    }

    /**
     * Add-mode request: sends the new password and its confirmation, with no former password.
     */
    private void savePassword() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.savePassword);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("password", newPass);
        builder.addParam("confirm", confNewPass);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String responseBody,String msg) {
                toast("添加成功");
                Const.loginBean.getData().setStatus("0");
                SharedPreferencesUtils.putLoginInfo(mContext, JSONUtils.toJsonString(Const.loginBean));
                finish();
            }
            @Override
            public void onError(int code,String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG,e.getMessage());
            }
        }
        );
    }

}
