/*
 * Opens the login screen and handles users who are already logged in. Every toHere overload
 * launches with CLEAR_TOP and plays the dialog_enter/keep_stay animation; they differ in the extra
 * they add ("needUpdateApp" or "user") or in starting for a result. The login logic itself is in
 * BaseLoginAct with LoginPresenter and LoginModel. Once injection has run, a logged-in user is
 * sent straight to MainActivity and this screen finishes.
 */
package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavanor.app.model.User;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.logic.user.ILoginContract;
import com.prinonia.agent.xf.logic.user.LoginModel;
import com.prinonia.agent.xf.logic.user.LoginPresenter;
import com.prinonia.agent.xf.ui.BaseLoginAct;
import com.growingio.android.sdk.agent.VdsAgent;

public class LoginActivity extends BaseLoginAct<LoginPresenter,LoginModel> implements ILoginContract.View {

    public static void toHere(Activity curActivity) {
        Intent intent = new Intent();
        intent.setClass(curActivity, LoginActivity.class);
        // CLEAR_TOP brings an existing LoginActivity instance in the task forward and clears the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        VdsAgent.startActivity((Context) curActivity, intent);
        curActivity.overridePendingTransition(R.anim.dialog_enter,R.anim.keep_stay);
    }

    public static void toHere(Activity curActivity, boolean needUpdateApp) {
        Intent intent = new Intent();
        intent.setClass(curActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The boolean is carried under the "needUpdateApp" extra for the login screen to read.
        intent.putExtra("needUpdateApp", needUpdateApp);
        VdsAgent.startActivity((Context) curActivity, intent);
        curActivity.overridePendingTransition(R.anim.dialog_enter,R.anim.keep_stay);
    }

    public static void toHere(Activity curActivity, User user) {
        Intent intent = new Intent();
        intent.setClass(curActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The user is carried under the "user" extra.
        intent.putExtra("user", user);
        VdsAgent.startActivity((Context) curActivity, intent);
        curActivity.overridePendingTransition(R.anim.dialog_enter,R.anim.keep_stay);
    }

    /**
     * A null requestCode means a plain start with no result; any other value lets the caller's
     * onActivityResult receive the login result.
     */
    public static void toHere(Activity curActivity, Integer requestCode) {
        Intent intent = new Intent();
        intent.setClass(curActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (requestCode != null) {
            curActivity.startActivityForResult(intent, requestCode);
        } else {
            VdsAgent.startActivity((Context) curActivity, intent);
        }
        curActivity.overridePendingTransition(R.anim.dialog_enter,R.anim.keep_stay);
    }

    /**
     * Starting through the fragment sends the result to the fragment's own onActivityResult; the
     * fragment must be attached, since getActivity() is used for the class and the animation.
     */
    public static void toHere(Fragment curFragment, Integer requestCode) {
        Intent intent = new Intent();
        intent.setClass(curFragment.getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (requestCode != null) {
            curFragment.startActivityForResult(intent, requestCode);
        } else {
            curFragment.startActivity(intent);
        }
        curFragment.getActivity().overridePendingTransition(R.anim.dialog_enter,R.anim.keep_stay);
    }
    @Override
    protected void initInject() {
        super.initInject();
        // Checked after super.initInject so the login state is read once the injected parts are
        // set up.
        if (isLogined()) {
            toMainTabActivity();
        }
    }

    @Override
    protected void toMainTabActivity() {
        Intent intent = new Intent();
        intent.setClass(getMyContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        VdsAgent.startActivity((Context) this, intent);
        // Finishing here keeps the login screen off the back stack behind MainActivity.
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

}
