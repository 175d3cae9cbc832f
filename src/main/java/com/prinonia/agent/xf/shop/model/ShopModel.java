/*
 * Wraps each shop-related request of ShopService for callers. Most methods build the call's
 * arguments, often from the signed-in user id held by AppXfContext, and hand the resulting
 * Observable with the caller's LoadingObserver to the inherited makeSubscribe. Requests with a
 * structured payload are serialized with fastjson and sent as one "body" query parameter, except
 * the profile update, which is sent as a PUT body. Two counter-reset calls skip makeSubscribe and
 * subscribe themselves with an observer that ignores every event. All calls but the resale share
 * lookup go through getService; that one uses getEsfService.
 */
package com.prinonia.agent.xf.shop.model;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.iface.BaseRequestModel;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.option.request.ShareNotifyRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.option.respone.EsfShareContentResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustResultBean;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.entity.pojo.shop.SquareEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreEsfHouseId;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.shop.entity.AgentProfileVo;
import com.prinonia.agent.xf.shop.entity.CustRecordInfoVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.service.ShopService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopModel extends BaseHttpModel {
    /**
     * Builds the client against the base prefix and header map from BaseRequestModel, and every
     * method here except getEsfHouseShareContent calls it again for each request.
     */
    public ShopService getService() {
        return RetrofitHolder.getInstance()
                .getService(ShopService.class,
                        BaseRequestModel.getRequestPrefix(),
                        BaseRequestModel.getHeadMap());
    }

    /**
     * Same interface bound to the resale-house base URL and headers supplied by EsfHouseImpi, so
     * only endpoints served from that host should be called through it.
     */
    public ShopService getEsfService() {
        return RetrofitHolder.getInstance()
                .getService(ShopService.class, EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfUrl(), EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfHeader());
    }

    /**
     * 获取管理客户列表
     *
     * @param custType 客户类型
     * @param pageNo
     * @param callBack
     */
    public void getShopCust(int custType, int pageNo, LoadingObserver<ShopCustResultBean> callBack) {
        // The server's customer type is one more than the caller's: custType 0 requests
        // /agents/mystore/cust/1/{pageNo}/20. Page size is fixed at 20.
        makeSubscribe(getService().getShopCust(custType + 1, pageNo, 20), callBack);
    }

    public void getShopMainInfo(LoadingObserver<MyStoreAgentVo> callBack) {
        makeSubscribe(getService().getShopMainInfo(), callBack);
    }

    public void getMyStoreAttentionList(int pageNo, int type, LoadingObserver<MyStorePropertyListEntity> callBack) {
        MyStoreRequest myStoreRequest = new MyStoreRequest();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pageNo);
        pageInfo.setPageSize(20);
        // agentId in the JSON takes the int value of the user id, while the path below uses the
        // full value; both must name the same agent.
        myStoreRequest.agentId = AppXfContext.getInstance().getUserId().intValue();
        myStoreRequest.type = type;
        myStoreRequest.pageInfo = pageInfo;
        // The whole request becomes one JSON string under the "body" key, which ShopService sends
        // as a query parameter.
        String json = JSONObject.toJSONString(myStoreRequest);
        HashMap<String, String> params = new HashMap();
        params.put("body", json);

        makeSubscribe(getService().getMyStoreAttentionList(AppXfContext.getInstance().getUserId(), params), callBack);
    }

    public void getShopCusRecordList(ShopCustomBean bean, LoadingObserver<List<CustRecordInfoVo>> callBack) {
        // A nonzero numeric customer id wins and is sent as text; for example custId 123 sends
        // "123", while custId 0 falls back to the open id.
        String custId = bean.getCustId() != 0l ? bean.getCustId() + "" : bean.getOpenId();
        makeSubscribe(getService().getShopCusRecordList(custId), callBack);
    }

    public void getDistrictInfo(long cityid, LoadingObserver<List<NieghourhoodSortEntity>> callBack) {
        makeSubscribe(getService().getDistrictInfo(cityid), callBack);
    }

    public void getNieghourhoodInfo(long districtid, LoadingObserver<List<NieghourhoodSortEntity>> callBack) {
        makeSubscribe(getService().getNieghourhoodSortInfo(districtid), callBack);
    }

    public void getSquareInfo(LoadingObserver<List<SquareEntity>> callBack) {
        // Always asks for info-stream type 1, page 1, 20 items, so callers get no further pages.
        makeSubscribe(getService().getSquareInfo(1, 1, 20), callBack);
    }

    public void submitUserProfileInfo(AgentProfileVo vo, String specialities, String salesStartTime, LoadingObserver<Boolean> callBack) {
        UserProfileSubmitRequest request = new UserProfileSubmitRequest();
        request.agentId = AppXfContext.getInstance().getUserId().intValue();
        // Agent gender code 2 maps to FEMALE; any other code maps to MALE.
        request.gender = vo != null && vo.getAgentGender() == 2 ? "FEMALE" : "MALE";
        request.trueName = vo.getAgentName();
        request.dateOfBirth = vo.getDateOfBirth();
        request.hometownCityName = vo.getHometownCityName();
        request.tagList = specialities;
        request.personality = vo.getPersonalDeclaration();
        // The zero-length array argument only fixes the element type; toArray returns an array
        // sized to the list.
        request.villageList = vo.getVillageList().toArray(new VillageInfoEntity[0]);
        request.careerTime = salesStartTime;
        request.xfVillageList = vo.getXfVillageList().toArray(new VillageInfoEntity[0]);
        request.majorCity = vo.getMajorCity();
        request.weChatCard = vo.getWeChatCard();
        makeSubscribe(getService().submitUserProfileInfo(AppXfContext.getInstance().getUserId(), request), callBack);
    }

    public void getMyStoreDeleteProperty(LoadingObserver<String> callBack, int newHouseId, long esfCpCityId, long esfSaasCityId) {
        MyStoreRequest myStoreRequest = new MyStoreRequest();
        myStoreRequest.agentId = AppXfContext.getInstance().getUserId().intValue();
        // Zero means no new-house id, so newHouseIds stays unset on the request.
        if (newHouseId != 0) {
            List<Integer> newHouseIdList = new ArrayList();
            newHouseIdList.add(newHouseId);
            myStoreRequest.newHouseIds = newHouseIdList;
        }
        // One resale entry is added if either id is nonzero, and it carries both. For example, (5,
        // 0) sends cpHouseId 5 and saasHouseId 0, while (0, 0) adds no entry.
        if (esfCpCityId != 0l || esfSaasCityId != 0l) {
            MyStoreEsfHouseId houseId = new MyStoreEsfHouseId();
            houseId.cpHouseId = esfCpCityId;
            houseId.saasHouseId = esfSaasCityId;
            List<MyStoreEsfHouseId> houseIds = new ArrayList<>();
            houseIds.add(houseId);
            myStoreRequest.esfHouseIds = houseIds;
        }
        String json = JSONObject.toJSONString(myStoreRequest);
        HashMap<String, String> params = new HashMap();
        params.put("body", json);

        // Sent as HTTP DELETE with the serialized request in the query string rather than a body.
        makeSubscribe(getService().getMyStoreDeleteProperty(AppXfContext.getInstance().getUserId(), params), callBack);
    }

    public void getMyStoreShareContent(long agentId, LoadingObserver<List<ShareContentEntity>> callBack) {
        makeSubscribe(getService().getMyStoreShareContent(agentId), callBack);
    }

    public void getNewHouseShareContent(long agentId, int houseId, LoadingObserver<List<ShareContentResponse>> callBack) {
        makeSubscribe(getService().getNewHouseShareContent(agentId, houseId), callBack);
    }

    public void getEsfHouseShareContent(int houseId, LoadingObserver<EsfShareContentResponse> callBack) {
        // Only call routed to the resale service host.
        makeSubscribe(getEsfService().getEsfHouseShareContent(houseId), callBack);
    }

    public void shareNotify(long agentId, int shareType, LoadingObserver<String> callBack) {
        HashMap<String, String> params = new HashMap();
        ShareNotifyRequest request = new ShareNotifyRequest();
        request.shareUrl = "";
        // The serialized request travels under the "body" query key like the store-list calls, and
        // shareType becomes the {type} path segment.
        String json = JSONObject.toJSONString(request);
        params.put("body", json);
        makeSubscribe(getService().shareNotify(agentId, shareType, params), callBack);
    }

    public void getNewNotification(LoadingObserver<NewCountVo> callBack) {
        makeSubscribe(getService().getNewNotification(), callBack);
    }

    public void clearFansNum() {
        // The request runs on the IO scheduler and results arrive on the Android main thread. The
        // anonymous observer does nothing with them, so success, errors and the Disposable never
        // reach the caller.
        getService().clearFansNum().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void clearFocusNum() {
        // Same pattern as clearFansNum against the other counter-reset endpoint, so no result or
        // error reaches the caller.
        getService().clearFocusNum().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getZanList(int pageNo, int pageSize, LoadingObserver<List<MyReceiveZanVo>> callBack) {
        // Unlike getShopCust, the page size comes from the caller.
        makeSubscribe(getService().getZanList(pageNo, pageSize), callBack);
    }
}
