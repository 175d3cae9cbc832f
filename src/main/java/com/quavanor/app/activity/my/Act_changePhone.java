/*
 * Screen for rebinding the account's phone number. It collects a new number, a confirmation of
 * that number and a verification code. Clicks on "get code" and "commit" go to listener classes,
 * while `requestVerifyCode` and `submitPhone` run the matching tasks. `validateInput` checks the
 * fields in a fixed order and reports only the first problem. The currently bound number comes
 * from UserManager in `initData` and is shown as a label.
 */
package com.quavanor.app.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.manager.UserManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ValidateUtils;

/**
 * 个人中心-修改绑定手机
 */
public class Act_changePhone extends BaseActivity2 {


    private EditText phoneEdit;
    private EditText confirmPhoneEdit;
    private EditText codeEdit;
    TextView getCodeView;
    //提交按钮
    private TextView commitView;
    private String boundPhone;
    private TextView currentPhoneView;

    /**
     * Starts false. `validateInput` fails with "请获取验证码" while it stays false, even when every
     * field is correct.
     */
    boolean codeSent = false;

    protected void requestVerifyCode() {
        executeTask(new VerifyCodeTask(this));
    }

    protected void submitPhone() {
        executeTask(new SubmitPhoneTask(this));
    }

    /**
     * 进行数据校验
     */
    final boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(getCode())) {
            showToast("请输入验证码");
            valid = false;
        } else if (!ValidateUtils.isMobileNumber(getPhone())) {
            showToast("请输入正确的手机号");
            valid = false;
        } else if (TextUtils.isEmpty(getPhone())) {
            showToast("请填写手机号");
            valid = false;
        } else if (getPhone() != null && !getPhone().startsWith("1")) {
            showToast("请输入正确的手机号");
            valid = false;
        } else if (getPhone() == null || getPhone().length() != 11) {
            showToast("请输入11位数字的手机号码");
            valid = false;
        } else if (TextUtils.isEmpty(getConfirmPhone())) {
            showToast("请输入确认手机号");
            valid = false;
        } else if (!getConfirmPhone().equals(getPhone())) {
            showToast("两次手机号输入不一致");
            valid = false;
        } else if (!codeSent) {
            showToast("请获取验证码");
            valid = false;
        }
        return valid;
    }

    protected String getCode() {
        return codeEdit.getText().toString().trim();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("修改绑定手机");
        //隐藏右边按钮
        rightButton.setVisibility(View.GONE);
        currentPhoneView = (TextView) findViewById(R.id.activity_change_phone_current);
        phoneEdit = (EditText) findViewById(R.id.activity_change_phone_num);//手机号码
        confirmPhoneEdit = (EditText) findViewById(R.id.activity_change_phone_num_replace);//确认手机号
        codeEdit = (EditText) findViewById(R.id.activity_change_phone_code);//验证码
        //验证码点击
        getCodeView = (TextView) findViewById(R.id.activity_change_phone_getcode);
        //提交按钮
        commitView = (TextView) findViewById(R.id.activity_change_phone_commit);
        commitView.setOnClickListener(new PhoneCommitClickListener(this));
        getCodeView.setOnClickListener(new GetCodeClickListener(this));
        // `boundPhone` is set in `initData`; a null value is displayed as "null".
        currentPhoneView.setText("当前手机号码为：" + boundPhone);

        // PhoneTextWatcher is told about every edit to the new-number field, but not about edits
        // to the confirmation field.
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    protected String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    protected String getConfirmPhone() {//确认手机号
        return confirmPhoneEdit.getText().toString().trim();
    }

    @Override
    protected void initData() {
        super.initData();
        boundPhone =UserManager.getInstance(this).getPhone();
    }

    @Override
    protected void onBackClick(View backBtn) {
        // Back closes the screen directly with `finish()` instead of calling the superclass's back
        // handling.
        finish();
    }

}
