/*
 * Shows the new-house 客多多 screen through a toHere helper; unlike KddPageListActivity, this class
 * carries no ARouter route. It gives FddBaseActivity its layout. Its right-button handler opens
 * the 客多多 rule URL from UserSpManager in JsBridgeWebViewActivity and does nothing when that URL is
 * empty.
 */
package com.prinonia.agent.xf.ui.kdd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 新房客多多
 */
public class NewHouseKDDActivity extends FddBaseActivity {

    public static final void toHere(Context context) {
        Intent intent = new Intent(context, NewHouseKDDActivity.class);
        // Any non-null context satisfies this check, so VdsAgent.startActivity performs the
        // launch.
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_new_house_kdd;
    }

    @Override
    protected void onClickRight(View v) {
        UserSpManager userSpManager = UserSpManager.getInstance(AppXfContext.get());
        String url = userSpManager.getKeDuoDuoRuleUrl();

        if(!TextUtils.isEmpty(url)){
            JsBridgeWebViewActivity.toHere(this, url, "新房客多多", true);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
