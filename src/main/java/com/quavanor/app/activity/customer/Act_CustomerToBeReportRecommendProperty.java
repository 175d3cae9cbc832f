/*
 * Opens a screen with a fixed title that hosts a recommendation fragment and passes it values
 * carried in the launching Intent. Callers use one of the start overloads, which put the type,
 * customer mobile, source type, platform and customer id into extras, plus a house name in the
 * seven-argument form. initParams reads some of these back and initViews hands them to the
 * fragment, so initParams must run first. Activity results are forwarded to the same fragment.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.fragment.customer.CustomerToBeReportRecommendPropertyFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_CustomerToBeReportRecommendProperty extends BaseActivity{

    private static final String EXTRA_TYPE = "key_type";
    private static final int TYPE_NONE = 0;
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_SECOND = 2;

    public static final String EXTRA_CUST_SAAS_ID="cust_saas_id";
    public static final String EXTRA_CUST_PLATFORM="cust_platform";

    private static final String EXTRA_CUST_MOBILE = "key_cust_mobile";
    private static final String EXTRA_PROPERTY_MATCH_RATE = "key_property_match_rate";
    private static final String EXTRA_HOUSE_NAME = "key_house_name";



    private int type = TYPE_NONE;
    private String custMobile = "";
    private int propertyMatchRate;
    private String houseName;

    private CustomerToBeReportRecommendPropertyFragment recommendFragment;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_customer_daibaobei_recommend_property;
    }


    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_NONE);
            // getStringExtra returns null when the extra is absent, so the empty default on
            // custMobile only survives when there is no Intent at all.
            custMobile = getIntent().getStringExtra(EXTRA_CUST_MOBILE);
            // The value stored under the match-rate key is the sourceType argument of start; it
            // reads as 0 if absent.
            propertyMatchRate = getIntent().getIntExtra(EXTRA_PROPERTY_MATCH_RATE, 0);
            // Only the seven-argument start puts a house name, so after the six-argument start
            // this is null.
            houseName=getIntent().getStringExtra(EXTRA_HOUSE_NAME);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        setTitle("推荐楼盘");
        // The layout must supply a fragment tagged "message"; the cast and the setter calls below
        // assume the lookup finds it.
        recommendFragment = (CustomerToBeReportRecommendPropertyFragment) getSupportFragmentManager()
                .findFragmentByTag("message");
        recommendFragment.setStatus(type);
        recommendFragment.setCustomerKey(custMobile);
        // The match-rate extra is handed over as the fragment's source type.
        recommendFragment.setSourceType(propertyMatchRate);
        recommendFragment.setReportProjectName(houseName);

    }

    public static void start(
            Activity mContext, int type, String h_customer_mobile, int sourceType, int platform, int SaasCustomerId) {
        Intent i = new Intent(mContext, Act_CustomerToBeReportRecommendProperty.class);
        i.putExtra(EXTRA_TYPE, type);
        i.putExtra(EXTRA_CUST_MOBILE, h_customer_mobile);
        i.putExtra(EXTRA_PROPERTY_MATCH_RATE,sourceType);
        i.putExtra(EXTRA_CUST_SAAS_ID,SaasCustomerId);
        i.putExtra(EXTRA_CUST_PLATFORM,platform);
        mContext.startActivity(i);

    }

    public static void start(Activity mContext, int type, String h_customer_mobile, int sourceType, String houseName, int platform, int SaasCustomerId) {
        Intent i = new Intent(mContext, Act_CustomerToBeReportRecommendProperty.class);
        i.putExtra(EXTRA_TYPE, type);
        i.putExtra(EXTRA_CUST_MOBILE, h_customer_mobile);
        i.putExtra(EXTRA_PROPERTY_MATCH_RATE,sourceType);
        i.putExtra(EXTRA_HOUSE_NAME,houseName);
        i.putExtra(EXTRA_CUST_SAAS_ID,SaasCustomerId);
        i.putExtra(EXTRA_CUST_PLATFORM,platform);
        mContext.startActivity(i);
    }

    @Override
    public String getEventName() {
        // The customer mobile is appended as-is; if it is null, Java string concatenation appends
        // the text "null".
        return "app://agent.a.xf/customerRecommendHouse?customer="
                + custMobile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is looked up in initViews; the null check covers a result that arrives
        // before that lookup.
        if(recommendFragment!=null){
            recommendFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
