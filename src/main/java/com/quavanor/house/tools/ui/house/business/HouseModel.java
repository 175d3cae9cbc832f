/*
 * Implements the house model by passing each call unchanged to getCommonApi(), inherited from
 * GlobalRequestModel, and returning its Flowable. No mapping, caching or error handling happens
 * here. Because HouseAddContract.Model extends HouseContract.Model, this class supplies the lookup
 * calls as well as the add, edit, check and template calls. Subscribing to the returned Flowables
 * and reporting their results are done by the presenters.
 */
package com.quavanor.house.tools.ui.house.business;

import com.quavanor.house.tools.base.net.GlobalRequestModel;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.bean.TempInfo;
import com.quavanor.house.tools.bean.request.AddEstateRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class HouseModel extends GlobalRequestModel implements HouseAddContract.Model {

    @Override
    public Flowable<CommonResponse<List<HouseInfo>>> getNetworkHouse(String urlPrex, HashMap<String, String> paramMap) {
        return getCommonApi().getNetworkHouse(urlPrex, paramMap);
    }

    @Override
    public Flowable<CommonResponse<List<HouseInfo>>> getVillages(long cityId, HashMap<String, String> paramMap) {
        return getCommonApi().getVillages(cityId, paramMap);
    }

    @Override
    public Flowable<CommonResponse<HouseInfo>> getHouseDetail(String houseId, long cityId) {
        return getCommonApi().getHouseDetail(houseId, cityId);
    }

    @Override
    public Flowable<CommonResponse> addEstate(AddEstateRequest addEstateRequest) {
        return getCommonApi().addEstate(addEstateRequest);
    }

    /**
     * HouseAddPresenter.addOrUpdateHouse uses this call when houseId is 0 or less, and updateHouse
     * when houseId is above 0.
     */
    @Override
    public Flowable<CommonResponse> addHouse(HouseInfo houseInfo) {
        return getCommonApi().addHouse(houseInfo);
    }

    @Override
    public Flowable<CommonResponse> updateHouse(HouseInfo houseInfo) {
        return getCommonApi().updateHouse(houseInfo);
    }

    /**
     * HouseAddPresenter passes a map whose single "body" entry holds the JSON text.
     */
    @Override
    public Flowable<CommonResponse<List<String>>> sensitivewords(HashMap<String, String> paramMap) {
        return getCommonApi().sensitivewords(paramMap);
    }

    /**
     * The map has the same single "body" shape, built from the template type.
     */
    @Override
    public Flowable<CommonResponse<List<TempInfo>>> queryTempLates(HashMap<String, String> paramMap) {
        return getCommonApi().queryTempLates(paramMap);
    }

    @Override
    public Flowable<CommonResponse<List<PhotoInfo>>> queryCellImg(int dataType,long cityId, HashMap<String, String> paramMap) {
        return getCommonApi().queryCellImg(dataType, cityId, paramMap);
    }
}
