/*
 * Shows the detail page of a housing development: a fragment that, once its view is ready, sizes a
 * map image to the screen and fills labelled text rows plus one block per property type from a
 * HouseDetailResponse. initViewValue runs initMapView first, then takes the response from the host
 * activity when that activity is an Act_PropertyHousePagerDetail and passes it to updateView.
 * initMapView has to run first because setMapData builds the static-map URL from the picture size
 * it computes. updateView is public, so it can run again with new data, and it clears the type
 * blocks before adding new ones.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.mobile.util.ViewUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.house.Act_PropertyHousePagerDetail;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PropertyHousePagerDetail extends FddBaseFragment {

    /**
     * Log tag used when a date conversion in updateView throws.
     */
    private static final String TAG = PropertyHousePagerDetail.class.getSimpleName();

    @BindView(R.id.txt_opening_date)
    protected TextView txtOpeningDate;
    @BindView(R.id.txt_available_date)
    protected TextView txtAvailableDate;
    @BindView(R.id.txt_developer)
    protected TextView txtDeveloper;
    @BindView(R.id.txt_developer_brand)
    protected TextView txtDeveloperBrand;
    @BindView(R.id.tv_property_phone)
    protected TextView tv_property_phone;
    @BindView(R.id.txt_property_company)
    protected TextView txtPropertyCompany;
    @BindView(R.id.txt_building_area)
    protected TextView txtBuildingArea;
    @BindView(R.id.txt_house_holds)
    protected TextView txtHouseholds;
    @BindView(R.id.txt_plot_ratio)
    protected TextView txtPlotratio;
    @BindView(R.id.txt_greening_rate)
    protected TextView txtGreeningRate;
    @BindView(R.id.txt_parking_digits)
    protected TextView txtParkingDigits;
    @BindView(R.id.txt_house_parking_ratio)
    protected TextView txtHouseParkingRatio;
    @BindView(R.id.house_info_item_type)
    protected LinearLayout typesLayout;
    @BindView(R.id.img_map)
    protected ImageView img_map;
    @BindView(com.prinonia.agent.xf.R.id.addr)
    protected TextView mAddrView;
    @BindView(R.id.fl_map)
    protected FrameLayout fl_map;

    /**
     * Image options shared by every map load: the same placeholder drawable is shown while
     * loading, on failure and for an empty URL, and results are cached in memory and on disk.
     */
    private DisplayImageOptions mOptions;
    /**
     * Map picture size in pixels, set by initMapView to the full screen width and a third of the
     * screen height; both stay 0 until it runs.
     */
    private int mPictureHeight;
    private int mPictureWidth;
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;

    /**
     * Set on the first initViewValue call, so later calls on the same fragment instance skip the
     * map setup and the data fill.
     */
    private boolean haveInitView = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_house_detail;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();

        if (haveInitView) {
            return;
        }
        haveInitView = true;

        // The map container is hidden here, and nothing in this class makes it visible again.
        fl_map.setVisibility(View.GONE);

        initMapView();
        // With any other host activity nothing is filled here, and the views keep their layout
        // defaults until updateView is called.
        if (getActivity() instanceof Act_PropertyHousePagerDetail) {
            Act_PropertyHousePagerDetail mActivity = (Act_PropertyHousePagerDetail) getActivity();
            updateView(mActivity.getHouseDetailResponse());
        }
    }

    private void initMapView() {
        mScreenWidth = ViewUtil.getScreenWidth(getActivity());
        mScreenHeight = ViewUtil.getScreenHeight(getActivity());

        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.noimages)
                .showImageOnFail(R.drawable.noimages)
                .showImageOnLoading(R.drawable.noimages)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        // Example: a 1080x1920 screen gives a 1080x640 picture; integer division drops any
        // remainder.
        mPictureWidth = mScreenWidth;
        mPictureHeight = mScreenHeight / 3;

        // Overrides the ImageView's layout size so it matches the computed picture whatever the
        // XML dimensions are.
        ViewGroup.LayoutParams layoutParams = img_map.getLayoutParams();
        layoutParams.width = mPictureWidth;
        layoutParams.height = mPictureHeight;
        img_map.setLayoutParams(layoutParams);

    }


    private void setMapData(HouseDetailResponse houseInfos) {

        // Caps each side of the requested image at 1024; a 1080x640 picture requests 1024x640
        // while the view itself stays 1080 wide.
        final int width = Math.min(1024, mPictureWidth);
        final int height = Math.min(1024, mPictureHeight);

        // Longitude comes before latitude, and the same string is used as both the map center and
        // the marker.
        String position = houseInfos.getLng() + "," + houseInfos.getLat();

        String path = "http://api.map.baidu.com/staticimage?width=" + width + "&height=" + height + "&center=" + position + "&zoom=16&markers=" + position + "&scale=3&markerStyles=l";

        ImageLoader.getInstance().displayImage(path, img_map, mOptions);

        // Each call replaces any earlier listener; a tap only records an analytics event and opens
        // nothing.
        img_map.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventLog.onEvent(getActivity(), "楼盘详情_配套地图");
            }
        });
    }

    public void updateView(HouseDetailResponse houseInfos) {
        // A null response leaves all views as they were.
        if (houseInfos == null) {
            return;
        }

        setMapData(houseInfos);

        String openningTime = houseInfos.getOpeningTime();
        String availableTime = houseInfos.getAvailableTime();

        // Empty times and the placeholder value both become the placeholder; other values go
        // through DateUtils.converToNYR. If the first conversion throws, the second is never
        // attempted, so both keep their raw values; if only the second throws, the opening time
        // stays converted.
        try {
            openningTime = (!TextUtils.isEmpty(openningTime) && !"待定".equals(openningTime)) ? DateUtils.converToNYR(openningTime) : "待定";
            availableTime = (!TextUtils.isEmpty(availableTime) && !"待定".equals(availableTime)) ? DateUtils.converToNYR(availableTime) : "待定";

        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }

        // Falls back to the raw response value when the result is empty, for example if
        // converToNYR returned an empty string.
        String openningTimeShow = TextUtils.isEmpty(openningTime) ? houseInfos.getOpeningTime() : openningTime;
        String availableTimeShow = TextUtils.isEmpty(availableTime) ? houseInfos.getAvailableTime() : availableTime;

        ViewUtils.setHtmlText(txtOpeningDate, "开盘时间         ", "<font color=\"#212121\">%s</font>", openningTimeShow);
        ViewUtils.setHtmlText(txtAvailableDate, "交房时间         ", "<font color=\"#212121\">%s</font>", availableTimeShow);

        ViewUtils.setHtmlText(txtDeveloper, "开发商             ", "<font color=\"#212121\">%s</font>", houseInfos.getDeveloper());
        ViewUtils.setHtmlText(txtDeveloperBrand, "开发商品牌     ", "<font color=\"#212121\">%s</font>", houseInfos.getDeveloperBrand());
        // Unlike the neighbouring rows, this call passes the placeholder as an extra argument to
        // setHtmlText.
        ViewUtils.setHtmlText(txtPropertyCompany, "物业公司         ", "<font color=\"#212121\">%s</font>", houseInfos.getPropertyCompany(), "待定");

        // Built by hand instead of through setHtmlText, so the square-metre unit sits inside the
        // same coloured span as the value; replaceSpace is applied to the label first.
        txtBuildingArea.setText(Html.fromHtml(ViewUtils.replaceSpace("建筑面积         ") + "<font color=\"#212121\">" + houseInfos.getBuidingArea() + "㎡</font>"));
        // Numeric counts are turned into strings with String.valueOf before formatting.
        ViewUtils.setHtmlText(txtHouseholds, "总户数             ", "<font color=\"#212121\">%s户</font>", String.valueOf(houseInfos.getHouses()));
        ViewUtils.setHtmlText(txtPlotratio, "容积率             ", "<font color=\"#212121\">%s</font>", houseInfos.getPlotRatio());
        ViewUtils.setHtmlText(txtGreeningRate, "绿化率             ", "<font color=\"#212121\">%s</font>", houseInfos.getGreenRatio());
        ViewUtils.setHtmlText(txtParkingDigits, "车位数             ", "<font color=\"#212121\">%s</font>", String.valueOf(houseInfos.getParkingSpaces()));
        ViewUtils.setHtmlText(txtHouseParkingRatio, "车位比             ", "<font color=\"#212121\">%s</font>", houseInfos.getParkingRatio());

        ViewUtils.setHtmlText(tv_property_phone, "售楼部电话     ", "<font color=\"#212121\">%s</font>", houseInfos.getHouseSaleTelephone());

        // Clearing first keeps repeated updateView calls from stacking duplicate blocks; with a
        // null or empty property list the container stays empty.
        typesLayout.removeAllViews();

        if (houseInfos.getHouseProperties() != null && houseInfos.getHouseProperties().size() > 0) {

            int size = houseInfos.getHouseProperties().size();
            for (int i = 0; i < size; i++) {
                HouseDetailResponse.HouseProperty itemProperty = houseInfos.getHouseProperties().get(i);
                // Each property type gets its own freshly inflated block, inflated without a
                // parent and added below at match-parent width.
                View propertyView = View.inflate(getContext(), R.layout.property_detail_statics_fragment_content_item, null);

                TextView txtPropertyType = (TextView) propertyView.findViewById(R.id.txt_property_type);
                txtPropertyType.setText(itemProperty.getPropertyType() + "参数");

                // An empty average price shows a no-price text instead of a value followed by the
                // per-square-metre unit.
                if (TextUtils.isEmpty(itemProperty.getAvgPrice())) {
                    TextView txtAveragePrice = (TextView) propertyView.findViewById(R.id.txt_average_price);
                    txtAveragePrice.setText(Html.fromHtml(ViewUtils.replaceSpace("均价                 ") + "<font color=\"#212121\">暂无售价</font>"));
                } else {
                    TextView txtAveragePrice = (TextView) propertyView.findViewById(R.id.txt_average_price);
                    txtAveragePrice.setText(Html.fromHtml(ViewUtils.replaceSpace("均价                 ") + "<font color=\"#212121\">" + itemProperty.getAvgPrice() + "元/㎡</font>"));
                }

                // Same pattern for the property fee: an empty value shows a placeholder text,
                // otherwise the value is followed by a per-square-metre-per-month unit.
                if (TextUtils.isEmpty(itemProperty.getPropertyFee())) {
                    TextView txtPropertyFee = (TextView) propertyView.findViewById(R.id.txt_property_fee);
                    txtPropertyFee.setText(Html.fromHtml(ViewUtils.replaceSpace("物业费             ") + "<font color=\"#212121\">暂无</font>"));
                } else {
                    TextView txtPropertyFee = (TextView) propertyView.findViewById(R.id.txt_property_fee);
                    txtPropertyFee.setText(Html.fromHtml(ViewUtils.replaceSpace("物业费             ") + "<font color=\"#212121\">" + itemProperty.getPropertyFee() + "元/㎡/月</font>"));
                }
                TextView txtBuildingType = (TextView) propertyView.findViewById(R.id.txt_building_type);
                ViewUtils.setHtmlText(txtBuildingType, "建筑类型         ", "<font color=\"#212121\">%s</font>", itemProperty.getBuildingType());

                TextView txtDecorationStatus = (TextView) propertyView.findViewById(R.id.txt_decoration_status);
                ViewUtils.setHtmlText(txtDecorationStatus, "装修状况         ", "<font color=\"#212121\">%s</font>", itemProperty.getDecorateStatus());

                TextView txtPropertyRight = (TextView) propertyView.findViewById(R.id.txt_property_right);
                // The property-right value is turned into a string with String.valueOf before
                // formatting.
                ViewUtils.setHtmlText(txtPropertyRight, "产权年限         ", "<font color=\"#212121\">%s</font>", String.valueOf(itemProperty.getPropertyRight()));

                // Blocks are appended in list order, so they appear in the same order as
                // getHouseProperties.
                typesLayout.addView(propertyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        }

        //设置楼盘地址
        mAddrView.setText(TextUtils.isEmpty(houseInfos.getAddress()) ? "" : houseInfos.getAddress());
    }

}
