/*
 * Checks the settings screens, each built from the intent that a click on SetingActivity starts:
 * password change, phone change with an SMS code, feedback and logout. It also covers adding a
 * password to an account that has none, and each form's refusal messages. Results are checked on
 * screen and in shared state: Const.loginBean, the login info stored through
 * SharedPreferencesUtils, and the back end itself through passlogin. The tests keep the
 * SetingActivity controller so they can cycle it through stop and restart, after which the screen
 * shows the changed phone or password label.
 */
package com.example.luyuntong;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.luyuntong.activity.BindPhoneActivity;
import com.example.luyuntong.activity.FeedBackActivity;
import com.example.luyuntong.activity.LoginActivity;
import com.example.luyuntong.activity.PassActivity;
import com.example.luyuntong.activity.SetingActivity;
import com.example.luyuntong.bean.LoginBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.AesUtils;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings (masked phone, add or change password, change phone, feedback, log out). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changePasswordAndPhoneSendFeedbackAndLogOut() throws Exception {
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.f4_in_set_click);
        ActivityController<SetingActivity> controller = Robolectric.buildActivity(SetingActivity.class, TestKit.next(main)).setup();
        SetingActivity seting = controller.get();
        // The phone shows masked, keeping the first three and last four digits.
        TestKit.waitFor(() -> "138****5678".equals(text(seting, R.id.phone_tv)));
        assertEquals("修改密码", text(seting, R.id.edit_pass_tv));

        TestKit.click(seting, R.id.edit_pass_click);
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, TestKit.next(seting)).setup().get();
        assertEquals("修改密码", text(pass, R.id.center_title));
        TestKit.type(pass, R.id.old_passed, TestKit.PASSWORD);
        TestKit.type(pass, R.id.new_passed, "Newpass2025");
        TestKit.type(pass, R.id.conf_new_passed, "Newpass2025");
        TestKit.click(pass, R.id.next_but);
        TestKit.waitForToast("修改成功,下次登录生效");
        assertTrue(pass.isFinishing());
        // passlogin gets code 0 for the new password, so the back end already accepts it, even
        // though the toast says it applies at the next login.
        assertEquals(0, passlogin(TestKit.PHONE, "Newpass2025"));

        TestKit.click(seting, R.id.edit_phone_click);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, TestKit.next(seting)).setup().get();
        TestKit.type(bind, R.id.phone_ed_tv, "13700001111");
        TestKit.click(bind, R.id.check_code);
        TestKit.waitForToast("已发送");
        TestKit.type(bind, R.id.check_ed_tv, TestKit.smsCode("13700001111"));
        TestKit.click(bind, R.id.next_but);
        TestKit.waitForToast("更换成功");
        assertTrue(bind.isFinishing());
        // The new number is stored locally before the settings screen shows it.
        assertEquals("13700001111", SharedPreferencesUtils.getPhoneNum(seting));
        // Cycling the controller makes SetingActivity read its data again. The masked number only
        // becomes "137****1111" after this.
        controller.pause().stop().restart().start().resume();
        TestKit.waitFor(() -> "137****1111".equals(text(seting, R.id.phone_tv)));

        TestKit.click(seting, R.id.yijianfankui_click);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, TestKit.next(seting)).setup().get();
        TestKit.type(feedback, R.id.content_ed, "定位偶尔不准");
        TestKit.click(feedback, R.id.next_but);
        TestKit.waitForToast("提交成功");
        assertTrue(feedback.isFinishing());

        TestKit.click(seting, R.id.outlogin_but);
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.confrm_tv));
        // Confirming logout clears Const.loginBean and the stored login info, starts
        // LoginActivity, and finishes both the settings and main screens.
        assertNull(Const.loginBean);
        assertEquals("", SharedPreferencesUtils.getLoginInfo(seting));
        assertEquals(LoginActivity.class.getName(), TestKit.next(seting).getComponent().getClassName());
        assertTrue(seting.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountWithoutPasswordAddsOneAndThenOffersChange() throws Exception {
        TestKit.fresh();
        Context context = RuntimeEnvironment.getApplication();
        // Account 10002 with status "1" has no password, so the label offers "添加密码". Its number
        // shows as 139****4321.
        Const.loginBean = JSONUtils.jsonString2Bean("{\"data\":{\"userid\":\"10002\",\"status\":\"1\"}}", LoginBean.class);
        SharedPreferencesUtils.putLoginInfo(context, JSONUtils.toJsonString(Const.loginBean));
        ActivityController<SetingActivity> controller = Robolectric.buildActivity(SetingActivity.class).setup();
        SetingActivity seting = controller.get();
        assertEquals("添加密码", text(seting, R.id.edit_pass_tv));
        TestKit.waitFor(() -> "139****4321".equals(text(seting, R.id.phone_tv)));

        TestKit.click(seting, R.id.edit_pass_click);
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, TestKit.next(seting)).setup().get();
        assertEquals("添加密码", text(pass, R.id.center_title));
        // In add mode the old password field is hidden, so only the new password and its
        // confirmation are typed.
        assertEquals(View.GONE, pass.findViewById(R.id.old_passed).getVisibility());
        TestKit.click(pass, R.id.next_but);
        TestKit.waitForToast("请输入密码");
        TestKit.type(pass, R.id.new_passed, "Second2025");
        TestKit.type(pass, R.id.conf_new_passed, "Second2025");
        TestKit.click(pass, R.id.next_but);
        TestKit.waitForToast("添加成功");
        // Adding a password sets status "0" both in memory and in the stored login JSON.
        assertEquals("0", Const.loginBean.getData().getStatus());
        assertTrue(SharedPreferencesUtils.getLoginInfo(seting).contains("\"status\":\"0\""));
        // The back end accepts a login with the added password for 13987654321.
        assertEquals(0, passlogin("13987654321", "Second2025"));
        controller.pause().stop().restart().start().resume();
        // After the restart cycle the label follows the new status.
        assertEquals("修改密码", text(seting, R.id.edit_pass_tv));
    }

    @Test
    public void passwordChangeRefusals() {
        TestKit.loggedIn();
        PassActivity pass = TestKit.start(PassActivity.class);
        // Each case is the old password, new password, confirmation and the toast expected. In the
        // four cases before the last, a single field breaks a rule: an empty old password, no
        // capital letter, only 3 characters, or a confirmation that differs. The wrong old
        // password is the only case where every other field is valid.
        String[][] cases = {
                {"", "Newpass2025", "Newpass2025", "请输入原密码"},
                {TestKit.PASSWORD, "newpass2025", "newpass2025", "密码需包含大小写字母和数字"},
                {TestKit.PASSWORD, "Ab1", "Ab1", "输入密码位数不正确"},
                {TestKit.PASSWORD, "Newpass2025", "Newpass2026", "两次密码输入不一样"},
                {"Wrong2024", "Newpass2025", "Newpass2025", "原密码错误"}};
        for (String[] c : cases) {
            TestKit.type(pass, R.id.old_passed, c[0]);
            TestKit.type(pass, R.id.new_passed, c[1]);
            TestKit.type(pass, R.id.conf_new_passed, c[2]);
            TestKit.click(pass, R.id.next_but);
            TestKit.waitForToast(c[3]);
        }
        // None of the refusals finishes the screen.
        assertFalse(pass.isFinishing());
    }

    @Test
    public void changePhoneFeedbackAndLogOutRefusals() {
        TestKit.loggedIn();
        BindPhoneActivity bind = TestKit.start(BindPhoneActivity.class);
        TestKit.click(bind, R.id.check_code);
        TestKit.waitForToast("请输入手机号");
        TestKit.type(bind, R.id.phone_ed_tv, "13987654321");
        TestKit.click(bind, R.id.check_code);
        // The signed-in account's own number is refused as already bound.
        TestKit.waitForToast("该手机号已被绑定");
        TestKit.type(bind, R.id.phone_ed_tv, "13700001111");
        TestKit.click(bind, R.id.next_but);
        TestKit.waitForToast("请输入验证码");
        // A code of all zeros is refused as wrong.
        TestKit.type(bind, R.id.check_ed_tv, "000000");
        TestKit.click(bind, R.id.next_but);
        TestKit.waitForToast("验证码错误");

        FeedBackActivity feedback = TestKit.start(FeedBackActivity.class);
        // Content made only of spaces counts as empty.
        TestKit.type(feedback, R.id.content_ed, "  ");
        TestKit.click(feedback, R.id.next_but);
        TestKit.waitForToast("请输入反馈内容");

        SetingActivity seting = TestKit.start(SetingActivity.class);
        TestKit.click(seting, R.id.outlogin_but);
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));
        // Cancelling logout keeps the user in memory and in the stored info, and starts nothing.
        assertEquals(TestKit.USERID, Const.loginBean.getData().getUserid());
        assertTrue(SharedPreferencesUtils.getLoginInfo(seting).contains(TestKit.USERID));
        assertNull(TestKit.next(seting));
    }

    /** The back end's answer code to a password login, as LoginActivity sends it. */
    private static int passlogin(String phone, String password) throws Exception {
        // The password is AES-encrypted with Const.Encode before it goes into the JSON body sent
        // as loginname and password.
        JSONObject body = new JSONObject().fluentPut("loginname", phone).fluentPut("password", AesUtils.Encrypt(password, Const.Encode));
        Request request = new Request.Builder().url(NetUrls.passlogin)
                .post(RequestBody.create(body.toJSONString(), MediaType.parse("application/json"))).build();
        // The call blocks on the test thread and returns the code field of the JSON reply. The
        // tests expect 0 for a password the back end accepts.
        return JSONObject.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getIntValue("code");
    }
}
