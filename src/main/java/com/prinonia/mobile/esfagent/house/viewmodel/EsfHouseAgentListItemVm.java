/*
 * Item view model for one row of a house's agent list. setData stores the row's value object, the
 * default avatar resource and a 1-based rank. report sends a price report for the row's house
 * through HouseModel. The report's outcome flows through one LoadingObserver: loading state goes
 * to mReportShowLoading, failures go to mLoadingErrorEvent, and success shows a toast using the
 * stored context.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseAgentListItemVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.house.model.HouseModel;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfHouseAgentListItemVm extends BaseAdapterViewModel<EsfHouseAgentListItemVo> {
    public final ObservableField<EsfHouseAgentListItemVo> mItemOf = new ObservableField<>();
    public final ObservableInt defaultId = new ObservableInt();
    public final ObservableInt rank = new ObservableInt();


    protected final SingleLiveEvent<Boolean> mReportShowLoading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();

    private Context mContext;
    private HouseModel mModel;
    private LoadingObserver<Object> mReportObserver;

    public EsfHouseAgentListItemVm(Context context) {
        mContext = context;
        mModel = new HouseModel();

        // The observer is built once and reused by every report call from this row.
        mReportObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<Object>() {
            @Override
            public void observerOnNext(Object t) {
                // getContext() returns null once onCleared has run.
                AndroidUtils.showMsg(EsfHouseAgentListItemVm.this.getContext(), "举报成功");
            }
        }, mReportShowLoading, mLoadingErrorEvent);
    }

    public SingleLiveEvent<Boolean> getReportShowLoading() {
        return mReportShowLoading;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }


    @Override
    public void setData(int position, EsfHouseAgentListItemVo item) {
        mItemOf.set(item);
        // ObservableField.set notifies only when the reference changes. The explicit notifyChange
        // makes bound views refresh even when the same item object is set again.
        mItemOf.notifyChange();
        defaultId.set(R.mipmap.esf_icon_chat_member_default_head);
        // Adapter positions start at 0, so position 0 is shown as rank 1.
        rank.set(position + 1);
    }

    public int getDefaultId() {
        return R.mipmap.esf_icon_chat_member_default_head;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Dropping the context means this view model no longer references it after it is cleared.
        mContext = null;
    }


    public void report(long agentId, String reason) {
        // Precondition: setData must have run first, because mItemOf.get() would otherwise be null
        // and the call would throw a NullPointerException. The house id comes from the current
        // row, while agentId and reason are passed through unchanged.
        mModel.reportPrice(mReportObserver, mItemOf.get().getApHouseId(), 2L, agentId, reason);
    }
}
