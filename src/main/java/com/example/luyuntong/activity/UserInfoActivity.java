/*
 * Shows and edits the user's profile through three requests keyed by the userid in
 * Const.loginBean. initData fetches the profile, stores it in the static Const.userInfoBean and
 * fills the name field, phone text and round avatar. Picking a square-cropped image uploads it and
 * then fetches the profile again to show the stored avatar. Tapping next_but posts a non-empty
 * trimmed name and closes on success. Server errors are toasted and network failures only logged.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.UserInfoBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.config.GlideEngine;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 个人信息: avatar, name and phone; a picked avatar is uploaded at once, a new name on save.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.usericon_iv)
    ImageView usericonIv;
    @BindView(R.id.name_ed)
    EditText nameEd;
    /**
     * The phone is shown read-only; no request on this screen changes it.
     */
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("个人信息");
        acquirePersonageInfo();
    }

    @OnClick({R.id.rl_back, R.id.usericon_iv, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.usericon_iv:
                openPic();
                break;
            case R.id.next_but:
                // Trimmed so a name of only spaces is refused.
                String name = nameEd.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                updAcquirePersonageInfo(name);
                break;
        }
    }

    private void openPic() {
        // Same picker settings as the feedback screen: one image, camera allowed, compressed,
        // cropped to 1:1.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .isDragFrame(false)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // As on the other screens, only a cropped image is taken.
                        if (result.size() > 0 && result.get(0).isCut()) {
                            headImage(new File(result.get(0).getCutPath()));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void acquirePersonageInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Kept in the static Const.userInfoBean as well as shown, so the whole reply
                // outlives this screen.
                Const.userInfoBean = JSONUtils.jsonString2Bean(result, UserInfoBean.class);
                // Each fetch overwrites the name field, so a name typed but not yet saved is
                // replaced when the refetch after an avatar upload lands.
                nameEd.setText(Const.userInfoBean.getData().getUser_name());
                phoneTv.setText(Const.userInfoBean.getData().getPhonenumber());
                // circleCrop shows the avatar round; def_icon stands in while loading and if the
                // load fails.
                Glide.with(mContext).load(Const.userInfoBean.getData().getAvatar())
                        .apply(new RequestOptions().circleCrop())
                        .placeholder(R.mipmap.def_icon)
                        .error(R.mipmap.def_icon)
                        .into(usericonIv);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * Uploads the new avatar, then reloads the profile so the stored avatar is shown.
     */
    private void headImage(File file) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // The user id replaces the {userid} placeholder in the path, as in the feedback upload.
        builder.url(NetUrls.headImage.replace("{userid}", Const.loginBean.getData().getUserid() + ""));
        builder.addFile("file", file.getName(), file);
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The upload reply body is not read here; the refetch supplies the avatar url to
                // display.
                acquirePersonageInfo();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * Sends only user_name with userid; on success the screen closes without refetching, so
     * Const.userInfoBean keeps the old name until the next fetch.
     */
    private void updAcquirePersonageInfo(String name) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.updAcquirePersonageInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("user_name", name);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                toast("保存成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }
}
