/*
 * Implements the model side of the contract by passing each call straight to the API returned by
 * getCommonApi() and returning its Flowable untouched. Subscribing, threading and error handling
 * are left to the caller, which in this package is the presenter through addNewFlowable.
 */
package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.xf.entity.option.request.ApplyCooperateRequest;
import com.prinonia.agent.xf.entity.option.request.BindAxbTelRequest;
import com.prinonia.agent.xf.entity.option.request.ChangePhoneRequest;
import com.prinonia.agent.xf.entity.option.request.ModifyPwdRequest;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MyModel extends PubBaseMode implements IMyContract.Model {
    @Override
    public Flowable<CommonResponse<String>> logOutApp(long agentId) {
        return getCommonApi().logOutApp(agentId);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> bindAxbTel(long agentId, BindAxbTelRequest attrs) {
        return getCommonApi().bindAxbTel(agentId,attrs);
    }

    @Override
    public Flowable<CommonResponse<String>> changePhone(long agentId,String mobile, ChangePhoneRequest attrs) {
        return getCommonApi().changePhone(agentId,mobile,attrs);
    }

    @Override
    public Flowable<CommonResponse<String>> modifyLoginPwd(String telephone, ModifyPwdRequest attrs) {
        return getCommonApi().modifyLoginPwd(telephone,attrs);
    }

    /**
     * The map is forwarded as built by the caller; the presenter sends the whole paging object as
     * JSON under the single key "body".
     */
    @Override
    public Flowable<CommonResponse<CreditListEntity>> getCreditInfo(HashMap<String, String> map) {
        return getCommonApi().getCreditInfo(map);
    }

    @Override
    public Flowable<CommonResponse<String>> applyCooperate(ApplyCooperateRequest table) {
        return getCommonApi().applyCooperate(table);
    }
}
