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

public class MainModel extends PubBaseMode implements IMainContract.Model{

    @Override
    public Flowable<CommonResponse<CityListEntity>> getCityList(long cityId) {
        Flowable<CommonResponse<CityListEntity>> flowable = getCommonApi().getCityList(cityId);
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<List<OperatingActivityInfoEntity>>> getSplashActivities(HashMap<String, String> params) {
        Flowable<CommonResponse<List<OperatingActivityInfoEntity>>> flowable = getCommonApi().getSplashActivities(params);
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<List<SplashDto>>>  splashInfosRequest(int type){
        Flowable<CommonResponse<List<SplashDto>>> splashInfosRequest = getCommonApi().splashInfosRequest(type);
        return splashInfosRequest;
    }

    @Override
    public Flowable<CommonResponse<List<RecentlyMessageEntity>>> quearyLastMsgDot(String agentId) {
        Flowable<CommonResponse<List<RecentlyMessageEntity>>> flowable = getCommonApi().quearyLastMsgDot(agentId);
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<RedDotResponseEntity>> fetchIMRedDot(RedDotRequest params) {
        Flowable<CommonResponse<RedDotResponseEntity>> flowable = getCommonApi().fetchIMRedDot(params);
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<ReddoteInfo>> queryReddot() {
        Flowable<CommonResponse<ReddoteInfo>> flowable = getCommonApi().queryReddot();
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<UnreadMessageEntity>> fetchUnreadMessageNum(long agentId) {
        Flowable<CommonResponse<UnreadMessageEntity>> flowable = getCommonApi().fetchUnreadMessageNum(agentId);
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<H5LinkConfigEntity>> fetchH5LinkConfig() {
        Flowable<CommonResponse<H5LinkConfigEntity>> flowable = getCommonApi().fetchH5LinkConfig();
        return flowable;
    }

    @Override
    public Flowable<CommonResponse<NewCountVo>> fetchShopNotification() {
        Flowable<CommonResponse<NewCountVo>> flowable = getCommonApi().fetchShopNotification();
        return flowable;
    }
}
