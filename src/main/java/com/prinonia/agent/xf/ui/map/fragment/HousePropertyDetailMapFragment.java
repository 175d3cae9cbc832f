/*
 * Shows one property's location on a Baidu map, lets the user search nearby places by category,
 * and can open the location in an external map app. beforeInitView reads the coordinates, name and
 * address from the host activity's intent before initViewValue builds the map, so center must be
 * set first. Tapping a tab clears the map and starts a nearby search. The result listener then
 * adds the house marker and its info window back, plus an overlay of the results. The info
 * window's navigation link opens a map-choice dialog, and the chosen option goes to startMap,
 * which builds the launch intent.
 */
package com.prinonia.agent.xf.ui.map.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.map.MyOverlay;
import com.prinonia.agent.xf.ui.widget.dialog.SelectMapDailog;
import com.prinonia.agent.xf.ui.widget.dialog.SelectMapDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.net.URISyntaxException;

public class HousePropertyDetailMapFragment extends FddBaseFragment implements
        View.OnClickListener {

    /**
     * Keys of the host activity's intent extras; latitude and longitude arrive as strings and are
     * parsed in beforeInitView.
     */
    public static final String EXTRA_HOUSE_ID = "projectId";
    public static final String EXTRA_HOUSE_NAME = "houseName";
    public static final String EXTRA_HOUSE_LAT = "lat";
    public static final String EXTRA_HOUSE_LNG = "lng";
    public static final String EXTRA_HOUSE_ADDR = "addr";

    public static final String EXTRA_MAP_TYPE = "type";
    private static final String GAODE_MAP_PACKAGENAME = "com.autonavi.minimap";
    private static final String BAIDU_MAP_PACKAGENAME = "com.baidu.BaiduMap";

    private static final double X_PI = 52.35987755982988;
    public static final int LATITUDE = 0;
    public static final int LONGITUDE = 1;


    private MapView mMapView = null;
    private BaiduMap bdMap;

    /**
     * Kept as the raw strings because startMap concatenates them directly into the external map
     * URIs, while center holds their parsed form.
     */
    private String lat;// 房源纬度
    private String lng;// 房源经度
    private String houseName = "";
    private String addr = "";
    /**
     * Set in beforeInitView; falls back to (0,0) when either coordinate is missing or unparsable,
     * so the marker and camera still have a position.
     */
    private LatLng center;// 房源所在
    private PoiSearch poiSearch;
    /**
     * Holds the latest search result; it is replaced on each non-empty result and receives clicks
     * on every marker except the house marker.
     */
    private MyOverlay itemOverlay;// 扩展的支持覆盖物的图层
    /**
     * Reused for every camera move in this class.
     */
    private MapStatusUpdate msu;// 变化地图

    private TextView tvTab0,tvTab1, tvTab2, tvTab3, tvTab4, tvTab5, tvTab6;
    private TextView[] tvTabs;
    /**
     * tabsStr, iconsRes and tvTabs are parallel by index: tab i searches keyword tabsStr[i] and
     * draws results with iconsRes[i], so all three must keep the same length of seven.
     */
    private String[] tabsStr = new String[] { "公交站", "地铁站", "学校", "餐饮",
            "医院", "ATM", "购物" };
    private int[] iconsRes = new int[] { R.drawable.dingwei_gongjiao,
            R.drawable.dingwei_ditie, R.drawable.dingwei_xuexiao,
            R.drawable.dingwei_chanying, R.drawable.dingwei_yiyuan,
            R.drawable.dingwei_yinghang, R.drawable.dingwei_gouwu };

    /**
     * Index of the last tapped tab; the result listener reads it to pick the marker icon, so it is
     * set before the search is sent.
     */
    private int tabsIndex = 0;

    private SelectMapDialogFragment selectMapDialog;

    private int mType;

    private Marker mHouseMarker;

    /**
     * Built once on first use and then reused, so it keeps the name and address it was built with.
     */
    private InfoWindow mNavigationWindow;
    public static final String TAG = "HousePropertyDetailMapFragment";
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/map/fragment/HousePropertyDetailMapFragment";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.house_map_layout;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (getActivity().getIntent() != null) {
            houseName = getActivity().getIntent().getStringExtra(EXTRA_HOUSE_NAME);
            lat = getActivity().getIntent().getStringExtra(EXTRA_HOUSE_LAT);
            lng = getActivity().getIntent().getStringExtra(EXTRA_HOUSE_LNG);
            addr = getActivity().getIntent().getStringExtra(EXTRA_HOUSE_ADDR);
            // parseDouble throws on a missing extra (null) or bad text; both cases land in the
            // catch and give (0,0). If the activity has no intent, center stays null.
            try {
                center = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            } catch (Exception e){
                center = new LatLng(0,0);
            }
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        tvTab0 = (TextView) findViewById(R.id.tv_type0);
        tvTab1 = (TextView) findViewById(R.id.tv_type1);
        tvTab2 = (TextView) findViewById(R.id.tv_type2);
        tvTab3 = (TextView) findViewById(R.id.tv_type3);
        tvTab4 = (TextView) findViewById(R.id.tv_type4);
        tvTab5 = (TextView) findViewById(R.id.tv_type5);
        tvTab6 = (TextView) findViewById(R.id.tv_type6);
        mMapView = (MapView) findViewById(R.id.bmapView);
        bdMap = mMapView.getMap();
        // Must run after the tab views above are found, because it copies them into tvTabs.
        initEvents();
        mMapView.showZoomControls(false);// 是否显示缩放控件
        mMapView.showScaleControl(false);// 是否显示比例尺控件
        // Limits zoom to levels 9 through 19; the level 16 set below lies inside this range.
        bdMap.setMaxAndMinZoomLevel(19, 9);// 最大最小缩放级别
        mMapView.showScaleControl(false);// 隐藏控件
        mMapView.showZoomControls(false);
        bdMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        bdMap.getUiSettings().setRotateGesturesEnabled(false); // 禁用旋转手势
        bdMap.getUiSettings().setCompassEnabled(false);
        bdMap.setMyLocationEnabled(true);
        // Zoom and recenter are sent as two separate animations on the same map.
        msu = MapStatusUpdateFactory.zoomTo(16.0f);// 缩放级别
        bdMap.animateMapStatus(msu);
        msu = MapStatusUpdateFactory.newLatLng(center);// 地图中心点
        bdMap.animateMapStatus(msu);

        // Kept so the marker click listener can recognise the house marker by identity.
        mHouseMarker = (Marker) bdMap.addOverlay(getHouseItem());
        // Opens the house's info window automatically once the map finishes loading.
        bdMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                onHouseMarkerClicked(mHouseMarker);
            }
        });

        // Marker的点击事件.
        bdMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Any tapped marker is recentered first; returning false leaves the map's default
                // marker handling in place.
                LatLng markerLatLng = marker.getPosition();
                msu = MapStatusUpdateFactory.newLatLng(markerLatLng);
                bdMap.animateMapStatus(msu);
                if (mHouseMarker == marker) {
                    onHouseMarkerClicked(mHouseMarker);
                    return false;
                }
                if (itemOverlay != null) {
                    // 其他覆盖物的点击交给图层处理
                    itemOverlay.onMarkerClick(marker);
                }
                return false;
            }
        });
        bdMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
        // One search instance serves every tab query; its listener stays attached and the instance
        // is released in onDestroy.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetResultListener());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // All seven tabs share this listener; the analytics agent is notified before the tab is
        // handled.
        VdsAgent.onClick(this, v);
        onMapTabClick(v);
    }

    @Override
    public void onPause() {
        // Forwards the fragment lifecycle so the map view pauses, resumes and is destroyed with
        // it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        poiSearch.destroy();
        super.onDestroy();
    }

    // tabs点击监听
    private void onMapTabClick(View view) {
        // Removes every overlay, including the house marker and its info window; onGetPoiResult
        // adds the marker back when the search answers.
        bdMap.clear();
        mMapView.refreshDrawableState();
        // The tag is the index set in initEvents; a view without an Integer tag would fail this
        // cast.
        tabsIndex = (Integer) view.getTag();
        view.setSelected(true);
        String opstr = null;
        // Selects the tapped tab and deselects all others; opstr stays null only if the index
        // falls outside 0 to 6.
        for (int i = 0; i < tabsStr.length; i++) {
            if (tabsIndex == i) {
                opstr = tabsStr[i];
            } else {
                tvTabs[i].setSelected(false);
            }
        }
        if (opstr != null) {
            msu = MapStatusUpdateFactory.newLatLng(center);
            bdMap.animateMapStatus(msu);
            PoiNearbySearchOption poiNS = new PoiNearbySearchOption();
            poiNS.location(center);
            poiNS.keyword(opstr);
            // Example: tapping tab 1 searches keyword tabsStr[1] within 1000 metres of center,
            // returning the first page of up to 100 results.
            poiNS.radius(1000);
            poiNS.pageNum(0);
            poiNS.pageCapacity(100);
            poiSearch.searchNearby(poiNS);
        }
    }

    private void initEvents() {
        // This order fixes each tab's index: tvTab0 gets tag 0 and tvTab6 gets tag 6.
        tvTabs = new TextView[] { tvTab0,tvTab1, tvTab2, tvTab3, tvTab4, tvTab5, tvTab6 };
        for (int i = 0; i < tvTabs.length; i++) {
            tvTabs[i].setOnClickListener(this);
            tvTabs[i].setTag(i);
        }
    }

    private OverlayOptions getHouseItem() {
        BitmapDescriptor bottleBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_map_house_location);
        // Returns options only; the caller adds them to the map and keeps the resulting Marker.
        return new MarkerOptions().position(center).icon(bottleBitmap);
    }

    private void onHouseMarkerClicked(Marker marker) {
        // Because the window is cached, the same InfoWindow is shown again after bdMap.clear
        // rather than being rebuilt.
        if (mNavigationWindow == null) {
            mNavigationWindow = generateNavigationWindow(marker);
        }
        bdMap.showInfoWindow(mNavigationWindow);
    }

    private InfoWindow generateNameWindow(PoiDetailResult detailResult) {
        View markerView = View.inflate(getActivity(),R.layout.xf_map_name_layout, null);
        TextView houseName = (TextView) markerView.findViewById(R.id.houseName);
        houseName.setText(detailResult.getName());
        LatLng ll = detailResult.getLocation();
        Projection projection = bdMap.getProjection();
        if (projection != null) {
            // Converts the point to screen coordinates and back, so the window is anchored where
            // the current projection places it; without a projection the method returns null.
            LatLng unProjected = projection.fromScreenLocation(projection
                    .toScreenLocation(ll));
            // Raises the window 35dp above the point; the navigation window uses 42dp instead.
            int yOffset = 0 - DensityUtil.dip2px(getActivity(), 35F);
            InfoWindow window = new InfoWindow(markerView, unProjected, yOffset);
            return window;
        }
        return null;
    }

    private InfoWindow generateNavigationWindow(Marker marker) {
        View markerView = View.inflate(getActivity(),R.layout.xf_map_navigation_layout, null);
        TextView houseName = (TextView) markerView.findViewById(R.id.houseName);
        TextView address = (TextView) markerView.findViewById(R.id.addr);
        TextView navigation = (TextView) markerView.findViewById(R.id.navigation);
        houseName.setText(this.houseName);
        address.setText(this.addr);

        // The window's navigation link opens the map-choice dialog.
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                vgSelectGroup();
            }
        });
        markerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        LatLng ll = marker.getPosition();
        Projection projection = bdMap.getProjection();
        if (projection != null) {
            LatLng unProjected = projection.fromScreenLocation(projection
                    .toScreenLocation(ll));
            int yOffset = 0 - DensityUtil.dip2px(getActivity(), 42F);
            InfoWindow window = new InfoWindow(markerView, unProjected,
                    yOffset);
            return window;
        }
        return null;
    }

    // 搜索结果监听
    private class OnGetResultListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Re-adds the house marker that onMapTabClick cleared. This runs for every result,
            // failures included, so the house stays visible.
            mHouseMarker = (Marker) bdMap.addOverlay(getHouseItem());
            onHouseMarkerClicked(mHouseMarker);
            // Only a null result or RESULT_NOT_FOUND shows the toast; other error codes fall
            // through to the count check.
            if (poiResult == null
                    || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
            {
                toShowToast("抱歉，未找到结果");
                return;
            }
            if (poiResult.getTotalPoiNum() > 0){
                // The icon comes from tabsIndex at arrival time, so a result that arrives after a
                // later tab tap uses the newer tab's icon.
                itemOverlay = new MyOverlay(bdMap, poiSearch,iconsRes[tabsIndex]);
                itemOverlay.setData(poiResult);
                itemOverlay.addToMap();
                itemOverlay.zoomToSpan();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // Any code other than NO_ERROR shows the toast; otherwise the result's name is shown
            // in a window anchored at its location.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                toShowToast("抱歉，未找到结果");
            } else {
                InfoWindow window = generateNameWindow(result);
                bdMap.showInfoWindow(window);
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }
    }

    protected void vgSelectGroup() {
        // A new dialog is built on each tap; its listener passes the chosen index straight to
        // startMap.
        selectMapDialog = SelectMapDialogFragment.newInstance(true, true, false,
                this.mActivity);
        selectMapDialog.setListener(new SelectMapDailog.OnSelectChangeListener() {
            @Override
            public void OnSelect(int index) {
                try {
                    // Launch failures, such as no activity handling the intent, are logged here
                    // instead of propagating.
                    startMap(index, lat, lng, houseName, addr);
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
            }
        });
        SelectMapDialogFragment dialog = selectMapDialog;
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // A DialogFragment is shown through the analytics agent, under the same "dialog" tag and
        // child fragment manager.
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fragmentManager, "dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "dialog");
        }
    }

    private void startMap(int type, String lat, String lng,
                          String houseName, String addr) {
        // Indexes 1, 2 and 3 select the cases below; any other index leaves uri null, so nothing
        // is launched.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        switch (type) {
            case 1:// 百度地图
                try {
                    // Case 1 builds the whole intent from an intent: URI aimed at the Baidu map
                    // package. If parsing throws, the plain ACTION_VIEW intent with no data is
                    // started instead.
                    intent = Intent
                            .getIntent("intent://map/marker?location=" + lat
                                    + "," + lng + "&title=" + Uri.encode(houseName)
                                    + "&content=" + Uri.encode(addr)
                                    + "&src=yourCompanyName"
                                    + "|yourAppName#Intent;"
                                    + "scheme=bdapp;package=com.baidu.BaiduMap;end");
                } catch (URISyntaxException e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
                if (!((Object) this instanceof Context)) {
                    startActivity(intent);
                } else {
                    VdsAgent.startActivity((Context) (Object) this, intent);
                }
                // Returns here because this intent already carries its data, so the shared uri
                // steps below are skipped.
                return;

            case 2:// 高德地图
                // Example: lat "31.2" and lng "121.4" give lat=31.2&lon=121.4 in the query, with
                // the house name percent-encoded by Uri.encode.
                uri = Uri
                        .parse("androidamap://navi?sourceApplication=appname&poiname="
                                + Uri.encode(houseName)
                                + "&poiid=BGVIS&lat="
                                + lat
                                + "&lon="
                                + lng + "&dev=1&style=2");
                // Restricts the intent to the package in GAODE_MAP_PACKAGENAME so that no other
                // app can resolve it.
                intent.setPackage(GAODE_MAP_PACKAGENAME);
                break;
            case 3:// 谷歌地图
                uri = Uri.parse("http://ditu.google.cn/maps?hl=zh&mrt=loc&q="
                        + lat + "," + lng + "(" + Uri.encode(houseName) + ")");
                intent.addFlags(0);
                // An explicit component; if it is not installed, startActivity throws and the
                // catch in OnSelect logs the error.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                break;
        }
        // Reached with a null uri only for an unknown type index.
        if (uri == null) {
            return;
        }
        intent.setData(uri);
        if (!((Object) this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) (Object) this, intent);
        }
    }
}
