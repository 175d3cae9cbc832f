/*
 * Declares the super-customer contract. The model ignores a customer with flag and type values,
 * the view gets load results and a commit status, and the presenter starts the ignore request.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface ISuperCustomerContract {
    interface Model extends IPubBaseMode {

        /**
         * The result is a Boolean whose value is passed to commitSuccess.
         */
        Flowable<CommonResponse<Boolean>> ignoreCustomer(int projectId, int agentId, int flag, int ignoreType);
    }

    interface View extends PubView {

        void loadSuccess(SuperCustomerFullEntity data);

        void loadFailure(int code, String message);

        void commitSuccess(boolean status);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        /**
         * Has no flag parameter, so the presenter must supply the model's flag value itself.
         */
        public abstract void ignoreCustomer(int projectId,int agentId,int ignoreType);
    }
}
