/*
 * Model side of the super-customer contract. ignoreCustomer passes its four arguments straight to
 * the common API and returns the Boolean-payload response stream.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class SuperCustomerModel extends PubBaseMode implements ISuperCustomerContract.Model {

    @Override
    public Flowable<CommonResponse<Boolean>> ignoreCustomer(int houseId, int id, int agentId, int isIgnore) {
        return getCommonApi().ignoreCustomer(houseId, id, agentId, isIgnore);
    }
}
