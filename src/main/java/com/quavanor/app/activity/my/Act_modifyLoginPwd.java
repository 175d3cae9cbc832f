/*
 * Password change form: validateInput checks the trimmed old and new passwords in a fixed order
 * and toasts the first rule that fails. ModifyPwdClickListener serves both the commit view and the
 * eye toggle. onChangeSuccess returns RESULT_OK, closes the screen and sends message 4 to the
 * handler registered as mainhandle.
 */
package com.quavanor.app.activity.my;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

/**
 * 修改登陆密码
 */
public class Act_modifyLoginPwd extends BaseTitleActivity {

    protected EditText oldPwdInput;

    EditText newPwdInput;

    private TextView commitView;

    View eyeToggle;

    public ClickListener clickListener = new ModifyPwdClickListener(this);

    /**
     * Checks run in order: old password present, new password present, new length between 6 and
     * 20, new differs from old. For example, a 5-character new password fails the third check and
     * only that toast appears. Returns true only when all four pass.
     */
    final boolean validateInput() {
        boolean flag = false;
        // 获取输入的原始密码
        String oldPwd = getOldPassword();

        // 获取输入的新密码
        String newPwd = getNewPassword();
        if (oldPwd == null || oldPwd.length() == 0) {
            Toast.makeText(this, "原始密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (newPwd == null || newPwd.length() == 0) {
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (newPwd.length() < 6 || newPwd.length() > 20) {
            Toast.makeText(this, "请输入6到20位密码", Toast.LENGTH_SHORT).show();
        } else if (newPwd.equals(oldPwd)) {
            // 比较新旧密码
            Toast.makeText(this, "抱歉，新旧密码不能重复，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    protected String getNewPassword() {
        // The value is trimmed, so surrounding spaces do not count toward the 6 to 20 length.
        return newPwdInput.getText().toString().trim();
    }

    protected String getOldPassword() {
        return oldPwdInput.getText().toString().trim();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("修改密码");
        rightView.setVisibility(View.GONE);
        oldPwdInput = (EditText) findViewById(R.id.activity_change_pwd_old);
        newPwdInput = (EditText) findViewById(R.id.activity_change_pwd_new);
        commitView = (TextView) findViewById(R.id.activity_change_pwd_commit);
        commitView.setOnClickListener(clickListener);
        eyeToggle = findViewById(R.id.activity_change_pwd_eye);
        eyeToggle.setOnClickListener(clickListener);
    }

    protected void onChangeSuccess() {
        showToast("修改成功");
        setResult(RESULT_OK);
        finish();
        // Removing before sending leaves exactly one pending message 4. If no handler is
        // registered as mainhandle, nothing is sent.
        Handler mHandler = HandlerManager.getInstance().getHandler("mainhandle");
        if (mHandler != null) {
            mHandler.removeMessages(4);
            mHandler.sendEmptyMessage(4);
        }
    }

    /**
     * Every view click routed here closes the screen.
     */
    @Override
    protected void onViewClick(View view) {
        finish();
    }

}
