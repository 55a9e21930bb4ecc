/*
 * Drives the bank-card screens under Robolectric against a backend that the tests also query
 * directly over HTTP. One test opens the add form from the card list, picks the bank through the
 * search screen, and checks the list order, the in-use switch and the saved record. Another walks
 * the add form's refusals in the order the form checks them. A third checks that the card list's
 * last row opens the add form, and that the header-and-footer adapter reports clicks by item
 * index. The chooseBank helper hands the result back from the bank search to the add form, because
 * Robolectric only records a started activity and never runs it.
 */
package com.example.luyuntong;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.luyuntong.activity.AddCardActivity;
import com.example.luyuntong.activity.BankCardActivity;
import com.example.luyuntong.activity.SearchBankActivity;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.HeadAndFooterAdapter;
import com.example.luyuntong.net.NetUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.example.luyuntong.MeTabTest.post;
import static com.example.luyuntong.TestKit.row;
import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards (added through the bank search, listed, chosen); the list's footer and header positions. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Opens the bank search from the add form and waits for its first load of ten rows. It then
     * searches, waits until exactly one match remains and clicks it. The search screen must
     * finish, and its result code and intent are passed back to the add form with receiveResult.
     */
    private static void chooseBank(AddCardActivity add, String search) {
        TestKit.click(add, R.id.card_type_tv);
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        SearchBankActivity banks = Robolectric.buildActivity(SearchBankActivity.class, asked.intent).setup().get();
        RecyclerView list = banks.findViewById(R.id.search_rv);
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestKit.type(banks, R.id.search_ed, search);
        TestKit.click(banks, R.id.search_tv_click);
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestKit.click(row(list, 0));
        assertTrue(banks.isFinishing());
        shadowOf(add).receiveResult(asked.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    @Test
    public void cardAddedThroughBankSearchIsListedAndChosen() throws Exception {
        TestKit.loggedIn();
        // Saves one card on the server for the logged-in user, so the list starts with that card.
        MeTabTest.card();
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.f4_bindcard_click);
        ActivityController<BankCardActivity> ctl = Robolectric.buildActivity(BankCardActivity.class, TestKit.next(main)).setup();
        BankCardActivity cards = ctl.get();
        RecyclerView list = cards.findViewById(R.id.bank_card_rv);
        // Two rows: the saved card and the trailing row. With no cards the list has only the
        // trailing row, and clicking it opens the add form, as the third test shows.
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("使用中", text(row(list, 0), R.id.card_use_tv));

        // Position 1 is the trailing row here, so this click starts the add form.
        TestKit.click(row(list, 1));
        // The list is paused and stopped so that restart().resume() below runs the lifecycle a
        // return from the add form would. That return is what makes the list show the new card.
        ctl.pause().stop();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, TestKit.next(cards)).setup().get();
        chooseBank(add, "招商");
        assertEquals("招商银行", text(add, R.id.card_type_tv));
        // All three text fields are filled after the bank is chosen; the second test shows the
        // form checks them before it checks the bank.
        TestKit.type(add, R.id.cardnum_et, "6214830100223344");
        TestKit.type(add, R.id.cardhangname_et, "招商银行北京分行");
        TestKit.type(add, R.id.cardhangnum_et, "308100005019");
        TestKit.click(add, R.id.next_but);
        TestKit.waitForToast("添加成功");
        assertTrue(add.isFinishing());

        ctl.restart().resume();
        // Three rows now: the old card at 0, the new card at 1 and the trailing row at 2.
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View added = row(list, 1);
        assertEquals("招商银行", text(added, R.id.bank_name_tv));
        assertEquals("6214830100223344", text(added, R.id.card_num_tv));
        assertEquals("未使用", text(added, R.id.card_use_tv));
        TestKit.click(added);
        // The in-use switch goes through the server, so the test waits for the row text to change
        // rather than checking it at once. The old card at 0 then reads as not in use.
        TestKit.waitFor(() -> "使用中".equals(text(row(list, 1), R.id.card_use_tv)));
        assertEquals("未使用", text(row(list, 0), R.id.card_use_tv));
        // The second entry in the server's list is the new card, with its in-use flag set and with
        // the line number and branch typed into the form.
        JSONObject saved = post(NetUrls.acquirePersonageBankInfo).getJSONArray("data").getJSONObject(1);
        assertEquals("1", saved.getString("ifuse"));
        assertEquals("308100005019", saved.getString("banklinenum"));
        assertEquals("招商银行北京分行", saved.getString("subbranch"));
    }

    @Test
    public void addCardRefusesEmptyFieldsNoBankAndACardAlreadyAdded() throws Exception {
        TestKit.loggedIn();
        MeTabTest.card();
        AddCardActivity add = TestKit.start(AddCardActivity.class);
        // The three arrays pair by index. Each click on next refuses the first empty field, and
        // typing that field moves the refusal on to the next one. For example, the second round
        // gets the bank-name toast once the card number is filled.
        int[] fields = {R.id.cardnum_et, R.id.cardhangname_et, R.id.cardhangnum_et};
        String[] refusals = {"请输入银行卡号", "请输入开户行名称", "请输入行号"};
        String[] values = {"6222020200112233445", "工商银行北京分行", "102100099996"};
        for (int i = 0; i < 3; i++) {
            TestKit.click(add, R.id.next_but);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            TestKit.type(add, fields[i], values[i]);
        }
        TestKit.click(add, R.id.next_but);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        // Picks a bank whose card number matches the one card() already saved, so the server
        // refuses the add.
        chooseBank(add, "工商");
        TestKit.click(add, R.id.next_but);
        TestKit.waitForToast("该银行卡已添加");
        assertFalse(add.isFinishing());
        // The refused add leaves the server with only the card saved at the start.
        assertEquals(1, post(NetUrls.acquirePersonageBankInfo).getIntValue("count"));
    }

    @Test
    public void listFooterIsLastAndClicksGiveListPositions() throws Exception {
        TestKit.loggedIn();
        BankCardActivity cards = TestKit.start(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.bank_card_rv);
        // With no cards, the only row is the one that opens the add form.
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestKit.click(row(list, 0));
        assertEquals(AddCardActivity.class.getName(), TestKit.next(cards).getComponent().getClassName());

        // A standalone adapter: one header, three items and one footer give an item count of 5.
        HeadAndFooterAdapter adapter = new HeadAndFooterAdapter(cards);
        View header = new TextView(cards), footer = new TextView(cards);
        header.setTag("header");
        footer.setTag("footer");
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        List<String> items = Arrays.asList("a", "b", "c");
        adapter.refreshList(items);
        assertEquals(5, adapter.getItemCount());
        // One-element arrays let the anonymous listener write results that the test reads
        // afterwards.
        int[] clicked = {-1};
        Object[] model = {null};
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                clicked[0] = position;
                model[0] = item;
            }

            @Override
            public void onItemLongClick(View view, int position, Object item) {
            }
        });
        RecyclerView rv = new RecyclerView(cards);
        rv.setLayoutManager(new LinearLayoutManager(cards));
        rv.setAdapter(adapter);
        // The header is the first child and the footer the last (child 4), after the three items.
        assertSame(header, row(rv, 0));
        assertSame(footer, rv.getChildAt(4));
        // Children 1 to 3 are the items. The listener receives the index in the item list, not the
        // adapter position: child 1 reports 0 with "a", and child 3 reports 2 with "c".
        for (int position = 1; position <= 3; position++) {
            TestKit.click(rv.getChildAt(position));
            assertEquals(position - 1, clicked[0]);
            assertEquals(items.get(position - 1), model[0]);
        }
    }
}
