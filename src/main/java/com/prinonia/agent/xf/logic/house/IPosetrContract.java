/*
 * Declares the contract for reporting a poster action. The model sends a PosterReportRequest, the
 * view has no methods of its own, and the presenter takes a project id string and an action type.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.request.PosterReportRequest;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import retrofit2.http.PUT;

public interface IPosetrContract {
    interface Model extends IPubBaseMode {
        /**
         * The Retrofit PUT annotation and path sit on this model method itself, unlike the other
         * contracts, which leave HTTP details to the common API.
         */
        @PUT("/agents/appoperate/poster")
        Flowable<CommonResponse> reportPoster(PosterReportRequest request);
    }

    interface View extends PubView {

    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        public abstract void reportPoster(String projectId,int type);
    }
}
