/*
 * Static factories for the arguments of house-list screens, all using the same keys: "houseType"
 * picks the list variant, "title" the heading and "search_request" a serializable
 * EsfHouseSearchRequest. Time-based and maintained lists start from a fresh request with one
 * filter set. Cell lists start from the caller's request passed through removeUselessParam and add
 * the cell and a choose-status flag. jumpToCellListHouse navigates through ARouter itself instead
 * of returning a Bundle.
 */
package com.prinonia.mobile.esfagent.house.helper;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;

public class JumpHouseListHelper {

    @NonNull
    public static Bundle getToMyMaintainHouseBundle() {
        EsfHouseSearchRequest request = new EsfHouseSearchRequest();
        // Only the maintained flag is set; every other filter keeps its default.
        request.setMaintained(1);
        Bundle bundle = new Bundle();
        bundle.putInt("houseType", 50);
        bundle.putString("title", "我的全部维护房源");
        bundle.putSerializable("search_request", request);
        return bundle;
    }

    @NonNull
    public static Bundle getWaitDefendListHouseBundle(EsfHouseSearchRequest searchRequest) {
        EsfHouseSearchRequest request = EsfHouseSearchRequest.removeUselessParam(searchRequest);
        Bundle bundle = new Bundle();
        // Unlike the other bundles, this one carries no "title" key.
        bundle.putInt("houseType", 110);
        bundle.putSerializable("search_request", request);
        return bundle;
    }

    @NonNull
    public static void jumpToCellListHouse(EsfHouseSearchRequest searchRequest, String title, CellVo cell, boolean showChooseStatusName) {
        EsfHouseSearchRequest request = EsfHouseSearchRequest.removeUselessParam(searchRequest);
        // Building ids are cleared on the request before navigating, which the bundle-returning
        // cell methods do not do.
        request.setBuildingIds(null);
        // Passes the same keys as the houseType 200 bundle; a null or empty title falls back to
        // the default cell heading.
        ARouter.getInstance().build("/esf/page/esf_common_house_list")
                .withObject("search_request", request)
                .withObject("cell", cell)
                .withInt("houseType", 200)
                .withString("title", TextUtils.isEmpty(title) ? "小区房源" : title)
                .withBoolean("choose_status", showChooseStatusName)
                .navigation();

    }

    @NonNull
    public static Bundle getToCellListPublicTapeBundle(EsfHouseSearchRequest searchRequest, String title, CellVo cell, boolean showChooseStatusName) {
        EsfHouseSearchRequest request = EsfHouseSearchRequest.removeUselessParam(searchRequest);
        Bundle bundle = new Bundle();
        // Same houseType 200 as jumpToCellListHouse, but returned as a Bundle and with building
        // ids left as they are.
        bundle.putInt("houseType", 200);
        bundle.putString("title", TextUtils.isEmpty(title) ? "小区房源" : title);
        bundle.putBoolean("choose_status", showChooseStatusName);
        bundle.putSerializable("cell", cell);
        bundle.putSerializable("search_request", request);
        return bundle;
    }

    @NonNull
    public static Bundle getToCellListHouseNumBundle(EsfHouseSearchRequest searchRequest, String title, String cellAddress, CellVo cell, boolean showChooseStatusName) {
        EsfHouseSearchRequest request = EsfHouseSearchRequest.removeUselessParam(searchRequest);
        Bundle bundle = new Bundle();
        // The 201 variant adds "cell_address" on top of the keys used for houseType 200.
        bundle.putInt("houseType", 201);
        bundle.putString("title", TextUtils.isEmpty(title) ? "小区房源" : title);
        bundle.putBoolean("choose_status", showChooseStatusName);
        bundle.putString("cell_address", cellAddress);
        bundle.putSerializable("cell", cell);
        bundle.putSerializable("search_request", request);
        return bundle;
    }

    @NonNull
    public static Bundle getToCheckRealHouseBundle(Long start, Long end) {
        EsfHouseSearchRequest request = new EsfHouseSearchRequest();
        // start and end are boxed Longs, so either may be null and is passed to the request as is.
        request.setCheckRealTimeStart(start);
        request.setCheckRealTimeEnd(end);
        Bundle bundle = new Bundle();
        // 90 selects the check-real list; the 80 and 100 factories below follow the same pattern
        // with creation and follow-up time ranges.
        bundle.putInt("houseType", 90);
        bundle.putString("title", "实勘房源");
        bundle.putSerializable("search_request", request);
        return bundle;
    }

    @NonNull
    public static Bundle getToEnteringHouseBundle(Long start, Long end) {
        EsfHouseSearchRequest request = new EsfHouseSearchRequest();
        request.setCreateTimeStart(start);
        request.setCreateTimeEnd(end);
        Bundle bundle = new Bundle();
        bundle.putInt("houseType", 80);
        bundle.putString("title", "录入房源");
        bundle.putSerializable("search_request", request);
        return bundle;
    }

    @NonNull
    public static Bundle getToFollowUpHouseBundle(Long start, Long end) {
        EsfHouseSearchRequest request = new EsfHouseSearchRequest();
        request.setFollowUpTimeStart(start);
        request.setFollowUpTimeEnd(end);
        Bundle bundle = new Bundle();
        bundle.putInt("houseType", 100);
        bundle.putString("title", "跟进房源");
        bundle.putSerializable("search_request", request);
        return bundle;
    }
}
