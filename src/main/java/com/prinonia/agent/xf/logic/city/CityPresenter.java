/*
 * Loads the city list and saves the agent's chosen major city. getCityList keeps the fetched list
 * both on this presenter and in Constants, then calls the view back. setCity stores the city id in
 * UserSpManager, clears RequestModel's head map and submits the profile change. On success it
 * repeats those two steps, calls setEsfGlobalCityId, notifies the view and posts a
 * UserInfoQueryEvent on EventBus.
 */
package com.prinonia.agent.xf.logic.city;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.event.UserInfoQueryEvent;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.logic.RequestModel;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

public class CityPresenter extends ICityContract.Presenter {
    /**
     * Null until the first successful getCityList, and replaced by each later success.
     */
    public CityListEntity sourceDateList;

    /**
     * Sent as the id argument of the city-list request. It stays 0 if the caller never sets it.
     */
    public long cityId;

    @Override
    public void getCityList() {
        Flowable<CommonResponse<CityListEntity>> flowable = mModel.getCityList(cityId);
        addNewFlowable(flowable, new IRequestResult<CityListEntity>() {
            @Override
            public void onSuccess(CityListEntity sourceDateList) {
                if (null == mView)
                    return;
                // Assigned before getCityListResult, so the list is already on this field when the
                // view is called back.
                CityPresenter.this.sourceDateList = sourceDateList;
                mView.getCityListResult();
                Constants.sourceDateList = sourceDateList;
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setCity(final String majorCityCName, final long majorCityId) {
        if(mView == null){
            return;
        }
        UserProfileSubmitRequest submitRequest = new UserProfileSubmitRequest();
        submitRequest.majorCityName  = majorCityCName;
        // The long ids are cast to int for the request and for UserSpManager, so only ids within
        // int range pass through unchanged.
        submitRequest.majorCity  = (int) majorCityId;
        submitRequest.agentId  = (int) mView.getAgentId().longValue();
        // The id is stored locally before the request goes out and again on success. onFail leaves
        // the stored value as set here.
        UserSpManager.getInstance(AppXfContext.get()).setMasterCityId((int) majorCityId);
        RequestModel.clearHeadMap();
        Flowable<CommonResponse<Boolean>> flowable = mModel.submitUserProfileInfo(mView.getAgentId(), submitRequest);
        addNewFlowable(flowable, new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean agent) {
                if (null == mView)
                    return;
                RequestModel.clearHeadMap();
                UserSpManager.getInstance(AppXfContext.get()).setMasterCityId((int) majorCityId);
                UserSpManager.getInstance(AppXfContext.get()).setEsfGlobalCityId();
                mView.setCitySucc();
                mView.showToast("保存成功");
                // Posted only after a successful save, so EventBus subscribers of
                // UserInfoQueryEvent hear of the change once it is confirmed.
                EventBus.getDefault().post(new UserInfoQueryEvent(true));
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.closeProgressMsg();
                // Shows a fixed failure text rather than the server's msg.
                mView.showToast("保存失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
