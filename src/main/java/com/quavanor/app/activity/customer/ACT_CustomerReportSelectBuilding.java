/*
 * Lets the user pick the buildings to report a customer to, with the list in the
 * CustomerReportSelectBuildingFragment found by tag "message". Launch options and the projects
 * already chosen are read from the intent into public fields. The title bar's right side is
 * replaced by a city selector that opens ACT_SelectCityActivity. Its result updates cityId and
 * cityName and asks the fragment to refresh.
 */
package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.ACT_SelectCityActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class ACT_CustomerReportSelectBuilding extends BaseActivity {

    public static final int REQUEST_SELECT_CITY = 0x345;
    CustomerReportSelectBuildingFragment selectBuildingFragment;
    public boolean isBaobei;
    public int hideRecordSupport;
    public List<SelectProjectEntity> selectedProjects;
    private TextView currentAreaView;
    public String cityName;
    public int cityId;
    public int saasCustId;

    public boolean needRefresh = true;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_selectbuilding;
    }

    @Override
    protected void initParams() {
        // Missing extras default to false, 0 and an empty list, so selectedProjects is non-null
        // whenever an intent exists.
        Intent intent = getIntent();
        if (intent != null) {
            isBaobei = intent.getBooleanExtra("isbaobei", false);
            hideRecordSupport = intent.getIntExtra("isCustSupportHideRecord", 0);
            saasCustId = intent.getIntExtra("saasCustId", 0);
            selectedProjects = (List<SelectProjectEntity>) intent.getSerializableExtra("selectProjectEntities");
            if (selectedProjects == null) {
                selectedProjects = new ArrayList<SelectProjectEntity>();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Tries the selected city, then the user's city, then the located city, and uses "上海" if all
     * are empty, so the result is never empty.
     */
    public String getCurrentCity() {
        String lastCity = UserSpManager.getInstance(getSelf()).getSelectedCityName();
        if (TextUtils.isEmpty(lastCity)) {
            lastCity = UserSpManager.getInstance(getSelf()).getCityName();
            if (TextUtils.isEmpty(lastCity)) {
                lastCity = LocateSpManager.getInstance(getSelf()).getCityName();
                if (TextUtils.isEmpty(lastCity)) {
                    lastCity = "上海";
                }
            }
        }
        return lastCity;
    }

    public Integer getCurrentCityId() {
        // The stored id is narrowed to int.
        return (int) UserSpManager.getInstance(getSelf()).getCityId();
    }


    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tvTitle)).setText("选择报备楼盘");
        ((LinearLayout) findViewById(R.id.llRight)).removeAllViewsInLayout();
        // The right-side container was just cleared, so this city selector becomes its only view.
        View distance = View.inflate(getSelf(), R.layout.ll_distance, null);
        distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult under REQUEST_SELECT_CITY.
                ACT_SelectCityActivity.startWithTag(getSelf(), REQUEST_SELECT_CITY, "frombaobei");
            }
        });
        // The city id is read once here; after this it changes only through a city selection
        // result.
        cityId = getCurrentCityId();
        ((LinearLayout) findViewById(R.id.llRight)).addView(distance);
        currentAreaView = (TextView) distance.findViewById(R.id.tv_current_area);

        selectBuildingFragment = (CustomerReportSelectBuildingFragment) getSupportFragmentManager().findFragmentByTag("message");
        cityName = getCurrentCity();
        if (TextUtils.isEmpty(cityName)) {
            currentAreaView.setText("城市");
        } else {
            currentAreaView.setText(cityName);
        }
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerReportSelectHouse";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the city request that carries data is handled.
        if (requestCode == REQUEST_SELECT_CITY && data != null) {
            // A missing cityId extra keeps the previous id, while a missing name shows "城市" and is
            // not logged as a city switch.
            cityId = (int) data.getLongExtra("cityId", cityId);
            cityName = data.getStringExtra("cityName");
            if (TextUtils.isEmpty(cityName)) {
                currentAreaView.setText("城市");
            } else {
                EventLog.logEvent( getSelf(), "选择楼盘_切换城市");
                currentAreaView.setText(cityName);
            }
            // The refresh runs after any result with data, even when the returned name is empty.
            needRefresh = true;
            selectBuildingFragment.refresh4();
        }
    }

}
