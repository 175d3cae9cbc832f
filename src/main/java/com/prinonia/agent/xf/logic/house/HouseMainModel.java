/*
 * Data layer for a house home screen. Each method forwards its ids or parameter map unchanged to
 * the shared common API and returns that Flowable. The calls cover the broadcast, banners,
 * recommended and operation projects, the second-house opening count and application, hot topics
 * and un-held properties. Nothing here caches, filters or merges results; callers subscribe and
 * combine them.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.house.AgentBroadCastEntity;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.HotTopicEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class HouseMainModel extends PubBaseMode implements IHouseMainContract.Model {
    @Override
    public Flowable<CommonResponse<AgentBroadCastEntity>> queryBroadcast() {
        return getCommonApi().queryBroadcast();
    }

    @Override
    public Flowable<CommonResponse<AdvertisementBannerListRespone>> getBannerInfo(long cityId, HashMap param) {
        // City ids are long here, while user ids are int; the raw HashMap is passed on as given.
        return getCommonApi().getBannerInfo(cityId, param);
    }

    @Override
    public Flowable<CommonResponse<HouseListPageResult>> getRecommendProjects(HashMap param) {
        return getCommonApi().getRecommendProjects(param);
    }

    @Override
    public Flowable<CommonResponse<SecondHouseApplyEntity>> requestOpenSecondHouseCount(int userId) {
        return getCommonApi().requestOpenSecondHouseCount(userId);
    }

    @Override
    public Flowable<CommonResponse<List<IndexOperationPropertyEntity>>> requestOperationProperty(long cityId) {
        return getCommonApi().requestOperationProperty(cityId);
    }

    @Override
    public Flowable<CommonResponse<String>> applyOpenSecondHouse(int userId) {
        // The application result comes back as a plain string inside the response.
        return getCommonApi().applyOpenSecondHouse(userId);
    }

    @Override
    public Flowable<CommonResponse<HouseListPageResult>> getKDDRecommendProjects(long cityId, HashMap param) {
        // Unlike getRecommendProjects, this variant also sends the city id alongside the parameter
        // map.
        return getCommonApi().getKDDRecommendProjects(cityId, param);
    }

    @Override
    public Flowable<CommonResponse<List<HotTopicEntity>>> getHotTopics() {
        return getCommonApi().getHotTopics();
    }

    @Override
    public Flowable<CommonResponse<List<UnHoldKddPropertyEntity>>> getUnHoldPropertyList(long cityId) {
        return getCommonApi().getUnHoldPropertyList(cityId);
    }
}
