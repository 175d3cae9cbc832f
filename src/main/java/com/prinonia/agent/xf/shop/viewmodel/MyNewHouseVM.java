/*
 * Loads the paged list of the agent's new-house store listings. One LoadingObserver, built in the
 * constructor, serves both the page load and the refresh; each entry point first retargets it at a
 * loading flag and an error event, then calls ShopModel.getMyStoreAttentionList with 1 as the
 * second argument. A non-null result reaches the view on mSuccessEvent, and onCleared cancels the
 * observer's pending request.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;

public class MyNewHouseVM extends BaseViewModel {
    /**
     * 网络返回结果事件
     */
    protected final SingleLiveEvent<MyStorePropertyListEntity> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    /**
     * This flag and mRefreshErrorEvent are used only by refreshNewHouseList, keeping refresh
     * progress and its errors apart from the page load.
     */
    protected final SingleLiveEvent<Boolean> mRefreshLoading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<>();
    private ShopModel mModel;
    private LoadingObserver<MyStorePropertyListEntity> mMyAttentionNewHouseObserver;

    public MyNewHouseVM() {
        mModel = new ShopModel();
        // Built with the page-load targets, which getNewHouseList also sets again on every call.
        mMyAttentionNewHouseObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<MyStorePropertyListEntity>() {
            @Override
            public void observerOnNext(MyStorePropertyListEntity myStorePropertyListEntity) {
                // A null response posts nothing, so the view keeps its current list.
                if (myStorePropertyListEntity != null) {
                    // setValue must run on the main thread, so this relies on the observer's
                    // callback being delivered there.
                    mSuccessEvent.setValue(myStorePropertyListEntity);
                }
            }
        }, mShowLoading, mLoadingErrorEvent);
    }

    public SingleLiveEvent<MyStorePropertyListEntity> getSuccessEvent() {
        return mSuccessEvent;
    }

    /**
     * 列表加载异常回调事件
     */

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<Boolean> getRefreshLoading() {
        return mRefreshLoading;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return mRefreshErrorEvent;
    }

    /**
     * pageIndex is passed through unchanged; refreshNewHouseList asks for page 0.
     */
    public void getNewHouseList(int pageIndex) {
        mMyAttentionNewHouseObserver.setShowLoading(mShowLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mLoadingErrorEvent);
        // Both this and refresh pass 1 as the second argument, so they request the same list.
        mModel.getMyStoreAttentionList(pageIndex, 1, mMyAttentionNewHouseObserver);
    }

    public void refreshNewHouseList() {
        mMyAttentionNewHouseObserver.setShowLoading(mRefreshLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mRefreshErrorEvent);
        // Because refresh retargets the shared observer, getNewHouseList resets the targets on
        // each call before loading the next page.
        mModel.getMyStoreAttentionList(0, 1, mMyAttentionNewHouseObserver);
    }

    @Override
    protected void onCleared() {
        // Cancelling the shared observer ends any page load or refresh still pending when the view
        // model is discarded.
        mMyAttentionNewHouseObserver.cancelRequest();
        super.onCleared();
    }
}
