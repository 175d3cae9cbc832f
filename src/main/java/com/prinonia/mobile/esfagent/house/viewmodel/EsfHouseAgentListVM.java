/*
 * Loads the list of agents for a house and hands it to the screen through single-shot events. The
 * initial load and the refresh share one observer, and each call retargets that observer's loading
 * and error events before its request. The initial load therefore reports through mShowLoading and
 * mLoadingErrorEvent, and a refresh reports through mRefreshLoading and mRefreshErrorEvent. On
 * success the observer caches the response and refills one list instance, which it publishes as
 * the success value.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.house.EsfBenefitVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseAgentListItemVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;
import com.prinonia.mobile.esfagent.house.model.HouseModel;

import java.util.ArrayList;

public class EsfHouseAgentListVM extends BaseViewModel {
    public final ObservableField<ArrayList<EsfBenefitVo>> mEsfHouseAgentInfoOf = new ObservableField<>();
    protected final SingleLiveEvent<ArrayList<EsfHouseAgentListItemVo>> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();

    protected final SingleLiveEvent<Boolean> mRefreshLoading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<>();


    private HouseModel mModel = new HouseModel();
    private EsfHouseBenefitInfoVo mEsfHouseBenefitInfoVo;
    /**
     * This one instance is handed to every success event and is refilled in place. Listeners
     * therefore hold a list whose contents change on the next response.
     */
    private ArrayList<EsfHouseAgentListItemVo> mEsfHouseAgentList = new ArrayList<>();
    /**
     * The initializer wires mShowLoading from BaseViewModel, but both request methods overwrite
     * the loading and error targets before every call.
     */
    private LoadingObserver<EsfHouseBenefitInfoVo> mHouseAgentListInfoObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<EsfHouseBenefitInfoVo>() {
        @Override
        public void observerOnNext(EsfHouseBenefitInfoVo t) {
            // A null response is ignored entirely: no event fires and the cached response is kept.
            if (t != null) {
                mEsfHouseBenefitInfoVo = t;
                // 没有以前的数据且这次的数据为空，报空数据错误
                if (mEsfHouseAgentList.isEmpty() && (mEsfHouseBenefitInfoVo.getFddObtainCustAgents() == null || mEsfHouseBenefitInfoVo.getFddObtainCustAgents().isEmpty())) {
                    mLoadingErrorEvent.setValue(new ApiExceptrion("数据为空", -1));
                } else {
                    // If earlier data exists but the new response is empty, the list is cleared
                    // and success is still published with an empty list.
                    mEsfHouseAgentList.clear();
                    if (mEsfHouseBenefitInfoVo.getFddObtainCustAgents() != null) {
                        mEsfHouseAgentList.addAll(mEsfHouseBenefitInfoVo.getFddObtainCustAgents());
                    }
                    mSuccessEvent.setValue(mEsfHouseAgentList);
                }
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public SingleLiveEvent<ArrayList<EsfHouseAgentListItemVo>> getSuccessEvent() {
        return mSuccessEvent;
    }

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
     * The targets are set just before the request. Because the observer is shared, whichever of
     * the two methods was called last decides where loading and error events go.
     */
    public void getEsfHouseAgentList(long houseId) {
        mHouseAgentListInfoObserver.setShowLoading(mShowLoading);
        mHouseAgentListInfoObserver.setErrorEvent(mLoadingErrorEvent);
        mModel.getHouseAgentListInfo(houseId, mHouseAgentListInfoObserver);
    }

    public void refreshEsfHouseAgentList(long houseId) {
        mHouseAgentListInfoObserver.setShowLoading(mRefreshLoading);
        mHouseAgentListInfoObserver.setErrorEvent(mRefreshErrorEvent);
        mModel.getHouseAgentListInfo(houseId, mHouseAgentListInfoObserver);
    }
}
