package com.quavanor.app.ui.base;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

/**
 * Base of the app shell's plain screens, on top of {@link BaseActivity} (title bar, dialogs,
 * calls). Order in onCreate: {@link #initExtras()}, layout, {@link #initViews()} which ends with
 * {@link #initView()}, then {@link #initData()} which calls {@link #loadData()}.
 */
public abstract class BaseActivity2 extends BaseActivity {

    protected View titleLeftView;
    protected View titleRight;
    protected View rightButton;
    protected ViewGroup toolbarContainer;
    /** The bottom bar of the layout (id footer); null when the layout has none. */
    protected View footerView;

    @Override
    protected String getEventName() {
        return getClass().getSimpleName();
    }

    /** Registers the extras this screen reads, see {@link #registerExtra(String)}. */
    protected void initExtras() {
    }

    /** Keeps the intent extra under key in the screen's arguments, so it survives a restart. */
    protected void registerExtra(String key) {
        saveIntentExtra(key);
    }

    protected void loadExtra(String key) {
        registerExtra(key);
    }

    /** The registered extra, null when it was not passed. */
    protected Object getExtra(String key) {
        return getArg(key);
    }

    protected Object readExtra(String key) {
        return getExtra(key);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleLeftView = leftView;
        titleRightView = rightView;
        titleRight = rightView;
        rightButton = rightView;
        toolbarContainer = rightContainer;
        footerView = findViewById(R.id.footer);
        initView();
        initListener();
    }

    /** Wires the screen's listeners, after {@link #initView()}. */
    protected void initListener() {
    }

    /** The screen's own views, after the title bar is wired. */
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    protected void loadData() {
    }

    protected void setBackEnabled(boolean enabled) {
        if (titleLeftView != null) {
            titleLeftView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    protected void setTitleRightVisible(boolean visible) {
        if (titleRightView != null) {
            titleRightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public BaseActivity2 getActivity() {
        return this;
    }

    public BaseActivity2 getActivityContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    protected FragmentManager getDialogManager() {
        return getSupportFragmentManager();
    }
}
