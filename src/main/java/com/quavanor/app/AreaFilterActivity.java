/*
 * Filter screen that shows its layout under the title and hides the header's right view. start()
 * opens it for a result only when the request code is positive.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class AreaFilterActivity extends BaseActivity2 {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AreaFilterActivity.class);
        // A request code of 0 or below starts it without a result, so the caller's
        // onActivityResult is not called.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_area_filter;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("筛选");
        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        rightView.setVisibility(View.GONE);
    }

}
