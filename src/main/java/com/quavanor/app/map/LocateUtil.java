/*
 * Wraps a Baidu LocationClient to get a location fix and hand it to a caller. The constructor
 * configures the client. startLocate registers the inner listener and starts the client. The
 * listener stops the client as soon as any result arrives, so each start produces one callback. A
 * usable fix has its coordinates and trimmed city name saved to LocateSpManager before the
 * ILocation callback receives true. A null, error-coded or Double.MIN_VALUE-latitude result
 * receives false.
 */
package com.quavanor.app.map;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 定位的工具类
 */
public class LocateUtil {
    public MyLocationListenner locationListener = new MyLocationListenner();
    private LocationClient locationClient = null;
    /**
     * Loc-type codes treated as failures. A result whose code is a key here is reported as
     * unsuccessful, and its text is only written to the log.
     */
    protected static final Map<Integer, String> ERROR_MESSAGES = new HashMap<Integer, String>();
    private static final String TAG = LocateUtil.class.getSimpleName();
    private Context context;
    private ILocation locateListener;

    static {
        ERROR_MESSAGES.put(62, "扫描整合定位依据失败,此时定位结果无效");
        ERROR_MESSAGES.put(63, "网络异常，没有成功向服务器发起请求,此时定位结果无效");
        ERROR_MESSAGES.put(68, "网络连接失败时，查找本地离线定位时对应的返回结果");
        ERROR_MESSAGES.put(162, "服务端定位失败");
        ERROR_MESSAGES.put(163, "服务端定位失败");
        ERROR_MESSAGES.put(164, "服务端定位失败");
        ERROR_MESSAGES.put(165, "服务端定位失败");
        ERROR_MESSAGES.put(167, "服务端定位失败");
        ERROR_MESSAGES.put(166, "key无效");

    }

    /**
     * 定位
     */
    public LocateUtil(Context context) {
        this.context = context;
        initLocationClient();
    }

    private void initLocationClient() {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);  // 定位模式：高精度,Battery_Saving：低功耗,Device_Sensors:仅设备(Gps)
        option.setCoorType("bd09ll");  // 默认gcj02，返回的定位结果坐标系：gcj02,bd09,bd09ll
        option.setProdName("YOUR_PROD_NAME");    // 设置产品名称, 用于定位SDK统计定位请求来源, 此项必填，且不能乱填。
        // Requests periodic updates, but the listener stops the client on its first result.
        option.setScanSpan(4000);    //定位请求的间隔，ms
        option.setAddrType("all");  //设置是否需要地址信息，默认为无地址

        locationClient.setLocOption(option);

    }

    public void startLocate() {
        // Does nothing if the client is already started, so a second call before a result neither
        // re-registers the listener nor restarts the client.
        if (null != locationClient && !locationClient.isStarted()) {
            locationClient.registerLocationListener(locationListener); // 注册监听器
            locationClient.start();
            locationClient.requestLocation();
            Log.d("startlocate", "startlocate");
        }
    }


    /**
     * 监听函数，又新位置的时候，格式化成字符串，
     */
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping first makes each request one-shot, even when the result later proves
            // unusable. stopLocate also unregisters this listener, so startLocate must be called
            // again to get a new fix.
            stopLocate();
            Log.d("baidu loac", "onReceiveLocation");
            if (null == location) {
                //定位信息为空
                if (null != locateListener) {
                    // location is null here, so the callback receives false together with a null
                    // result.
                    locateListener.onLocated(false, location);
                }
                return;
            }
            if (ERROR_MESSAGES.containsKey(location.getLocType())) {
                Log.d("BaiduLoc_Error", ERROR_MESSAGES.get(location.getLocType()));
                if (null != locateListener) {
                    locateListener.onLocated(false, location);
                }
            } else if ((location.getLatitude() + "").indexOf("4.9E-324") >= 0) {
                if (null != locateListener) {
                    locateListener.onLocated(false, location);
                }
            } else {
                Log.d("定位", "Loc:Addr-->" + location.getAddrStr() + " 经纬度-->:" + location.getLatitude() + "#" + location.getLongitude() + " code:" + location.getLocType());
                // The primary and second latitude/longitude slots get the same values. They are
                // stored before the callback runs, so the callback can read them.
                LocateSpManager.getInstance(context).setLatitude(location.getLatitude());
                LocateSpManager.getInstance(context).setSecondLatitude(location.getLatitude());
                LocateSpManager.getInstance(context).setLongitude(location.getLongitude());
                LocateSpManager.getInstance(context).setSecondLongitude(location.getLongitude());
                String city = location.getCity();
                // Removes one trailing 市 from the city name. A null or empty city is stored
                // unchanged.
                if(city != null && city.length() > 0 && city.endsWith("市"))
                    city = city.substring(0,city.length()-1);
                LocateSpManager.getInstance(context).setCityName(city);
                if (null != locateListener) {
                    locateListener.onLocated(true, location);
                }
                // Builds a debug dump only. Its extra fields depend on whether the fix came from
                // GPS or from the network.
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
                Log.d("msg", sb.toString());
            }
        }

    }

    public void stopLocate() {

        // Unregistering does not depend on the client having started. Stop is attempted only on a
        // started client, and any exception it throws is logged rather than rethrown.
        if (null != locationListener && locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
        }
        if (null != locationClient && locationClient.isStarted()) {
            try {
                locationClient.stop();
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    public void setLocateListener(ILocation listener) {
        locateListener = listener;
    }

    /**
     * Called once for each result the listener handles, provided a listener is set. locResult may
     * be null when isSuccess is false.
     */
    public static interface ILocation {
        public void onLocated(boolean isSuccess, BDLocation locResult);
    }

}
