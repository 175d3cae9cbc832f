/*
 * Gives the house-detail screens their data by forwarding each request unchanged to the API object
 * from getCommonApi(), which is inherited from PubBaseMode. Every method returns that API call's
 * Flowable of CommonResponse as it comes, with no mapping, caching or error handling of its own.
 * The class keeps no state. Property ids, agent ids, body maps and request objects go straight
 * through to the API, so validating them is the caller's job.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.request.ShortLinkRequest;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.house.CustRecordDetailListEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyDetailRecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyHoldInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyLiveEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless model. Each override is a single call to getCommonApi(), so a change in request shape
 * belongs in the API declaration, not here.
 */
public class HouseModel extends PubBaseMode implements IHouseContract.Model {
    @Override
    public Flowable<CommonResponse<HouseDetailResponse>> getPropertyDetail(int propertyId) {
        return getCommonApi().getPropertyDetail(propertyId);
    }

    @Override
    public Flowable<CommonResponse<List<PropertyLiveEntity>>> getPropertyLive(int propertyId, HashMap<String, String> body) {
        // The propertyId and the string map both go to the API. This class never looks inside the
        // map.
        return getCommonApi().getPropertyLive(propertyId,body);
    }

    @Override
    public Flowable<CommonResponse<List<PropertyDetailRecommendPropertyEntity>>> getPropertyRecommend(int propertyId) {
        return getCommonApi().getPropertyRecommend(propertyId);
    }

    @Override
    public Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(HashMap body) {
        // Takes a raw HashMap, so the compiler checks neither key nor value types. Whatever the
        // caller puts in is sent as is.
        return getCommonApi().getAgentHoldProperty(body);
    }

    @Override
    public Flowable<CommonResponse<PropertyHoldInfoEntity>> getAgentHoldInfo(int propertyId, int agentId, HashMap body) {
        return getCommonApi().getAgentHoldInfo(propertyId,agentId,body);
    }

    @Override
    public Flowable<CommonResponse> addPropertyToMyStore(int propertyId, List<Integer> body) {
        // The response is an untyped CommonResponse with no payload type, so callers can only
        // check the outcome, not read data.
        return getCommonApi().addPropertyToMyStore(propertyId,body);
    }

    @Override
    public Flowable<CommonResponse<List<ShareContentResponse>>> getShareProject(int project_id, int shareType) {
        return getCommonApi().getShareProject(project_id, shareType);
    }

    @Override
    public Flowable<CommonResponse> requestAddHouseCare(int projectId, int cityId) {
        return getCommonApi().requestAddHouseCare(projectId,cityId);
    }

    @Override
    public Flowable<CommonResponse<String>> getShortLinkUrl(ShortLinkRequest body) {
        return getCommonApi().getShortLinkUrl(body);
    }

    @Override
    public Flowable<CommonResponse<CustRecordDetailListEntity>> fetchProjectList(HashMap body) {
        return getCommonApi().fetchProjectList(body);
    }

    @Override
    public Flowable<CommonResponse<List<UnHoldKddPropertyEntity>>> getUnHoldPropertyList(long agentId) {
        // agentId is a long here, while the other agent and property ids in this class are ints.
        return getCommonApi().getUnHoldPropertyList(agentId);
    }
}
