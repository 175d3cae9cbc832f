package com.quavanor.fdd_renting.manage;

import android.app.Activity;
import android.content.Context;

/**
 * 租赁对外接口,提供给Agent使用
 */
public interface IRentToAgentBusinessLayerAPI {

    /**
     *客源录入
     */
    void toPrivateCustomerRecorder(Activity activity, int requestCode);

    /**
     * 客源跟进
     */
    void toCustomerPhoneRecorder(Activity activity, int requestCode);

    /**
     * 客源详情
     */
    void toCustomerDetailById(Context context, long id, long itemId, String clue);


    /**
     *  租赁预定
     *
     * @param bookId
     */
    void toRentBookDetail(Context context,Long bookId);

    /**
     *
     * @param latitude   地图纬度
     * @param longitude  地图经度
     * @param address    搜索的地址数据
     * @param estateName 楼盘名字
     */
    void toDetailMapByLocation(Context context, String latitude,String longitude,String address,String estateName);


    /**
     * Takes an event id followed by zero or more string values; the implementation passed to
     * initAPI decides where they go.
     */
    void onEvent(String evenntId,String... values);

    /**
     * Same shape as onEvent, kept as a separate channel.
     */
    void uMOnEvent(String evenntId,String... values);
}
