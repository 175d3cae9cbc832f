package com.quavanor.app.ui.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

    protected FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    protected FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    /** The registered extra (see {@link #registerExtra(String)}), null when it was not passed. */
    protected Object getArgument(String key) {
        return getExtra(key);
    }

    protected void setBackButtonVisible(boolean visible) {
        setBackEnabled(visible);
    }

    protected void showTitleRight(boolean visible) {
        setTitleRightVisible(visible);
    }

    protected void setRightButtonVisible(boolean visible) {
        setTitleRightVisible(visible);
    }

    protected void setRightButtonText(String text) {
        setRightText(text);
    }

    /** Shows the progress dialog with the message. */
    protected void showLoading(String message) {
        showProgressDialogOnUi(message);
    }

    /** Hides the keyboard of the focused view, if it shows. */
    protected void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Asks the server to text an auth code to mobile (type 1 for a registration, 3 for a password
     * reset); the button counts down once it is sent.
     */
    protected void sendAuthCode(Button button, String mobile, boolean register) {
        requestAuthCode(button, mobile, register ? 1 : 3);
    }

    /** The title's right button (the screen's "done") runs the listener. */
    protected void setOnCompleteListener(View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setOnClickListener(listener);
        }
    }
}
