/*
 * Checks customer service reached from the Me tab. The question list loads 8 entries, the search
 * field filters it as text is typed, a row opens its answer screen, and the helpful and unhelpful
 * votes swap icons. The vote is still there on a new screen for the same answer. The dial button's
 * dialog starts a dial intent only when confirmed. icon reads which mipmap a label's start
 * drawable was loaded from, so the vote state can be compared with R.mipmap ids.
 */
package com.example.luyuntong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.luyuntong.activity.ServiceActivity;
import com.example.luyuntong.activity.ServiceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Customer service, its question search, an answer and the helpful votes. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Test
    public void searchOpenAnswerAndVoteHelpfulThenUnhelpful() {
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.f4_lianxikefu_click);
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, TestKit.next(main)).setup().get();
        RecyclerView rv = service.findViewById(R.id.serviceItem_Rv);
        TestKit.waitFor(() -> rv.getAdapter().getItemCount() == 8);
        TestKit.type(service, R.id.search_ed, "接单");
        // Only one of the 8 questions matches "接单".
        TestKit.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = TestKit.row(rv, 0);
        assertEquals("如何接单？", text(row, R.id.item_tv));
        TestKit.click(row);

        // The intent is kept so the answer screen can be built from it twice.
        Intent answer = TestKit.next(service);
        ServiceInfoActivity info = Robolectric.buildActivity(ServiceInfoActivity.class, answer).setup().get();
        assertEquals("在运单页的“待接货”中找到运单，点击“接单”。\n接单后需等待平台审核，审核通过后即可装货。",
                text(info, R.id.centent_tv));
        TestKit.click(info, R.id.yes_help_tv);
        // The icon changes only after the vote goes through, so the check waits. The "01" icon
        // marks the chosen vote.
        TestKit.waitFor(() -> icon(info, R.id.yes_help_tv) == R.mipmap.yes_help01);
        assertEquals(R.mipmap.no_help, icon(info, R.id.no_help_tv));
        TestKit.click(info, R.id.no_help_tv);
        TestKit.waitFor(() -> icon(info, R.id.no_help_tv) == R.mipmap.no_help01);
        // An unhelpful vote resets the helpful icon, so only one vote shows at a time.
        assertEquals(R.mipmap.yes_help, icon(info, R.id.yes_help_tv));

        ServiceInfoActivity again = Robolectric.buildActivity(ServiceInfoActivity.class, answer).setup().get();
        // A new screen for the same answer starts with the unhelpful vote, so the vote outlasts
        // the screen.
        TestKit.waitFor(() -> icon(again, R.id.no_help_tv) == R.mipmap.no_help01);
    }

    @Test
    public void searchWithoutMatchEmptiesTheListAndTheDialDialogDialsOnlyOnConfirm() {
        TestKit.loggedIn();
        ServiceActivity service = TestKit.start(ServiceActivity.class);
        RecyclerView rv = service.findViewById(R.id.serviceItem_Rv);
        TestKit.waitFor(() -> rv.getAdapter().getItemCount() == 8);
        TestKit.type(service, R.id.search_ed, "退款");
        // No question matches, so the list empties. Clearing the search brings back all 8.
        TestKit.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        TestKit.type(service, R.id.search_ed, "");
        TestKit.waitFor(() -> rv.getAdapter().getItemCount() == 8);

        TestKit.click(service, R.id.next_but);
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));
        // Cancel closes the dialog and starts no intent.
        assertNull(TestKit.next(service));
        TestKit.click(service, R.id.next_but);
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.confrm_tv));
        Intent dial = TestKit.next(service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: address opens the dialer with the number rather than placing the
        // call.
        assertEquals("tel", dial.getData().getScheme());
    }

    private static int icon(Activity activity, int id) {
        // Index 0 of getCompoundDrawablesRelative is the start drawable, and getCreatedFromResId
        // gives the resource it was loaded from.
        Drawable d = ((TextView) activity.findViewById(id)).getCompoundDrawablesRelative()[0];
        return shadowOf(d).getCreatedFromResId();
    }
}
