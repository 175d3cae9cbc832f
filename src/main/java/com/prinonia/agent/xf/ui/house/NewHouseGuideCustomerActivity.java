/*
 * Opens the new-house home page and sets its title to "新房". It can be reached through the router
 * path on the class or through toHere. The layout comes from getActivityLayoutId, and no page URL
 * is reported.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Router path under which this screen can be opened without referring to the class.
 */
@Route(path = "/xf/page/xf_home")
public class NewHouseGuideCustomerActivity extends FddBaseActivity {

    public static void toHere(Context act) {
        Intent intent = new Intent();
        intent.setClass(act, NewHouseGuideCustomerActivity.class);
        if (act instanceof Context) {
            VdsAgent.startActivity(act, intent);
        } else {
            act.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_new_house_guide_customer;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("新房");
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }


}
