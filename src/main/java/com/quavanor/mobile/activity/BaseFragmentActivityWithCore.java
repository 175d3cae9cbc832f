/*
 * Fixes the order of activity setup. onCreate runs initInject and initExtras before the framework
 * onCreate, then onCreateAction sets the layout from getLayoutId and calls initViews and
 * afterViews. Subclasses override these empty hooks instead of onCreate. Helpers wrap view and
 * fragment lookup with casts, read Intent extras, and hand work to AndroidUtils together with
 * getActivity.
 */
package com.quavanor.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.AssertUtils;

/**
 * 带核心方法的FragmentActivity<br>
 * <p/>
 * <p/>
 * <p/>
 * 1:实现了onCreate()方法，缓解了工作量<br>
 * 2:提供了5个space方法,方便管理，按照代码执行顺序有initInject（## inject）,initExtras（##
 * extras）,initViews（## views）,afterViews（## after）,onCreateAction<br>
 * 3：提供了findViewByIdExist方法，方便获取view,并且可以检查控件是否存在<br>
 * 4:getView方法，同样会检查控件是否存在<br>
 * 5：FragmentActivity-->BaseFragmentActivityWithCore<br>
 * ---->BaseFragmentActivityWithLog-->BaseFragmentActivityWithCache<br>
 */
public class BaseFragmentActivityWithCore extends FragmentActivity {

    /* 显示Toast */
    public void toShowToast(final String msg) {
        postSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(getActivity(), msg);
            }
        });
    }

    public <T extends Fragment> T findFragmentById(int id) {
        // This is an unchecked cast: a wrong T fails with ClassCastException at the caller's
        // assignment, and a missing fragment comes back as null.
        return (T) getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Runs the same lookup and AssertUtils.notNull check as getView.
     */
    protected <T extends View> T findViewByIdExist(int id) {
        View v = findViewById(id);
        AssertUtils
                .notNull(v,
                        "\u627e\u4e0d\u5230id\u5bf9\u5e94\u7684view.");
        return (T) v;
    }

    /*---------------##onCreateAction-------------------------*/
    protected boolean toCheckData() {
        return true;
    }

    /*---------------##get-------------------------*/
    /**
     * 从intent中获取extra，并强转
     */
    public <T> T getExtras(String key) {
        Intent intent = getIntent();
        return AndroidUtils.getExtrasFromIntent(intent, key);
    }

    /**
     * 检查，并强转<br>
     * 找id的时候没把握就用该方法获取吧
     */
    public <T extends View> T getView(int id) {
        View v = findViewById(id);
        AssertUtils
                .notNull(v,
                        "\u627e\u4e0d\u5230id\u5bf9\u5e94\u7684view.");
        return (T) v;
    }

    /*---------------##space-------------------------*/
    protected void postSafety(Runnable r) {
        // postSafety and runOnUiThreadSafety delegate to the same AndroidUtils call.
        AndroidUtils.runOnUiThreadSafety(getActivity(), r);
    }

    public void runOnUiThreadSafety(Runnable r) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), r);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two hooks run before super.onCreate, so getIntent is usable but no content view
        // exists yet.
        initInject();
        initExtras();
        super.onCreate(savedInstanceState);
        onCreateAction();
    }

    /*-------------------## onCreate---------------------------*/
    protected void onCreateAction() {
        // getLayoutId defaults to 0, so a subclass that keeps this method must return a real
        // layout id.
        setContentView(getLayoutId());// 设置布局
        initViews();// 布局初始化
        afterViews();// 布局初始化之后
    }

    /*---------------## inject-------------------------*/
    public void initInject() {
    }

    /*---------------## extras-------------------------*/
    public void initExtras() {
    }

    /*---------------## views-------------------------*/
    public void initViews() {
    }

    /**
     * Returns this, so inner Runnables and helpers can pass the activity without a qualified this.
     */
    public Activity getActivity() {
        return this;
    }

    public int getLayoutId() {
        return 0;
    }

    /*---------------## after-------------------------*/
    public void afterViews() {
    }
}
