/*
 * Collects everything needed to register one vehicle and submits it to the server as one JSON
 * request. Text fields are typed directly, while plate colour and energy type come from
 * server-fetched lists shown in a picker, the vehicle type comes back from SearchCarTypeActivity,
 * and dates and the affiliation choice come from local pickers. Each of the three photos is
 * cropped, uploaded on its own as soon as it is picked, and only its returned URL is kept. The
 * next button reads the form, checks each required value in a fixed order, asks for confirmation,
 * and only then posts the whole record.
 */
package com.example.luyuntong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.CarCardColorBean;
import com.example.luyuntong.bean.CarNengYuanBean;
import com.example.luyuntong.bean.CarStrInfoBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.config.GlideEngine;
import com.example.luyuntong.dialog.AddCarDialog;
import com.example.luyuntong.dialog.ComDialog;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AddCarActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.caradd_tv)
    TextView caraddTv;
    @BindView(R.id.carnum_Ed)
    EditText carnumEd;
    @BindView(R.id.carlengh_Ed)
    EditText carlenghEd;
    @BindView(R.id.carmaxweight_Ed)
    EditText carMxweighEd;
    @BindView(R.id.cartype_tv)
    TextView cartypeTv;
    @BindView(R.id.cartcard_color_tv)
    TextView cartCardColorTv;
    @BindView(R.id.cartnengyuantv)
    TextView carNengYuanTv;
    @BindView(R.id.carweight_Ed)
    EditText carweighEd;
    @BindView(R.id.car_codenum_Ed)
    EditText carcodenumEd;
    @BindView(R.id.car_jiguan_name_Ed)
    EditText carjiguanEd;
    @BindView(R.id.car_suoyouren_Ed)
    EditText carsuoyourenEd;
    @BindView(R.id.regtimetv)
    TextView regtimetv;
    @BindView(R.id.sendzhengtimetv)
    TextView sendzhengtimetv;
    @BindView(R.id.car_xinzhi_Ed)
    EditText xingzhiEd;
    @BindView(R.id.xingshizheng_iv)
    ImageView xingshizhnegIv;
    @BindView(R.id.yunshuzheng_iv)
    ImageView yunshuzhengIv;
    @BindView(R.id.renchezheng_iv)
    ImageView renchezhengIv;
    @BindView(R.id.next_but)
    TextView nextBut;
    @BindView(R.id.carxukezheng_Ed)
    EditText xukezhengEd;
    @BindView(R.id.yunshuzheng_code_Ed)
    EditText yunshuzhengCodeEd;
    @BindView(R.id.carguakaotv)
    TextView carguakaotv;

    /**
     * Created once in initData and reused; each prefix click refills its grid and replaces its
     * click listener.
     */
    private AddCarDialog addCarDialog;
    /**
     * Last plate-colour list from the server; kept so the index chosen in the picker can be mapped
     * back to the matching DataBean.
     */
    private CarCardColorBean carCardColorBean;
    /**
     * Last energy-type list from the server, kept for the same index lookup as the colour list.
     */
    private CarNengYuanBean carNengYuanBean;
    /**
     * Chosen plate colour; it stays null until a picker choice is made, and validation rejects the
     * form while it is null.
     */
    private CarCardColorBean.DataBean CcolorBean;
    private CarNengYuanBean.DataBean CnengyuanBean;
    /**
     * Set by openPicker to record which list the picker is showing: 1 for plate colour, anything
     * else for energy.
     */
    private int openType=1;
    private ComDialog comDialog;
    private String typeName;
    /**
     * Cropped image files for photo slots 1, 2 and 3, each assigned just before its upload.
     */
    private File file1,file2,file3;

    private String carNum,carLength,carweight,carMaxweight,carcodeNum,carjiguan,carsuoyouren,yunshuzhengCode,xukezheng,xingzhi;
    /**
     * Dates are held as yyyy-MM-dd text, and the photo fields hold server URLs, not local paths;
     * empty values block submission.
     */
    private String regtime,sendtime,xingshizhengimgUrl,yunshuzhengimgUrl,renchezhengimgUrl;
    /**
     * Photo slot being picked: 1 fills xingshizhengimgUrl, 2 fills yunshuzhengimgUrl, and 3 fills
     * renchezhengimgUrl.
     */
    private int upType;
    /**
     * Index of the option chosen in openGuakaoPicker, sent as ifgk; it stays 0 when the picker is
     * never opened, the same value as choosing the first option.
     */
    private int isguakao=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void initData() {
        // Both dialogs need mContext, so they are built here after the base class has set it up.
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
        centerTitle.setText("添加车辆");
        addCarDialog=new AddCarDialog(mContext);
        comDialog=new ComDialog(mContext);
    }

    @OnClick({R.id.rl_back,R.id.regtimetv,R.id.cartnengyuantv,R.id.carguakaotv,R.id.next_but,R.id.cartcard_color_tv,R.id.xingshizheng_iv,R.id.renchezheng_iv,R.id.sendzhengtimetv,R.id.cartype_tv,R.id.yunshuzheng_iv,R.id.caradd_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            // Opens a grid of plate prefixes; the chosen prefix is shown in caraddTv and later
            // placed in front of the typed plate number.
            case R.id.caradd_tv:
                addCarDialog.show();
                List<Object> prefixItems = new ArrayList<>();
                // 38 comma-separated entries; with 8 columns the grid has four full rows and a
                // fifth row of 6.
                String infos="京,津,沪,渝,苏,浙,豫,粤,川,陕,翼,辽,吉,皖,闽,鄂,湘,鲁,晋,黑,赣,贵,甘,桂,琼,云,青,蒙,藏,宁,新,使,领,警,港,澳,台,学";
                String[] info = infos.split(",");
                for (int i = 0; i < info.length; i++) {
                    // Every entry starts unselected, and the list is rebuilt on each click, so no
                    // earlier choice is shown as selected.
                    prefixItems.add(new CarStrInfoBean(info[i],false));
                }
                addCarDialog.setContent(prefixItems,new GridLayoutManager(mContext,8));
                addCarDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the confirm button copies the selection; every click, confirm or
                        // not, closes the dialog.
                        if (view.getId()==R.id.confrm_tv){
                            caraddTv.setText(addCarDialog.getContent().getName());
                        }
                        addCarDialog.dismiss();
                    }
                });
                break;
            case R.id.next_but:
                // All text fields are read into fields first, because
                // saveRegistrationOfVehiclesInfo sends these copies and not the live views.
                carNum=carnumEd.getText().toString();
                carLength=carlenghEd.getText().toString();
                carweight=carweighEd.getText().toString();
                carMaxweight=carMxweighEd.getText().toString();
                carcodeNum=carcodenumEd.getText().toString();
                carjiguan=carjiguanEd.getText().toString();
                carsuoyouren=carsuoyourenEd.getText().toString();
                yunshuzhengCode=yunshuzhengCodeEd.getText().toString();
                xukezheng=xukezhengEd.getText().toString();
                xingzhi=xingzhiEd.getText().toString();
                // Checks run in this order and stop at the first missing value, so the user sees
                // one toast at a time for the earliest gap.
                if (StringUtils.isEmpty(carNum)){
                    toast("请输入车牌号");
                    return;
                }
                if (StringUtils.isEmpty(typeName)){
                    toast("请选择车型");
                    return;
                }
                if (CcolorBean==null){
                    toast("请选择车颜色");
                    return;
                }
                if (CnengyuanBean==null){
                    toast("请选择能源类型");
                    return;
                }
                if (StringUtils.isEmpty(carweight)){
                    toast("请输入满载重量");
                    return;
                }
                if (StringUtils.isEmpty(carMaxweight)){
                    toast("请输入最大载重量");
                    return;
                }
                if (StringUtils.isEmpty(carcodeNum)){
                    toast("请输入车辆识别代号");
                    return;
                }
                if (StringUtils.isEmpty(carjiguan)){
                    toast("请输入发证机关");
                    return;
                }
                if (StringUtils.isEmpty(carsuoyouren)){
                    toast("请输入所有人名称");
                    return;
                }
                if (StringUtils.isEmpty(yunshuzhengCode)){
                    toast("请输入运输证号");
                    return;
                }
                if (StringUtils.isEmpty(xukezheng)){
                    toast("请输入许可证号");
                    return;
                }
                if (StringUtils.isEmpty(xingzhi)){
                    toast("请输入使用性质");
                    return;
                }
                // Dates and photo URLs are set only by the pickers and upload callbacks, so these
                // checks also catch a photo whose upload has not finished or has failed.
                if (StringUtils.isEmpty(regtime)){
                    toast("请选择注册日期");
                    return;
                }
                if (StringUtils.isEmpty(sendtime)){
                    toast("请选择发证日期");
                    return;
                }
                if (StringUtils.isEmpty(xingshizhengimgUrl)){
                    toast("请上传行驶证照片");
                    return;
                }
                if (StringUtils.isEmpty(yunshuzhengimgUrl)){
                    toast("请上传道路运输证照片");
                    return;
                }
                if (StringUtils.isEmpty(renchezhengimgUrl)){
                    toast("请上传人车证照片");
                    return;
                }
                // Submission waits for the confirm button; any other click on the dialog just
                // closes it.
                comDialog.show();
                comDialog.setTextContent("确认添加车辆");
                comDialog.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId()==R.id.confrm_tv){
                            saveRegistrationOfVehiclesInfo();
                        }
                        comDialog.dismiss();
                    }
                });
                break;
            case R.id.cartcard_color_tv:
                accountDataCarColorInfo();
                break;
            case R.id.cartnengyuantv:
                accountDataCarEnergyInfo();
                break;
            case R.id.cartype_tv:
                // Request code 273 starts the type search; the chosen name comes back through
                // onActivityResult.
                startActivityForResult(new Intent(mContext,SearchCarTypeActivity.class),273);
                break;
            case R.id.regtimetv:
                openTimePicker(1);
                break;
            case R.id.carguakaotv:
                openGuakaoPicker();
                break;
            case R.id.sendzhengtimetv:
                openTimePicker(2);
                break;
            case R.id.xingshizheng_iv:
                openPic(1);
                break;
            case R.id.yunshuzheng_iv:
                openPic(2);
                break;
            case R.id.renchezheng_iv:
                openPic(3);
                break;
            default:
                break;
        }

    }

    /**
     * Stores the slot in the field before opening the gallery, so fileUrl can later take the slot
     * from it.
     */
    private void openPic(int upType){
        this.upType=upType;
        // Single selection from the gallery or camera, cropped to a 1:1 square and compressed
        // before it is returned.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)//是否裁剪
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .isDragFrame(false)
                .withAspectRatio(1,1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result is ignored.
                        if (result.size() > 0) {
                            LocalMedia media = result.get(0);
                            // Only a cropped image is uploaded; an uncropped result leaves the
                            // slot unchanged.
                            if (media.isCut()){
                                // The inner upType here is the method parameter, so the file
                                // always goes to the slot this picker was opened for.
                                if (upType==1){
                                    file1=new File(media.getCutPath());
                                    fileUrl(file1);
                                }else if (upType==2){
                                    file2=new File(media.getCutPath());
                                    fileUrl(file2);
                                }else if (upType==3){
                                    file3=new File(media.getCutPath());
                                    fileUrl(file3);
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
     * Offers two fixed options; the index of the chosen option is stored, for example picking the
     * second entry sets isguakao to 1.
     */
    private void openGuakaoPicker(){
        ArrayList<String> arrayList=new ArrayList<>();
        arrayList.add("挂靠");
        arrayList.add("个体");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                isguakao = options1;
                carguakaotv.setText(arrayList.get(options1));
            }
        }).build();
        pvOptions.setPicker(arrayList);
        pvOptions.show();
    }

    /**
     * The listener reads the openType parameter, not the field, so each picker instance keeps the
     * list type it was opened with.
     */
    private void openPicker(List options1Items,int openType){
        this.openType=openType;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (openType==1){
                    // options1 indexes straight into getData() because the name list was built
                    // from getData() in the same order.
                    CcolorBean=carCardColorBean.getData().get(options1);
                    cartCardColorTv.setText(CcolorBean.getCname());
                }else {
                    CnengyuanBean=carNengYuanBean.getData().get(options1);
                    carNengYuanTv.setText(CnengyuanBean.getCname());
                }
            }
        }).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Type 1 fills the register date and any other value fills the issue date; both are shown and
     * stored as yyyy-MM-dd.
     */
    private void openTimePicker(int type){
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the calendar date is kept; saveRegistrationOfVehiclesInfo later appends a
                // fixed midnight time to it.
                SimpleDateFormat pattern=new SimpleDateFormat("yyyy-MM-dd");
                if (type==1){
                    regtime=pattern.format(date);
                    regtimetv.setText(pattern.format(date));
                }else {
                    sendtime=pattern.format(date);
                    sendzhengtimetv.setText(pattern.format(date));
                }
            }
        }).build();
        pvTime.show();
    }

    /**
     * Uploads one image as the multipart field "file" to the endpoint whose {userid} placeholder
     * is replaced with the logged-in user's id.
     */
    private void fileUrl(File file) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.fileUrl.replace("{userid}",Const.loginBean.getData().getUserid()+""));
        builder.addFile("file", file.getName(), file);
        // The slot is taken when the request is sent, so the returned URL goes to the slot that
        // this photo was picked for, even if another slot was picked before the response arrives.
        int upType = this.upType;
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The server reply is read for its "url" key, and that URL is what gets submitted
                // later, not the local file.
                String url=JSONUtils.getNoteJson(result,"url");
                if (upType==1){
                    xingshizhengimgUrl=url;
                    // The uploaded image is loaded back from its server URL; the same drawable
                    // serves as placeholder and as error image.
                    Glide.with(mContext).load(url).centerCrop().placeholder(R.mipmap.shiming_zm).error(R.mipmap.shiming_zm).into(xingshizhnegIv);
                }else if (upType==2){
                    yunshuzhengimgUrl=url;
                    Glide.with(mContext).load(url).centerCrop().placeholder(R.mipmap.shiming_zm).error(R.mipmap.shiming_zm).into(yunshuzhengIv);
                }else if (upType==3){
                    renchezhengimgUrl=url;
                    Glide.with(mContext).load(url).centerCrop().placeholder(R.mipmap.shiming_zm).error(R.mipmap.shiming_zm).into(renchezhengIv);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On a server error the slot's URL keeps its previous value, so an empty slot
                // still blocks submission.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        });
    }

    /**
     * 查询车辆颜色信息
     */
    private void accountDataCarColorInfo() {
        // Sends the user id as JSON and, on success, turns the reply into a list of colour names
        // for the picker.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.accountDataCarColorInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The parsed list replaces any earlier one, so the picker index always refers to
                // the latest reply.
                carCardColorBean= JSONUtils.jsonString2Bean(result,CarCardColorBean.class);
                List info=new ArrayList();
                for (CarCardColorBean.DataBean bn:carCardColorBean.getData()) {
                    info.add(bn.getCname());
                }
                // The picker opens only after the list arrives; a failed request opens nothing.
                openPicker(info,1);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure here is only logged, and the user sees no toast, unlike the
                // upload and submit calls.
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * Same flow as the colour lookup, but for energy types, and the picker opens as list type 2.
     */
    private void accountDataCarEnergyInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.accountDataCarEnergyInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                carNengYuanBean= JSONUtils.jsonString2Bean(result,CarNengYuanBean.class);
                List info=new ArrayList();
                for (CarNengYuanBean.DataBean bn:carNengYuanBean.getData()) {
                    info.add(bn.getCname());
                }
                openPicker(info,2);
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
     * 提交车辆信息
     */
    private void saveRegistrationOfVehiclesInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.saveRegistrationOfVehiclesInfo);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        // The plate is the chosen prefix text followed by the typed number, for example prefix 京
        // and number A12345 give 京A12345.
        builder.addParam("licenseplate", caraddTv.getText().toString()+carNum);
        builder.addParam("roadtransport", yunshuzhengCode);
        // typeName is the name returned by SearchCarTypeActivity; colour and energy are sent as
        // their display names, not as ids.
        builder.addParam("vehicletype", typeName);
        builder.addParam("platecolor", CcolorBean.getCname());
        builder.addParam("fullweight", carweight);
        builder.addParam("maxweight", carMaxweight);
        builder.addParam("license", xukezheng);
        // Sent as a number: the index of the chosen affiliation option, or 0 if none was chosen.
        builder.addParam("ifgk", isguakao);
        builder.addParam("vin", carcodeNum);
        builder.addParam("drivingphoto", xingshizhengimgUrl);
        builder.addParam("transportphoto", yunshuzhengimgUrl);
        builder.addParam("manriderphoto", renchezhengimgUrl);
        builder.addParam("issuingorgs", carjiguan);
        // A date picked as yyyy-MM-dd is sent as that date followed by " 00:00:00".
        builder.addParam("registerdate", regtime+" 00:00:00");
        builder.addParam("issuedate", sendtime+" 00:00:00");
        builder.addParam("energy", CnengyuanBean.getCname());
        builder.addParam("owner", carsuoyouren);
        builder.addParam("usecharacter", xingzhi);
        // Sends the parameters as a JSON body, as the two lookup requests also do.
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
               // On success the screen closes. Server errors and network failures are shown as a
               // toast, and the form stays filled in.
               finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
                toast("网络异常，请重试");
            }
        });
    }

    /**
     * Required by AFinalRecyclerViewAdapter.OnItemClickListener; item clicks and long clicks are
     * not acted on here.
     */
    @Override
    public void onItemClick(View view, int position, Object model) {

    }

    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result sets the vehicle type, whatever its request code; a cancelled
        // search leaves the previous type in place.
        if (resultCode==RESULT_OK){
            // Reads the "name" extra set by SearchCarTypeActivity; an empty name still fails the
            // type check on submit.
            typeName=data.getStringExtra("name");
            cartypeTv.setText(typeName);
        }
    }
}
