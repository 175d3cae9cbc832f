/*
 * Adds a title bar to the analytics activity. initViews finds the TitleBar, gives it a back icon
 * and routes its clicks here; the left button closes the screen and the other buttons are empty
 * hooks. It also exposes public wrappers for the toast, progress and keyboard helpers, whose names
 * match BaseView's methods.
 */
package com.quavanor.rent.base;

import android.support.annotation.IdRes;
import android.view.View;

import com.quavanor.rent.R;
import com.quavanor.rent.widget.TitleBar;

/**
 * Description: 带有标题栏的 Activity
 */
public abstract class BaseTitleBarActivity extends BaseAnalyticsActivity implements TitleBar.OnTitleBarClickListener {


    protected TitleBar mTitleBar;


    @Override
    public void initViews() {
        super.initViews();

        // Layouts without title_bar get null, and the setup is skipped.
        mTitleBar = getViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setLeftDrawable(R.drawable.btn_back); // 设置默认的左侧返回键，注：如果要新增其他需求，有子类实现
            mTitleBar.setOnTitleBarClickListener(this);
        }
    }

    /**
     * The cast is unchecked, so the wrong V type fails only where the result is assigned.
     */
    protected <V extends View> V getViewById(@IdRes int id) {
        return (V) findViewById(id);
    }

    @Override
    public void onClickLeftTv() {
        // The left button, given the back icon above, finishes the activity.
        finish();
    }

    @Override
    public void onClickTitleQueryTv() {

    }

    @Override
    public void onClickTitleTv() {

    }

    @Override
    public void onClickRightSecondaryTv() {

    }

    @Override
    public void onClickRightTv() {

    }

    /**
     * These public methods use the same names and signatures as BaseView's, so subclasses that
     * implement BaseView can override them.
     */
    public void showToast(String text) {

        super.toShowToast(text);
    }

    public void showProgressMsg(String msg) {

        super.toShowProgressMsg(msg);
    }

    public void closeProgressMsg() {

        super.toCloseProgressMsg();
    }


    public void showKeyboard() {
        super.toShowKeyboard();
    }

    public void hideKeyboard() {

        super.toHideKeyboard();
    }
}
