/*
 * Groups the Model, View and Presenter roles for the owner property list screen. Model methods
 * take string parameter maps and return a Flowable of CommonResponse lists, while Presenter
 * methods take typed request objects. Presenter joins a Model and this View through
 * GlobalRequestPresenter.
 */
package com.quavanor.house.tools.ui.property;

import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.GlobalRequestPresenter;
import com.quavanor.house.tools.base.net.GlobalRequestView;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.OwnerPropertyRequest;
import com.quavanor.house.tools.bean.request.PortPropertyRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * 房源（资源库）契约类
 */

public interface OwnerPropertyDetailContract {


    /**
     * Takes parameters as string maps, not the request objects the Presenter receives.
     */
    interface Model extends BaseRequestModel {
        Flowable<CommonResponse<List<PortPropertyDetailEntity>>> getPortProperty(HashMap<String, String> params);
        Flowable<CommonResponse<List<PropertyDetailEntity>>> getOwnerProperty(HashMap<String, String> params);
    }

    /**
     * Adds only showCountToast to what GlobalRequestView already declares.
     */
    interface View extends GlobalRequestView {
        void showCountToast(String toast);
    }


    /**
     * The View type argument here is the nested contract View, not android.view.View.
     */
    abstract class Presenter extends GlobalRequestPresenter<OwnerPropertyDetailContract.Model, View> {

        /**
         * 获取房源数据
         *
         * @param request
         */
        public abstract void getPortProperty(PortPropertyRequest request);

        /**
         * 获取房源（我的房源）数据
         *
         * @param request
         */
        public abstract void getOwnerProperty(OwnerPropertyRequest request);

        /**
         * 删除房源
         *
         * @param request
         */
        public abstract void deletePortProperty(AddToPortPropertyRequest request);


    }
}
