/*
 * Handles WeChat's answer to a login request. onCreate creates the SDK object and passes the
 * launch intent to handleIntent, which calls onResp. A granted login code is posted to the back
 * end. On success the session goes into Const.loginBean and the saved login info, MainActivity
 * opens, and the login screens tracked by ActivityManagerUtils are finished. Every outcome of
 * onResp ends by finishing this screen.
 */
package com.example.luyuntong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.luyuntong.MainActivity;
import com.example.luyuntong.activity.LoginActivity;
import com.example.luyuntong.bean.LoginBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.ActivityManagerUtils;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;

/**
 * Receives WeChat's answer to LoginActivity's login request: a code logs in through weChatLogin,
 * anything else is shown and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, true, makes the SDK check the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(this, Const.wxappid, true);
        // An intent that does not come from WeChat has nothing to handle.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an OK answer of type SendAuth.Resp carries a login code. An OK answer of another
        // type skips both the cancel and the denied branch and shows the generic failure toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            login(((SendAuth.Resp) resp).code);
            // Returning here keeps the screen open until the login request answers; each of its
            // callbacks then finishes it.
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showToast(this, "已取消微信登录");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtils.showToast(this, "已拒绝微信授权");
        } else {
            ToastUtils.showToast(this, "微信登录失败");
        }
        finish();
    }

    // Same steps as LoginActivity.login() on success, with the WeChat code instead of a password.
    private void login(String code) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.weChatLogin);
        builder.addParam("code", code);
        // With json(), the code is sent as a JSON body of the form {"code": ...}.
        builder.json();
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // result is the whole answer envelope, mapped onto LoginBean as the session.
                Const.loginBean = JSONUtils.jsonString2Bean(result, LoginBean.class);
                // The bean is saved as JSON so the session can be restored at the next start.
                SharedPreferencesUtils.putLoginInfo(WXEntryActivity.this, JSONUtils.toJsonString(Const.loginBean));
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                // Closing every tracked LoginActivity after MainActivity starts means back
                // navigation does not return to the login screen.
                ActivityManagerUtils.getInstance().finishActivityclass(LoginActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(WXEntryActivity.this, msg);
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException may carry no message; LogUtils.e turns null into text before
                // logging.
                LogUtils.e(TAG, e.getMessage());
                finish();
            }
        });
    }
}
