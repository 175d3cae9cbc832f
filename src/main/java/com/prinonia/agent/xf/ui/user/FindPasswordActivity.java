/*
 * Runs a password-recovery screen where the user enters a cellphone number, requests an SMS code,
 * and submits that code with a new password. Input fields are exposed through the contract
 * getters, while the phone, code and new password values are read back from mPresenter. A
 * ViewFlipper holds the pages. The title bar's left button steps back one page or closes the
 * screen, and the right button acts according to the current page. After a successful reset the
 * activity finishes and posts message 4 to a handler registered under "mainhandle".
 */
package com.prinonia.agent.xf.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanor.app.manager.HandlerManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.RegexUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.logic.user.FindPsModel;
import com.prinonia.agent.xf.logic.user.FindPsPresenter;
import com.prinonia.agent.xf.logic.user.IFindPsContract;
import com.prinonia.agent.xf.ui.base.BaseFrameActivity;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * mPresenter, left, right, setTitle and toShowToast are not declared here, so they come from
 * BaseFrameActivity.
 */
public class FindPasswordActivity extends BaseFrameActivity<FindPsPresenter, FindPsModel> implements IFindPsContract.View {

    /**
     * These four fields are filled by FindPasswordActivity_ViewBinding, and initContainer later
     * looks up etCellphone and identify again with findViewById.
     */
    @BindView(R.id.etCellphone)
    EditText etCellphone;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.identify)
    EditText identify;

    @BindView(R.id.new_pass)
    EditText newPass;

    private Button finish;
    private ViewFlipper vfContainer;
    private ImageView btnContrl;
    private Button btnGetAuchCode;
    /**
     * Only onStop touches this task, where it is handed to AndroidUtils.cancelTask.
     */
    private BaseAsyncTaskShowException taskRegister;
    private final static String TAG = FindPasswordActivity.class.getSimpleName();

    @Override
    protected Integer getLayoutId() {
        return R.layout.act_find_password;
    }

    private void initTitleArea() {
        setTitle("找回密码");
        setRighShow(false);
    }

    @OnClick({R.id.btn_ps_contrl})
    void onClickContrl() {
        // Any input type other than exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, including the one
        // the layout starts with, counts as hidden, so the first tap makes the password visible.
        if (etPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btnContrl.setImageResource(R.drawable.btn_password_nor);

        } else {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            btnContrl.setImageResource(R.drawable.btn_password_pres);

        }
    }

    @OnClick({R.id.regist_finsh})
    void findLoginPwd() {
        // Both the regist_finsh button and the right button on page 1 reach here directly,
        // skipping the checks in onClickFirstNext.
        mPresenter.findPsword(mPresenter.getPhoneNm());
    }

    @OnClick({R.id.registtext})
    void onClickFirstNext() {
        // Checks run in order: phone, then code, then new password, and the first failure shows
        // its toast and stops. For example, a valid phone with an empty code shows
        // tip_empty_verify_code and never checks the password.
        if(checkUserName()) {
            if (TextUtils.isEmpty(mPresenter.getAuthcode())) {
                toShowToast(getResources().getString(R.string.tip_empty_verify_code));
                return;
            }
            if (TextUtils.isEmpty(mPresenter.getNewPass())) {
                toShowToast(getResources().getString(R.string.tip_empty_password));
                return;
            }
            //调用找回密码接口
            findLoginPwd();
        }
    }

    /**
     * Builds an explicit intent for this activity and starts it through VdsAgent.startActivity.
     */
    public static void toHere(Activity activity) {
        Intent it = new Intent();
        it.setClass(activity, FindPasswordActivity.class);
        if (activity instanceof Context) {
            VdsAgent.startActivity((Context) activity, it);
        } else {
            activity.startActivity(it);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleArea();
        initContainer();
    }

    @Override
    public void onBackPressed() {
        pressBack();
    }

    @Override
    protected void onClickLeft(View v) {
        // On the first page this closes the screen, and on any later page it steps back one page.
        if (vfContainer.getDisplayedChild() == 0) {
            onBackPressed();
        } else {
            toShowPrevious();
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);

        // Page 0 validates before submitting, page 1 submits with no checks, and any other page
        // only runs the base handling.
        int curPage = vfContainer.getDisplayedChild();
        if (curPage == 0) {
            onClickFirstNext();
        } else if (curPage == 1) {
            findLoginPwd();
        }
    }

    private void pressBack() {
        finish();
        // The close animations are applied right after finish so the exit uses them instead of the
        // default transition.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void onRegisterSuccess() {
        finish();
        // The handler is looked up by name and may not be registered, hence the null check.
        Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
        if (handler != null) {
            // Queued message-4 entries are cleared first, so only the one sent next stays pending.
            handler.removeMessages(4);
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public TextView getCellphone() {
        return etCellphone;
    }

    @Override
    public TextView getIdentify() {
        return identify;
    }

    @Override
    public TextView getNewPass() {
        return newPass;
    }

    @Override
    public String getCurrentPageURL() {
        // A fixed page identifier returned to the contract.
        return "app://agent.a.xf/findPassword";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The task is cancelled before the base onStop runs.
        AndroidUtils.cancelTask(taskRegister);
        super.onStop();
    }

    /**
     * Indexes outside 0 to 2 match no case and change nothing.
     */
    void toDisplayedChild(int index) {
        switch (index) {
            case 0:
                toShowPageOne();
                break;
            case 1:
                toShowPageTwo();
                break;
            case 2:
                toShowPageThree();
                break;
        }
    }

    /**
     * Only page one also shows the right button, while pages two and three set only the left one
     * and leave the right button as it was.
     */
    void toShowPageOne() {
        left.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        vfContainer.setDisplayedChild(0);
    }

    void toShowPageThree() {
        left.setVisibility(View.VISIBLE);
        vfContainer.setDisplayedChild(2);
    }

    void toShowPageTwo() {
        left.setVisibility(View.VISIBLE);
        vfContainer.setDisplayedChild(1);
    }
    /**
     * Called from initViews after the title is set up.
     */
    private void initContainer() {
        vfContainer = (ViewFlipper) findViewById(R.id.vfContainer);
        btnContrl = (ImageView) findViewById(R.id.btn_ps_contrl);
        //第一页
        etCellphone = (EditText) findViewById(R.id.etCellphone);
        identify = (EditText) findViewById(R.id.identify);
        btnGetAuchCode = (Button) findViewById(R.id.btn_register_get_auth_code);
        btnGetAuchCode.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // Numbers of 11 or more characters go on to isCellPhoneNormal, a different check
                // from the isCellPhone used in checkUserName. For example, "1381234567" has 10
                // characters, so it gets tip_empty_phone even though it is not empty.
                if (!TextUtils.isEmpty(mPresenter.getPhoneNm()) && mPresenter.getPhoneNm().length() >= 11) {
                    if (!RegexUtils.isCellPhoneNormal(mPresenter.getPhoneNm())) {
                        toShowToast("手机号码格式不对");
                        return;
                    }
                    //获取短信接口
                    mPresenter.getAuthCode(btnGetAuchCode, mPresenter.getPhoneNm(), 3);
                } else {
                    toShowToast(getResources().getString(R.string.tip_empty_phone));
                }
            }
        });

        etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit to the phone field, so each change to the number hands the
                // code button to resetCount.
                mPresenter.resetCount(btnGetAuchCode);
            }
        });
    }

    private boolean checkUserName() {
        String cellPhone = mPresenter.getPhoneNm();
        // Length is checked before spaces. For example, "138 1234 5678" has 13 characters, so it
        // passes this step and is then rejected by the space check.
        if (TextUtils.isEmpty(cellPhone) || cellPhone.length() < 11) {
            toShowToast(getResources().getString(R.string.tip_empty_phone));
            return false;
        }

        if (cellPhone.contains(" ")) {
            toShowToast("手机号码不能包含空格");
            return false;
        }

        if (!RegexUtils.isCellPhone(cellPhone)){
            toShowToast("手机号码格式不正确");
            return false;
        }

        return true;

    }

    void toShowPrevious() {
        // The flipper gets the close animations before switching, so stepping back animates like
        // leaving the activity.
        vfContainer.setInAnimation(getActivity(), R.anim.activity_close_enter);
        vfContainer.setOutAnimation(getActivity(), R.anim.activity_close_exit);
        // onClickLeft calls this only when the displayed child is above 0, so the index is at
        // least 0. From page 2 it becomes 1 and shows page two.
        int index = vfContainer.getDisplayedChild() - 1;
        toDisplayedChild(index);
    }

}
