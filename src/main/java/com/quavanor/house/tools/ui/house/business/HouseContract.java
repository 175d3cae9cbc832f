/*
 * Declares the view, model and presenter roles for house lookups. The model has five calls, each
 * returning a Flowable of CommonResponse: list houses from a URL prefix and parameter map, search
 * villages in a city, fetch one house's detail, add an estate, and query images by data type
 * within a city. The presenter declares higher-level entry points: a house type with a search
 * request, a keyword with city and district ids, a list of entities, and a house id with a city.
 */
package com.quavanor.house.tools.ui.house.business;

import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.GlobalRequestPresenter;
import com.quavanor.house.tools.base.net.GlobalRequestView;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.bean.request.AddEstateRequest;
import com.quavanor.house.tools.bean.request.HouseSearchRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface HouseContract {

    interface View extends GlobalRequestView {

    }

    /**
     * model层
     */
    interface Model extends BaseRequestModel {
        /**
         * urlPrex selects which listing endpoint is used, and paramMap carries the query.
         */
        Flowable<CommonResponse<List<HouseInfo>>> getNetworkHouse(String urlPrex,HashMap<String, String> paramMap);

        Flowable<CommonResponse<List<HouseInfo>>> getVillages(long cityId, HashMap<String, String> paramMap);

        Flowable<CommonResponse<HouseInfo>> getHouseDetail(String houseId, long cityId);

        Flowable<CommonResponse> addEstate(AddEstateRequest addEstateRequest);

        /**
         * dataType and cityId are passed separately from the rest of the parameters in the map.
         */
        Flowable<CommonResponse<List<PhotoInfo>>> queryCellImg(int dataType,long cityId, HashMap<String, String> paramMap);
    }

    /**
     * Presenter
     */
    abstract class Presenter extends GlobalRequestPresenter<Model, View> {
        public abstract void getNetworkHouse(int houseType, HouseSearchRequest req);

        public abstract void getVillages(String keyword, long cityId, long districtId);

        public abstract void addEstate(List<AttentionCellEntity> entities);

        public abstract void getHouseDetail(String houseId, long cityId);
        
    }
}
