/*
 * Hosts the personal info page: the act_my_page layout with no title setup and an empty page URL.
 * toHere starts it through VdsAgent, which receives the same context and intent a direct
 * startActivity call would.
 */
package com.quavanor.app.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class MyInfoAct extends FddBaseActivity {

    public static void toHere(Activity activity) {
        Intent intent = new Intent(activity, MyInfoAct.class);
        // An Activity is always a Context, so any non-null argument takes the VdsAgent branch.
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }


    @Override
    protected void initViewValue() {
        super.initViewValue();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.act_my_page;
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }

    @Override
    protected void initTitle() {

    }
}
