/*
 * Hosts a recommended-property fragment declared in the layout, with a fixed title and the base
 * class's right view hidden. Activity results are forwarded to that fragment.
 */
package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.view.View;

import com.quavanor.app.fragment.customer.CustomerRecommendedPropertyFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_CustomerRecommendedProperty extends BaseActivity {
    private CustomerRecommendedPropertyFragment propertyFragment;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_recommend_property;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("推荐楼盘");
        rightView.setVisibility(View.GONE);
        // Found by the "message" tag; if it is absent, results are not forwarded.
        propertyFragment = (CustomerRecommendedPropertyFragment) getSupportFragmentManager().findFragmentByTag("message");
    }


    @Override
    public String getEventName() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (propertyFragment != null) {
            propertyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        goToMainIfNotRunning();
        super.finish();
    }
}
