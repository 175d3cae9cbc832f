/*
 * Opens the new-home commission screen, whose content comes from the act_my_commission layout.
 * Each of the three toHere overloads starts the activity through VdsAgent.startActivity. Only the
 * third also puts fromWhere under "agent_intent_key_last_page_url". After the base setup,
 * initViewValue hides the right title button and looks up the layout's fragment by the tag
 * "commission".
 */
package com.prinonia.agent.xf.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.my.fragment.CommissionFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class MyCommsionAct extends FddBaseActivity {


    private CommissionFragment commissionFragment;
    private String lastPageUrl = "";

    public static void toHere(Activity act) {
        Intent intent = new Intent();
        intent.setClass(act, MyCommsionAct.class);
        VdsAgent.startActivity(act, intent);
    }

    public static void toHere(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCommsionAct.class);
        VdsAgent.startActivity(context, intent);
    }

    public static void toHere(Context context, String fromWhere) {
        Intent intent = new Intent();
        intent.setClass(context, MyCommsionAct.class);
        intent.putExtra("agent_intent_key_last_page_url", fromWhere);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        tvTitle.setText("新房佣金");
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.act_my_commission;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setRighShow(false);
        // findFragmentByTag returns null if no fragment with this tag is attached, so the field
        // depends on the layout declaring the fragment under "commission".
        commissionFragment = (CommissionFragment) getSupportFragmentManager().findFragmentByTag("commission");

    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/commission?agentId=" + getAgentId();
    }

}
