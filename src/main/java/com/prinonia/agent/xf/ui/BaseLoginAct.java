package com.prinonia.agent.xf.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.iface.TUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.activity.ReForgetPwdActivity;
import com.prinonia.agent.xf.logic.user.ILoginContract;
import com.prinonia.agent.xf.ui.base.BaseActivity;

/**
 * The login screen (layout login_activity): user name, password and the login button, which hands both
 * to the presenter of the subclass's first type argument (model: the second); 忘记密码 opens the
 * forgotten-password flow with the name typed. The name tag's content
 * description is the kind of name last used to log in.
 */
public abstract class BaseLoginAct<P extends ILoginContract.Presenter, M extends ILoginContract.Model> extends BaseActivity
        implements ILoginContract.View {

    private static final String TAG = "BaseLoginAct";

    public P mPresenter;
    public M mModel;
    protected EditText etUsername;
    protected EditText etPassword;
    protected View etUsernameTag;

    @Override
    protected Integer getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initInject() {
        super.initInject();
        try {
            mPresenter = (P) TUtil.getT(this, 0);
            mModel = (M) TUtil.getT(this, 1);
            mPresenter.attachVM(this, mModel);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        etUsername = (EditText) findViewById(R.id.etUsername);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etUsernameTag = findViewById(R.id.editting_name_tag);
        String lastLogin = UserSpManager.getInstance(this).getLastLogin();
        etUsernameTag.setContentDescription(TextUtils.isEmpty(lastLogin) ? "用户名" : lastLogin);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.login(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
            }
        });
        findViewById(R.id.password_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReForgetPwdActivity.launch(BaseLoginAct.this, etUsername.getText().toString().trim());
            }
        });
    }

    /** Opens the main screen once logged in. */
    protected abstract void toMainTabActivity();

    @Override
    public View getEtUsernameTag() {
        return etUsernameTag;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
    }

    @Override
    public void showProgressMsg(String msg) {
        toShowProgressMsg(msg);
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        toCloseProgressMsg();
        toShowToast(errMsg);
    }

    @Override
    public void onComplete() {
        toCloseProgressMsg();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }
}
