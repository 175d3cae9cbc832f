/*
 * Loads pages of the square info stream for one type and forwards the results to the UI through
 * single-shot live events. setType should be called before refreshing, because each request sends
 * the stored type, which starts at 0. Both refresh methods send their request through one shared
 * LoadingObserver, first giving it the loading flag and pointing its errors at the refresh error
 * event. Only non-null results reach the success event.
 */
package com.prinonia.mobile.esfagent.square.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.mobile.esfagent.square.SquareModel;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;

public class SquareFragmentVm extends BaseViewModel {
    /**
     * Sent with every request; it is never changed by the requests themselves.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return mRefreshErrorEvent;
    }

    /**
     * Errors from refresh calls are routed here instead of to mLoadingErrorEvent.
     */
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<>();

    private SquareModel model = new SquareModel();

    public void refreshSquareList() {
        listLoadingObserver.setShowLoading(mShowLoading);
        listLoadingObserver.setErrorEvent(mRefreshErrorEvent);

        // The no-argument form always asks for page 0; the other overload takes the page number
        // from the caller.
        model.getSquareInfo(listLoadingObserver, 0, type);
    }

    public void refreshSquareList(int page) {
        listLoadingObserver.setShowLoading(mShowLoading);
        listLoadingObserver.setErrorEvent(mRefreshErrorEvent);
        model.getSquareInfo(listLoadingObserver, page, type);
    }

    protected final SingleLiveEvent<InfoStreamVo> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();

    /**
     * Created with mLoadingErrorEvent as its error target, but each refresh call swaps that target
     * for mRefreshErrorEvent before the request is sent.
     */
    private LoadingObserver<InfoStreamVo> listLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<InfoStreamVo>() {
        @Override
        public void observerOnNext(InfoStreamVo customerInfoVo) {
            if (customerInfoVo != null) {
                mSuccessEvent.setValue(customerInfoVo);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public SingleLiveEvent<InfoStreamVo> getSuccessEvent() {
        return mSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }
}
