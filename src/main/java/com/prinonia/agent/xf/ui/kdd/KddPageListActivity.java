/*
 * Shows the new-house 客多多 screen, registered with ARouter at /xf/page/xf_keduoduo and started
 * through two toHere helpers, one of which also passes the tab index extra. FddBaseActivity hooks
 * supply the layout and title bar. The right title button is styled as a 使用指南 link, and its click
 * handler logs the event and opens the rule URL stored in UserSpManager on the JS-bridge web page.
 */
package com.prinonia.agent.xf.ui.kdd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 新房 客多多
 */
@Route(path = "/xf/page/xf_keduoduo")
public class KddPageListActivity extends FddBaseActivity {
    /**
     * Intent extra key under which toHere(Context, int) stores the tab index to select.
     */
    public static String NAME_SELETE_TAB = "select_tab";

    public static void toHere(Context context, int selectTab) {
        Intent intent = new Intent();
        intent.setClass(context, KddPageListActivity.class);
        intent.putExtra(NAME_SELETE_TAB, selectTab);
        // Any non-null context passes this check, so the launch goes through
        // VdsAgent.startActivity.
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void toHere(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, KddPageListActivity.class);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_kdd_page_list;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();

        // The right view is cast to TextView to get its 使用指南 label at size 14. It is then hidden,
        // so the guide entry starts out invisible.
        tvTitle.setText("客多多");
        ((TextView) right).setText("使用指南");
        ((TextView) right).setTextSize(14);
        right.setVisibility(View.GONE);
    }

    @Override
    protected void onClickRight(View v) {
        // The click is recorded in both EventLog and FddEvent under the same event name before any
        // navigation happens.
        EventLog.onEvent(this, "新房客多多_驻守规则");
        FddEvent.onEvent("新房客多多_驻守规则");
        UserSpManager userSpManager = UserSpManager.getInstance(AppXfContext.get());
        String url = userSpManager.getKeDuoDuoRuleUrl();
        // When no rule URL is stored, the click does nothing beyond the two logged events.
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/xf/page/jsbridgeweb")
                    .withBoolean("useWebTitle", true)
                    .withString("url", url)
                    .withString("title", "新房客多多")
                    .navigation();
        }
    }


}
