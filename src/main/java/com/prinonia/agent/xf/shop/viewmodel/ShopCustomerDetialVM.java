/*
 * Requests the visit records of one shop customer and publishes the list to the detail screen.
 * getShopCustRecordInfoList resets the shared observer to the normal loading flag and error event,
 * then asks ShopModel for records matching the bean. Non-null results arrive through
 * getSuccessEvent, and failures arrive through getLoadingErrorEvent.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.shop.entity.CustRecordInfoVo;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class ShopCustomerDetialVM extends BaseViewModel {

    protected final SingleLiveEvent<List<CustRecordInfoVo>> mSuccessEvent = new SingleLiveEvent<List<CustRecordInfoVo>>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    public SingleLiveEvent<List<CustRecordInfoVo>> getSuccessEvent() {
        return this.mSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return this.mLoadingErrorEvent;
    }

    private final ShopModel mModel = new ShopModel();

    /**
     * Null lists are dropped, so an empty server reply produces no success event.
     */
    private LoadingObserver<List<CustRecordInfoVo>> mCustDetialObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<CustRecordInfoVo>>() {
        @Override
        public void observerOnNext(List<CustRecordInfoVo> data) {
            if (data != null) {
                mSuccessEvent.setValue(data);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public void getShopCustRecordInfoList(ShopCustomBean bean) {
        mCustDetialObserver.setShowLoading(mShowLoading);
        mCustDetialObserver.setErrorEvent(mLoadingErrorEvent);
        // The whole bean is passed, and ShopModel picks the request fields from it.
        mModel.getShopCusRecordList(bean, mCustDetialObserver);
    }
}
