/*
 * Loads pages of received likes through ShopModel and passes each page to a one-shot success
 * event, with failures going to mLoadingErrorEvent. A single observer serves every page:
 * getZanList resets its loading and error targets before each request, and onCleared cancels its
 * pending request.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class ShopThumbUpVM extends BaseViewModel {

    protected final SingleLiveEvent<List<MyReceiveZanVo>> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();


    private final ShopModel mModel = new ShopModel();

    public SingleLiveEvent<List<MyReceiveZanVo>> getSuccessEvent() {
        return mSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    /**
     * Declared after both events, so field initialization order guarantees mLoadingErrorEvent is
     * non-null when handed to the observer here.
     */
    private LoadingObserver<List<MyReceiveZanVo>> mMyAttentionNewHouseObserver = new LoadingObserver<>(
            new LoadingObserver.ObserverOnNextListener<List<MyReceiveZanVo>>() {
                @Override
                public void observerOnNext(List<MyReceiveZanVo> value) {
                    // There is no null check, so a null page is forwarded to observers as is.
                    mSuccessEvent.setValue(value);
                }
            }, mShowLoading, mLoadingErrorEvent);

    public void getZanList(int pageIndex) {
        mMyAttentionNewHouseObserver.setShowLoading(mShowLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mLoadingErrorEvent);
        // Page size is fixed at 20, and pageIndex is passed through unchanged.
        mModel.getZanList(pageIndex, 20, mMyAttentionNewHouseObserver);
    }

    @Override
    protected void onCleared() {
        mMyAttentionNewHouseObserver.cancelRequest();
        super.onCleared();
    }
}
