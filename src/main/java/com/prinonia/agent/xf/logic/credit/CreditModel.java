/*
 * Backs the credit screen's data layer: queryCredit passes the agent id straight to getCommonApi()
 * and returns that Flowable unsubscribed, for the presenter to run.
 */
package com.prinonia.agent.xf.logic.credit;

import com.prinonia.agent.xf.entity.pojo.my.CreditInfo;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class CreditModel extends PubBaseMode implements ICreditContract.Model {

    @Override
    public Flowable<CommonResponse<CreditInfo>> queryCredit(long agentId) {
        return getCommonApi().queryCredit(agentId);
    }
}
