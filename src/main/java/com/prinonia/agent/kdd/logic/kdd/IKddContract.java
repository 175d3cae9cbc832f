/*
 * Defines the three roles of the held-property screen. The View asks the Presenter to load data,
 * and the Presenter calls the Model, whose methods return Flowables of CommonResponse wrappers.
 * Results come back to the View through the two Reslut callbacks as a status code plus payload.
 */
package com.prinonia.agent.kdd.logic.kdd;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IKddContract {
    abstract class Presenter extends BasePresenter<IKddContract.Model,IKddContract.View>{
        public abstract void getAgentHoldProperty();
        public abstract void getAgentHoldStatic();
    }

    interface View extends BaseView {
        /**
         * Receives the holdings list; code is 0 on success, otherwise the failure status code with
         * data null.
         */
        void agentHoldPropertyReslut(int code, List<HoldPropertyEntity> data);

        void agentHoldStaticReslut(int code, MyHoldStaticInfoEntity data);
    }

    interface Model extends BaseModel {

        Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(
                HashMap<String, String> request);

        Flowable<CommonResponse<MyHoldStaticInfoEntity>> getAgentHoldStatic(
                int agentId,
                HashMap<String, String> request);

        Flowable<CommonResponse<AgentInfoEntity>> getMyInfo(long agentId);

    }

}
