/*
 * Hosts the online recommendation screen, whose content is a CustomerPushOnlineFragment declared
 * in the layout. The activity sets the title, restyles the right-hand view as a text label, and
 * forwards taps on it to the fragment's strategy tip.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fragment.customer.CustomerPushOnlineFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_pushCustomerOnline extends BaseActivity {

    private CustomerPushOnlineFragment pushFragment;

    /**
     * Holds whatever setSupportCityNames last received.
     */
    private String[] urls;

    public static void launch(Activity act) {
        Intent intent = new Intent();
        intent.setClass(act, Act_pushCustomerOnline.class);
        act.startActivity(intent);
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, Act_pushCustomerOnline.class);
        context.startActivity(intent);
    }

    public void setSupportCityNames(String[] urls) {
        this.urls = urls;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("线上推客");
        ((TextView) rightView).setText("攻略");
        ((TextView) rightView).setTextSize(15);
        // Found by id in the inflated layout. onRightClick calls it directly, so the layout must
        // declare this fragment.
        pushFragment = (CustomerPushOnlineFragment) getSupportFragmentManager().findFragmentById(R.id.f_customer_push_online);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        pushFragment.showStrategyTip();
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerOnlinePushOff";
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.act_push_customer_online;
    }

    @Override
    public void finish() {
        // onBeforeFinish runs before the superclass finish on every call.
        onBeforeFinish();
        super.finish();
    }
}
