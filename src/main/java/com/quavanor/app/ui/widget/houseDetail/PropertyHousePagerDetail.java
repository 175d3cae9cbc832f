/*
 * A fragment that shows a property's detail page. It sets up its views once when
 * applyStatusBarPadding is first called, sizes the map image from the screen, and takes the
 * HouseDetailResponse from the host activity. bindHouseDetail requests a static map image from
 * Baidu's static map service and normalises the opening and handover dates. It fills fixed
 * label-and-value rows and adds one block per property type. Tapping the map logs an event and
 * opens HouseMapLocation with the project's id, coordinates, name and address.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.house.Act_PropertyHousePagerDetail;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fragment.base.BaseState2Fragment;
import com.quavanor.app.map.HouseMapLocation;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PropertyHousePagerDetail extends BaseState2Fragment {
    /**
     * Tag for the debug log written when date formatting throws.
     */
    private static final String TAG = PropertyHousePagerDetail.class.getSimpleName();
    private FrameLayout mapLayout;//地图layout
    private TextView openingDateView,//开盘时间
            availableDateView,//交房时间
            developerView,//开发商
            developerBrandView,//开发商品牌
            phoneView,//售楼电话
            propertyCompanyView,//物业公司
            buildingAreaView,//建筑面积
            houseCountView,//总户数
            plotRatioView,//容积率
            greenRatioView,//绿化率
            parkingCountView,//车位数
            parkingRatioView; //车位比
    private LinearLayout houseInfoContainer;
    private ImageView mapImageView;
    private TextView addressView;

    protected int screenWidth = 0;//屏幕宽度
    protected int screenHeight = 0;//屏幕高度
    private int mapHeight;
    private int mapWidth;
    /**
     * Guards applyStatusBarPadding so the view lookup and binding happen once per fragment
     * instance.
     */
    private boolean loaded = false;

    /**
     * Built in areViewsNull and used for every map load, so binding must come after that call.
     */
    private DisplayImageOptions displayOptions;

    @Override
    protected void dismissDialog() {

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public int getLayoutId() {

        return R.layout.property_detail_page_detail;
    }

    @Override
    public void applyStatusBarPadding() {

        // loaded is set first, so any later call to this method does nothing.
        if (!loaded) {
            loaded = true;
            needInitViews = false;
            super.applyStatusBarPadding();
            openingDateView = (TextView) findView(R.id.txt_opening_date);
            availableDateView = (TextView) findView(R.id.txt_available_date);
            developerView = (TextView) findView(R.id.txt_developer);
            developerBrandView = (TextView) findView(R.id.txt_developer_brand);
            propertyCompanyView = (TextView) findView(R.id.txt_property_company);
            buildingAreaView = (TextView) findView(R.id.txt_building_area);
            houseCountView = (TextView) findView(R.id.txt_house_holds);
            plotRatioView = (TextView) findView(R.id.txt_plot_ratio);
            greenRatioView = (TextView) findView(R.id.txt_greening_rate);
            parkingCountView = (TextView) findView(R.id.txt_parking_digits);
            parkingRatioView = (TextView) findView(R.id.txt_house_parking_ratio);
            houseInfoContainer = (LinearLayout) findView(R.id.house_info_item_type);
            phoneView = (TextView) findView(R.id.tv_property_phone);
            mapLayout = (FrameLayout) findView(R.id.fl_map);
            // The map frame starts hidden, and nothing in this fragment shows it again.
            mapLayout.setVisibility(View.GONE);
            addressView = (TextView) findView(R.id.addr);
            mapImageView = (ImageView) findView(R.id.img_map);

            // This must come after mapImageView is found, because it resizes it. It must also come
            // before binding, because loadStaticMap reads mapWidth, mapHeight and displayOptions.
            areViewsNull();

            // The two host checks are independent. A host of any other type leaves every field at
            // its layout default.
            if(getActivity() instanceof Act_property){
                bindHouseDetail(((Act_property)getActivity()).getHouseDetail());
            }

            if(getActivity() instanceof Act_PropertyHousePagerDetail){
                bindHouseDetail(((Act_PropertyHousePagerDetail)getActivity()).getHouseDetailOrNew());
            }

        }
    }

    /**
     * Reads the screen size and builds the map's image options. It then makes the map view full
     * width and one third of the screen tall: 1080x1920 gives 1080x640.
     */
    private void areViewsNull() {
        screenWidth = ViewUtil.getScreenWidth(getActivity());
        screenHeight = ViewUtil.getScreenHeight(getActivity());

        // The same placeholder drawable covers loading, failure and an empty URI, and images are
        // cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.noimages)
                .showImageOnFail(R.drawable.noimages)
                .showImageForEmptyUri(R.drawable.noimages)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

        mapWidth = screenWidth;
        mapHeight = screenHeight / 3 ;
        ViewGroup.LayoutParams vp = mapImageView.getLayoutParams();
        vp.width = mapWidth;
        vp.height = mapHeight;
        mapImageView.setLayoutParams(vp);

    }

    private void loadStaticMap(final HouseDetailResponse detail) {
        // Each side of the requested image is capped at 1024 pixels: 1080x640 becomes 1024x640.
        int mapWidth1 = Math.min(1024, mapWidth);
        int mapHeight1 = Math.min(1024, mapHeight);

        // The coordinate pair is written longitude first, then latitude, and the same pair serves
        // as both centre and marker.
        String latlag = detail.getLng() + "," + detail.getLat();
        String url = "http://api.map.baidu.com/staticimage?" +
                "width=" + mapWidth1 + "&height=" + mapHeight1 + "&center=" + latlag + "&zoom=16&markers=" + latlag + "&scale=3&markerStyles=l";
        ImageLoader.getInstance().displayImage(url, mapImageView, displayOptions);
        // The click first logs the analytics event, then opens the map screen with the project's
        // id, latitude, longitude, name and address as extras.
        mapImageView.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                EventLog.logEvent(getActivity(), "楼盘详情_配套地图");
                Intent intent = new Intent(getContext(), HouseMapLocation.class);
                intent.putExtra("projectId", detail.getHouseId());
                intent.putExtra("projectlat", detail.getLat());
                intent.putExtra("projectlng", detail.getLng());
                intent.putExtra("projectname", detail.getHouseName());
                intent.putExtra("projectaddress", detail.getAddress());
                startActivity(intent);
            }

        });

    }




    /**
     * 绑定楼盘详情数据
     */
    public void bindHouseDetail(HouseDetailResponse detail) {

        // A null detail binds nothing, so every view keeps its layout defaults.
        if (detail != null) {
            loadStaticMap(detail);

            String presaleBeginDate = detail.getOpeningTime();//开盘时间
            String handoverTime = detail.getAvailableTime();//交房时间

            // An empty date, or one already equal to the placeholder, becomes the placeholder;
            // other values go through DateUtils.formatDate. If the opening date throws, the
            // handover date is never formatted and both keep their raw values.
            try {
                if (TextUtils.isEmpty(presaleBeginDate)
                        || "待定".equals(presaleBeginDate)) {
                    presaleBeginDate = "待定";
                } else {
                    presaleBeginDate = DateUtils.formatDate(presaleBeginDate);
                }

                if (TextUtils.isEmpty(handoverTime)
                        || "待定".equals(handoverTime)) {
                    handoverTime = "待定";
                } else {
                    handoverTime = DateUtils.formatDate(handoverTime);
                }

            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }

            // If formatting returned null or an empty string, the raw server value is shown
            // instead.
            if (TextUtils.isEmpty(presaleBeginDate)) {
                presaleBeginDate = detail.getOpeningTime();
            }

            if (TextUtils.isEmpty(handoverTime)) {
                handoverTime = detail.getAvailableTime();
            }

            // Every row follows one pattern: a fixed label, then the value in a dark font tag,
            // with any unit placed inside the tag.
            ViewUtils.setHtmlText(openingDateView, "开盘时间         ", "<font color=\"#212121\">%s</font>",
                    presaleBeginDate);
            ViewUtils.setHtmlText(availableDateView, "交房时间         ", "<font color=\"#212121\">%s</font>",
                    handoverTime);
            ViewUtils.setHtmlText(developerView, "开发商             ", "<font color=\"#212121\">%s</font>",
                    detail.getDeveloper());
            ViewUtils.setHtmlText(developerBrandView, "开发商品牌     ", "<font color=\"#212121\">%s</font>",
                    detail.getDeveloperBrand());

            ViewUtils.setHtmlText(propertyCompanyView, "物业公司         ", "<font color=\"#212121\">%s</font>",
                    detail.getPropertyCompany(), "待定");
            ViewUtils.setHtmlText(buildingAreaView, "建筑面积         ", "<font color=\"#212121\">%s平方米</font>",
                    detail.getBuidingArea());
            ViewUtils.setHtmlText(houseCountView, "总户数             ", "<font color=\"#212121\">%s户</font>",
                    String.valueOf(detail.getHouses()));
            ViewUtils.setHtmlText(plotRatioView, "容积率             ", "<font color=\"#212121\">%s</font>",
                    detail.getPlotRatio());

            ViewUtils.setHtmlText(greenRatioView, "绿化率             ", "<font color=\"#212121\">%s</font>",
                    detail.getGreenRatio());
            ViewUtils.setHtmlText(parkingCountView, "车位数             ", "<font color=\"#212121\">%s</font>",
                    String.valueOf(detail.getParkingSpaces()));
            ViewUtils.setHtmlText(parkingRatioView, "车位比             ", "<font color=\"#212121\">%s</font>",
                    detail.getParkingRatio());
            ViewUtils.setHtmlText(phoneView, "售楼部电话     ", "<font color=\"#212121\">%s</font>",
                    detail.getHouseSaleTelephone());

            // Clearing first keeps a second bind from stacking duplicate property blocks.
            houseInfoContainer.removeAllViews();
            // One inflated block is added per property type. A null or empty list leaves the
            // container empty.
            if (detail.getHouseProperties() != null && detail.getHouseProperties().size() > 0) {//楼盘各物业类型属性详情
                int len = detail.getHouseProperties().size();
                for (int i = 0; i < len; i++) {
                    final HouseDetailResponse.HouseProperty property = detail.getHouseProperties().get(i);
                    // Inflated without a parent; the block gets full-width, wrap-content params
                    // when it is added below.
                    View root = View.inflate(getContext(), R.layout.property_detail_statics_fragment_content_item, null);
                    ((TextView) root.findViewById(R.id.txt_property_type)).setText(property.getPropertyType() + "参数");
                    // Without an average price, a placeholder is shown with no unit; the
                    // per-square-metre unit appears only with a real value.
                    if (TextUtils.isEmpty(property.getAvgPrice())) {
                        ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_average_price)), "均价                 ", "<font color=\"#212121\">%s</font>",
                                "暂无售价");
                    } else {
                        ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_average_price)), "均价                 ", "<font color=\"#212121\">%s元/平</font>",
                                property.getAvgPrice());
                    }

                    // The property fee follows the same rule: a placeholder with no unit, or the
                    // value with a per-square-metre-per-month unit.
                    if (TextUtils.isEmpty(property.getPropertyFee())) {
                        ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_property_fee)), "物业费             ", "<font color=\"#212121\">%s</font>",
                                "暂无");
                    } else {
                        ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_property_fee)), "物业费             ", "<font color=\"#212121\">%s元/平/月</font>",
                                property.getPropertyFee());
                    }

                    ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_building_type)), "建筑类型         ", "<font color=\"#212121\">%s</font>",
                            property.getBuildingType());

                    ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_decoration_status)), "装修状况         ", "<font color=\"#212121\">%s</font>",
                            property.getDecorateStatus());

                    ViewUtils.setHtmlText(((TextView) root.findViewById(R.id.txt_property_right)), "产权年限         ", "<font color=\"#212121\">%s</font>",
                            String.valueOf(property.getPropertyRight()));

                    houseInfoContainer.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }

            // A null or empty address is shown as an empty string.
            addressView.setText((TextUtils.isEmpty(detail.getAddress()) ? "" : detail.getAddress()));
        }
    }

}
