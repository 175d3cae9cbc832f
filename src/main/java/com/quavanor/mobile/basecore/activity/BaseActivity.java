package com.quavanor.mobile.basecore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quavanor.mobile.basecore.R;
import com.quavanor.mobile.basecore.widget.BaseLoadingDialog;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the module screens: a title bar set up through the setTitleBarWith... family, a loading
 * dialog and the soft keyboard helper.
 */
public class BaseActivity extends AppCompatActivity {

    private BaseTitleBar mTitleBar;
    private BaseLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
    }

    /** A screen with @Subscribe handlers returns true to be registered with EventBus while it lives. */
    protected boolean isEventBusEnable() {
        return false;
    }

    /** Hides the screen's title bar (a page that brings its own). */
    public void setNoTitleBar() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    /** Binds the screen's title bar; showDivider shows the line under it. */
    public void initTitleBar(BaseTitleBar titleBar, boolean showDivider) {
        mTitleBar = titleBar;
        if (titleBar == null) {
            return;
        }
        titleBar.hideAll();
        if (showDivider) {
            titleBar.showDivider();
        } else {
            titleBar.hideDivider();
        }
    }

    private View.OnClickListener backListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    private boolean resetTitleBar() {
        if (mTitleBar == null) {
            return false;
        }
        mTitleBar.hideAll();
        return true;
    }

    public void setTitleBarWithOnlyDefaultLeft() {
        setTitleBarWithOnlyLeft(backListener());
    }

    public void setTitleBarWithOnlyLeft(View.OnClickListener leftListener) {
        if (resetTitleBar()) {
            mTitleBar.setLeftImage(R.drawable.btn_back, leftListener);
        }
    }

    public void setTitleBarWithOnlyRight(String right, View.OnClickListener rightListener) {
        if (resetTitleBar()) {
            mTitleBar.setRightText(right, rightListener);
        }
    }

    public void setTitleBarWithTitleAndDefaultLeft(String title, View.OnClickListener titleListener) {
        setTitleBarWithTitleAndLeft(title, titleListener, backListener());
    }

    public void setTitleBarWithTitleAndLeft(String title, View.OnClickListener titleListener,
                                            View.OnClickListener leftListener) {
        setTitleBarWithOnlyLeft(leftListener);
        if (mTitleBar != null) {
            mTitleBar.setTitleText(title, titleListener);
        }
    }

    public void setTitleBarWithTitleAndLeftAndRight(String title, String right, View.OnClickListener titleListener,
                                                    View.OnClickListener leftListener, View.OnClickListener rightListener) {
        setTitleBarWithTitleAndLeft(title, titleListener, leftListener);
        if (mTitleBar != null) {
            mTitleBar.setRightText(right, rightListener);
        }
    }

    public void setTitleBarWithTitleAndDefaultLeftAndRight(String title, String right, View.OnClickListener titleListener,
                                                           View.OnClickListener rightListener) {
        setTitleBarWithTitleAndLeftAndRight(title, right, titleListener, backListener(), rightListener);
    }

    public void setTitleBarWithTitleAndDefaultLeftAndRight(String title, int rightImage, View.OnClickListener titleListener,
                                                           View.OnClickListener rightListener) {
        setTitleBarWithTitleAndDefaultLeft(title, titleListener);
        if (mTitleBar != null) {
            mTitleBar.setRightImage(rightImage, rightListener);
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new BaseLoadingDialog(this);
        }
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Focuses view and opens the soft keyboard on it. */
    public void showKeybroad(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDestroy() {
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoadingDialog();
        super.onDestroy();
    }
}
