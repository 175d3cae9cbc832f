/*
 * Opens a project search screen built from activity_projects_search, with a tinted system status
 * bar. It has two entry points. One passes a "type" origin code and a city id. The other sets only
 * "fromKdd" to true, so that launch carries neither "type" nor "cityId".
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class ProjectsSearchActivity extends FddBaseActivity {

    public static void toHere(Context context, int from, long cityId){
        Intent intent =new Intent(context, ProjectsSearchActivity.class);
        intent.putExtra("type", from);
        intent.putExtra("cityId", cityId);
        if(context instanceof Context){VdsAgent.startActivity(context,intent);}else{context.startActivity(intent);}
    }
    public static void toHereFromKDD(Context context){
        Intent intent =new Intent(context, ProjectsSearchActivity.class);
        intent.putExtra("fromKdd", true);
        if(context instanceof Context){VdsAgent.startActivity(context,intent);}else{context.startActivity(intent);}
    }
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_projects_search;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Applied after the base class has set up its view values, so this colour replaces any
        // status bar colour set there.
        initSystemStatusBar(ContextCompat.getColor(this, R.color.xf_transparent_40));
    }

    @Override
    public String getCurrentPageURL() {
        // This screen reports no page URL.
        return null;
    }
}
