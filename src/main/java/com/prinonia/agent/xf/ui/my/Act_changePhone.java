/*
 * Lets the signed-in user move the account to a new cell number. The current number is read from
 * saved user preferences and shown on screen. It is the number sent to the presenter for a
 * verification code, and it is also the old number in the change request. The commit control runs
 * check() over the new number, its repeat and the code, then passes all three to the presenter's
 * changePhone. Editing the new number asks the presenter to reset the code button. The contract's
 * result callbacks have empty bodies in this class.
 */
package com.prinonia.agent.xf.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.RegexUtils;
import com.quavanor.app.utils.Tookit;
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
 * 修改绑定手机号
 */
public class Act_changePhone extends FddBaseActivity<MyPresenter, MyModel> implements IMyContract.View {

    private static final String TAG = "Act_changePhone";

    private TextView mCurrent, mCommit;
    private EditText mNumber, mReNumber, mCode;
    private Button mGetCode;
    private String currentNum;

    /**
     * Stops at the first rule that fails, shows that rule's toast and returns false, so each tap
     * gives one message. The order is: code present, RegexUtils cell-phone test, number present,
     * leading "1", exactly 11 characters, repeat present, repeat equal to the number, code
     * present. For example, an empty code field fails the first test whatever the phone fields
     * hold.
     */
    private boolean check() {
        if (TextUtils.isEmpty(getAuth())) {
            toShowToast("请输入验证码");
            return false;
        }

        if (!RegexUtils.isCellPhone(getPhone())) {
            toShowToast("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(getPhone())) {
            toShowToast("请输入手机号码");
            return false;
        }

        if (getPhone() != null && !getPhone().startsWith("1")) {
            toShowToast("手机号码格式有误，请重新输入");
            return false;
        }

        if (getPhone() != null && getPhone().length() != 11) {
            toShowToast("请输入11位数字的手机号码");
            return false;
        }

        if (TextUtils.isEmpty(getRePhone())) {
            toShowToast("请输入确认手机号");
            return false;
        }

        // Both sides are trimmed by their getters, so "13812345678 " and "13812345678" count as
        // equal here.
        if (!getRePhone().equals(getPhone())) {
            toShowToast("两次输入号码不一致，请重新输入");
            return false;
        }

        if (TextUtils.isEmpty(getAuth())) {
            toShowToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Each getter takes the field's text through VdsAgent and trims outer whitespace, so check()
     * and the presenter never see leading or trailing spaces.
     */
    protected String getAuth() {
        return VdsAgent.trackEditTextSilent(mCode).toString().trim();
    }

    protected String getPhone() {
        return VdsAgent.trackEditTextSilent(mNumber).toString().trim();
    }

    protected String getRePhone() {
        return VdsAgent.trackEditTextSilent(mReNumber).toString().trim();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // This stored number, not anything typed on screen, is what the code request and the
        // change request send as the current phone.
        currentNum = UserSpManager.getInstance(this).getPhone();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("修改绑定手机");
        right.setVisibility(View.GONE);

        mCurrent = (TextView) findViewById(R.id.activity_change_phone_current);
        mNumber = (EditText) findViewById(R.id.activity_change_phone_num);
        mReNumber = (EditText) findViewById(R.id.activity_change_phone_num_replace);
        mCode = (EditText) findViewById(R.id.activity_change_phone_code);
        mGetCode = (Button) findViewById(R.id.activity_change_phone_getcode);
        mCommit = (TextView) findViewById(R.id.activity_change_phone_commit);

        mCommit.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // A request is sent only when every input rule passes and an agent id exists; if
                // there is no agent id, the tap does nothing and shows no message.
                if (check() && getAgentId() != null) {
                    mPresenter.changePhone(currentNum, getPhone(), getAuth());
                }
            }
        });

        mGetCode.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // The code is requested for the current number, not the new one. The button is
                // handed to the presenter together with the literal 2, which is passed through as
                // given.
                mPresenter.getAuthCode(mGetCode, currentNum, 2);
            }
        });

        mCurrent.setText("当前手机号码为：" + currentNum);

        mNumber.addTextChangedListener(new Tookit.AdpTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the new-number field, so each keystroke resets the code
                // button through the presenter.
                mPresenter.resetCount(mGetCode);
            }
        });
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/ModifyPhoneNumber";
    }

    /**
     * The callbacks below are required by IMyContract.View but do nothing on this screen.
     */
    @Override
    public void queryMyInfoResult(AgentInfoEntity entity) {

    }

    @Override
    public void loadSuccess(boolean isU, String codeMsgEntity) {

    }

    @Override
    public void loadSuccess(boolean isSucc, CreditListEntity pageList) {

    }

    @Override
    public void loadFailed(boolean showFailedLayout, String msg) {

    }
}
