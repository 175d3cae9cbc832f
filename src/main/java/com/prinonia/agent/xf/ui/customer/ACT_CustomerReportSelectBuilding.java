/*
 * Hosts a building-selection fragment for reporting a customer and puts a city switcher in the
 * title bar. initExtras copies the launch extras into public fields, defaulting any that are
 * absent. initViews sets the title according to isFromEsf, replaces the right-hand header content
 * with a tappable city label, and finds the fragment by tag. When the city picker returns,
 * onActivityResult updates the city id, name and label, resets isFirst and asks the fragment to
 * freshData.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.customer.fragment.CustomerReportSelectBuildingFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ACT_CustomerReportSelectBuilding extends BaseActivity {
    /**
     * Request code for the city picker; onActivityResult reacts only to this value.
     */
    public static final int REQUEST_SELECT_CITY = 837;
    private TextView tv_current_area;
    CustomerReportSelectBuildingFragment customerBaoBeiSelectBuildingFragment;

    /**
     * Reset to true whenever a new city comes back from the picker, before the fragment reloads.
     */
    public boolean isFirst = true;//是否第一次进来
    public boolean isbaobei;
    public int currentCityId;
    public String currentCityName;
    public int saasCustId;
    public List<SelectProjectEntity> spes;
    public boolean isFromEsf;

    /**
     * Int flag read with a default of 0; toHereFromEsf always passes 0.
     */
    public int isCustSupportHideRecord;

    /**
     * Launches this screen for a result with isFromEsf true and reporting off. A null list becomes
     * an empty one, so the extra is never null, and the cast throws ClassCastException if the
     * list's runtime class is not Serializable; an ArrayList passes.
     */
    public static void toHereFromEsf(Activity context, int requestCode, List<SelectProjectEntity> spes) {
        if(spes == null){
            spes = new ArrayList<>();
        }
        Intent intent = new Intent(context, ACT_CustomerReportSelectBuilding.class);
        intent.putExtra("isbaobei", false);
        intent.putExtra("isCustSupportHideRecord", 0);
        intent.putExtra("selectProjectEntities", (Serializable) spes);
        intent.putExtra("isFromEsf", true);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_selectbuilding_xf;
    }

    /**
     * Every extra has a default, so a bare launch gives reporting off, ids of 0 and an empty
     * preselected list. A null intent skips all of this and leaves spes null.
     */
    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            isbaobei = intent.getBooleanExtra("isbaobei", false);
            isCustSupportHideRecord = intent.getIntExtra("isCustSupportHideRecord", 0);
            saasCustId = intent.getIntExtra("saasCustId", 0);
            isFromEsf = intent.getBooleanExtra("isFromEsf", false);
            spes = (List<SelectProjectEntity>) intent.getSerializableExtra("selectProjectEntities");
            if(spes == null){
                spes = new ArrayList<>();
            }
        }
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    /**
     * Falls back in order: the global city name, the user store's city name, the located city
     * name, then the fixed 上海. For example, empty global and store names with a located city of 杭州
     * return 杭州.
     */
    public String getCityName() {

        String global = UserSpManager.getInstance(getActivity()).getGlobalCityName();
        if (TextUtils.isEmpty(global)) {
            String userStore = UserSpManager.getInstance(getActivity()).getUserStoreCityName();
            if (TextUtils.isEmpty(userStore)) {
                String currentcity = LocateSpManager.getInstance(getActivity()).getCityName();
                if (TextUtils.isEmpty(currentcity))
                    return "上海";
                return currentcity;
            } else {
                return userStore;
            }
        } else {
            return global;
        }
    }

    /**
     * Reads only the global city id, cast to int; unlike getCityName, this method has no fallback
     * chain.
     */
    public Integer getCityId() {
        return (int) UserSpManager.getInstance(getActivity()).getGlobalCityId();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title depends only on isFromEsf, not on isbaobei.
        if(!isFromEsf) {
            ((TextView) findViewById(R.id.tvTitle)).setText("选择报备楼盘");
        }else {
            ((TextView) findViewById(R.id.tvTitle)).setText("选择意向楼盘");
        }

        ((LinearLayout) findViewById(R.id.llRight)).removeAllViewsInLayout();
        // Inflated with no parent, then added to llRight after that layout's old children are
        // removed; the whole inflated row acts as the tap target.
        final View view = View.inflate(getActivity(), R.layout.ll_distance, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before opening the picker, which is
                // always tagged "frombaobei".
                VdsAgent.onClick(this, v);
                ACT_SelectCityActivity.toHere(getActivity(), REQUEST_SELECT_CITY, "frombaobei");
            }
        });
        currentCityId = getCityId();
        ((LinearLayout) findViewById(R.id.llRight)).addView(view);
        tv_current_area = (TextView) view.findViewById(R.id.tv_current_area);
        // The layout must provide the fragment under the tag "message", because onActivityResult
        // calls freshData on it without a null check.
        customerBaoBeiSelectBuildingFragment = (CustomerReportSelectBuildingFragment)getSupportFragmentManager().findFragmentByTag(
                "message");
        currentCityName = getCityName();
        if (TextUtils.isEmpty(currentCityName))
            tv_current_area.setText("城市");
        else
            tv_current_area.setText(currentCityName);
    }

    /**
     * Only the city picker request is handled, and resultCode is not checked, so any returned
     * intent applies. A cityId extra of 12 sets currentCityId to 12, while a missing one keeps the
     * old id.
     */
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_CITY) {
            if (data != null) {
                currentCityId = (int) data.getLongExtra("cityId", currentCityId);
                currentCityName = data.getStringExtra("cityName");
                if (TextUtils.isEmpty(currentCityName)) {
                    tv_current_area.setText("城市");
                } else {
                    // The city-switch event is logged only when a non-empty name comes back.
                    EventLog.onEvent(getActivity(), "选择楼盘_切换城市");
                    tv_current_area.setText(currentCityName);
                }
                // Set before freshData so the flag is already true while the fragment reloads.
                isFirst = true;
                customerBaoBeiSelectBuildingFragment.freshData();
            }
        }
    }


    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/customerReportSelectHouse";
    }
}
