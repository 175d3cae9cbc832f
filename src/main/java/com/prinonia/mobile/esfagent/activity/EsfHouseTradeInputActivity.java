/*
 * Records a completed sale for one house from three inputs: a channel picked in a wheel dialog, a
 * price and a remark. The house id comes from the intent, and afterViews stops before wiring any
 * view if it is not positive. The shared fields type, price and remark are each updated by their
 * own listener, which then calls checkCanAdd so the finish button is enabled only while all three
 * are valid. The finish click validates again with a toast per missing field, then sends
 * everything through RestfulNetworkManager.chenJiao with a ChenJiao listener. On a true response
 * the listener broadcasts "update_house_info" and closes the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.WheelDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 二手房-成交录入
 */
public class EsfHouseTradeInputActivity extends BaseActivityWithTitle {

    private long houseId;
    /**
     * -1 means no channel chosen yet; after a pick it holds 0 for position 0, position plus 99 for
     * positions 1 to 10, and 999 for position 11.
     */
    private int type = -1;
    /**
     * Parsed from the price field, set to 0 when the field reads as null; must be above 0 to
     * submit.
     */
    private double price;
    private String remark;
    private Button btFinish;
    private EditText etPrice;
    private EditText etNote;
    /**
     * Last price text that passed the pattern; rejected input is replaced with it.
     */
    private String temp = null;

    /**
     * The position picked here becomes the type code in onChannelClick, so reordering or inserting
     * entries changes the codes sent to the server.
     */
    String[] channelGroup = new String[]{"未知", "房多多", "网签", "链家&德祐", "中原", "搜房", "悟空找房", "爱屋吉屋", "我爱我家", "Q房网", "手拉手", "其他"};
    private TextView tvChannel; //成交渠道

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_trade_input;
    }

    @Override
    public void afterViews() {
        super.afterViews();

        if (getIntent() != null) {
            // A missing extra defaults to 0, which the next check rejects.
            houseId = getIntent().getLongExtra("houseId", 0);
        }
        
        if (houseId <= 0) {
            return;
        }

        setTitleText("成交录入");

        tvChannel = (TextView) findViewById(R.id.tv_channel);
        tvChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onChannelClick();
            }
        });


        etPrice = (EditText) findViewById(R.id.et_trade_price);
        etPrice.addTextChangedListener(new TextWatcher1());

        etNote = (EditText) findViewById(R.id.et_note);
        etNote.addTextChangedListener(new TextWatcher2());

        btFinish = (Button) findViewById(R.id.bt_finish);
        btFinish.setOnClickListener(new FinishClick());

        // Starts disabled because type is still -1 and price is 0.
        checkCanAdd();
    }

    private void checkCanAdd() {
        // Same three conditions as check() in FinishClick, but it only toggles the button and
        // shows no message.
        if (type < 0 || price <= 0 || TextUtils.isEmpty(remark)) {
            btFinish.setEnabled(false);
        } else {
            btFinish.setEnabled(true);
        }
    }

    /**
     * 选择成交渠道
     */
    private void onChannelClick() {
        DialogFragment dialog = new WheelDialog.Builder(this)
                .setTitle("请选择成交渠道")
                .setOne(channelGroup, 0, false)
                .setDoneCallBack(new WheelDialog.OnDoneClickCallBack() {

                    @Override
                    public void onDoneClick(String text1, int pos1, String text2, int pos2, String text3,
                                            int pos3, String text4, int pos4) {
                        // The label is taken from the array by position, not from the text1
                        // argument.
                        tvChannel.setText(channelGroup[pos1]);
                        type = pos1;
                        // Example: position 0 stays 0, position 3 becomes 102, and position 11
                        // first becomes 110 and is then replaced by 999 below.
                        if (pos1 > 0) {
                            type = type + 99;
                        }
                        if (pos1 == 11) {   //其他
                            type = 999;
                        }
                        checkCanAdd();
                    }
                })
                .create();
        FragmentManager fm = getSupportFragmentManager();
        VdsAgent.showDialogFragment(dialog,fm,"house_orientation");
    }

    private class FinishClick implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Validation runs again on click so a toast names the first missing field.
            if (check()) {
                // Sends houseId, price, remark and type; ChenJiao receives the progress, result
                // and error callbacks.
                RestfulNetworkManager.getInstance().chenJiao(new ChenJiao(), houseId, price, remark, type);
            }
        }

        private boolean check() {
            if (type < 0) {
                showToast("请选择成交渠道");
                return false;
            }
            if (price <= 0) {
                showToast("请输入成交价格");
                return false;
            }
            if (TextUtils.isEmpty(remark)) {
                showToast("请输入备注");
                return false;
            }
            return true;
        }
    }


    private class ChenJiao implements UIDataListener<Boolean> {
        @Override
        public void onPreExecute() {
            // The progress message opened here is closed by onResponse on success, onFail and
            // onError.
            toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(Boolean aBoolean, String statusCode, String message) {
            if (aBoolean) {
                toCloseProgressMsg();
                showToast("录入成功");
                // The broadcast lets other screens listening for "update_house_info" reload the
                // house before this activity finishes.
                Intent broadcast = new Intent("update_house_info");
                getActivity().sendBroadcast(broadcast);
                getActivity().finish();

            }
        }

        @Override
        public boolean onFail(Boolean aBoolean, String status, String message) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public void onFinished(boolean success) {

        }
    }

    private class TextWatcher1 implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            String str = String.valueOf(s);
            // The pattern allows 0 or one to six digits with no leading zero, plus an optional dot
            // and up to two decimals: "0.5" and "12." pass, "1234567" and "012" fail. Empty text
            // is accepted. Writing temp back fires this watcher again with the restored text.
            if (!str.matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") && !TextUtils.isEmpty(s.toString())) {
                etPrice.setText(temp);
                checkCanAdd();
            } else {
                // Empty input is stored too, so a later rejected entry clears the field.
                temp = s.toString();
                if (AndroidUtils.getSearchText(etPrice) != null) {
                    try {
                        // If parsing the cleaned text throws, a toast is shown and price keeps its
                        // previous value.
                        String betweenDingjin = AndroidUtils.subZeroAndDot(AndroidUtils.getSearchText(etPrice));
                        double value = Double.parseDouble(betweenDingjin);
                        price = value;

                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "请输入有效价格", Toast.LENGTH_LONG);
                        VdsAgent.showToast(toast);
                        e.printStackTrace();
                        Log.e("e", "errors", e);
                    }
                } else {
                    // Null field text sets price to 0, which keeps the button disabled.
                    price = 0;

                }
                checkCanAdd();
            }


        }
    }

    private class TextWatcher2 implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (AndroidUtils.getSearchText(etNote) != null) {
                try {
                    // The remark is read from the note field, and the button state is then
                    // re-evaluated.
                    remark = AndroidUtils.getSearchText(etNote);
                    checkCanAdd();
                } catch (Exception e) {
                    e.printStackTrace();
                    remark = "";
                    Log.e("error", "error", e);
                }
            } else {
                remark = "";
            }
        }
    }
}
