/*
 * Shows one of two super-customer lists for a property: the recommended customers or the ignored
 * ones. The type and the property id travel as intent extras, preInit reads them, and
 * initTitleView uses the type to pick the title. Only the recommended list gets a right-hand link
 * to an intro web page.
 */
package com.quavanor.app.fddmvp.activity.supercustomer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fragment.SuperCustomerRecommendListFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

public class SuperCustomerRecommendListActivity extends FddBaseActivity{
    /**
     * Found by the tag "superlist" in initViews. It is null if no fragment has that tag.
     */
    public SuperCustomerRecommendListFragment listFragment;
    /**
     * One of TYPE_RECOMMEND or TYPE_IGNORED. It defaults to TYPE_RECOMMEND when the extra is
     * missing.
     */
    public int listType;
    /**
     * Property id from the intent. It is 0 when the extra is absent.
     */
    public int houseId;

    public final static String EXTRA_LIST_TYPE = "LIST_TYPE";
    public final static String EXTRA_HOUSE_ID = "HOUSE_ID";

    public final static int TYPE_RECOMMEND = 1;
    public final static int TYPE_IGNORED = 2;

    /**
     * @param context
     * @param type    1推荐  2已忽略
     */
    public static void start(Context context, int type, int houseId) {
        Intent intent = new Intent(context, SuperCustomerRecommendListActivity.class);
        intent.putExtra(EXTRA_LIST_TYPE, type);
        intent.putExtra(EXTRA_HOUSE_ID,houseId);
        context.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        // An empty page URL is returned for this screen.
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_super_customer_list_layout;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() != null) {
            // Any value other than TYPE_RECOMMEND is later treated as the ignored list.
            listType = getIntent().getIntExtra(EXTRA_LIST_TYPE, TYPE_RECOMMEND);
            houseId = getIntent().getIntExtra(EXTRA_HOUSE_ID, 0);
        }
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);

        EventLog.trackEvent(this, "超级导客推荐_H5介绍");

        // The intro URL comes from UserSpManager, so it is whatever value is stored there.
        WebViewActivity.start(this, UserSpManager.getInstance(this).getSuperCustomerIntroUrl(), "超级导客介绍", false);
    }

    @Override
    protected void initViews() {
        super.initViews();

        listFragment = (SuperCustomerRecommendListFragment) getSupportFragmentManager().findFragmentByTag("superlist");
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        // This reads listType, so it depends on preInit having already run. Any other type shows
        // the ignored title and no right text.
        if (listType == TYPE_RECOMMEND) {
            setTitle("超级导客推荐");
            setRightText("什么是超级导客");
            setRightTextColor(getResources().getColor(R.color.quavanor_red));
            setRightTextSize(14);
        } else {
            setTitle("已忽略客户");
        }
    }
}
