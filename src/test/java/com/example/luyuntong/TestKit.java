package com.example.luyuntong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.luyuntong.bean.LoginBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.FreightBackend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What every test does: the back end as seeded, the driver's session, waiting for answers. */
final class TestKit {
    /** The seeded driver (stubs/backend/seed.json). */
    static final String USERID = "10001", PHONE = "13812345678", PASSWORD = "Driver2024";

    /** What the process prints: the back end's SMS gateway stand-in prints each code there. */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        // Every byte still reaches the real output as well as the buffer. The lock is needed
        // because the back end prints from its own threads while smsCode reads.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    private TestKit() {
    }

    /** The last code "sent" to the phone, as the back end printed it ("SMS to <phone>: <code>"). */
    static String smsCode(String phone) {
        String text;
        synchronized (printed) {
            text = printed.toString();
        }
        // The buffer is never cleared, so codes from earlier tests stay in it. The loop keeps the
        // last match, which is the newest code for the phone, or null if none was printed.
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d{6})").matcher(text);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** The back end back to its seed, and the app's static session cleared. */
    static void fresh() {
        // Earlier answers are drained first, so a late answer cannot refill Const or reach the
        // reset back end.
        waitFor(TestKit::answered);
        FreightBackend.reset();
        Const.loginBean = null;
        Const.userInfoBean = null;
        Const.dataBeans.clear();
    }

    /** No request of the app's client is queued or running, and none of their answers waits on the main looper. */
    static boolean answered() {
        try {
            // CLIENT is private and read by reflection; renaming that field turns into an
            // AssertionError here.
            Field client = BaseOkHttpClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            // Both checks are needed: a call that OkHttp counts as done may still have its
            // callback waiting on the main looper.
            return calls.queuedCallsCount() + calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The driver logged in, as LoginActivity leaves it after a login, past the first-start notice. */
    static void loggedIn() {
        fresh();
        Context context = RuntimeEnvironment.getApplication();
        // Only userid and status are filled. The same bean is also stored as JSON in shared
        // preferences, as the login info.
        Const.loginBean = JSONUtils.jsonString2Bean("{\"data\":{\"userid\":\"" + USERID + "\",\"status\":\"0\"}}", LoginBean.class);
        SharedPreferencesUtils.putLoginInfo(context, JSONUtils.toJsonString(Const.loginBean));
        SharedPreferencesUtils.putPhoneNum(context, PHONE);
        // Records "start", the value agreeing to the notice leaves, so LoginActivity does not show
        // the notice again.
        SharedPreferencesUtils.putFristStart(context, "start");
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Runs the main looper until the condition holds: loopback answers arrive from OkHttp's threads. */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 10000 ms. The failure message names the latest toast, which usually tells
        // what the app refused.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // The 10 ms pause lets OkHttp's threads deliver. The looper is idled again at the
                // top of each round, so a posted answer runs before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast that an answer or a refusal shows. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click as a finger gives it; the looper runs after it so the next click is not debounced. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A row's text; "" while the view is not shown. */
    static String text(View row, int id) {
        View v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /** The list laid out tall enough for all its rows, and the row at position. */
    static View row(RecyclerView list, int position) {
        // Both specs are EXACTLY at 720 by 20000 px so every row gets bound.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity opened last, or null. */
    static Intent next(Activity activity) {
        // Robolectric takes the intent off its queue, so a second call gives the one started after
        // it.
        return shadowOf(activity).getNextStartedActivity();
    }
}
