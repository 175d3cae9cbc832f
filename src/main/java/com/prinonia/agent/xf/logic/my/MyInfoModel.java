/*
 * Implements the profile Model as thin pass-throughs to the shared API from getCommonApi, one call
 * per contract method, each returning the Flowable unchanged so that the presenter controls
 * subscription and result handling.
 */
package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.xf.entity.option.request.PortraitRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class MyInfoModel extends PubBaseMode implements IMyInfoContract.Model {
    @Override
    public Flowable<CommonResponse<UserProfileEntity>> getUserProfileInfo(long agentId) {
        return getCommonApi().getUserProfileInfo(agentId);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> submitUserProfileInfo(long agentId, UserProfileSubmitRequest request) {
        return getCommonApi().submitUserProfileInfo(agentId, request);
    }

    @Override
    public Flowable<CommonResponse> leaveStore() {
        return getCommonApi().leaveStore();
    }

    @Override
    public Flowable<CommonResponse<String>> submitPortrait(long agentId, PortraitRequest request) {
        return getCommonApi().submitPortrait(agentId, request);
    }
}
