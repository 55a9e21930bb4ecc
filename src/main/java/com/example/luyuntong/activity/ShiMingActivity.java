/*
 * Runs an identity verification screen. On start it asks the server for the user's stored
 * verification data. If data exists, the form is locked to a masked, read-only view with the
 * stored photos; otherwise it stays open for submission. In the open state, each of the three
 * image views opens a single-image cropping gallery, and upType decides whether the crop goes into
 * file1, file2 or file3. The next button checks the name, the ID number and all three files in
 * order, then uploads them, and the screen closes on success.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.ShiMingInfoBean;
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

public class ShiMingActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.id_ed)
    EditText idEd;
    @BindView(R.id.next_but)
    TextView nextBut;
    @BindView(R.id.zm_iv)
    ImageView zmIv;
    @BindView(R.id.fm_iv)
    ImageView fmIv;
    @BindView(R.id.jsz_iv)
    ImageView jszIv;
    @BindView(R.id.zhezhao_layout)
    ConstraintLayout zhezhao_layout;
    @BindView(R.id.zm_layout)
    ConstraintLayout zm_layout;
    @BindView(R.id.fm_layout)
    ConstraintLayout fm_layout;
    @BindView(R.id.jsz_layout)
    ConstraintLayout jsz_layout;

    /**
     * The trimmed name and ID number, saved only when the next button passes the empty-field
     * checks; submitAcquirePersonageAuthInfo reads them afterwards.
     */
    private String realname;
    private String idnumber;
    /**
     * The photo slot that the next gallery result fills, going by the prompts: 1 is the ID card
     * front, 2 the back and 3 the driver's licence front. openPic sets it before the gallery
     * opens.
     */
    private int upType = 1;

    /**
     * Each file is null until a cropped image is chosen for its slot. Submission needs all three.
     */
    private File file1, file2, file3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shi_ming;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("实名认证");
        acquirePersonageAuthInfo();
    }


    @OnClick({R.id.rl_back, R.id.next_but, R.id.zm_iv, R.id.fm_iv, R.id.jsz_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.next_but:
                // The checks stop at the first missing item with its own toast, so each tap shows
                // at most one message.
                realname = nameEd.getText().toString().trim();
                idnumber = idEd.getText().toString().trim();
                if (StringUtils.isEmpty(realname)) {
                    toast("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(idnumber)) {
                    toast("请输入身份证号");
                    return;
                }
                if (file1 == null) {
                    toast("请添加身份证正面照片");
                    return;
                }
                if (file2 == null) {
                    toast("请添加身份证反面照片");
                    return;
                }

                if (file3 == null) {
                    toast("请添加驾驶证正面照片");
                    return;
                }
                submitAcquirePersonageAuthInfo();
                break;
            case R.id.zm_iv:
                openPic(1);
                break;
            case R.id.fm_iv:
                openPic(2);
                break;
            case R.id.jsz_iv:
                openPic(3);
                break;
        }
    }

    private void openPic(int upType) {
        // The field records the slot, but inside the callback below the parameter of the same name
        // shadows it, so the result goes to the slot captured in this call.
        this.upType = upType;
        // Allows one image only. The fixed 1:1 aspect ratio gives the same crop shape to all three
        // photos.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)//是否裁剪
                .isPreviewImage(true)//是否可以预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击缩放效果
                .isCompress(true)//是否压缩
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used. An empty result leaves the slot unchanged.
                        if (result.size() > 0) {
                            LocalMedia media = result.get(0);
                            // Only cropped media is kept. A result not marked as cut stores
                            // nothing, so that slot stays null and submission stays blocked.
                            if (media.isCut()) {// 裁剪图
                                // Each branch keeps the crop path as a File for upload and
                                // previews the same path in the matching image view. The shared
                                // placeholder image shows while loading and on error.
                                if (upType == 1) {
                                    file1 = new File(media.getCutPath());
                                    Glide.with(mContext).load(media.getCutPath())
                                            .centerCrop()
                                            .placeholder(R.mipmap.shiming_zm)
                                            .error(R.mipmap.shiming_zm)
                                            .into(zmIv);
                                } else if (upType == 2) {
                                    file2 = new File(media.getCutPath());
                                    Glide.with(mContext).load(media.getCutPath())
                                            .centerCrop()
                                            .placeholder(R.mipmap.shiming_zm)
                                            .error(R.mipmap.shiming_zm)
                                            .into(fmIv);
                                } else if (upType == 3) {
                                    file3 = new File(media.getCutPath());
                                    Glide.with(mContext).load(media.getCutPath())
                                            .centerCrop()
                                            .placeholder(R.mipmap.shiming_zm)
                                            .error(R.mipmap.shiming_zm)
                                            .into(jszIv);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads the three files under the part names file1 to file3, along with the user id, ID
     * number and name. Unlike the fetch below, it does not call json(). It dereferences all three
     * files, so it may only run after the checks in onClick. On success it just finishes the
     * screen.
     */
    private void submitAcquirePersonageAuthInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.submitAcquirePersonageAuthInfo);
        builder.addFile("file1", file1.getName(), file1);
        builder.addFile("file2", file2.getName(), file2);
        builder.addFile("file3", file3.getName(), file3);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("idnumber", idnumber);
        builder.addParam("realname", realname);
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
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

    /**
     * Posts the user id as JSON. Non-null data gives the locked, verified state, and null data
     * gives the submit state. A server error shows its message in a toast, and a transport failure
     * is only logged.
     */
    private void acquirePersonageAuthInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.acquirePersonageAuthInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                ShiMingInfoBean bean = JSONUtils.jsonString2Bean(result, ShiMingInfoBean.class);
                if (bean.getData() != null) {
                    // In the verified state, zhezhao_layout is shown, the text cursors are hidden,
                    // and the image views are disabled below so the gallery cannot open again.
                    zhezhao_layout.setVisibility(View.VISIBLE);
                    nameEd.setCursorVisible(false);
                    idEd.setCursorVisible(false);
                    String realname = bean.getData().getRealname();
                    if (!StringUtils.isEmpty(realname)) {
                        // Keeps only the first character: "ABC" becomes "A**". An empty or null
                        // name leaves the field as it is.
                        nameEd.setText(realname.substring(0, 1) + "**");
                    }
                    String idnumber = bean.getData().getIdnumber();
                    // Keeps the first 6 and last 4 characters with 7 asterisks between them:
                    // "123456789012345678" becomes "123456*******5678".
                    idEd.setText(idnumber.substring(0, 6) + "*******" + idnumber.substring(idnumber.length() - 4));
                    nextBut.setBackground(getDrawable(R.drawable.r30dp_day_bg));
                    // The button switches to the verified look and shows "已认证" (verified).
                    nextBut.setText("已认证");

                    // The three upload layouts are set to GONE, which takes them out of the
                    // layout.
                    zm_layout.setVisibility(View.GONE);
                    fm_layout.setVisibility(View.GONE);
                    jsz_layout.setVisibility(View.GONE);

                    zmIv.setEnabled(false);
                    fmIv.setEnabled(false);
                    jszIv.setEnabled(false);

                    // The stored photos load from the values the server returned, with the same
                    // placeholder and error image as the local previews.
                    Glide.with(mContext).load(bean.getData().getIdentityFront())
                            .centerCrop()
                            .placeholder(R.mipmap.shiming_zm)
                            .error(R.mipmap.shiming_zm)
                            .into(zmIv);
                    Glide.with(mContext).load(bean.getData().getIdentityReverseSide())
                            .centerCrop()
                            .placeholder(R.mipmap.shiming_zm)
                            .error(R.mipmap.shiming_zm)
                            .into(fmIv);
                    Glide.with(mContext).load(bean.getData().getDriverPhoto())
                            .centerCrop()
                            .placeholder(R.mipmap.shiming_zm)
                            .error(R.mipmap.shiming_zm)
                            .into(jszIv);

                } else {
                    // No stored data: zhezhao_layout is removed and the button shows the submit
                    // look and the text "提交认证" (submit verification).
                    zhezhao_layout.setVisibility(View.GONE);
                    nextBut.setBackground(getDrawable(R.drawable.r30dp_blue_bg));
                    nextBut.setText("提交认证");
                }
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
