/*
 * Logs activity lifecycle callbacks, the setup hooks and every extra read, under a tag made from
 * the runtime class. onCreate logs before calling up, so a start logs onCreate first. The base
 * onCreate then logs initInject and initExtras, and onCreateAction logs initViews.
 */
package com.quavanor.mobile.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quavanor.mobile.util.LogUtils;

/**
 * 带log输出的fragmentActivity<br>
 * 1:方便大家一眼看出activity的生命周期
 */
public class BaseFragmentActivityWithLog extends BaseFragmentActivityWithCore {
    /**
     * Final and set in the constructor, before any callback runs. Because it comes from
     * getClass(), each subclass logs under its own tag.
     */
    private final String TAG;

    public BaseFragmentActivityWithLog() {
        this.TAG = LogUtils.getTag(getClass());
    }

    protected void debug(String msg) {
        LogUtils.debug(TAG, msg);
    }

    @Override
    public void initInject() {
        super.initInject();
        debug("initInject");
    }

    @Override
    public void initExtras() {
        super.initExtras();
        debug("initExtras");
    }

    @Override
    public void initViews() {
        super.initViews();
        debug("initViews");
    }

    /*---------------------- # activity life cycle ----------------------*/

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        debug("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onContentChanged() {
        // onContentChanged, like the setup hooks, logs after calling up; the other lifecycle
        // callbacks here log first.
        super.onContentChanged();
        debug("onContentChanged");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and the Intent are each logged as their own line, and a null
        // Intent prints as null.
        debug("onActivityResult");
        debug("requestCode=" + requestCode);
        debug("resultCode=" + resultCode);
        debug("data=" + data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        debug("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        debug("onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        debug("onPause");
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        debug("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        debug("onResume");
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        debug("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        debug("onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        debug("onStop");
        super.onStop();
    }

    @Override
    public <T> T getExtras(String key) {
        // Logs key and value for every extra read through getExtras, including those read by
        // setExtrasCache in the cache subclass.
        final T t = super.getExtras(key);
        debug(key + "=" + t);
        return t;
    }
}
