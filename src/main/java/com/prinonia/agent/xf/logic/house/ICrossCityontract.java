/*
 * Declares the cross-city project screen's contract: a model that fetches a CrossCityProjectEntity
 * from a string body map, a view that receives that entity, and a presenter that starts the fetch
 * from a project id.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ICrossCityontract {
    interface Model extends IPubBaseMode {

        Flowable<CommonResponse<CrossCityProjectEntity>> getCrossCityProject(HashMap<String,String> 
                                                                     body);
    }

    interface View extends PubView {
        void getCrossCityProjectResult(CrossCityProjectEntity project);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        /**
         * The presenter turns projectId into the body map for the model and passes the entity to
         * getCrossCityProjectResult.
         */
        public abstract void  getCrossCityProject(int projectId);

    }
}
