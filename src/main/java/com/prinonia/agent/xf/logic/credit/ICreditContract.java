/*
 * Ties the credit screen's three roles together: the presenter reads the agent id from the view,
 * fetches through the model, and answers through queryCreditResult, which receives null when the
 * request fails.
 */
package com.prinonia.agent.xf.logic.credit;

import com.prinonia.agent.xf.entity.pojo.my.CreditInfo;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface ICreditContract {
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<CreditInfo>> queryCredit(long agentId);

    }

    interface View extends PubView {
        void queryCreditResult(CreditInfo data);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {
        public abstract void queryCredit();

    }
}
