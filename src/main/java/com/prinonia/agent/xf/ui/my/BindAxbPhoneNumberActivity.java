/*
 * Edits the agent's outbound calling number. The field is prefilled from the number saved for this
 * agent id, or from the account phone when none is saved. The save button is enabled only while
 * the text matches an 11-digit pattern, and afterTextChanged rechecks this after every edit. The
 * clear icon empties the field, which disables save. Save sends the field text to the presenter's
 * bindAxbTel. The three views are filled through the @BindView annotations.
 */
package com.prinonia.agent.xf.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BindAxbPhoneNumberActivity extends FddBaseActivity<MyPresenter, MyModel> implements View.OnClickListener, TextWatcher {

    @BindView(R.id.edt_axb_tel)
    protected EditText edt_axb_tel;
    @BindView(R.id.iv_clear)
    protected ImageView iv_clear;
    @BindView(R.id.btn_save)
    protected Button btn_save;

    /**
     * Starts this screen from any context, going through VdsAgent.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent(context, BindAxbPhoneNumberActivity.class);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_bind_axb_phone_number;
    }

    /**
     * The empty override does not call super, so the base class's beforeInitView work does not run
     * for this screen.
     */
    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("我的外呼号码");
        String esfAxbTel = UserSpManager.getInstance(this).getEsfAxbTel(getAgentId());
        // Falls back to the account phone when no per-agent number is saved, whether the saved
        // value is null or empty.
        if (TextUtils.isEmpty(esfAxbTel)) {
            esfAxbTel = UserSpManager.getInstance(AppXfContext.get()).getPhone();
        }
        edt_axb_tel.setText(esfAxbTel);
        edt_axb_tel.setSelection(esfAxbTel.length());
        // Save starts enabled only if the prefilled number passes the format rule below.
        setSaveBtnEnabled(!TextUtils.isEmpty(esfAxbTel) && esfAxbTel.matches("^[1][3-9]\\d{9}$"));
    }

    @Override
    protected void initViewEvent() {
        edt_axb_tel.addTextChangedListener(this);
        iv_clear.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

    }


    @Override
    public String getCurrentPageURL() {
        return "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void clearText() {
        // Setting empty text triggers afterTextChanged, which disables save.
        edt_axb_tel.setText("");
    }

    /**
     * Sends the text without trimming. Save can only be clicked while the text matches the
     * pattern, so the value sent is 11 digits.
     */
    private void bindAxbPhoneNumber() {
        // 提交绑定axb号码
        mPresenter.bindAxbTel(VdsAgent.trackEditTextSilent(edt_axb_tel).toString());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to analytics before dispatching on the view id.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_clear) {
            clearText();
        } else if (id == R.id.btn_save) {
            bindAxbPhoneNumber();
        }
    }

    /**
     * Enabled and disabled states change both the enabled flag and the background. The two
     * drawables take the same 8 and 0 arguments and differ only in color.
     */
    private void setSaveBtnEnabled(boolean enable) {
        if (enable) {
            btn_save.setEnabled(true);
            ViewUtil.setBackgroundDrawable(btn_save, ViewUtil.getBgDrawable(8, 0, "#df4919", "#df4919"));
        } else {
            btn_save.setEnabled(false);
            ViewUtil.setBackgroundDrawable(btn_save, ViewUtil.getBgDrawable(8, 0, "#d0d0d0", "#d0d0d0"));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneNumber = s.toString();
        // The pattern needs a "1", then a digit from 3 to 9, then nine more digits: 11 in total.
        // "13912345678" enables save. "12912345678" (second digit 2) or any 10-digit text disables
        // it.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.matches("^[1][3-9]\\d{9}$")) {
            setSaveBtnEnabled(true);
        } else {
            setSaveBtnEnabled(false);
        }
    }
}
