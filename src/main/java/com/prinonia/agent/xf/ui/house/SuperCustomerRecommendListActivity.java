/*
 * Hosts a customer-recommendation list fragment in one of two modes chosen at launch, FULL_LIST or
 * IGNORE_LIST. initExtra reads the mode and house id from the intent. initTitle uses the mode to
 * pick the title, and adds a red right-hand text button only for the full list. Tapping that
 * button logs an event and opens an introduction web page whose address comes from UserSpManager.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.fragment.SuperCustomerRecommendListFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class SuperCustomerRecommendListActivity extends FddBaseActivity {


    public static final String ID = "HOUSE_ID";
    public static final String LIST_TYPE = "LIST_TYPE";
    public static final int FULL_LIST = 1;
    public static final int IGNORE_LIST = 2;

    /**
     * The type must be FULL_LIST or IGNORE_LIST. The house id travels as an int under "HOUSE_ID".
     */
    public static void toHere(Context context, int type, int houseId) {
        Intent intent = new Intent(context, SuperCustomerRecommendListActivity.class);
        intent.putExtra(LIST_TYPE, type);
        intent.putExtra(ID, houseId);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public SuperCustomerRecommendListFragment fragment;
    public int type;
    public int houseId;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_super_customer_list_layout;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            // A missing LIST_TYPE falls back to FULL_LIST, and a missing house id falls back to 0.
            type = getIntent().getIntExtra(LIST_TYPE, FULL_LIST);
            houseId = getIntent().getIntExtra(ID, 0);
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        EventLog.onEvent(this, "超级导客推荐_H5介绍");
        // The web page opens with the fixed title "超级导客介绍" and false as the last flag.
        JsBridgeWebViewActivity.toHere(this, UserSpManager.getInstance(this).getSuperGuideUrl(), "超级导客介绍", false);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // The fragment is declared in the layout and found by the tag "superlist".
        // findFragmentByTag returns null when no fragment with that tag is attached.
        fragment = (SuperCustomerRecommendListFragment) getSupportFragmentManager().findFragmentByTag("superlist");
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Any type other than FULL_LIST gets the ignored-customer title and no right button, not
        // just IGNORE_LIST. If the extras were never read, type keeps its default of 0 and also
        // lands in the else branch.
        if (type == FULL_LIST) {
            setTitle("超级导客推荐");
            setRightText("什么是超级导客");
            setRightTextColor(getResources().getColor(R.color.quavanor_red));
            setRightTextSize(14);
        } else {
            setTitle("已忽略客户");
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }
}
