/*
 * A screen for writing a follow-up note for the customer whose id comes in the apCustomerId extra.
 * afterViews reads the id and, only when it is positive, binds the text field, counter and finish
 * button. MyTextWatcher keeps desc and the "n/100" counter in step with the text. FinishListener
 * posts desc through RestfulNetworkManager.addCustomerFollowRecord, and DataListener handles the
 * progress dialog, the success toast, a local refresh broadcast and closing the screen. The back
 * key and the title's left button both open a discard confirmation instead of leaving at once.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;

/**
 * 添加客源的跟进记录
 */

public class EsfAddCustomerFollowActivity extends BaseActivityWithTitle {

    private long apCustomerId;

    private EditText etDesc;
    private TextView tvWordsLeft;
    private Button btFinish;

    /**
     * Holds the text to submit. It stays "" until the watcher fires, and FinishListener refuses to
     * send it while it is empty.
     */
    private String desc = "";

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_add_house_follow_record;
    }

    @Override
    protected void onTitleLeftLayoutClick(View v) {
        // The title's back button goes through the same discard confirmation as the hardware back
        // key.
        showTips();
    }

    @Override
    public void afterViews() {
        super.afterViews();
        if (getIntent() != null) {
            apCustomerId = getIntent().getLongExtra("apCustomerId", 0);
        }
        setTitleText("添加跟进");
        // With a missing or non-positive id the method stops here, so the input views are never
        // bound and no listeners are attached.
        if (apCustomerId <= 0) {
            return;
        }
        etDesc = (EditText) findViewById(R.id.et_describe);
        tvWordsLeft = (TextView) findViewById(R.id.tv_words_left);
        btFinish = (Button) findViewById(R.id.bt_finish);
        btFinish.setOnClickListener(new FinishListener());
        etDesc.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the first back event so the dialog decides whether to leave; repeated key
        // events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showTips();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Left button only dismisses the dialog; the right button dismisses it and finishes without
     * saving the note.
     */
    private void showTips() {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.hideTitle();
        dialog.setContentTxt("注意，直接返回，修改的内容不会被保存。");
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setRightBtn("直接返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When getSearchText returns null, desc is cleared and the counter keeps its previous
            // value.
            if (AndroidUtils.getSearchText(etDesc) != null) {
                // Counts the raw text length, so 12 typed characters show "12/100". The 100 limit
                // is only displayed here, not enforced.
                tvWordsLeft.setText(etDesc.getText().toString().length() + "/100");
                try {
                    desc = AndroidUtils.getSearchText(etDesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error", "error", e);
                    desc = "";
                }
            } else {
                desc = "";
            }
        }
    }

    private class FinishListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An empty note shows a prompt and sends no request.
            if (TextUtils.isEmpty(desc)) {
                showToast("请添加跟进内容");
            } else {
                RestfulNetworkManager.getInstance().addCustomerFollowRecord(apCustomerId, desc, new DataListener());
            }

        }
    }

    private class DataListener implements UIDataListener<Boolean> {

        @Override
        public void onPreExecute() {
            toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(Boolean aBoolean, String code, String msg) {
            toCloseProgressMsg();
            // Only a true result toasts, broadcasts and closes; a false result just closes the
            // progress dialog and keeps the screen open.
            if (aBoolean) {
                showToast("保存成功！");
                // Notifies local receivers to refresh customer data, using the same action string
                // the contract screen sends.
                LocalBroadcastManager.getInstance(AgentApplication.getAppContext()).sendBroadcast(new Intent("broadcast_action_refresh_customre_profile"));
                getActivity().finish();
            }
        }

        @Override
        public boolean onFail(Boolean aBoolean, String code, String msg) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public boolean onError(VolleyError volleyError) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }
    }
}
