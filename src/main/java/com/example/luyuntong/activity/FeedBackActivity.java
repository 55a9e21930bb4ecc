/*
 * Collects feedback text and an optional picture and posts them. Tapping pic_iv opens a
 * single-image picker with a square crop; the cropped file is uploaded at once, and the returned
 * url is kept in imgUrl and shown in pic_iv. Tapping next_but trims the text, refuses it if empty,
 * posts userid, text and imgUrl, and closes on success. Requests read the userid from
 * Const.loginBean; server errors are toasted and network failures only logged.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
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
 * 意见反馈: a text and an optional picture, uploaded first; its url goes with the text.
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.pic_iv)
    ImageView picIv;

    /**
     * The uploaded picture's url; null when none was added.
     */
    private String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("意见反馈");
    }

    @OnClick({R.id.rl_back, R.id.pic_iv, R.id.next_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.pic_iv:
                openPic();
                break;
            case R.id.next_but:
                // Trimming makes whitespace-only text count as empty.
                String content = contentEd.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入反馈内容");
                    return;
                }
                // Sends the url of the last finished upload along with the text.
                opinionFeedback(content);
                break;
        }
    }

    private void openPic() {
        // Single selection with camera entry, preview and compression; cropping is forced to a 1:1
        // frame, and the result handler relies on it by taking only cropped items.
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
                            fileUrl(new File(result.get(0).getCutPath()));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void fileUrl(File file) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // The user id replaces {userid} in the upload path; adding "" turns the id into a string,
        // so an id of 42 puts 42 in that spot.
        builder.url(NetUrls.fileUrl.replace("{userid}", Const.loginBean.getData().getUserid() + ""));
        // Sent as a multipart file part named file, with the local file name.
        builder.addFile("file", file.getName(), file);
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The reply carries the stored picture's url under "url"; a later pick replaces
                // it, so only the last upload goes with the feedback.
                imgUrl = JSONUtils.getNoteJson(result, "url");
                // The preview shows the uploaded copy from the server, not the local file, with
                // the same drawable as placeholder and on error.
                Glide.with(mContext).load(imgUrl).centerCrop()
                        .placeholder(R.mipmap.shiming_zm).error(R.mipmap.shiming_zm).into(picIv);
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

    private void opinionFeedback(String content) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.opinionFeedback);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("content", content);
        builder.addParam("url", imgUrl);
        builder.json();
        // On success the screen closes, dropping the text and picture.
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                toast("提交成功");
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
