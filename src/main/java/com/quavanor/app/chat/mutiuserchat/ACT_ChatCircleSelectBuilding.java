/*
 * Frames a building picker with a city selector in the title bar. initViews replaces the
 * right-hand bar content with a city label that opens the city picker, fills the label from
 * getDefaultCity, and looks up the fragment tagged "message". When the picker returns,
 * onActivityResult updates cityId, the label, currentCity and cityChanged, then asks that fragment
 * to reload through refresh2.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.ACT_SelectCityActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_ChatCircleSelectBuilding extends BaseActivity {

    /**
     * Used both to launch the city picker and to recognise its result in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 837;

    private ChatCircleSelectBuildingFragment mFragment;
    public int cityId;
    public String currentCity;

    private TextView tvCurrentArea;
    public int circleType;
    public String groupId;

    /**
     * Starts true and is set true again after each city result; this class never sets it false.
     */
    public boolean cityChanged = true;

    /**
     * Starts the screen without extras, so circleType stays 0 and groupId stays null.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ACT_ChatCircleSelectBuilding.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            circleType = intent.getIntExtra("circleType", 0);
            groupId = intent.getStringExtra("groupId");
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_chat_circle_select_building;
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/groupHouse" + "?groupId=" + groupId;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tvTitle)).setText("选择楼盘");
        ((LinearLayout) findViewById(R.id.llRight)).removeAllViewsInLayout();
        View view = View.inflate(getSelf(), R.layout.ll_distance, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_SelectCityActivity.startWithTag(getSelf(), REQUEST_CODE_SELECT_CITY, "frombaobei");
            }
        });
        ((LinearLayout) findViewById(R.id.llRight)).addView(view);
        tvCurrentArea = (TextView) view.findViewById(R.id.tv_current_area);
        String defaultCity = getDefaultCity();
        if (TextUtils.isEmpty(defaultCity)) {
            tvCurrentArea.setText("城市");
        } else {
            tvCurrentArea.setText(defaultCity);
        }
        // Read back from the label so that currentCity always equals the displayed text.
        currentCity = tvCurrentArea.getText().toString();
        if (mFragment == null) {
            // The fragment is looked up by tag only here, and onActivityResult calls it without a
            // null check, so it must be found at this point.
            mFragment = (ChatCircleSelectBuildingFragment) getSupportFragmentManager().findFragmentByTag("message");
        }
    }

    /**
     * Falls back in turn through the chosen city, the user's profile city and the located city,
     * ending with a fixed city name so the result is never empty.
     */
    public String getDefaultCity() {
        String city = UserSpManager.getInstance(getSelf()).getSelectedCityName();
        if (TextUtils.isEmpty(city)) {
            city = UserSpManager.getInstance(getSelf()).getCityName();
            if (TextUtils.isEmpty(city)) {
                city = LocateSpManager.getInstance(getSelf()).getCityName();
                if (TextUtils.isEmpty(city)) {
                    city = "上海";
                }
            }
        }
        return city;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as the picker returned data.
        if (requestCode == REQUEST_CODE_SELECT_CITY && data != null) {
            // The picker sends a long, which is narrowed to int; with no extra the previous cityId
            // is kept.
            cityId = (int) data.getLongExtra("cityId", cityId);
            String cityName = data.getStringExtra("cityName");
            // An empty name shows the generic placeholder word instead and skips the analytics
            // event.
            if (TextUtils.isEmpty(cityName)) {
                tvCurrentArea.setText("城市");
            } else {
                EventLog.trackEvent(getSelf(), "选择楼盘_切换城市");
                tvCurrentArea.setText(cityName);
            }

            // After an empty name this holds the placeholder word rather than a real city.
            currentCity = tvCurrentArea.getText().toString();
            cityChanged = true;

            mFragment.refresh2();
        }
    }


}
