/*
 * An activity whose screen comes entirely from owner_property_activity. Static toHere helpers
 * build its Intent, add the extras attentionNum, totalNum and selectTab when they are given, and
 * start it through VdsAgent. getCurrentPageURL returns null.
 */
package com.quavanor.house.tools.ui.property;

import android.content.Context;
import android.content.Intent;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.activity.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class OwnerPropertyDetailActivity extends FddBaseActivity {

    /**
     * Same as the four-argument form with selectTab set to 0.
     */
    public static void toHere(Context context, int attentionNum, int totalNum){
        Intent intent = new Intent(context, OwnerPropertyDetailActivity.class);
        intent.putExtra("attentionNum",attentionNum);
        intent.putExtra("totalNum",totalNum);
        intent.putExtra("selectTab",0);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    public static void toHere(Context context, int attentionNum, int totalNum, int selectTab){
        Intent intent = new Intent(context, OwnerPropertyDetailActivity.class);
        intent.putExtra("attentionNum",attentionNum);
        intent.putExtra("totalNum",totalNum);
        intent.putExtra("selectTab",selectTab);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Puts no extras, unlike the other two overloads.
     */
    public static void toHere(Context context){
        Intent intent = new Intent(context, OwnerPropertyDetailActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.owner_property_activity;
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }


}
