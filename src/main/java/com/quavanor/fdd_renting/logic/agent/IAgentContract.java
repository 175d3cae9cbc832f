/*
 * Groups the view, presenter and model types for the recommended rental list request. The view
 * adds nothing to BaseView. The presenter is typed on this Model and View, and the model returns
 * the raw CommonResponse stream.
 */
package com.quavanor.fdd_renting.logic.agent;

import com.quavanor.fdd_renting.entity.RentRecommentHouseResponse;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.quavanor.rent.iface.IRequestResult;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IAgentContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
    public abstract void getRentRecommendList(IRequestResult<RentRecommentHouseResponse> iRequestResult);
    }

    interface Model extends BaseModel {
        Flowable<CommonResponse<RentRecommentHouseResponse>> getRentRecommendList();
    }
}
