/*
 * Hosts the nearby-properties page for a city whose id and name come from the launch extras.
 * beforeInitView reads the extras into fields, initTitle chooses the title from them, and the id
 * is also built into the page URL. The status bar is tinted with a translucent colour and the
 * separate title-bar view is hidden.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Description:周边楼盘
 **/
public class CrossCityProjectsActivity extends FddBaseActivity {

    @BindView(R.id.rooftop_view)
    View mRooftopView;//标题栏View

    /**
     * 0 means no city id was passed; initTitle then ignores cityName.
     */
    private int crossCityId;//城市ID
    private String cityName;//城市名称

    public static void toHere(Context context, int cityId, String cityName) {
        Intent intent = new Intent(context, CrossCityProjectsActivity.class);
        intent.putExtra("crossCityId", cityId);
        intent.putExtra("cityName", cityName);
        if (context instanceof Context) {
            VdsAgent.startActivity(context,intent);

        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // Without an intent, the fields keep 0 and null.
        if (getIntent() != null) {
            crossCityId = getIntent().getIntExtra("crossCityId", 0);
            cityName = getIntent().getStringExtra("cityName");
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        initSystemStatusBar(ContextCompat.getColor(this, R.color.xf_transparent_40));
        mRooftopView.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Examples: id 0 with name "X" shows "周边楼盘"; id 12 with an empty name shows "周边楼盘"; id 12
        // with name "X" shows "X".
        if (crossCityId == 0) {
            tvTitle.setText("周边楼盘");
        } else {
            if (TextUtils.isEmpty(cityName)) {
                tvTitle.setText("周边楼盘");
            } else {
                tvTitle.setText(cityName);
            }
        }
    }

    @Override
    public String getCurrentPageURL() {
        // With no id passed, the URL ends in cityId=0.
        return "app://agent.a.xf/crossProjects?cityId=" + crossCityId;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.layout_cross_city_project_activity;
    }
}
