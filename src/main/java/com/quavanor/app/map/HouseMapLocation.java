/*
 * Shows a project's location on an embedded map beside the user's last stored position, with an
 * info window naming the project, and can hand the point to an external map app. onCreate reads
 * the project coordinates and texts from the launching intent, sets up the map, then calls locate,
 * which adds both markers and animates the camera. The info window is built only afterwards,
 * because locate is what sets projectLatLng and loads the marker bitmap whose height sets the
 * window's offset. Lifecycle callbacks are forwarded to the MapView, and onDestroy frees the
 * bitmaps and the broadcast receiver.
 */
package com.quavanor.app.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.SelectMapDailog;
import com.quavanor.app.ui.widget.SelectMapDialogFragment;
import com.quavanor.mobile.agent.R;

import java.net.URISyntaxException;

public class HouseMapLocation extends BaseActivity2 implements
		View.OnClickListener {
	private StatusReceiver statusReceiver;
	private MapView mapView = null;
	private BaiduMap baiduMap = null;

	/**
	 * Created when the activity is constructed, so onDestroy can recycle it without a null check.
	 */
	BitmapDescriptor positionIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.ico_position);

	private SelectMapDailog navDialog = null;

	/**
	 * Stays 0 when the intent extra is missing or unparsable, and locate treats 0,0 as no project
	 * point.
	 */
	float projectLat;
	float projectLng;
	private BitmapDescriptor markerIcon;
	private Bitmap markerBitmap;
	String projectName;
	String projectAddress;
	/**
	 * Set only by locate, and only when a project coordinate is positive; onCreate uses it to
	 * decide whether to show the info window.
	 */
	private LatLng projectLatLng;
	private SelectMapDialogFragment dialogFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			try {
				// A missing extra hands Float.valueOf a null, and bad text throws
				// NumberFormatException; both are swallowed, and a failure on the latitude also
				// leaves the longitude at 0 because its parse is never reached.
				projectLat = Float
						.valueOf(intent.getStringExtra("projectlat"));
				projectLng = Float
						.valueOf(intent.getStringExtra("projectlng"));
			} catch (Exception e) {
			}
			projectName = intent.getStringExtra("projectname");
			projectAddress = intent.getStringExtra("projectaddress");
		}

		setContentView(R.layout.map_house_location);

		findViewById(R.id.btn_back).setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 禁止地图旋转
		baiduMap.getUiSettings().setRotateGesturesEnabled(false);
		// 禁止指南针显示
		baiduMap.getUiSettings().setCompassEnabled(false);
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 定位我当前的位置
		locate(true);

		// Non-null only if locate placed the project marker, which also loaded markerBitmap; the
		// negative y offset below lifts the window above the marker by the bitmap's height, with a
		// fixed fallback when no bitmap is loaded.
		if (projectLatLng != null) {
			// 创建InfoWindow展示的view
			View view = View.inflate(getContext(),
					R.layout.map_info_window, null);
			TextView tvPropertyName = (TextView) view
					.findViewById(R.id.tvPropertyName);
			TextView tvPropertyAddress = (TextView) view
					.findViewById(R.id.tvPropertyDress);
			tvPropertyName.setText(projectName);
			tvPropertyAddress.setText(projectAddress);

			// 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
			InfoWindow mInfoWindow = new InfoWindow(view,
					projectLatLng, -(markerBitmap != null ? markerBitmap
							.getHeight() : 199));
			// 显示InfoWindow
			baiduMap.showInfoWindow(mInfoWindow);

			View tagLook = view.findViewById(R.id.tag_look);
			tagLook.setOnClickListener(new InfoWindowClickListener(this));

		}

		// The receiver listens for two plain action strings; it is registered here and
		// unregistered in onDestroy, so the two calls must stay paired.
		IntentFilter filter = new IntentFilter();

		filter.addAction("permission check error");
		filter.addAction("network error");

		statusReceiver = new StatusReceiver();

		registerReceiver(statusReceiver, filter);
		
	}

	/**
	 * Reads the stored position and adds its marker at zIndex 0, plus a project marker at zIndex 1
	 * so the project draws on top. The camera animates to the project point if there is one,
	 * otherwise to the user, at zoom 17 in both cases. A NumberFormatException in this block opens
	 * the map-app chooser when showSelector is true, as onCreate passes, and otherwise shows a
	 * short "cannot locate" toast.
	 */
	public void locate(boolean showSelector) {
		// 获取经纬度
		try {
			LatLng myLocationLatLng = new LatLng(LocateSpManager.getInstance(
					this).getLatitude(), LocateSpManager.getInstance(this)
					.getLongitude());

			// 设置定位的时候的图标
			MarkerOptions returnAirMarker = new MarkerOptions()
					.position(myLocationLatLng).icon(positionIcon).zIndex(0);
			// 将定位的图标添加到地图中
			baiduMap.addOverlay(returnAirMarker);

			// Example: 0,0 left by a failed parse fails this test, so no project marker is added
			// and the camera centres on the user instead.
			if (projectLat > 0 || projectLng > 0) {
				projectLatLng = new LatLng(
						projectLat, projectLng);

				MarkerOptions houseMarker = new MarkerOptions()
						.position(projectLatLng).icon(loadMarkerIcon())
						.zIndex(1);
				baiduMap.addOverlay(houseMarker);

				MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory
						.newMapStatus(new MapStatus.Builder(baiduMap
								.getMapStatus()).target(projectLatLng)
								.zoom(17).build());
				// 以动画的方式移动到指定位置
				baiduMap.animateMapStatus(mapStatusUpdate2);

			} else {
				MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory
						.newMapStatus(new MapStatus.Builder(baiduMap
								.getMapStatus()).target(myLocationLatLng)
								.zoom(17).build());
				// 以动画的方式移动到指定位置
				baiduMap.animateMapStatus(mapStatusUpdate2);
			}

		} catch (NumberFormatException e) {
			if (showSelector)
				showNavChooser();
			else {
				Toast.makeText(this, "无法定位", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Decodes a fresh bitmap on each call and overwrites markerBitmap and markerIcon, so onDestroy
	 * recycles only the latest pair.
	 */
	public BitmapDescriptor loadMarkerIcon() {

		markerBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.dibiao);
		markerIcon = BitmapDescriptorFactory
				.fromBitmap(markerBitmap);
		return markerIcon;
	}

	/**
	 * The chooser's selection goes to ChooserDialogListener, which holds this activity.
	 */
	private void showNavChooser() {
		navDialog = new SelectMapDailog(this);
		navDialog.setOnSelectChangeListener(new ChooserDialogListener(this));
		navDialog.show();
	}

	protected void showDialog() {
		dialogFragment = SelectMapDialogFragment.newInstance(
				true, true, true, this);

		dialogFragment
				.setOnSelectChangeListener(new ChooserDialogListener(this));
		dialogFragment.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * Type 1 builds a full intent from an intent-scheme URI and starts it right away. Types 2 and
	 * 3 put a view URI on the ACTION_VIEW intent and aim it at a fixed package or activity. Any
	 * other type leaves uri null, so nothing starts. Names and addresses pass through Uri.encode
	 * so that spaces and symbols don't break the query.
	 */
	final void openMapApp(int type, double lat, double lng, String name,
			String address) {
		Intent intent = new Intent(
				Intent.ACTION_VIEW);
		Uri uri = null;
		switch (type) {
		case 2:
			uri = Uri.parse("androidamap://navi?sourceApplication=appname" + "&poiname=" + Uri.encode(name) + "&poiid=BGVIS&lat=" + lat
					+ "&lon=" + lng + "&dev=1&style=2");
			intent.setPackage("com.autonavi.minimap");
			break;
		case 1:

			try {
				intent = Intent
						.getIntent("intent://map/marker?location="
								+ lat + "," + lng + "&title=" + Uri.encode(name) + "&content=" + Uri.encode(address) +
								"&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			startActivity(intent);
			return;
		case 3:
			uri = Uri.parse("http://ditu.google.cn/maps?hl=zh&mrt=loc" + "&q="
					+ lat + "," + lng + "(" + Uri.encode(name) + ")");
			intent.addFlags(0);
			intent.setClassName("com.google.android.apps.maps",
					"com.google.android.maps.MapsActivity");
			break;
		default:
			break;
		}
		if (uri != null) {
			intent.setData(uri);
			startActivity(intent);
		}
	}

	/**
	 * Only the network-error action shows a message; the permission-check action is accepted and
	 * ignored.
	 */
	public class StatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (action.equals("permission check error")) {

			} else if (action.equals("network error")) {
				Toast.makeText(context, "网络状态异常", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	protected void onResume() {
		// The MapView must receive the same lifecycle calls as the activity so it can pause and
		// resume its rendering.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// markerBitmap and markerIcon exist only if locate added a project marker, hence the null
		// checks below.
		positionIcon.recycle();
		if (markerBitmap != null)
			markerBitmap.recycle();
		if (markerIcon != null)
			markerIcon.recycle();
		mapView.onDestroy();
		unregisterReceiver(statusReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}

}
