package com.quavanor.app.ui.base;

import android.view.View;

/**
 * A {@link BaseActivity2} with hooks for its title bar: {@link #initTitle()} and
 * {@link #initTitleRight()} run once the views are bound; the back button goes through
 * {@link #onClickLeft(View)}, {@link #onBackClick(View)} and {@link #onViewClick(View)}, which
 * closes the screen; the right item goes to {@link #onClickRight(View)}.
 */
public abstract class BaseTitleActivity extends BaseActivity2 {

    protected View rightBtn;

    @Override
    protected void initExtras() {
        super.initExtras();
        parseArguments();
    }

    /** Reads the screen's arguments, see {@link #registerExtra(String)}. */
    public void parseArguments() {
    }

    protected Object getExtraValue(String key) {
        return getExtra(key);
    }

    @Override
    protected void initView() {
        super.initView();
        rightBtn = rightView;
        initTitle();
        initTitleRight();
    }

    protected void initTitle() {
        setHeaderTitle();
    }

    protected void setHeaderTitle() {
    }

    protected void initTitleRight() {
    }

    /** Puts view in the middle of the title bar, in place of the title text. */
    protected void setHeaderView(View view) {
        if (centerContainer != null) {
            centerContainer.removeAllViews();
            centerContainer.addView(view);
        }
    }

    protected void hideHeaderRight() {
        if (rightView != null) {
            rightView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLeftClick(View view) {
        onClickLeft(view);
    }

    protected void onClickLeft(View v) {
        onBackClick(v);
    }

    protected void onBackClick(View v) {
        onViewClick(v);
    }

    protected void onViewClick(View view) {
        finish();
    }

    @Override
    protected void onRightClick(View view) {
        onClickRight(view);
    }

    protected void onClickRight(View v) {
    }
}
