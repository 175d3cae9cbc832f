/*
 * Wraps a Baidu LocationClient to get a single location fix. The constructor configures the
 * client, and startLocate registers the inner listener and starts it. The listener stops the
 * client on the first result, so each start delivers one callback to the ILocation given to
 * setILocation. A usable fix is saved through LocateSpManager (latitude and longitude each twice,
 * plus the city name) before the callback reports success. A null result, a type listed in
 * errorCode, or a latitude printing as Double.MIN_VALUE reports failure and saves nothing.
 */
package com.prinonia.agent.xf.ui.map;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavanor.app.manager.LocateSpManager;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;
import java.util.Map;

public class LocateUtil {
	private static final String TAG = LocateUtil.class.getSimpleName();
	private Context mContext;
	private ILocation mILocation;
	public MyLocationListenner listener = new MyLocationListenner();
	private LocationClient locationClient = null; // 定位SDK

	public LocateUtil(Context context) {
		this.mContext = context;
		initLoc();
	}

	/**
	 * Sets high accuracy mode, bd09ll coordinates, a request every 4000 ms and full address data,
	 * so getCity and getAddrStr are filled on success.
	 */
	private void initLoc() {
		locationClient = new LocationClient(mContext);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置高精度定位模式

		option.setCoorType("bd09ll");
		option.setProdName("esjjr");//产品线名称

		option.setScanSpan(4000);//定位请求间隔时间
		option.setAddrType("all");//具体地址
		
		locationClient.setLocOption(option);
	}

	public void startLocate() {
		// A client that is already started is left alone, so a repeated call neither registers the
		// listener twice nor restarts.
		if (locationClient != null && !locationClient.isStarted()) {
			locationClient.registerLocationListener(listener); // 注册监听函数
			locationClient.start(); // 开始定位
			locationClient.requestLocation();
			Log.d("startlocate","startlocate");
		}
	}

	/**
	 * Works even when the client is not running: it unregisters the listener, and calls stop only
	 * if the client has started. An exception from stop is logged and swallowed.
	 */
	public void stopLocate() {
		if (listener != null && locationClient != null) {
			locationClient.unRegisterLocationListener(listener);
		}
		if (locationClient != null && locationClient.isStarted()) {
			try {
				locationClient.stop();
			} catch (Exception e) {
				LogUtils.e(TAG, android.util.Log.getStackTraceString(e));
			}
		}
	}

	private class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			VdsAgent.onReceiveLocation(this, location);
			// Stopping before anything else makes this a one-shot fix, even though a scan span is
			// set.
			stopLocate();
			Log.d("baidu loac","onReceiveLocation");
            // A null location still calls back with false and passes null, so the listener must
            // handle a null BDLocation.
            if(location == null){
                if (mILocation != null) {
                    mILocation.Located(false, location);
                }
                return;
            }
			// Any location type found in errorCode, e.g. 167, is logged with its message and
			// reported as a failure.
			if (errorCode.containsKey(location.getLocType())) {
				Log.d("BaiduLoc_Error",
						errorCode.get(location.getLocType()));

				if (mILocation != null) {
					mILocation.Located(false, location);
				}
				return;
			}

			String latStr = location.getLatitude() + "";
			// 4.9E-324 is the string form of Double.MIN_VALUE, and a latitude that prints that way
			// is treated as no fix.
			if (latStr.indexOf("4.9E-324") >= 0) {
				if (mILocation != null) {
					mILocation.Located(false, location);
				}
				return;
			}

			Log.d("定位","Loc:Addr-->" + location.getAddrStr() + " 经纬度-->:"
					+ location.getLatitude() + "#" + location.getLongitude()+" code:"+location.getLocType());

			LocateSpManager.getInstance(mContext).setLatitude(location.getLatitude());
			LocateSpManager.getInstance(mContext).setSecondLatitude(location.getLatitude());
			LocateSpManager.getInstance(mContext).setLongitude(location.getLongitude());
			LocateSpManager.getInstance(mContext).setSecondLongitude(location.getLongitude());

			String city = location.getCity();
			// A trailing 市 is removed, so "北京市" is stored as "北京". A null or empty city is stored
			// unchanged.
			if (city != null && city.length() > 0 && city.endsWith("市")) {
				city = city.substring(0, city.length() - 1);
			}
			
			LocateSpManager.getInstance(mContext).setCityName(city);

			// The callback runs after the values are saved, so a listener that reads
			// LocateSpManager sees the new fix.
			if (mILocation != null) {
				mILocation.Located(true, location);
			}	
			
			// Builds a summary that is only logged. GPS fixes add speed and satellite count, and
			// network fixes add province, city, district and address.
			StringBuffer sb = new StringBuffer(256);
			sb.append("time : ");
			sb.append(location.getTime());
			sb.append("\nerror code : ");
			sb.append(location.getLocType());
			sb.append("\nlatitude : ");
			sb.append(location.getLatitude());
			sb.append("\nlontitude : ");
			sb.append(location.getLongitude());
			sb.append("\nradius : ");
			sb.append(location.getRadius());
			if (location.getLocType() == BDLocation.TypeGpsLocation) {
				sb.append("\nspeed : ");
				sb.append(location.getSpeed());
				sb.append("\nsatellite : ");
				sb.append(location.getSatelliteNumber());
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
				sb.append("\n省：");
				sb.append(location.getProvince());
				sb.append("\n市：");
				sb.append(location.getCity());
				sb.append("\n区/县：");
				sb.append(location.getDistrict());
				sb.append("\naddr : ");
				sb.append(location.getAddrStr());
			}
			sb.append("\nsdk version : ");
			sb.append(locationClient.getVersion());
			sb.append("\nisCellChangeFlag : ");
			sb.append(location.isCellChangeFlag());
			Log.d("msg",sb.toString());
		}
	}
	

	/**
	 * Location types treated as failures, each mapped to the message written to the log.
	 */
	protected static final Map<Integer, String> errorCode = new HashMap<Integer, String>();
	static {
		errorCode.put(62, "扫描整合定位依据失败,此时定位结果无效");
		errorCode.put(63, "网络异常，没有成功向服务器发起请求,此时定位结果无效");
		errorCode.put(68, "网络连接失败时，查找本地离线定位时对应的返回结果");
		errorCode.put(162, "服务端定位失败");
		errorCode.put(163, "服务端定位失败");
		errorCode.put(164, "服务端定位失败");
		errorCode.put(165, "服务端定位失败");
		errorCode.put(167, "服务端定位失败");
		errorCode.put(166, "key无效");
	}
	

	/**
	 * Call this before startLocate. Without a listener, results are still saved but nothing is
	 * notified.
	 */
	public void setILocation(ILocation iLocation) {
		this.mILocation = iLocation;
	}

	public interface ILocation {
		void Located(boolean isSuccess, BDLocation bdLocation);
	}
}
