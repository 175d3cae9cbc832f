/*
 * MVP contract for a supplier's house list. The presenter takes a supplier id and page number, the
 * model takes the request already flattened into a string map, and the view gets the list, an
 * empty state or a failure.
 */
package com.quavanor.fdd_renting.logic.detail;

import com.quavanor.nh.ddxf.center.OtherHouses;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.Map;

public interface IDetailSupplierContract {

    interface View extends BaseView {


        void getHouseSuppList(OtherHouses otherHouses); //供应商列表查询

        void failShow(String code, String message);

        void showEmpty();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * DetailSupplierListPresent treats page 0 as the only page on which an empty result shows
         * the empty state.
         */
        abstract void getHouseSuppList(long suppId, int page);    //供应商列表

    }

    interface Model extends BaseModel {

        Flowable<CommonResponse<OtherHouses>> getHouseSuppList(Map<String, String> params);   //供应商列表
    }
}
