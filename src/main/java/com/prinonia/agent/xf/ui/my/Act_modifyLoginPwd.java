/*
 * Changes the login password. The user types the old and new passwords, and an eye control
 * switches the new-password field between masked and plain text. The confirm control validates
 * both inputs, then calls the presenter's modifyLoginPwd with the phone number from saved
 * preferences, the new password and the old one. A single click-handler field serves both
 * controls, and initViewValue attaches it once the views are found. The contract callbacks have
 * empty bodies.
 */
package com.prinonia.agent.xf.ui.my;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 修改密码
 */
public class Act_modifyLoginPwd extends FddBaseActivity<MyPresenter, MyModel> implements IMyContract.View {

    private static final String TAG = "Act_modifyLoginPwd";

    protected EditText mOldPwd;
    private EditText mNewPwd;

    private TextView mConfirm;

    private View mEye;

    /**
     * One listener is shared by the eye and the confirm control and branches on the clicked view's
     * id. Clicks from any other id fall through and do nothing.
     */
    public OnClickEventCompat onClickEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            int id = v.getId();
            if (id == R.id.activity_change_pwd_eye) {
                // The eye's selected state drives the field: after the flip, selected means
                // visible-password input and unselected means masked input.
                mEye.setSelected(!mEye.isSelected());
                mNewPwd.setInputType(mEye.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor after the last character once the input type has changed.
                mNewPwd.setSelection(mNewPwd.length());
            } else if (id == R.id.activity_change_pwd_commit) {
                // 点击确定按钮
                if (checkData()) {
                    // The phone number comes from saved preferences, not from this screen. The
                    // argument order is phone, new password, old password.
                    mPresenter.modifyLoginPwd(UserSpManager.getInstance(getApplicationContext()).getPhone(), getNewPassword(), getOldPassword());
                }
            }

        }
    };

    /**
     * 校验密码输入
     */
    private boolean checkData() {
        // Checks run in order and the first failure shows its toast: old password empty, new
        // password empty, new shorter than 6, new equal to old. For example, old "abc123" with new
        // "abc12" (5 chars) fails the length test, and new "abc123" fails the equality test. Both
        // values are trimmed first, so "abc123 " also equals "abc123".
        String oldPwd = getOldPassword();
        String newPwd = getNewPassword();
        if (oldPwd == null || oldPwd.length() == 0) {
            VdsAgent.showToast(Toast.makeText(this, getResources().getString(R.string.tip_empty_old_password), Toast.LENGTH_SHORT));
            return false;
        } else if (newPwd == null || newPwd.length() == 0) {
            // An empty new password shows the same message as a short one.
            VdsAgent.showToast(Toast.makeText(this, getResources().getString(R.string.tip_unsafe_password), Toast.LENGTH_SHORT));
            return false;
        } else if (newPwd.length() < 6) {// 密码长度小于6
            VdsAgent.showToast(Toast.makeText(this, getResources().getString(R.string.tip_unsafe_password), Toast.LENGTH_SHORT));
            return false;
        } else if (newPwd.equals(oldPwd)) {
            VdsAgent.showToast(Toast.makeText(this, getResources().getString(R.string.tip_confirm_new_password), Toast.LENGTH_SHORT));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Trimming means leading or trailing spaces are never part of the password that is checked or
     * sent.
     */
    protected String getNewPassword() {
        return VdsAgent.trackEditTextSilent(mNewPwd).toString().trim();
    }


    protected String getOldPassword() {
        return VdsAgent.trackEditTextSilent(mOldPwd).toString().trim();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("修改密码");
        right.setVisibility(View.GONE);

        mOldPwd = (EditText) findViewById(R.id.activity_change_pwd_old);
        mNewPwd = (EditText) findViewById(R.id.activity_change_pwd_new);

        mConfirm = (TextView) findViewById(R.id.activity_change_pwd_commit);
        // The confirm control and the eye both use the shared onClickEvent handler.
        mConfirm.setOnClickListener(onClickEvent);

        mEye = findViewById(R.id.activity_change_pwd_eye);
        mEye.setOnClickListener(onClickEvent);


    }

    @Override
    protected void onClickLeft(View view) {
        finish();
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/modifyLoginPwd";
    }

    @Override
    public void queryMyInfoResult(AgentInfoEntity entity) {

    }

    @Override
    public void loadSuccess(boolean isSucc, String codeMsgEntity) {

    }

    @Override
    public void loadFailed(boolean showFailedLayout, String msg) {

    }

    @Override
    public void loadSuccess(boolean isSucc, CreditListEntity pageList) {

    }

}
