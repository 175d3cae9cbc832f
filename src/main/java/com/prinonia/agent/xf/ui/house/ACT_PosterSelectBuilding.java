/*
 * Lets the user pick which property a poster is made for. The same screen also picks a property
 * while a poster is being edited, and picks the property being reviewed; an int mode in the launch
 * intent chooses between these. Launch extras are read into fields first. initViews then sets the
 * title by mode, builds a header city label from a chain of stored city names, and attaches a
 * PosterSelectBuildingFragment that gets the mode and template index as arguments. When a
 * city-selection result returns, the label, the current-city fields and the first-load flag are
 * updated, and the fragment is asked to reload.
 */
package com.prinonia.agent.xf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.house.fragment.PosterSelectBuildingFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 选择要制作的楼盘
 */
public class ACT_PosterSelectBuilding extends BaseActivity {
    private static final int CODE_POSTER_SELECT_BUILDING = 17;
    /**
     * Mode values for EXTRA_FROM. Only FROM_DIALY changes the title here, while every mode is
     * forwarded to the fragment.
     */
    public static final int FROM_POSTER = 0;//海报选择楼盘
    public static final int FROM_EDIT = 1;//海报编辑时选择楼盘
    public static final int FROM_DIALY = 2;//所点评楼盘

    public static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    public static final String EXTRA_FROM = "froe";
    //跳转选择城市
    public static final int REQUEST_SELECT_CITY = 837;
    /**
     * Mirrors the header label's text after each update, so it can be "城市" rather than a real name
     * when a result carries no name.
     */
    public String currentCityName;//当前城市名称
    /**
     * Stays 0 until a city-selection result supplies an id.
     */
    public int currentCityId;//当前城市Id
    public boolean isFirst = true;//是否是本页面第一次加载
    private TextView tv_current_area;

    /**
     * Starts the screen for a result with only the mode set. The template index is not put here,
     * so initExtras falls back to 0 for it.
     */
    public static void toHere(Activity act, int from, int requestCode) {
        Intent intent = new Intent(act, ACT_PosterSelectBuilding.class);
        intent.putExtra(EXTRA_FROM, from);
        act.startActivityForResult(intent, requestCode);
    }

    private int mFrom;

    private int mTemplateIndex;

    @Override
    protected void initExtras() {
        super.initExtras();
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to 0 when missing, which for mFrom means FROM_POSTER.
            mTemplateIndex = intent.getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
            mFrom = intent.getIntExtra(EXTRA_FROM, 0);
        }
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_poster_select_property;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    private PosterSelectBuildingFragment posterSelectBuildingFragment;
    private static final String KEY_FROM_WHERE = "fromWhere";

    private static final String KEY_POSTER_ID = "posterId";


    @Override
    protected void initViews() {
        super.initViews();
        if (mFrom == FROM_DIALY) {
            ((TextView) findViewById(R.id.tvTitle)).setText("所点评楼盘");
        } else {
            ((TextView) findViewById(R.id.tvTitle)).setText("选择要制作海报的楼盘");
        }


        //先移除全部再AddView
        //头部额外View
        ((LinearLayout) findViewById(R.id.llRight)).removeAllViewsInLayout();
        // The inflated header holds the city label; a tap on it only reports the click to the
        // analytics agent.
        View view = View.inflate(getActivity(), R.layout.ll_distance, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        LinearLayout ll_containt = (LinearLayout) findViewById(R.id.llRight);
        ll_containt.addView(view);
        // The container is made INVISIBLE rather than GONE, so the city header keeps its space in
        // the layout but is not shown, while its text is still read below.
        ll_containt.setVisibility(View.INVISIBLE);

        tv_current_area = (TextView) view.findViewById(R.id.tv_current_area);
        String cityName = getCityName();
        if (TextUtils.isEmpty(cityName)) {
            tv_current_area.setText("城市");
        } else {
            tv_current_area.setText(cityName);
        }
        // The label's text is stored, not cityName, so currentCityName and the label always agree.
        currentCityName = tv_current_area.getText().toString();
        // A fragment restored from saved state is reused; a new one is added only when none exists,
        // which prevents a second copy on a repeated call.
        if (posterSelectBuildingFragment == null) {
            posterSelectBuildingFragment = (PosterSelectBuildingFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        }
        if (posterSelectBuildingFragment == null) {
            posterSelectBuildingFragment = new PosterSelectBuildingFragment();
            Bundle bundle = new Bundle();
            // The fragment gets the same keys this activity reads from its intent, so it sees the
            // same mode and template index.
            bundle.putInt(EXTRA_TEMPLATE_INDEX, mTemplateIndex);
            bundle.putInt(EXTRA_FROM, mFrom);
            posterSelectBuildingFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after state has been saved; in
            // that case the add may not survive a state restore.
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, posterSelectBuildingFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns the first non-empty name from the global city, then the user's store city, then the
     * located city. If all three are empty it returns "上海", so the result is never null or empty.
     */
    public String getCityName() {
        String cityname = UserSpManager.getInstance(getActivity()).getGlobalCityName();
        if (TextUtils.isEmpty(cityname)) {
            cityname = UserSpManager.getInstance(getActivity()).getUserStoreCityName();

            if (TextUtils.isEmpty(cityname)) {
                cityname = LocateSpManager.getInstance(getActivity()).getCityName();
                if (TextUtils.isEmpty(cityname)) {
                    return "上海";
                } else {
                    return cityname;
                }
            } else {
                return cityname;
            }

        } else {
            return cityname;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_SELECT_CITY is handled, and any result code is accepted as long as data is
        // present. Null data leaves everything unchanged.
        if (requestCode == REQUEST_SELECT_CITY) {
            if (data != null) {
                // The id arrives as a long and is narrowed to int; if the extra is absent, the
                // current id is kept.
                currentCityId = (int) data.getLongExtra("cityId", currentCityId);
                String cityName = data.getStringExtra("cityName");
                if (TextUtils.isEmpty(cityName)) {
                    tv_current_area.setText("城市");
                } else {
                    tv_current_area.setText(cityName);
                }
                currentCityName = tv_current_area.getText().toString();
                // The first-load flag is reset to true before the fragment is asked to reload.
                isFirst = true;
                // Requires the fragment set in initViews to be non-null.
                posterSelectBuildingFragment.freshData();
            }
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/posterSelectionHouse";
    }
}
