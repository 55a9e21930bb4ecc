/*
 * Drives the login screen under Robolectric through its three login routes and checks each
 * refusal. Password login checks the agreement, then the password make-up, then the password
 * against the backend. Code login sends a code to the number and logs in with it. WeChat login is
 * reached by handing WXEntryActivity an auth answer bundle directly. Each successful route must
 * finish the login screen, start MainActivity, load the user into Const.loginBean and store the
 * login info. The privacy policy and user agreement links are checked from both the login and the
 * register screens.
 */
package com.example.luyuntong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.luyuntong.activity.LoginActivity;
import com.example.luyuntong.activity.RegActivity;
import com.example.luyuntong.activity.WebActivity;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.utils.SharedPreferencesUtils;
import com.example.luyuntong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, code login, WeChat login, the privacy policy and user agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginNeedsTheAgreementAndAPasswordWithDigits() {
        TestKit.fresh();
        LoginActivity login = TestKit.start(LoginActivity.class);
        TestKit.type(login, R.id.phone_ed_tv, TestKit.PHONE);
        TestKit.type(login, R.id.pass_ed_tv, TestKit.PASSWORD);
        // The agreement is checked before anything about the password.
        TestKit.click(login, R.id.next_but);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        TestKit.click(login, R.id.xieyi_check);
        // "DriverPass" has no digit, so the make-up rule refuses it. "Driver2025" then passes the
        // rules but is the wrong password, so the refusal comes from the backend and no activity
        // starts.
        TestKit.type(login, R.id.pass_ed_tv, "DriverPass");
        TestKit.click(login, R.id.next_but);
        assertEquals("密码需包含大小写字母和数字", ShadowToast.getTextOfLatestToast());
        TestKit.type(login, R.id.pass_ed_tv, "Driver2025");
        TestKit.click(login, R.id.next_but);
        TestKit.waitForToast("密码错误");
        assertNull(TestKit.next(login));

        TestKit.type(login, R.id.pass_ed_tv, TestKit.PASSWORD);
        TestKit.click(login, R.id.next_but);
        assertLoggedIn(login);
        assertEquals(TestKit.PHONE, SharedPreferencesUtils.getPhoneNum(login));
    }

    @Test
    public void codeLoginWithTheCodeSentToTheNumber() {
        TestKit.fresh();
        LoginActivity login = TestKit.start(LoginActivity.class);
        // Switches to code login: the toggle's label changes, the code field appears and the
        // password field is hidden.
        TestKit.click(login, R.id.check_login_tv);
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.check_login_tv)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.check_ed_tv).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.pass_ed_tv).getVisibility());
        TestKit.type(login, R.id.phone_ed_tv, TestKit.PHONE);
        TestKit.click(login, R.id.check_code);
        TestKit.waitForToast("已发送");
        // The send button turns into a countdown starting at 60 seconds.
        assertEquals("60s", ((TextView) login.findViewById(R.id.check_code)).getText().toString());

        TestKit.click(login, R.id.xieyi_check);
        // TestKit.smsCode gives the code the backend issued for this number.
        TestKit.type(login, R.id.check_ed_tv, TestKit.smsCode(TestKit.PHONE));
        TestKit.click(login, R.id.next_but);
        assertLoggedIn(login);
    }

    @Test
    public void weChatAnswerWithACodeLogsInAndTheButtonNeedsWeChat() {
        TestKit.fresh();
        LoginActivity login = TestKit.start(LoginActivity.class);
        TestKit.click(login, R.id.xieyi_check);
        // No WeChat app is installed in the test environment, so the button refuses with a toast.
        TestKit.click(login, R.id.wechat_iv);
        assertEquals("您的手机上没有安装微信!", ShadowToast.getTextOfLatestToast());

        // Builds the bundle WXEntryActivity reads as a successful auth answer. Its code is one the
        // backend accepts, as LoginRulesTest shows.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-10001";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putInt("_mmessage_sdkVersion", 0x28000000);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0x28000000, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(login, WXEntryActivity.class).putExtras(extras)).setup().get();
        TestKit.waitFor(entry::isFinishing);
        assertEquals(MainActivity.class.getName(), TestKit.next(entry).getComponent().getClassName());
        assertEquals(TestKit.USERID, Const.loginBean.getData().getUserid());
        assertTrue(SharedPreferencesUtils.getLoginInfo(login).contains(TestKit.USERID));
        // A successful WeChat login also finishes the login screen that started it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void privacyPolicyAndUserAgreementFromLoginAndFromRegister() {
        TestKit.fresh();
        LoginActivity login = TestKit.start(LoginActivity.class);
        assertPolicyPages(login);
        TestKit.click(login, R.id.go_reg_tv);
        assertPolicyPages(Robolectric.buildActivity(RegActivity.class, TestKit.next(login)).setup().get());
    }

    /**
     * Waits for the finish, because the login answer arrives asynchronously.
     */
    private static void assertLoggedIn(LoginActivity login) {
        TestKit.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), TestKit.next(login).getComponent().getClassName());
        assertEquals(TestKit.USERID, Const.loginBean.getData().getUserid());
        assertTrue(SharedPreferencesUtils.getLoginInfo(login).contains(TestKit.USERID));
    }

    /**
     * Both links live as clickable spans in one text view. Each page is found by its span's text
     * in double angle brackets, clicked, and the started WebActivity is checked for its title and
     * loaded URL.
     */
    private static void assertPolicyPages(Activity from) {
        TextView terms = from.findViewById(R.id.yinsixieyi);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[][] pages = {{"隐私政策", "https://www.company.example/wlcyadmin/files/jslytfuxy.html"},
                {"用户协议", "https://www.company.example/wlcyadmin/files/jslytyhysxy.html"}};
        for (String[] page : pages) {
            ClickableSpan span = null;
            // If several spans match, the last one is used; if none matches, span stays null and
            // the click below fails the test.
            for (ClickableSpan s : spans) {
                if (text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().equals("《" + page[0] + "》")) {
                    span = s;
                }
            }
            span.onClick(terms);
            WebActivity web = Robolectric.buildActivity(WebActivity.class, TestKit.next(from)).setup().get();
            assertEquals(page[0], ((TextView) web.findViewById(R.id.center_title)).getText().toString());
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
