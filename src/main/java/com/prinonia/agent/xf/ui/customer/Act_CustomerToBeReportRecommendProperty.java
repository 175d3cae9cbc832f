/*
 * Shows recommended properties for one customer through a fragment found by the tag "message". The
 * toHere overloads pack the type, mobile number, match rate, an optional house name, the platform
 * and the saas id into the intent. initExtras reads back the type, mobile number, rate and house
 * name, and initViews passes those four to the fragment. Activity results are also forwarded to
 * that fragment.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.customer.fragment.CustomerToBeReportRecommendPropertyFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class Act_CustomerToBeReportRecommendProperty extends BaseActivity {

    /**
     * Values for the type extra; TYPE_DAI_BAOBEI is the default when the extra is absent.
     */
    private static final int TYPE_DAI_BAOBEI = 0;
    private static final int TYPE_DAI_DAIKAN = 1;
    private static final int TYPE_DAI_CHENGJIAO = 2;

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CUST_MOBILE = "key_cust_mobile";
    private static final String KEY_PROPERTY_MATCH_RATE = "key_property_match_rate";
    private static final String KEY_HOUSE_NAME = "key_house_name";
    /**
     * Unlike the private keys, these are public so code outside this class can look up the
     * platform and saas id extras.
     */
    public static final String KEY_CUST_PLATFORM = "cust_platform";
    public static final String KEY_CUST_SAAS_ID = "cust_saas_id";

    private int type = TYPE_DAI_BAOBEI;
    /**
     * Starts empty but becomes null if the mobile extra is missing, and getCurrentPageURL then
     * appends the text "null".
     */
    private String custMobile = "";
    private int matchRate;
    private String houseName;

    private CustomerToBeReportRecommendPropertyFragment daiBaobeiRecommendPropertyFragment;

    /**
     * Overload without a house name, so the fragment later receives null for it.
     */
    public static void toHere(Activity context, int type, String custMobile, int matchRate, int custPlatform , int saasCustId) {
        Intent intent = new Intent(context, Act_CustomerToBeReportRecommendProperty.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CUST_MOBILE, custMobile);
        intent.putExtra(KEY_PROPERTY_MATCH_RATE, matchRate);

        intent.putExtra(KEY_CUST_SAAS_ID, saasCustId);
        intent.putExtra(KEY_CUST_PLATFORM, custPlatform);

        // An Activity is always a Context, so this branch is taken and the launch goes through the
        // GrowingIO agent's startActivity.
        if (context instanceof Context) {
            VdsAgent.startActivity(
                    (Context) context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as the shorter overload, but also stores KEY_HOUSE_NAME.
     */
    public static void toHere(Activity context, int type, String custMobile, int matchRate, String houseName, int custPlatform, int saasCustId) {
        Intent intent = new Intent(context, Act_CustomerToBeReportRecommendProperty.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CUST_MOBILE, custMobile);
        intent.putExtra(KEY_PROPERTY_MATCH_RATE, matchRate);
        intent.putExtra(KEY_HOUSE_NAME, houseName);

        intent.putExtra(KEY_CUST_SAAS_ID, saasCustId);
        intent.putExtra(KEY_CUST_PLATFORM, custPlatform);

        if (context instanceof Context) {
            VdsAgent.startActivity(
                    (Context) context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.xf_activity_customer_daibaobei_recommend_property;
    }

    /**
     * Absent extras give type TYPE_DAI_BAOBEI and a rate of 0, while the mobile number and house
     * name become null.
     */
    @Override
    protected void initExtras() {
        super.initExtras();
        if (getIntent() != null) {
            type = getIntent().getIntExtra(KEY_TYPE, TYPE_DAI_BAOBEI);
            custMobile = getIntent().getStringExtra(KEY_CUST_MOBILE);
            matchRate = getIntent().getIntExtra(KEY_PROPERTY_MATCH_RATE, 0);
            houseName = getIntent().getStringExtra(KEY_HOUSE_NAME);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.setTitle("推荐楼盘");
        // The layout must provide the fragment under the tag "message"; if none is found, the
        // setType call below throws NullPointerException.
        daiBaobeiRecommendPropertyFragment = (CustomerToBeReportRecommendPropertyFragment) getSupportFragmentManager().findFragmentByTag(
                "message");
        daiBaobeiRecommendPropertyFragment.setType(type);
        daiBaobeiRecommendPropertyFragment.setCustMobile(custMobile);
        daiBaobeiRecommendPropertyFragment.setPropertyMatchRate(matchRate);
        daiBaobeiRecommendPropertyFragment.setHouseName(houseName);
    }

    @Override
    public String getCurrentPageURL() {
        // The page URL carries the customer's mobile number as its customer query value.
        return "app://agent.a.xf/customerRecommendHouse?customer=" + custMobile;
    }

    /**
     * Every result is passed on to the fragment, and the forwarding is skipped while the fragment
     * field is still null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (daiBaobeiRecommendPropertyFragment != null) {
            daiBaobeiRecommendPropertyFragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
