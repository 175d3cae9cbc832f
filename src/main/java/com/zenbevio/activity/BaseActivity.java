/*
 * Base screen for the SDK's activities. It reads the caller's process id from the "CallingPid"
 * extra and passes it, with the activity, to ActivityLifecycleLogger on create and destroy. It
 * copies that id into intents started through startActivity and startActivityForResult, so each
 * screen in the chain carries the same id. It also routes titles to an in-layout title view when
 * one exists, shows a back control on request, and plays slide animations when screens open and
 * close.
 */
package com.zenbevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.util.ActivityLifecycleLogger;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;

public class BaseActivity extends Activity {
    /**
     * Process id of the caller, taken from the launching intent. It stays 0 when the extra is
     * absent or the screen was restored, and subclasses use it as the key for
     * PayCallbackFactory.getCallback.
     */
    public int callingPid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system recreated this screen. It closes at once and resets
        // the logger and callback factory instead of registering, so callingPid stays 0.
        if (savedInstanceState != null) {
            // 被系统重建时直接关闭
            finish();
            ActivityLifecycleLogger.reset();
            PayCallbackFactory.reset();
            return;
        }

        // 读取调用方进程号
        callingPid = getIntent().getIntExtra("CallingPid", 0);

        // 登记当前Activity
        ActivityLifecycleLogger.onActivityCreated(callingPid, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销当前Activity
        ActivityLifecycleLogger.onActivityDestroyed(callingPid, this);
    }

    @Override
    public void setTitle(int titleId) {
        // The title view is found by resource name. If the layout has no TextView under that id,
        // the window title is set instead.
        View view = findViewById(ResourceUtil.getViewId(this, "ll_title_text"));
        if (view != null && view instanceof TextView) {
            TextView titleView = (TextView) view;
            titleView.setText(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Same lookup and fallback as the resource-id overload, for text titles.
        View view = findViewById(ResourceUtil.getViewId(this, "ll_title_text"));
        if (view != null && view instanceof TextView) {
            TextView titleView = (TextView) view;
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    public void setBackButtonListener(View.OnClickListener onClickListener) {
        // The back control is made visible only when a listener is set. If the layout lacks it,
        // the call does nothing.
        View view = findViewById(ResourceUtil.getViewId(this, "ll_title_back"));
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The caller pid is forwarded so the next screen registers and looks up its callback under
        // the same id.
        intent.putExtra("CallingPid", callingPid);
        super.startActivity(intent);
        // The transition has to be overridden right after starting the activity for it to apply to
        // this launch.
        overridePendingTransition(ResourceUtil.getAnimId(this,
                        "ll_slide_in_from_right"),
                ResourceUtil.getAnimId(this, "ll_slide_out_to_left"));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("CallingPid", callingPid);
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(ResourceUtil.getAnimId(this,
                        "ll_slide_in_from_right"),
                ResourceUtil.getAnimId(this, "ll_slide_out_to_left"));
    }

    @Override
    public void finish() {
        // The closing animation runs in the reverse direction of the opening one.
        super.finish();
        overridePendingTransition(
                ResourceUtil.getAnimId(this, "ll_slide_in_from_left"),
                ResourceUtil.getAnimId(this, "ll_slide_out_to_right"));
    }
}
