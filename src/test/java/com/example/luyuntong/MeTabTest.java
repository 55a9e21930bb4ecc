/*
 * Checks the me tab, the user info screen and the real-name form under Robolectric against the
 * backend. It also holds static helpers that other test classes import: image writes a test PNG,
 * pick feeds a file to the photo picker, post and get call the backend directly, and card saves a
 * bank card. Several tests change server state through these helpers and then pause and resume an
 * activity so it reloads and shows the change.
 */
package com.example.luyuntong;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.luyuntong.activity.ShiMingActivity;
import com.example.luyuntong.activity.UserInfoActivity;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.net.NetUrls;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.example.luyuntong.TestKit.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The me tab, user info, real-name verification (and its refusals). */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Shown masked as the first six digits, seven stars and the last four once verified.
     */
    static final String IDNUMBER = "110101198503071234";
    /**
     * Static, so the spacing kept by pick carries across every call in the same JVM, including
     * calls from other test classes.
     */
    private static long lastPick;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes a black size-by-size PNG, so files of different sizes differ in bytes. The name
     * depends only on size, and TemporaryFolder.newFile throws if that name already exists in the
     * folder.
     */
    static File image(TemporaryFolder dir, int size) throws IOException {
        File file = dir.newFile("photo" + size + ".png");
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    static void pick(Activity activity, int id, File file) throws InterruptedException {
        // Sleeps until at least 850 ms have passed since the previous pick. For example, a pick
        // 300 ms after the last one sleeps 550 ms, and a pick made after a longer gap sleeps 0.
        Thread.sleep(Math.max(0, lastPick + 850 - System.currentTimeMillis()));
        // Cleared first so the assertion proves this click, and not an earlier one, opened the
        // picker.
        PictureSelectionConfig.listener = null;
        TestKit.click(activity, id);
        lastPick = System.currentTimeMillis();
        assertNotNull("gallery not opened", PictureSelectionConfig.listener);
        LocalMedia media = new LocalMedia();
        // The result is marked as cropped, with the file as its crop path.
        media.setCut(true);
        media.setCutPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /**
     * Sends the body as it is and parses the reply as JSON; try-with-resources closes the
     * response.
     */
    static JSONObject post(String url, RequestBody body) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    /**
     * The pairs alternate key and value, so an odd count throws. A pair named userid replaces the
     * default user id.
     */
    static JSONObject post(String url, String... pairs) throws IOException {
        JSONObject json = new JSONObject().fluentPut("userid", TestKit.USERID);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put(pairs[i], pairs[i + 1]);
        }
        return post(url, RequestBody.create(json.toJSONString(), MediaType.get("application/json")));
    }

    /**
     * Its card number is the one BankCardTest tries to add a second time.
     */
    static JSONObject card() throws IOException {
        return post(NetUrls.saveAcquirePersonageBankInfo, "cardnumber", "6222020200112233445", "banktype", "中国工商银行",
                "banklinenum", "102100099996", "subbranch", "工商银行北京分行");
    }

    static byte[] get(String url) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    @Test
    public void meTabShowsNameMaskedPhoneCardAndVerification() throws Exception {
        TestKit.loggedIn();
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        // The name view is not shown until the me tab is selected.
        assertFalse(main.findViewById(R.id.username_tv).isShown());
        TestKit.click(main, R.id.tab_me_tv);
        assertTrue(main.findViewById(R.id.username_tv).isShown());
        TestKit.waitFor(() -> "李国强".equals(text(main, R.id.username_tv)) && !text(main, R.id.go_bind).isEmpty() && !text(main, R.id.go_rengzheng).isEmpty());
        // The phone number keeps its first three and last four digits.
        assertEquals("138****5678", text(main, R.id.userphone_tv));
        assertEquals("去绑定", text(main, R.id.go_bind));
        assertEquals("去认证", text(main, R.id.go_rengzheng));

        // The card and the verification are saved directly on the server. The pause and resume
        // below then make the tab reload both states.
        assertEquals(0, card().getIntValue("code"));
        MultipartBody.Builder auth = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userid", TestKit.USERID).addFormDataPart("realname", "李国强").addFormDataPart("idnumber", IDNUMBER);
        for (int i = 1; i <= 3; i++) {
            auth.addFormDataPart("file" + i, i + ".png", RequestBody.create(Files.readAllBytes(image(dir, i).toPath()), null));
        }
        assertEquals(0, post(NetUrls.submitAcquirePersonageAuthInfo, auth.build()).getIntValue("code"));
        ctl.pause().resume();
        TestKit.waitFor(() -> "已绑定".equals(text(main, R.id.go_bind)) && "已认证".equals(text(main, R.id.go_rengzheng)));
    }

    @Test
    public void userInfoChangesAvatarAndName() throws Exception {
        TestKit.loggedIn();
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.user_header_layout);
        ctl.pause();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, TestKit.next(main)).setup().get();
        // The profile loads asynchronously, so the test waits for the name before checking the
        // phone number.
        TestKit.waitFor(() -> "李国强".equals(text(info, R.id.name_ed)));
        assertEquals(TestKit.PHONE, text(info, R.id.phone_tv));

        File avatar = image(dir, 4);
        pick(info, R.id.usericon_iv, avatar);
        // A non-empty avatar in Const.userInfoBean shows the picked image has been uploaded before
        // the save.
        TestKit.waitFor(() -> !Const.userInfoBean.getData().getAvatar().isEmpty());
        TestKit.type(info, R.id.name_ed, "李国栋");
        TestKit.click(info, R.id.next_but);
        TestKit.waitForToast("保存成功");
        assertTrue(info.isFinishing());

        ctl.resume();
        TestKit.waitFor(() -> "李国栋".equals(text(main, R.id.username_tv)));
        JSONObject profile = post(NetUrls.acquirePersonageInfo).getJSONObject("data");
        // The stored avatar URL must return the same bytes as the picked file.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), get(profile.getString("avatar")));
    }

    @Test
    public void realNameSubmittedWithThreePhotosThenShownVerified() throws Exception {
        TestKit.loggedIn();
        MainActivity main = TestKit.start(MainActivity.class);
        TestKit.click(main, R.id.tab_me_tv);
        TestKit.click(main, R.id.f4_shiming_click);
        ShiMingActivity form = Robolectric.buildActivity(ShiMingActivity.class, TestKit.next(main)).setup().get();
        TestKit.waitFor(() -> "提交认证".equals(text(form, R.id.next_but)));
        TestKit.type(form, R.id.name_ed, "李国强");
        TestKit.type(form, R.id.id_ed, IDNUMBER);
        File[] photos = {image(dir, 1), image(dir, 2), image(dir, 3)};
        pick(form, R.id.zm_iv, photos[0]);
        pick(form, R.id.fm_iv, photos[1]);
        pick(form, R.id.jsz_iv, photos[2]);
        TestKit.click(form, R.id.next_but);
        TestKit.waitFor(form::isFinishing);

        TestKit.click(main, R.id.f4_shiming_click);
        ShiMingActivity again = Robolectric.buildActivity(ShiMingActivity.class, TestKit.next(main)).setup().get();
        TestKit.waitFor(() -> "已认证".equals(text(again, R.id.next_but)));
        // A verified form shows the masked name and ID number.
        assertEquals("李**", text(again, R.id.name_ed));
        assertEquals("110101*******1234", text(again, R.id.id_ed));
        // Once verified, the overlay is shown, the front-photo layout is hidden and its picker is
        // disabled.
        assertEquals(View.VISIBLE, again.findViewById(R.id.zhezhao_layout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.zm_layout).getVisibility());
        assertFalse(again.findViewById(R.id.zm_iv).isEnabled());
        JSONObject auth = post(NetUrls.acquirePersonageAuthInfo).getJSONObject("data");
        String[] keys = {"identityFront", "identityReverseSide", "driverPhoto"};
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(keys[i], Files.readAllBytes(photos[i].toPath()), get(auth.getString(keys[i])));
        }
    }

    @Test
    public void realNameRefusesMissingFieldsAndPhotosAndABadIdNumber() throws Exception {
        TestKit.loggedIn();
        ShiMingActivity form = TestKit.start(ShiMingActivity.class);
        TestKit.waitFor(() -> "提交认证".equals(text(form, R.id.next_but)));
        TestKit.click(form, R.id.next_but);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        TestKit.type(form, R.id.name_ed, "李国强");
        TestKit.click(form, R.id.next_but);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // A 14-digit number passes the presence check. Its format is only checked after all three
        // photos are present, which is why the format toast comes last.
        TestKit.type(form, R.id.id_ed, "11010119850307");
        int[] views = {R.id.zm_iv, R.id.fm_iv, R.id.jsz_iv};
        String[] refusals = {"请添加身份证正面照片", "请添加身份证反面照片", "请添加驾驶证正面照片"};
        for (int i = 0; i < 3; i++) {
            TestKit.click(form, R.id.next_but);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            pick(form, views[i], image(dir, i + 1));
        }
        TestKit.click(form, R.id.next_but);
        TestKit.waitForToast("身份证号格式不正确");
        assertFalse(form.isFinishing());
        // The refused submission leaves no verification data on the server.
        assertNull(post(NetUrls.acquirePersonageAuthInfo).get("data"));
    }
}
