/*
 * Defines the MVP contract for the main rent list: the View asks the Presenter for houses, filters
 * or banners, and the Presenter subscribes to the matching Model Flowable and hands the unwrapped
 * result back to a View callback. Each Presenter and Model method has the same name as the View
 * callback that receives its result.
 */
package com.quavanor.fdd_renting.logic.main;

import com.quavanor.nh.ddxf.center.Banner;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;
import com.quavanor.nh.ddxf.center.RentHouseListResponse;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface IMainListContract {

    abstract class Presenter extends BasePresenter<Model, View> {


        /**
         * pageCount is the page being loaded; MainListPresent treats 0 as the first page and shows
         * the empty state only for it.
         */
        abstract void getHouseList(Map<String, String> params, int pageCount);


        abstract void getHouseCondition();


        abstract void getHouseAD();

    }


    interface Model extends BaseModel {


        Flowable<CommonResponse<RentHouseListResponse>> getHouseList(Map<String, String> params);


        Flowable<CommonResponse<HouseFilters>> getHouseCondition();

        Flowable<CommonResponse<List<Banner>>> getHouseAD();
    }


    interface View extends BaseView {

        void getHouseList(List<RentHouseBaseInfo> houseBaseInfoList);


        void getHouseCondition(HouseFilters houseFilters);

        void getHouseAD(List<Banner> banners);

        /**
         * MainListPresent passes the numeric failure status as text in title.
         */
        void failShow(String title, String message);

        void showEmpty();
    }


}
