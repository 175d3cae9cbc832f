/*
 * Supplies the main screen's server calls by delegating every Model method to the API object
 * returned by the inherited getCommonApi(), passing arguments through unchanged and returning that
 * API's Flowable as is. It holds no state of its own; all parameter building and result handling
 * happen in the presenter.
 */
package com.prinonia.agent.xf.logic.main;

import com.quavanor.app.vo.SplashDto;
import com.prinonia.agent.xf.entity.option.request.RedDotRequest;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.entity.pojo.H5LinkConfigEntity;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.OperatingActivityInfoEntity;
import com.prinonia.agent.xf.entity.pojo.RecentlyMessageEntity;
import com.prinonia.agent.xf.entity.pojo.RedDotResponseEntity;
import com.prinonia.agent.xf.entity.pojo.UnreadMessageEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * Adds no fields; the nine overrides are one-line delegations, so changing an endpoint's signature
 * means changing the IMainContract.Model method, this override and the common API together.
 */
public class MainModel extends PubBaseMode implements IMainContract.Model{

    @Override
    public Flowable<CommonResponse<CityListEntity>> getCityList(long cityId) {
        return getCommonApi().getCityList(cityId);
    }

    @Override
    public Flowable<CommonResponse<List<OperatingActivityInfoEntity>>> getSplashActivities(HashMap<String, String> params) {
        // params is the map built by the presenter, holding the serialized request under the
        // single key "body".
        return getCommonApi().getSplashActivities(params);
    }

    @Override
    public Flowable<CommonResponse<List<SplashDto>>>  splashInfosRequest(int type){
        return getCommonApi().splashInfosRequest(type);
    }

    @Override
    public Flowable<CommonResponse<List<RecentlyMessageEntity>>> quearyLastMsgDot(String agentId) {
        return getCommonApi().quearyLastMsgDot(agentId);
    }

    @Override
    public Flowable<CommonResponse<RedDotResponseEntity>> fetchIMRedDot(RedDotRequest params) {
        // params carries the gtr string the presenter built from a list's toString.
        return getCommonApi().fetchIMRedDot(params);
    }

    @Override
    public Flowable<CommonResponse<ReddoteInfo>> queryReddot() {
        return getCommonApi().queryReddot();
    }

    @Override
    public Flowable<CommonResponse<UnreadMessageEntity>> fetchUnreadMessageNum(long agentId) {
        return getCommonApi().fetchUnreadMessageNum(agentId);
    }

    @Override
    public Flowable<CommonResponse<H5LinkConfigEntity>> fetchH5LinkConfig() {
        return getCommonApi().fetchH5LinkConfig();
    }

    @Override
    public Flowable<CommonResponse<NewCountVo>> fetchShopNotification() {
        return getCommonApi().fetchShopNotification();
    }
}
