/*
 * Lets the user pick a property for a poster. The activity reads a template index and a source
 * type from its intent. It puts a city chooser in the title bar's right slot and adds a
 * PosterSelectBuildingFragment to container_layout with those two values as arguments. The city
 * shown is the first non-empty name among the saved selected city, the user's city, the located
 * city and a fixed default. A city picked in ACT_SelectCityActivity comes back through
 * onActivityResult, which updates the public fields selectedCityId, selectedCityName and
 * needsRefresh and then asks the fragment to reload.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.ACT_SelectCityActivity;
import com.quavanor.app.fragment.house.PosterSelectBuildingFragment;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

/**
 * 跳转到 多城市选楼盘
 */
public class ACT_PosterSelectBuilding extends BaseActivity {

    private static final String EXTRA_POSTER_ID = "posterId";
    private static final String EXTRA_FROM_WHERE = "fromWhere";
    public static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    /**
     * Key for the source type; initViews reuses it, like EXTRA_TEMPLATE_INDEX, as the argument key
     * handed to the fragment.
     */
    public static final String EXTRA_FROM = "froe";
    /**
     * Source value used when the intent carries no EXTRA_FROM extra.
     */
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_OTHER = 1;

    private int templateIndex; //选择的模板id

    private static final int MARGIN_DP_17 = 17;

    private int fromType; //跳转来源

    /**
     * Starts with plain startActivity and no request code, so the caller gets no result back.
     */
    public static void start(Activity activity, int templateIndex, int fromType) {
        Intent intent = new Intent(activity, ACT_PosterSelectBuilding.class);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        intent.putExtra(EXTRA_FROM, fromType);
        activity.startActivity(intent);
    }


    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        // With no intent both fields keep their int default of 0; a missing extra also gives 0 for
        // the template index and FROM_DEFAULT for the source.
        if (intent != null) {
            templateIndex = intent.getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
            fromType = intent.getIntExtra(EXTRA_FROM, FROM_DEFAULT);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_poster_select_property;
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/posterSelectionHouse";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView title_tv = (TextView) findViewById(R.id.tvTitle);
        title_tv.setText("选择要制作海报的楼盘");
        LinearLayout ll_right = (LinearLayout) findViewById(R.id.llRight);
        // Clears whatever the base layout put in the right slot, so the city chooser is its only
        // child.
        ll_right.removeAllViewsInLayout();
        View view = View.inflate(getSelf(), R.layout.ll_distance, null);
        // Tapping the chooser opens the city picker with REQUEST_SELECT_CITY, so its answer
        // arrives in onActivityResult below.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_SelectCityActivity.startWithTag(getSelf(), REQUEST_SELECT_CITY, "frombaobei");
            }
        });
        // Same id as ll_right, so this is the same layout. Setting it INVISIBLE keeps its space
        // but hides the chooser, so it can't be tapped.
        LinearLayout llRight = (LinearLayout) findViewById(R.id.llRight);
        llRight.addView(view);
        llRight.setVisibility(View.INVISIBLE);
        cityTextView = (TextView) view.findViewById(R.id.tv_current_area);
        String currentCity = getCurrentCity();
        if (TextUtils.isEmpty(currentCity)) {
            cityTextView.setText("城市");
        } else {
            cityTextView.setText(currentCity);
        }
        // The name is read back from the label, so the field always matches the text on screen,
        // including the placeholder case.
        selectedCityName = cityTextView.getText().toString();
        // A fragment restored from saved state is reused; a new one is added only when none exists.
        // It receives the template index and source under the same keys as the intent.
        if (posterFragment == null) {
            posterFragment = (PosterSelectBuildingFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        }
        if (posterFragment == null) {
            posterFragment = new PosterSelectBuildingFragment();
            Bundle args = new Bundle();
            args.putInt(EXTRA_TEMPLATE_INDEX, templateIndex);
            args.putInt(EXTRA_FROM, fromType);
            posterFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, posterFragment).commit();
        }
    }

    /**
     * 所选城市的 cityId
     */
    public int selectedCityId;
    /**
     * 当前显示的城市名
     */
    public String selectedCityName;

    private TextView cityTextView;

    /**
     * Checks each source in order and stops at the first non-empty name. For example, an empty
     * saved selection and a user city X gives X without reading the located city; if all three are
     * empty the fixed default is returned.
     */
    public String getCurrentCity() {
        String currentCity = UserSpManager.getInstance(getSelf()).getSelectedCityName();
        if (TextUtils.isEmpty(currentCity)) {
            currentCity = UserSpManager.getInstance(getSelf()).getUserCityName();
            if (TextUtils.isEmpty(currentCity)) {
                currentCity = LocateSpManager.getInstance(getSelf()).getCityName();
                if (TextUtils.isEmpty(currentCity)) {
                    currentCity = "上海";
                }
            }
        }
        return currentCity;
    }


    /**
     * true 表示需要刷新楼盘列表的数据
     */
    public boolean needsRefresh = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only city-picker answers that carry data are handled; a pick closed without data leaves
        // the city and the list as they were.
        if (requestCode == REQUEST_SELECT_CITY && data != null) {
            // The picker sends the id as a long extra, which is narrowed to int here. When the
            // extra is missing, the current selectedCityId is passed as the default and kept.
            selectedCityId = (int) data.getLongExtra("cityId", selectedCityId);
            // This local hides the field of the same name; the field itself is set further down
            // through this.
            String selectedCityName = data.getStringExtra("cityName");
            if (TextUtils.isEmpty(selectedCityName)) {
                cityTextView.setText("城市");
            } else {
                cityTextView.setText(selectedCityName);
            }
            this.selectedCityName = cityTextView.getText().toString();
            // The flag is set before reload() runs, so it is already true during that call.
            needsRefresh = true;
            posterFragment.reload();
        }
    }

    /**
     * Holds either the fragment restored in container_layout or the one initViews added.
     */
    private PosterSelectBuildingFragment posterFragment;
    public static final int REQUEST_SELECT_CITY = 0x345;
}
