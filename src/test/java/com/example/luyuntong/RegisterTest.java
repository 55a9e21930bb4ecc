/*
 * Takes an unused phone number through registration and then login. The code request is refused
 * with no number, then sent with a 60-second countdown. The code from TestKit.smsCode completes
 * registration, a second request for the same number is refused, and the new password logs in. The
 * login result is read from Const.loginBean.
 */
package com.example.luyuntong;

import android.widget.TextView;

import com.example.luyuntong.activity.LoginActivity;
import com.example.luyuntong.activity.RegActivity;
import com.example.luyuntong.config.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register with the code sent to the number, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithTheSentCodeThenLogInAndTheNumberIsTaken() {
        // fresh is used rather than loggedIn, so no one is signed in and the number is still free.
        TestKit.fresh();
        String phone = "13700001111";
        LoginActivity login = TestKit.start(LoginActivity.class);
        TestKit.click(login, R.id.go_reg_tv);
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, TestKit.next(login)).setup().get();
        TestKit.click(reg, R.id.check_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after the refusal, so no countdown has started.
        assertTrue(reg.findViewById(R.id.check_code).isEnabled());

        TestKit.type(reg, R.id.phone_ed_tv, phone);
        TestKit.click(reg, R.id.check_code);
        TestKit.waitForToast("已发送");
        // Once the code is sent, the button shows the countdown starting at "60s".
        assertEquals("60s", ((TextView) reg.findViewById(R.id.check_code)).getText().toString());
        TestKit.type(reg, R.id.check_ed_tv, TestKit.smsCode(phone));
        TestKit.type(reg, R.id.pass_ed_tv, "Newpass88");
        TestKit.click(reg, R.id.next_but);
        TestKit.waitForToast("注册成功");
        assertTrue(reg.isFinishing());

        RegActivity again = TestKit.start(RegActivity.class);
        TestKit.type(again, R.id.phone_ed_tv, phone);
        TestKit.click(again, R.id.check_code);
        TestKit.waitForToast("该手机号已注册");

        // The same LoginActivity instance is used again, since the register screen finished back
        // to it.
        TestKit.type(login, R.id.phone_ed_tv, phone);
        TestKit.type(login, R.id.pass_ed_tv, "Newpass88");
        // The agreement check box is ticked before login is pressed.
        TestKit.click(login, R.id.xieyi_check);
        TestKit.click(login, R.id.next_but);
        TestKit.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), TestKit.next(login).getComponent().getClassName());
        // The new account gets user id 10003 and status "0". In SettingsTest, adding a password
        // turns status "1" into "0", so "0" marks an account that has a password.
        assertEquals("10003", Const.loginBean.getData().getUserid());
        assertEquals("0", Const.loginBean.getData().getStatus());
    }
}
