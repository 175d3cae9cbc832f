/*
 * Holds the state for a shop main screen: loadData and getNewNotification hand prebuilt observers
 * to a ShopModel, and each observer's listener publishes non-null results through one-shot events
 * that a view observes. The shop info result is also cached so getMyStoreAgentVo can return the
 * latest value. Only the shop info request is wired to the loading indicator and the error event,
 * while the notification request passes null for both.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableBoolean;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.model.ShopModel;

public class ShopMainVM extends BaseViewModel {

    public final ObservableBoolean storeVisible = new ObservableBoolean();
    public final ObservableBoolean loadingBgVisible = new ObservableBoolean();

    protected final SingleLiveEvent<MyStoreAgentVo> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<NewCountVo> notificationSuccessEvent = new SingleLiveEvent<>();

    private final LoadingObserver<MyStoreAgentVo> mGetShopMainInfoObserver;
    private final LoadingObserver<NewCountVo> notificationObserver;
    private final ShopModel mModel = new ShopModel();
    /**
     * Cache of the last non-null shop info, read through getMyStoreAgentVo; stays null until the
     * first successful load.
     */
    private MyStoreAgentVo myStoreAgentVo;

    public SingleLiveEvent<MyStoreAgentVo> getSuccessEvent() {
        return mSuccessEvent;
    }

    public SingleLiveEvent<NewCountVo> getNotificationSuccessEvent() {
        return notificationSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    {
        // The instance initializer runs before the constructor body, so this flag is already true
        // when the observers are built.
        loadingBgVisible.set(true);
    }

    public ShopMainVM() {
        mGetShopMainInfoObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<MyStoreAgentVo>() {
            @Override
            public void observerOnNext(MyStoreAgentVo value) {
                // Null results are dropped, so neither the cache nor the success event changes for
                // them.
                if (null != value) {
                    // The lock is the class object, so it is shared by every ShopMainVM instance,
                    // not just this one.
                    synchronized (ShopMainVM.class) {
                        myStoreAgentVo = value;
                        mSuccessEvent.setValue(value);
                    }
                }
            }
        }, mShowLoading, mLoadingErrorEvent);

        // Passes null for the loading flag and the error event, so notification failures never
        // reach mLoadingErrorEvent.
        notificationObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<NewCountVo>() {
            @Override
            public void observerOnNext(NewCountVo value) {
                if (null != value) {
                    synchronized (ShopMainVM.class) {
                        notificationSuccessEvent.setValue(value);
                    }
                }
            }
        }, null, null);
    }

    public void showStore(boolean show) {
        storeVisible.set(show);
    }

    public void loadData() {
        mModel.getShopMainInfo(mGetShopMainInfoObserver);
    }

    public void getNewNotification() {
        mModel.getNewNotification(notificationObserver);
    }

    @Override
    protected void onCleared() {
        // Cancels the pending shop info and notification requests before the base class clears its own state.
        mGetShopMainInfoObserver.cancelRequest();
        notificationObserver.cancelRequest();
        super.onCleared();
    }

    /**
     * Returns null if no shop info has arrived yet.
     */
    public MyStoreAgentVo getMyStoreAgentVo() {
        return myStoreAgentVo;
    }
}
