/*
 * Shows a screen where the agent enters and binds an outgoing-call phone number. In initViews the
 * title bar's left button closes the screen, and the input field is limited to phone input. A text
 * watcher enables the submit button only while the text passes AndroidUtils.isMobileNO. Submit
 * sends the field's text to RestfulNetworkManager.bindAxbPhoneNumber. The listener shows a
 * progress message while the request runs, closes it on every outcome, and finishes the activity
 * only after a successful response.
 */
package com.prinonia.mobile.esfagent.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.EsfWidgetEditText;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfBindingAxbPhoneNumberActivity extends BaseActivity {

    private EsfCommonTitleBar mEsfCommonTitleBar;
    private EsfWidgetEditText mPhoneNumberEt;
    private Button mSubmitBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esf_binding_axb_phone_number;
    }

    @Override
    public void initViews() {
        mEsfCommonTitleBar = (EsfCommonTitleBar) findViewById(R.id.esf_title_bar);
        mPhoneNumberEt = (EsfWidgetEditText) findViewById(R.id.esf_binding_axb_phone_number_et);
        mSubmitBtn = (Button) findViewById(R.id.esf_binding_axb_phone_number_submit_btn);

        mEsfCommonTitleBar.setLeftText("取消");
        mEsfCommonTitleBar.setTitle("我的外呼号码");
        mEsfCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Phone input type brings up the dial-style keyboard; it does not check the format, which
        // the watcher below does.
        mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
        mPhoneNumberEt.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit. The empty check runs first, so isMobileNO only
                // sees non-empty text, and any edit that makes the number invalid disables the
                // button again.
                if (!TextUtils.isEmpty(s.toString()) && AndroidUtils.isMobileNO(s.toString())){
                    mSubmitBtn.setEnabled(true);
                }else{
                    mSubmitBtn.setEnabled(false);
                }
            }
        });
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The Editable returned by getText() is passed as it is at click time, which is
                // the same text that last enabled the button.
                RestfulNetworkManager.getInstance().bindAxbPhoneNumber(mPhoneNumberEt.getText(), new UIDataListener<Boolean>() {

                    @Override
                    public void onPreExecute() {
                        toShowProgressMsg("正在绑定");
                    }

                    @Override
                    public void onResponse(Boolean dataObj, String code, String msg) {
                        // Only a successful response closes the screen; the toast is shown before
                        // finish() so it stays visible on the previous screen.
                        showToast("绑定成功");
                        toCloseProgressMsg();
                        finish();
                    }

                    @Override
                    public boolean onFail(Boolean dataObj, String code, String msg) {
                        // Failure and error close the progress message but keep the screen open,
                        // so the user can correct the number and submit again.
                        toCloseProgressMsg();
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError volleyError) {
                        toCloseProgressMsg();
                        return false;
                    }

                    @Override
                    public void onFinished(boolean succ) {
                        // The progress message is closed here as well, so it is dismissed
                        // whichever outcome callback ran first.
                        toCloseProgressMsg();
                    }
                });
            }
        });

    }

    @Override
    public void afterViews() {

    }
}
