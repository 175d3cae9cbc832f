/*
 * Declares the MVP contract for an agent's held-property list and two kinds of held-property
 * statistics. It pairs a View with result and failure callbacks, a Model, and a Presenter built on
 * BasePresenter.
 */
package com.prinonia.agent.xf.logic.kdd;

import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IKddContract {
    interface View extends PubView {
        /**
         * KddPresenter calls this after the toast when either statistics request fails, but not
         * when the property list request fails.
         */
        void loadFailed();

        void agentHoldPropertyReslut(List<HoldPropertyEntity> propertyEntityList);

        void agentHoldStaticReslut(MyHoldStaticInfoEntity holdStaticInfoEntity);

        void agentEsfOrRentHoldStaticResult(EsfOrRentKDDStaticEntity staticInfoEntity);

    }

    interface Model extends IPubBaseMode {
        /**
         * Takes the single-entry "body" JSON map that KddPresenter builds.
         */
        Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(HashMap<String, String> params);
    }

    public abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getAgentHoldProperty();
        public abstract void getAgentHoldStatic();
        public abstract void getEsfOrRentHoldStatic(int type);


    }

}
