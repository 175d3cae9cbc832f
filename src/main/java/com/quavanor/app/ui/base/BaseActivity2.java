package com.quavanor.app.ui.base;

import android.content.Context;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.ShareController;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.HashMap;

/**
 * Base of the app shell's plain screens, on top of {@link BaseActivity} (title bar, dialogs,
 * calls). Order in onCreate: {@link #initExtras()}, layout, {@link #initViews()}, then
 * {@link #initData()} which calls {@link #loadData()} and then {@link #initView()} and the hooks after it,
 * so these show what loadData read.
 */
public abstract class BaseActivity2 extends BaseActivity {

    protected View titleLeftView;
    protected View titleRight;
    protected View rightButton;
    protected View menuView;
    protected View titleRightButton;
    protected ViewGroup toolbarContainer;
    /** The bottom bar of the layout (id footer); null when the layout has none. */
    protected View footerView;

    /** The screen's layout, see {@link #getLayoutId()}; null when the screen sets its own content. */
    protected Integer getLayoutResId() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return getLayoutResId();
    }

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

    /** The registered extra, else the intent's; null when it was not passed. */
    protected Object getExtra(String key) {
        Object value = getArg(key);
        return value != null || getIntent().getExtras() == null ? value : getIntent().getExtras().get(key);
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
        menuView = rightView;
        titleRightButton = rightView;
        toolbarContainer = rightContainer;
        footerView = findViewById(R.id.footer);
        if (!hasTitleBar() && findViewById(R.id.title_tag) != null) findViewById(R.id.title_tag).setVisibility(View.GONE);
    }

    /** The older screens' hooks, called in this order after initListener: the intent's data, the views, what they show. */
    protected void readTraceFromIntent() {
    }

    protected void init() {
    }

    protected void refreshUI() {
    }

    /** False for a screen shown without its title bar (e.g. a full-screen image). */
    protected boolean hasTitleBar() {
        return true;
    }

    /** Wires the screen's listeners, after {@link #initView()}. */
    protected void initListener() {
        initListeners();
    }

    /** The same hook under the name older screens use. */
    protected void initListeners() {
    }

    /** The screen's own views, after the title bar is wired. */
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
        initView();
        initListener();
        readTraceFromIntent();
        init();
        refreshUI();
    }

    protected void loadData() {
    }

    /** Loads the screen's data again. */
    protected void reloadData() {
        loadData();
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

    /** The title's right button is the screen's "next"; its text and click, see {@link #onNextClick(View)}. */
    protected void setNextText(String text) {
        setRightText(text);
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        onNextClick(view);
    }

    protected void onNextClick(View view) {
        onSubmitClicked(view);
    }

    /** The same button under the name older screens use. */
    protected void onSubmitClicked(View button) {
    }

    @Override
    protected void onLeftClick(View view) {
        onBackClick(view);
    }

    /** The title's back button; closes the screen unless overridden. */
    protected void onBackClick(View view) {
        onTitleLeftClick(view);
    }

    /** The same button under the name older screens use. */
    protected void onTitleLeftClick(View view) {
        onBackClicked(view);
    }

    protected void onBackClicked(View view) {
        super.onLeftClick(view);
    }

    /** Shows the progress dialog with the message. */
    protected void showLoading(String message) {
        showProgressDialogOnUi(message);
    }

    /** Shows the progress dialog, see {@link #hideLoading()}. */
    public void showLoading() {
        showProgressDialogOnUi("加载中...");
    }

    public void hideLoading() {
        dismissProgressDialog();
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

    /** The screen's running tasks by class name. */
    private final HashMap<String, AsyncTask<?, ?, ?>> runningTasks = new HashMap<String, AsyncTask<?, ?, ?>>();

    /** Starts the task; a running task of the same class is cancelled first. */
    @SafeVarargs
    protected final <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        String name = task.getClass().getName();
        AndroidUtils.cancelTask(runningTasks.get(name));
        task.execute(params);
        runningTasks.put(name, task);
    }

    @Override
    protected void initParams() {
        super.initParams();
        parseIntent();
    }

    /** Reads the screen's own intent values, before the layout is set (again on a new intent). */
    protected void parseIntent() {
    }

    /** Cancels the screen's running tasks; screens call it as they finish. */
    protected void releaseResources() {
        for (AsyncTask<?, ?, ?> task : runningTasks.values()) {
            AndroidUtils.cancelTask(task);
        }
        runningTasks.clear();
        cancelAllTasks();
    }

    /** Rebuilds the options menu after the data it shows changed. */
    protected void refreshMenu() {
        supportInvalidateOptionsMenu();
    }

    protected void showLoadingDialog(String message) {
        showLoading(message);
    }

    protected void dismissLoadingDialog() {
        hideLoading();
    }

    protected void showMessage(String message) {
        showToast(message);
    }

    /** The app's version name, as the server's version parameter. */
    protected String getVersion() {
        return AndroidUtils.getVersionName(this);
    }

    /** The app-wide state of the share in progress. */
    protected ShareController getShareController() {
        return ShareController.getInstance();
    }

    public com.quavanor.app.AppContext getApp() {
        return getAppContext();
    }

    /** Runs the action on the main thread. */
    protected void post(Runnable action) {
        postOnUiThread(action);
    }

    /** Starts the task without parameters, see {@link #executeTask(AsyncTask, Object[])}. */
    protected void startTask(AsyncTask<Void, ?, ?> task) {
        executeTask(task);
    }

    /** Cached data is kept per agent: this goes after the cache key. */
    public String getCacheKeySuffix() {
        return String.valueOf(getAgentId());
    }
}
