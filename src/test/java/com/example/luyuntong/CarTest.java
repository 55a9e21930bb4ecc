/*
 * Fills every field of the vehicle form under Robolectric and checks both the listed vehicle and
 * the record the backend stores, including the uploaded photos byte for byte. The fill helper
 * walks a fixed sequence of steps, one per entry in REFUSALS. When asked, it first clicks next and
 * checks that the form refuses exactly the field that step is about to fill. It ends by clicking
 * next, which opens a confirmation dialog that each test then confirms or cancels. Choice dialogs,
 * date pickers, the type search screen and the photo picker each have a helper that drives them
 * and waits for their effect.
 */
package com.example.luyuntong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.luyuntong.activity.AddCarActivity;
import com.example.luyuntong.activity.CarMgrActivity;
import com.example.luyuntong.activity.SearchCarTypeActivity;
import com.example.luyuntong.net.NetUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.example.luyuntong.MeTabTest.get;
import static com.example.luyuntong.MeTabTest.image;
import static com.example.luyuntong.MeTabTest.pick;
import static com.example.luyuntong.MeTabTest.post;
import static com.example.luyuntong.TestKit.row;
import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A vehicle added (prefix, type search, colour, energy, dates, ownership, photos) and listed; the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
    /**
     * One toast per fill step, in the order the form checks the fields. Step 0 covers the plate, 1
     * the type, 2 the colour, 3 the energy, 4 to 11 the text fields, 12 and 13 the dates, and 14
     * to 16 the photos. Reordering these breaks fill().
     */
    private static final String[] REFUSALS = {"请输入车牌号", "请选择车型", "请选择车颜色", "请选择能源类型", "请输入满载重量",
            "请输入最大载重量", "请输入车辆识别代号", "请输入发证机关", "请输入所有人名称", "请输入运输证号", "请输入许可证号", "请输入使用性质",
            "请选择注册日期", "请选择发证日期", "请上传行驶证照片", "请上传道路运输证照片", "请上传人车证照片"};
    /**
     * TEXTS and VALUES pair by index and serve steps 4 to 11 as index step - 4; both must keep
     * eight entries.
     */
    private static final int[] TEXTS = {R.id.carweight_Ed, R.id.carmaxweight_Ed, R.id.car_codenum_Ed, R.id.car_jiguan_name_Ed,
            R.id.car_suoyouren_Ed, R.id.yunshuzheng_code_Ed, R.id.carxukezheng_Ed, R.id.car_xinzhi_Ed};
    private static final String[] VALUES = {"49", "31", "LZZ1CLVB7KA123456", "上海车管所", "李国强", "310115012345",
            "310115000123", "货运"};
    /**
     * Photo views for steps 14 to 16, indexed as step - 14.
     */
    private static final int[] PHOTOS = {R.id.xingshizheng_iv, R.id.yunshuzheng_iv, R.id.renchezheng_iv};

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Remembers the latest alert dialog before the click, so the wait only ends once a new dialog
     * has appeared. It then picks the item and idles the main looper so the selection is applied.
     */
    private static void choose(Activity add, int id, int item) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        TestKit.click(add, id);
        TestKit.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * DatePicker months count from zero, so year 2020, month 4, day 1 is stored as 2020-05-01, as
     * the first test asserts.
     */
    private static void date(Activity add, int id, int year, int month, int day) {
        TestKit.click(add, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        TestKit.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Returns the three photo files so the caller can compare them with the uploaded copies. With
     * refusals false, it only fills the fields.
     */
    private File[] fill(AddCarActivity add, boolean refusals) throws Exception {
        File[] photos = {image(dir, 1), image(dir, 2), image(dir, 3)};
        for (int step = 0; step < REFUSALS.length; step++) {
            if (refusals) {
                TestKit.click(add, R.id.next_but);
                assertEquals(REFUSALS[step], ShadowToast.getTextOfLatestToast());
            }
            if (step == 0) {
                TestKit.click(add, R.id.caradd_tv);
                Dialog prefixes = ShadowDialog.getLatestDialog();
                // The third prefix row sets the prefix shown in caradd_tv.
                TestKit.click(row(prefixes.findViewById(R.id.addcar_rv), 2));
                TestKit.click(prefixes.findViewById(R.id.confrm_tv));
                assertEquals("沪", text(add, R.id.caradd_tv));
                TestKit.type(add, R.id.carnum_Ed, "A12345");
                choose(add, R.id.carguakaotv, 1);
            } else if (step == 1) {
                TestKit.click(add, R.id.cartype_tv);
                ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
                SearchCarTypeActivity types = Robolectric.buildActivity(SearchCarTypeActivity.class, asked.intent).setup().get();
                RecyclerView list = types.findViewById(R.id.search_rv);
                // Waits for the initial ten rows before typing. Here typing alone narrows the list
                // to one match, without any search-button click.
                TestKit.waitFor(() -> list.getAdapter().getItemCount() == 10);
                TestKit.type(types, R.id.search_ed, "冷藏");
                TestKit.waitFor(() -> list.getAdapter().getItemCount() == 1);
                TestKit.click(row(list, 0));
                assertTrue(types.isFinishing());
                shadowOf(add).receiveResult(asked.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
                assertEquals("重型冷藏车", text(add, R.id.cartype_tv));
            } else if (step == 2) {
                choose(add, R.id.cartcard_color_tv, 1);
            } else if (step == 3) {
                choose(add, R.id.cartnengyuantv, 1);
            } else if (step < 12) {
                TestKit.type(add, TEXTS[step - 4], VALUES[step - 4]);
            } else if (step == 12) {
                date(add, R.id.regtimetv, 2020, 4, 1);
            } else if (step == 13) {
                date(add, R.id.sendzhengtimetv, 2021, 5, 15);
            } else {
                ImageView view = add.findViewById(PHOTOS[step - 14]);
                Drawable before = view.getDrawable();
                pick(add, PHOTOS[step - 14], photos[step - 14]);
                // A changed drawable means the picked photo has been loaded into the view.
                TestKit.waitFor(() -> view.getDrawable() != before);
            }
        }
        // With every field filled, this click brings up the confirmation dialog rather than a
        // refusal.
        TestKit.click(add, R.id.next_but);
        return photos;
    }

    @Test
    public void vehicleAddedWithEveryFieldIsListed() throws Exception {
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.f4_carManger_click);
        ActivityController<CarMgrActivity> ctl = Robolectric.buildActivity(CarMgrActivity.class, TestKit.next(main)).setup();
        CarMgrActivity cars = ctl.get();
        TestKit.click(cars, R.id.next_but);
        // Paused only; the resume below makes the list load the new vehicle.
        ctl.pause();
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, TestKit.next(cars)).setup().get();
        File[] photos = fill(add, false);
        // Confirms the dialog that fill() left open, which submits the vehicle.
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.confrm_tv));
        TestKit.waitFor(add::isFinishing);

        ctl.resume();
        RecyclerView list = cars.findViewById(R.id.car_rv);
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("沪A12345", text(row(list, 0), R.id.car_num_tv));
        assertEquals("重型冷藏车", text(row(list, 0), R.id.car_type_tv));
        assertEquals("黄色", text(row(list, 0), R.id.car_color_tv));
        JSONObject saved = post(NetUrls.registrationOfVehiclesInfo).getJSONArray("data").getJSONObject(0);
        assertEquals("柴油", saved.getString("energy"));
        assertEquals(1, saved.getIntValue("ifgk"));
        assertEquals("2020-05-01 00:00:00", saved.getString("registerdate"));
        assertEquals("2021-06-15 00:00:00", saved.getString("issuedate"));
        String[] keys = {"drivingphoto", "transportphoto", "manriderphoto"};
        for (int i = 0; i < 3; i++) {
            // Each stored photo field holds a URL, and downloading it must return the same bytes
            // as the picked file.
            assertArrayEquals(keys[i], Files.readAllBytes(photos[i].toPath()), get(saved.getString(keys[i])));
        }
    }

    @Test
    public void addCarRefusesEachMissingFieldThenCancelAndARegisteredPlate() throws Exception {
        TestKit.loggedIn();
        // The pairs override post()'s default userid, so this plate is registered to user 10002
        // rather than the logged-in user.
        post(NetUrls.saveRegistrationOfVehiclesInfo, "userid", "10002", "licenseplate", "沪A12345");
        AddCarActivity add = TestKit.start(AddCarActivity.class);
        fill(add, true);
        // Cancelling closes the dialog without submitting, and a fresh click on next opens it
        // again.
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestKit.click(add, R.id.next_but);
        TestKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.confrm_tv));
        TestKit.waitForToast("该车辆已登记");
        assertFalse(add.isFinishing());
        // The plate belongs to another user and the refused save adds nothing, so the logged-in
        // user's vehicle count stays 0.
        assertEquals(0, post(NetUrls.registrationOfVehiclesInfo).getIntValue("count"));
    }
}
