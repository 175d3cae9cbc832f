/*
 * Declares the city contract over BaseModel, BaseView and BasePresenter: the model's two Flowable
 * requests, the view's two no-argument callbacks and the presenter's two actions.
 */
package com.prinonia.agent.xf.logic.city;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface ICityContract {
    interface Model extends BaseModel {
        Flowable<CommonResponse<CityListEntity>> getCityList(long agentId);

        Flowable<CommonResponse<Boolean>> submitUserProfileInfo(long agentId, UserProfileSubmitRequest submitRequest);
    }

    interface View extends BaseView {
        /**
         * Carries no data. The fetched list is left on the presenter's sourceDateList field.
         */
        void getCityListResult();

        void setCitySucc();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCityList();

        /**
         * majorCityId is later narrowed to int by the presenter.
         */
        public abstract void setCity(final String majorCityCName, long majorCityId);

    }


}
