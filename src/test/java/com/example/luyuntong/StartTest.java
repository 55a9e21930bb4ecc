/*
 * Robolectric tests of what the launcher does with and without a stored login, each starting from
 * TestKit's reset back end and cleared static session. Without a login, MainActivity hands off to
 * LoginActivity, and the notice popup on the login screen either stores the first-start value
 * (agree) or closes the login screen (refuse). With a login, MainActivity stays open on its first
 * fragment.
 */
package com.example.luyuntong;

import android.widget.PopupWindow;

import com.example.luyuntong.activity.LoginActivity;
import com.example.luyuntong.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher opens login (and the first-start notice) without a session, the order tabs with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutSessionLauncherOpensLoginAndTheFirstStartNotice() {
        TestKit.fresh();
        MainActivity main = TestKit.start(MainActivity.class);
        // If MainActivity started nothing, next returns null and getComponent throws, so a missing
        // redirect fails here too.
        assertEquals(LoginActivity.class.getName(), TestKit.next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity login = TestKit.start(LoginActivity.class);
        // Advances the paused main looper by 300 ms so that any posted or delayed task that shows
        // the notice runs before the popup is looked up.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        TestKit.click(notice.getContentView().findViewById(R.id.agree_tv));
        assertFalse(notice.isShowing());
        // "start" is the same value loggedIn writes to get past the notice.
        assertEquals("start", SharedPreferencesUtils.getFristStart(login));

        // Clearing the stored value makes the next login screen show the notice again.
        SharedPreferencesUtils.putFristStart(login, "");
        LoginActivity again = TestKit.start(LoginActivity.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The latest popup is now the second screen's notice, because it was shown after the first
        // one was dismissed.
        TestKit.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.refuse_tv));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withSessionLauncherShowsTheOrderTabs() {
        // Puts a LoginBean for userid 10001 into Const and the preferences before the launcher
        // starts.
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        assertFalse(main.isFinishing());
        assertNotNull(main.fragment1);
        assertTrue(main.fragment1.isVisible());
        assertNotNull(main.findViewById(R.id.tab_storehome_category));
    }
}
