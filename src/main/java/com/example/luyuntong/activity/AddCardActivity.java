/*
 * Lets the user add a bank card. The card number, branch name and line number come from three
 * inputs; the bank name comes back from SearchBankActivity. Tapping the bank row starts that
 * screen for a result, and onActivityResult copies the returned name into cardTypeName and into
 * the row label. The next button checks the four values in order, shows a toast for the first
 * empty one, and only then calls saveAcquirePersonageBankInfo, which closes the screen on success.
 * typeOfBankCard loads bank types from the server and shows them in a single-column picker that
 * sets both the name and the code.
 */
package com.example.luyuntong.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;
import com.example.luyuntong.bean.CardTypeBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.http.BaseCallBack;
import com.example.luyuntong.http.BaseOkHttpClient;
import com.example.luyuntong.net.NetUrls;
import com.example.luyuntong.utils.JSONUtils;
import com.example.luyuntong.utils.LogUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 添加银行卡页面
 */
public class AddCardActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.card_type_tv)
    TextView cardTypeTv;
    @BindView(R.id.cardnum_et)
    EditText cardnumEt;
    @BindView(R.id.cardhangname_et)
    EditText cardhangnameEt;
    @BindView(R.id.cardhangnum_et)
    EditText cardhangnumEt;
    /**
     * Copies of the three inputs. They are refreshed on each press of the next button, before
     * validation.
     */
    private String cardNum;
    private String cardname;
    private String bankNum;
    /**
     * The bank name shown in cardTypeTv and sent as banktype. It stays null until a bank is
     * chosen, which makes the next-button check stop early.
     */
    private String cardTypeName;
    /**
     * Set only by the picker callback. The search-screen result fills cardTypeName alone, and the
     * save request does not send this code.
     */
    private String cardTypeCode;
    /**
     * The bank type list last loaded by typeOfBankCard. The picker callback indexes into it by
     * position.
     */
    private CardTypeBean cardTypeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initData() {
        centerTitle.setText("银行卡");
        StatusBarUtils.setStatusBarColor(mContext, R.color.titleBarColor);
    }

    /**
     * Picker positions index straight into cardTypeBean's data, so options1Items must be built from
     * that same list in the same order.
     */
    private void openPicker(ArrayList<String> options1Items) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row. The other two positions are ignored because
                // setPicker fills only one column.
                cardTypeCode = cardTypeBean.getData().get(options1).getCode();
                cardTypeName = cardTypeBean.getData().get(options1).getName();
                cardTypeTv.setText(cardTypeName);
            }
        }).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @OnClick({R.id.rl_back, R.id.next_but, R.id.card_type_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.next_but:
                // All three fields are read before any check, so the stored values match the
                // current text even when validation stops early.
                cardNum = cardnumEt.getText().toString();
                cardname = cardhangnameEt.getText().toString();
                bankNum = cardhangnumEt.getText().toString();
                // Checks run in screen order and return at the first empty value, so each press
                // shows at most one toast.
                if (StringUtils.isEmpty(cardNum)) {
                    toast("请输入银行卡号");
                    return;
                }
                if (StringUtils.isEmpty(cardname)) {
                    toast("请输入开户行名称");
                    return;
                }
                if (StringUtils.isEmpty(bankNum)) {
                    toast("请输入行号");
                    return;
                }
                // cardTypeName is filled only by onActivityResult or the picker, so this check
                // fails until a bank has been chosen.
                if (StringUtils.isEmpty(cardTypeName)) {
                    toast("请选择银行");
                    return;
                }
                saveAcquirePersonageBankInfo();
                break;
            case R.id.card_type_tv:
                // onActivityResult does not compare this request code; it treats any RESULT_OK as
                // the bank choice.
                startActivityForResult(new Intent(mContext, SearchBankActivity.class), 273);
                break;
        }
    }

    private void saveAcquirePersonageBankInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.saveAcquirePersonageBankInfo);
        // The user id comes from the shared login state in Const, so this request needs a
        // logged-in session. The branch name is sent as subbranch and the line number as
        // banklinenum.
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.addParam("cardnumber", cardNum);
        builder.addParam("banktype", cardTypeName);
        builder.addParam("banklinenum", bankNum);
        builder.addParam("subbranch", cardname);
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // On success the screen closes. BankCardActivity reloads its list in onRestart, so
                // the new card shows up there.
                toast("添加成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // Errors reported by the server are shown to the user, while transport failures in
                // onFailure are only logged.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException error) {
                LogUtils.e(TAG, error.getMessage());
            }
        });
    }

    private void typeOfBankCard() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrls.typeOfBankCard);
        builder.addParam("userid", Const.loginBean.getData().getUserid());
        builder.json();
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                cardTypeBean = JSONUtils.jsonString2Bean(result, CardTypeBean.class);
                // Names are added in the same order as the data list. That keeps picker positions
                // aligned with cardTypeBean for the lookup in openPicker's callback.
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < cardTypeBean.getData().size(); i++) {
                    strings.add(cardTypeBean.getData().get(i).getName());
                }
                openPicker(strings);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException error) {
                LogUtils.e(TAG, error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the "name" extra is used. A cancelled search leaves the previous choice in place.
        if (resultCode == Activity.RESULT_OK) {
            cardTypeName = data.getStringExtra("name");
            cardTypeTv.setText(cardTypeName);
        }
    }
}
