/*
 * Shows a commission-plan screen titled "佣金方案" for one house. toHere puts the serializable house
 * detail under "bundle_key_project". initExtras reads it back from the launching intent, and
 * getHouseDetailInfo hands it to callers. That getter returns null before initExtras has run, or
 * when the extra was absent.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class PropertyCommissionActivity extends BaseActivity {

    private HouseDetailResponse houseDetailResponse;

    public static void toHere(Context context, HouseDetailResponse houseDetailResponse) {
        Intent intent = new Intent(context, PropertyCommissionActivity.class);
        intent.putExtra("bundle_key_project", houseDetailResponse);
        if(context instanceof Context){VdsAgent.startActivity(context,intent);}else{context.startActivity(intent);}
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_property_commission;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("佣金方案");
    }

    @Override
    protected void initExtras() {
        if (getIntent() != null) {
            // getSerializableExtra returns null for a missing key, and casting null succeeds. In
            // that case the field stays null and nothing fails here.
            houseDetailResponse = (HouseDetailResponse) getIntent().getSerializableExtra("bundle_key_project");
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }

    public HouseDetailResponse getHouseDetailInfo() {
        return houseDetailResponse;
    }
}
