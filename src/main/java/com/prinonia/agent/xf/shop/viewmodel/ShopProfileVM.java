/*
 * Collects an agent profile, a tag list and a service time through setters, then sends all three
 * to ShopModel in one submit call. The submit result is discarded, because the listener is empty
 * and no error event is wired, only the loading flag.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.shop.entity.AgentProfileVo;
import com.prinonia.agent.xf.shop.model.ShopModel;

public class ShopProfileVM extends BaseViewModel {

    public static final String TAG = "ShopProfileVM";
    private String tagList; // 标签
    private AgentProfileVo mAgentProfileVo;//用户信息
    private String serviceDate; //服务时间

    private ShopModel mModel = new ShopModel();
    /**
     * As a field initializer this runs after the BaseViewModel constructor, so it reads
     * mShowLoading once the base class has set it.
     */
    private LoadingObserver<Boolean> mObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
        @Override
        public void observerOnNext(Boolean value) {
        }
    }, mShowLoading, null);

    public AgentProfileVo getAgentProfileVo() {
        return mAgentProfileVo;
    }

    public void setAgentProfileVo(AgentProfileVo AgentProfileVo) {
        this.mAgentProfileVo = AgentProfileVo;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void submitUserProfileInfo() {
        // Sends whatever the setters stored; any value not yet set goes out as null.
        mModel.submitUserProfileInfo(mAgentProfileVo, tagList, serviceDate, mObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
