/*
 * Checks the password rules in StringUtils and PwdCheckUtils, and how BaseOkHttpClient sorts an
 * answer into the three BaseCallBack outcomes. The call helper posts a code to a URL and records
 * which callback ran, on which thread, and with what values. The outcomes are a success envelope,
 * an error envelope, an HTTP error and a failed connection.
 */
package com.example.luyuntong;

import android.app.Activity;
import android.os.Looper;

import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.PwdCheckUtils;
import com.example.luyuntong.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login rules: password length and make-up, and the outcomes of the answer envelope. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void passwordLengthIsSixToSixteenAndNeedsUpperLowerAndDigit() {
        // getInputStateErr returns true for a bad length. Lengths 0, 5 and 17 are refused, while 6
        // and 16 pass.
        assertTrue(StringUtils.getInputStateErr(""));
        assertTrue(StringUtils.getInputStateErr("Abc12"));
        assertFalse(StringUtils.getInputStateErr("Abc123"));
        assertFalse(StringUtils.getInputStateErr("Abcdefgh12345678"));
        assertTrue(StringUtils.getInputStateErr("Abcdefgh123456789"));
        // isContainAll needs an upper-case letter, a lower-case letter and a digit together;
        // lacking any one of them gives false.
        assertTrue(PwdCheckUtils.isContainAll("Driver2024"));
        assertFalse(PwdCheckUtils.isContainAll("driver2024"));
        assertFalse(PwdCheckUtils.isContainAll("DRIVER2024"));
        assertFalse(PwdCheckUtils.isContainAll("DriverPass"));
    }

    @Test
    public void envelopeCodeZeroSucceedsOtherCodesAndHttpErrorsFailAndIoErrorsAreFailures() throws IOException {
        TestKit.fresh();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String ok = call(activity, NetUrls.weChatLogin, "wx-code-10001");
        // An envelope with code 0 reaches onSuccess on the main thread, with the envelope message
        // and the data as a JSON string that carries the user id.
        assertTrue(ok, ok.startsWith("main success 登录成功 {") && ok.contains("\"userid\":\"" + TestKit.USERID + "\""));
        // A non-zero envelope code reaches onError with that code and the envelope message.
        assertEquals("main error 1 该微信未绑定账号，请先用手机号登录", call(activity, NetUrls.weChatLogin, "wx-code-none"));
        // An HTTP 404 also reaches onError, with the status code and reason phrase instead of an
        // envelope.
        assertEquals("main error 404 Not Found", call(activity, NetUrls.BASEURL + "/upload/99", "x"));
        int port;
        // Binds a free loopback port and closes it at once, so nothing listens there. The
        // connection is then refused, which reaches onFailure, still on the main thread.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertTrue(call(activity, "http://127.0.0.1:" + port + "/x.do", "x").startsWith("main failure "));
    }

    /**
     * Posts the code as a JSON parameter and blocks until one callback has run, returning a line
     * of the form "thread outcome values".
     */
    private static String call(Activity activity, String url, String code) {
        String[] out = new String[1];
        BaseOkHttpClient.newBuilder().url(url).addParam("code", code).json().post().build().enqueue(activity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                out[0] = thread() + " success " + msg + " " + result;
            }

            @Override
            public void onError(int code, String msg) {
                out[0] = thread() + " error " + code + " " + msg;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                out[0] = thread() + " failure " + e;
            }
        });
        TestKit.waitFor(() -> out[0] != null);
        return out[0];
    }

    /**
     * Compares the current looper with the main looper to tell whether the callback ran on the
     * main thread.
     */
    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }
}
