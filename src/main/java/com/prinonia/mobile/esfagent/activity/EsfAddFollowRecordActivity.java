/*
 * A screen for adding a follow-up note to the appointment whose id comes in the appointId extra.
 * initViews reads the id, binds the views, and attaches a watcher that enables commit and updates
 * the "n/100" counter as the text changes. Commit sends the text through
 * RestfulNetworkManager.requestAddFollow. A response sets RESULT_OK and finishes, so a caller that
 * started this screen for a result is told a note was added. The progress dialog opens in
 * onPreExecute and closes in onFinished.
 */
package com.prinonia.mobile.esfagent.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

/**
 * 新增跟进记录
 */

public class EsfAddFollowRecordActivity extends BaseActivityWithTitle {

    long appointId;

    EditText etContent;
    TextView tvTip;
    TextView tvCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_add_follow_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The fallback is the field's own value, which is still 0 here, so a missing extra yields
        // 0.
        appointId = getExtras("appointId", Long.valueOf(appointId)).longValue();

        etContent = (EditText) getView(R.id.et_content);
        tvTip = (TextView) getView(R.id.tv_tip);
        tvCommit = (TextView) getView(R.id.tv_commit);


        setTitleText("添加跟进");


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state and counter always match the current
                // text.
                updateTip(s.length());
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit(appointId, etContent.getText().toString());
            }
        });
    }

    /**
     * A positive length enables commit and zero disables it. For example, 7 characters give
     * "7/100" with commit enabled.
     */
    private void updateTip(int length) {

        if (length > 0) {
            tvCommit.setEnabled(true);

        } else {
            tvCommit.setEnabled(false);
        }
        String tip = length + "/100";
        tvTip.setText(tip);
    }


    private void commit(long appointId, String follow) {


        // Guards against a click while the field is empty, in case the button is enabled by the
        // layout before any edit.
        if (TextUtils.isEmpty(follow))
            return;


        RestfulNetworkManager.getInstance()
                .requestAddFollow(appointId, follow, new UIDataListener<Boolean>() {
                    @Override
                    public void onPreExecute() {
                        toShowProgressMsg("正在提交");
                    }

                    // Sets RESULT_OK and finishes whatever the Boolean value is.
                    @Override
                    public void onResponse(Boolean aBoolean, String code, String msg) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public boolean onFail(Boolean aBoolean, String code, String msg) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError volleyError) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {
                        toCloseProgressMsg();
                    }
                });
    }


}
