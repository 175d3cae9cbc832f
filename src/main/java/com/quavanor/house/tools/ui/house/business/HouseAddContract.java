/*
 * Declares the view, model and presenter roles for adding or editing a house listing. The model
 * extends HouseContract.Model with four more calls, each returning a Flowable of CommonResponse:
 * add a house, update a house, check text for sensitive words, and fetch templates. The presenter
 * has one abstract entry point for each of the checking and template calls, plus a single
 * addOrUpdateHouse.
 */
package com.quavanor.house.tools.ui.house.business;

import com.quavanor.house.tools.base.net.GlobalRequestPresenter;
import com.quavanor.house.tools.base.net.GlobalRequestView;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.TempInfo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface HouseAddContract {

    interface View extends GlobalRequestView {

    }

    /**
     * model层
     */
    interface Model extends HouseContract.Model {
        Flowable<CommonResponse> updateHouse(HouseInfo houseInfo);

        /**
         * The map carries the request parameters. The response lists strings found by the check.
         */
        Flowable<CommonResponse<List<String>>> sensitivewords(HashMap<String, String> params);

        Flowable<CommonResponse<List<TempInfo>>> queryTempLates(HashMap<String, String> params);

        Flowable<CommonResponse> addHouse(HouseInfo houseInfo);
    }

    /**
     * Presenter
     */
    abstract class Presenter extends GlobalRequestPresenter<Model, View> {

        public abstract void addOrUpdateHouse();

        public abstract void sensitivewords(String content);

        public abstract void queryTempLates(int templateType);
    }
}
