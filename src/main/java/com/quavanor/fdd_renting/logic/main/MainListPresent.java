/*
 * Presenter for the main rent list: each request hands a Model Flowable and a result callback to
 * addNewFlowable, and the callback turns the outcome into View calls. House list results choose
 * between the empty state and the list. Filters and banners are forwarded only when present.
 * Failures go to failShow, except banner failures, which are dropped.
 */
package com.quavanor.fdd_renting.logic.main;

import com.quavanor.nh.ddxf.center.Banner;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;
import com.quavanor.nh.ddxf.center.RentHouseListResponse;
import com.quavanor.rent.iface.IRequestResult;

import java.util.List;
import java.util.Map;

public class MainListPresent extends IMainListContract.Presenter {

    @Override
    public void getHouseList(Map<String, String> params, final int pageCount) {
        super.addNewFlowable(mModel.getHouseList(params), new IRequestResult<RentHouseListResponse>() {
            @Override
            public void onSuccess(RentHouseListResponse rentHouseListResponse) {
                // The empty state is chosen only for the first page: with pageCount 0, a null
                // response, null houses or zero houses calls showEmpty, while with pageCount 2 and
                // zero houses the empty list still reaches getHouseList.
                if (pageCount==0&&(rentHouseListResponse == null || rentHouseListResponse.getHouses() == null || rentHouseListResponse.getHouses().size() == 0)) {
                    mView.showEmpty();
                }else{
                    List<RentHouseBaseInfo> houseBaseInfoList = rentHouseListResponse.getHouses();
                    mView.getHouseList(houseBaseInfoList);
                }
            }

            @Override
            public void onFail(int i, String s) {
                // The integer status becomes the failShow title; a status of 500 gives the title
                // "500".
                mView.failShow(i + "", s);
            }

            @Override
            public void onComplete() {
                // Of the three requests, only the house list passes completion on to the View.
                mView.onComplete();
            }
        });
    }

    @Override
    public void getHouseCondition() {
        super.addNewFlowable(mModel.getHouseCondition(), new IRequestResult<HouseFilters>() {
            @Override
            public void onSuccess(HouseFilters houseFilters) {
                if (houseFilters != null)
                    mView.getHouseCondition(houseFilters);
            }

            @Override
            public void onFail(int i, String s) {
                // Filter failures keep the server text but add a fixed label before it.
                mView.failShow(i + "", "筛选条件获取失败=" + s);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getHouseAD() {
        super.addNewFlowable(mModel.getHouseAD(), new IRequestResult<List<Banner>>() {
            @Override
            public void onSuccess(List<Banner> banners) {
                // An empty banner list is ignored like null, so getHouseAD is called only with at
                // least one banner.
                if (banners != null && banners.size()>0) {
                    mView.getHouseAD(banners);
                }
            }

            @Override
            public void onFail(int i, String s) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
