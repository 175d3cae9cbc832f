/*
 * A fragment for the map-and-amenities page of a property. On the first call to
 * applyStatusBarPadding it reads the screen size, finds its views and builds image options. It
 * sets the map to full width and a third of the screen height, then binds data only when the host
 * is Act_property. Loading the map also fills the transport, school, medical, shopping and leisure
 * texts and makes the map open HouseMapLocation.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fragment.base.BaseState2Fragment;
import com.quavanor.app.map.HouseMapLocation;
import com.quavanor.mobile.agent.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 楼盘详情--》地图
 */
public class PropertyHousePagerMatch extends BaseState2Fragment {

    private ImageView mapImageView;//地图
    private LinearLayout houseInfoContainer;
    private TextView addressView;//地址

    private int mapHeight;
    private int mapWidth;
    private DisplayImageOptions displayOptions;
    private TextView trafficView, //交通
            educationView, //学校
            medicalView, //医疗
            shoppingView, //购物
            recreationView;//娱乐

    protected int screenWidth = 0;//屏幕宽度
    protected int screenHeight = 0;//屏幕高度
    /**
     * Makes the setup in applyStatusBarPadding run only once per fragment instance.
     */
    private boolean loaded = false;

    @Override
    protected void dismissDialog() {

    }

    @Override
    public int getLayoutId() {

        return R.layout.property_detail_page_match;
    }

    @Override
    public void applyStatusBarPadding() {

        // loaded is set before any work, so repeated calls return at once.
        if (!loaded) {
            loaded = true;
            needInitViews = false;
            super.applyStatusBarPadding();

            // The screen size comes from the window's default display and feeds the map size
            // below.
            WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            screenWidth = manager.getDefaultDisplay().getWidth();
            screenHeight = manager.getDefaultDisplay().getHeight();
            addressView = (TextView) findView(R.id.addr);
            mapImageView = (ImageView) findView(R.id.img_map);
            trafficView = (TextView) findView(R.id.traffic);
            educationView = (TextView) findView(R.id.education);
            medicalView = (TextView) findView(R.id.medical);
            shoppingView = (TextView) findView(R.id.shopping);
            recreationView = (TextView) findView(R.id.recreation);
            houseInfoContainer = (LinearLayout) findView(R.id.house_info_item_type);

            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.noimages)
                    .showImageOnFail(R.drawable.noimages)
                    .showImageForEmptyUri(R.drawable.noimages)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .build();

            mapWidth = screenWidth;
            // The map takes the full screen width and a third of its height: 1080x1920 gives
            // 1080x640.
            mapHeight = screenHeight / 3;
            final ViewGroup.LayoutParams vp = mapImageView.getLayoutParams();
            vp.width = mapWidth;
            vp.height = mapHeight;
            mapImageView.setLayoutParams(vp);
            // Only an Act_property host supplies data. Any other host leaves the address, map and
            // amenity texts at their layout defaults.
            if (getActivity() instanceof Act_property) {
                HouseDetailResponse detail = ((Act_property) getActivity()).getHouseDetail();
                if (detail != null) {
                    loadStaticMap(detail);
                    addressView.setText(detail.getAddress());
                }
            }

        }

    }

    private void loadStaticMap(final HouseDetailResponse detail) {

        // Without both coordinates, the map, the five amenity texts and the click listener are all
        // skipped. The address set just after this call is still shown.
        if (detail == null || detail.getLat() == null || detail.getLng() == null) {
            return;
        }

        // Each requested side is capped at 1024 pixels: a 1080-wide map asks for 1024.
        int mapWidth1 = Math.min(1024, mapWidth);
        int mapHeight1 = Math.min(1024, mapHeight);

        String latlag = detail.getLng() + "," + detail.getLat();
        String url = "http://api.map.baidu.com/staticimage?" +
                "width=" + mapWidth1 + "&height=" + mapHeight1 + "&center=" + latlag + "&zoom=16&markers=" + latlag + "&scale=3&markerStyles=l";
        ImageLoader.getInstance().displayImage(url, mapImageView, displayOptions);
        // The amenity texts are set only here, so they depend on the coordinate check above
        // passing.
        trafficView.setText(detail.trafficSupport);
        educationView.setText(detail.schoolSupport);
        medicalView.setText(detail.medicalSupport);
        shoppingView.setText(detail.shoppingSupport);
        recreationView.setText(detail.lifeSupport);

        // The click logs the same analytics event as the detail page, then opens the map screen
        // with the project's id, coordinates, name and address.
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

}
