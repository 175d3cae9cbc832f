/*
 * Ties the best-village model, view and presenter together. The model returns CommonResponse
 * Flowables, the view receives lookup results, and the presenter, typed on both through
 * PubBasePresenter, connects them.
 */
package com.prinonia.agent.xf.logic.bestvillage;

import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IBestVillage {
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<Boolean>> submitUserProfileInfo(long agentId, UserProfileSubmitRequest submitRequest);

        Flowable<CommonResponse<List<AgentVillageEntity>>> getAgentVillages(long agentId, HashMap<String, String> param);
    }

    interface View extends PubView {
        /**
         * villageName echoes the searched name. The list is null when the request failed.
         */
        void getAgentVillagesResult(List<AgentVillageEntity> agentVillageEntityList, String villageName);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {
        abstract void submitUserProfileInfo(UserProfileSubmitRequest submitRequest);

        /**
         * Type is sent alongside the name inside the request body.
         */
        abstract void getAgentVillages(final String villageName, int type);
    }
}
