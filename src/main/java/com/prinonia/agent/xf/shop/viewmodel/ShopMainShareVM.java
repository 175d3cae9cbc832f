/*
 * Drives the share button on the shop page: shareToCustomer logs an analytics event and asks
 * ShopModel for share content for the stored agent id. The observer hands the first returned entry
 * to a success event and failures to an error event, both SingleLiveEvents the host observes
 * through the getters.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class ShopMainShareVM extends BaseAdapterViewModel<MyStoreAgentVo> {

    public ObservableField<MyStoreAgentVo> myStoreAgentVo = new ObservableField<MyStoreAgentVo>();
    public ObservableBoolean visible = new ObservableBoolean();

    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ShareContentEntity> mLoadingSuccessEvent = new SingleLiveEvent<>();
    ShopModel model = new ShopModel();
    UserSpManager userSpManager = UserSpManager.getInstance(ApplicationDelegate.getApplicationContext());

    /**
     * Declared after both event fields because field initialisers run top to bottom; mShowLoading
     * comes from the base class and is ready before it. A null or empty result fires no event, and
     * a list of three shares only its first.
     */
    private LoadingObserver<List<ShareContentEntity>> loadingObserver = new LoadingObserver<List<ShareContentEntity>>(new LoadingObserver.ObserverOnNextListener<List<ShareContentEntity>>() {
        @Override
        public void observerOnNext(List<ShareContentEntity> shareContentEntities) {

            if (shareContentEntities != null && shareContentEntities.size() > 0) {
                mLoadingSuccessEvent.setValue(shareContentEntities.get(0));
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public void setData(int pos, MyStoreAgentVo detail) {
        myStoreAgentVo.set(detail);
    }

    public void show(boolean visible) {
        this.visible.set(visible);
    }

    /**
     * Takes a View so it can be bound as a click handler; the agent id is read from the preference
     * manager on each click.
     */
    public void shareToCustomer(View view) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Share");
        model.getMyStoreShareContent(userSpManager.getAgentId(), loadingObserver);
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<ShareContentEntity> getLoadingSuccessEvent() {
        return mLoadingSuccessEvent;
    }
}
