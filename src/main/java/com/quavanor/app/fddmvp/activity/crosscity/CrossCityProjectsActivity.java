/*
 * Opens a page of cross-city projects. launch puts a city id and a display name into the intent,
 * and initData reads them back. The id is added to the page URL, and the name becomes the title.
 */
package com.quavanor.app.fddmvp.activity.crosscity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;

public class CrossCityProjectsActivity extends FddBaseActivity {
    private  int crossCityId;
    //title对标APP端定义的城市名
    private String cityName;

    public static void launch(Context context,int crossCityId,String cityName) {
        Intent intent = new Intent(context, CrossCityProjectsActivity.class);
        intent.putExtra("crossCityId",crossCityId);
        intent.putExtra("cityName",cityName);
        context.startActivity(intent);

    }

    @Override
    protected void initData() {
        super.initData();

        if(getIntent()!=null){
            crossCityId = getIntent().getIntExtra("crossCityId",0);
            cityName = getIntent().getStringExtra("cityName");
        }

    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        // An id of 0 (also the default when the extra is absent) or an empty name falls back to
        // the generic title. Only a non-zero id with a non-empty name shows the city name.
        if(crossCityId==0){
            titleView.setText("跨城导客");
        }else {
            if(TextUtils.isEmpty(cityName)){
                titleView.setText("跨城导客");
            }else {
                titleView.setText(cityName);
            }

        }
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/crossProjects?cityId="+crossCityId;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.layout_cross_city_project_activity;
    }
}
