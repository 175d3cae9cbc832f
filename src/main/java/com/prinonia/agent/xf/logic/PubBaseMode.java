/*
 * Implements IPubBaseMode by passing each call's arguments unchanged to a lazily built ServiceApi
 * from RequestModel and returning that Flowable as it is, with no mapping, retry or error handling
 * added. updateConfig goes through the config-prefixed client, and all other calls go through the
 * common client, which every instance shares through RequestModel's static cache. queryToken is
 * the only call with a side effect: it first runs clearHeadMap, which discards the cached clients
 * and header map, so the token request and later requests go through newly built clients.
 */
package com.prinonia.agent.xf.logic;

import com.prinonia.agent.xf.entity.option.request.InitiativeFillPhoneRequest;
import com.prinonia.agent.xf.entity.option.request.PostIdCardRequest;
import com.prinonia.agent.xf.entity.option.request.PreRecordRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.PreRecordEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * Inherits the static client getters and clearHeadMap from RequestModel, so all instances share
 * the same cached ServiceApi objects.
 */
public class PubBaseMode extends RequestModel implements IPubBaseMode {
    public Flowable<CommonResponse<FddGlobalConfigVo>> updateConfig() {
        // Builds its client with getRequestPreConfigfix() as the base prefix instead of
        // getRequestPrefix(), so config requests go to whatever prefix that returns.
        return getCommonConfigApi().updateConfig();
    }

    public Flowable<CommonResponse<String>> queryAuthcode(String phone, int type) {
        return getCommonApi().queryAuthcode(phone, type);
    }

    public Flowable<CommonResponse<String>> isCitySupportEsf(long cityId) {
        return getCommonApi().isCitySupportEsf(cityId);
    }

    public Flowable<CommonResponse<AgentInfoEntity>> getMyInfo(long appAgentId) {
        return getCommonApi().getMyInfo(appAgentId);
    }

    public Flowable<CommonResponse<SuperCustomerFullEntity>> getSuperCustomer(int agentId, HashMap<String, String> map) {
        // Map entries are passed on without checks here. getSuperCustomerIgnore below differs only
        // in the ServiceApi method it calls.
        return getCommonApi().getSuperCustomer(agentId, map);
    }

    public Flowable<CommonResponse<SuperCustomerFullEntity>> getSuperCustomerIgnore(int agentId, HashMap<String, String> map) {
        return getCommonApi().getSuperCustomerIgnore(agentId, map);
    }

    public Flowable<CommonResponse<List<CityEntity>>> requestCityRegion(long cityId) {
        return getCommonApi().requestCityRegion(cityId);
    }

    public Flowable<CommonResponse<MyHoldStaticInfoEntity>> getAgentHoldStatic(int agentId, HashMap<String, String> map) {
        return getCommonApi().getAgentHoldStatic(agentId, map);
    }

    public Flowable<CommonResponse<EsfOrRentKDDStaticEntity>> getEsfOrRentAgentHoldStatic(int agentId) {
        return getCommonApi().getEsfOrRentAgentHoldStatic(agentId);
    }

    public Flowable<CommonResponse> agentHoldProperty(int agentId, long houseId) {
        // Hold and unhold share a signature and both return a raw CommonResponse, so callers
        // cannot read a typed payload from either one.
        return getCommonApi().agentHoldProperty(agentId, houseId);
    }

    public Flowable<CommonResponse> agentUnHoldProperty(int agentId, long houseId) {
        return getCommonApi().agentUnHoldProperty(agentId, houseId);
    }

    public Flowable<CommonResponse<AgentHoldLeadPortResponse>> agentPropertyLead(int agentId, int clueType) {
        return getCommonApi().agentPropertyLead(agentId, clueType);
    }

    public Flowable<CommonResponse<String>> requestCitySupportSecondHouse(long cityId) {
        return getCommonApi().requestCitySupportSecondHouse(cityId);
    }

    public Flowable<CommonResponse<PreRecordEntity>> preRecordOrGuide(long houseId, PreRecordRequest request) {
        return getCommonApi().preRecordOrGuide(houseId, request);
    }

    public Flowable<CommonResponse<ApplicationFormEntity>> uploadGuideIdentification(long houseId, GuideIdentifyRequest request) {
        return getCommonApi().uploadGuideIdentification(houseId, request);
    }

    public Flowable<CommonResponse> resendMessage(int agentId, String houseId, int isSms) {
        return getCommonApi().resendMessage(agentId, houseId, isSms);
    }

    public Flowable<CommonResponse<FillPhoneListEntity>> intiativeFillPhone(int agentId, InitiativeFillPhoneRequest request) {
        return getCommonApi().intiativeFillPhone(agentId, request);
    }

    public Flowable<CommonResponse> postIdCard(int agentId, PostIdCardRequest request) {
        return getCommonApi().postIdCard(agentId, request);
    }

    public Flowable<CommonResponse> shareNotify(long agentId, int type, HashMap<String, String> map) {
        return getCommonApi().shareNotify(agentId, type, map);
    }

    public Flowable<CommonResponse<List<UnHoldKddPropertyEntity>>> getUnHoldPropertyList(long agentId) {
        return getCommonApi().getUnHoldPropertyList(agentId);
    }

    public Flowable<CommonResponse<PrivilegeInfo>> queryPrivilege(long agentId) {
        return getCommonApi().queryPrivilege(agentId);
    }

    public Flowable<CommonResponse<String>> queryToken(Long agentID, TokenRequest request) {
        // This must run before getCommonApi(). Clearing nulls the cached mCommonApi, so the getter
        // rebuilds it with what getHeadMap() returns now instead of reusing a client built with
        // the old headers. It also resets the other cached clients and RequestGjModel's headers,
        // so each of them is rebuilt on its next use.
        clearHeadMap();
        return getCommonApi().queryToken(agentID, request);
    }
}
