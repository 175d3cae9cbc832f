/*
 * MVP contract for the house detail screen. It covers loading one house by id and loading the
 * guide rule, which needs no argument. Both results go to the view, and failures go to failShow.
 */
package com.quavanor.fdd_renting.logic.detail;

import com.quavanor.nh.ddxf.center.GuideRule;
import com.quavanor.nh.ddxf.center.RentHouseDetail;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IMainDetailContract {

    interface View extends BaseView {

        void getHouseDetail(RentHouseDetail detail); //获取房源详细信息

        void getRuleInfo(GuideRule guideRule); //查询规则

        /**
         * The code arrives as a String: MainDetailPresent passes either the server's int code
         * turned into text or the fixed "20011".
         */
        void failShow( String code,String message);



    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void getHouseDetail(long houseId);    //获取房源详细信息

        abstract void getRuleInfo();


    }

    interface Model extends BaseModel {

        Flowable<CommonResponse<RentHouseDetail>> getHouseDetail(long houseId);   //获取房源详细信息

        Flowable<CommonResponse<GuideRule>> getRuleInfo();

    }
}
