/*
 * Loads one customer's profile head and event history through two network clients and flattens
 * them into one mixed list for the view. requestCustomerData stores the customer id and fetches
 * the head. On a non-null reply the list is rebuilt, header views are set and, if asked, the
 * history request follows, whose reply rebuilds the list again. Both replies share the cached head
 * and history fields and one reused list. Locking and unlocking call a separate API and, on
 * success, reload only the head.
 */
package com.prinonia.mobile.esfagent.mvp;

import android.content.Context;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUserProfileAdapter;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class EsfUserProfilePresenter implements IEsfUserProfilePresenter {

    private IEsfUserProfileView mIView;
    private Context mContext;
    /**
     * Set by every head reply, including a null one, and read by every rebuild, including those
     * triggered by history replies.
     */
    private EsfUserProfileHeadVo mBaseInfoVo;
    /**
     * A null history reply is stored as an empty list, so null here means no history reply has
     * arrived yet.
     */
    private List<EsfUserProfileHistoryVo> mHistoryVoList;
    /**
     * Cleared and refilled in place on each build, so every loadDataSuccess call hands the view
     * the same list instance.
     */
    private List mData = new ArrayList();
    /**
     * Id from the latest requestCustomerData; lockCustomer and unlockCustomer send this stored
     * value.
     */
    private long mCustomerId;
    private boolean mIsUserGuideShowed = false;

    public EsfUserProfilePresenter(Context context, IEsfUserProfileView iView) {
        mContext = context;
        mIView = iView;
    }

    @Override
    public void requestCustomerData(long customerId, boolean requestHistoryAfter) {
        this.mCustomerId = customerId;
        // The listener carries requestHistoryAfter, so the history call is chained only after a
        // non-null head reply.
        RestfulNetworkManager.getInstance().requestUserProfileInfo(customerId, new BaseInfoListener(requestHistoryAfter));
    }

    @Override
    public void requestHistoryEvent(long customerId) {
        RestfulNetworkManager.getInstance().requestUserProfileEventList(customerId, new HistoryEventListener());
    }

    @Override
    public void lockCustomer(long customerId) {
        mIView.showLoading("正在锁定客户");
        // Sends mCustomerId rather than the customerId argument, so requestCustomerData must have
        // run first.
        RetrofitApiManager.requestCustomerLock(mCustomerId, new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onSucceeded(Boolean data, int errorNo, String errorMsg) {
                // On true only the head is reloaded (requestHistoryAfter false), so the cached
                // history rows stay in the rebuilt list.
                if (data) {
                    requestCustomerData(mCustomerId, false);
                    mIView.showToast("锁定成功");
                } else {
                    mIView.showToast("锁定失败");
                }
            }

            @Override
            protected void onFailed(int errorNo, String errorMsg) {
                mIView.showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                // Closes the loading shown at the start of lockCustomer.
                mIView.closeLoading();
            }
        });
    }

    @Override
    public void unlockCustomer(long customerId, String abandonReason) {
        // Same flow as lockCustomer, but the abandon reason is sent and no loading is shown or
        // closed.
        RetrofitApiManager.requestCustomerUnlock(mCustomerId, abandonReason, new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onSucceeded(Boolean data, int errorNo, String errorMsg) {
                if (data) {
                    requestCustomerData(mCustomerId, false);
                    mIView.showToast("放弃锁定成功");
                } else {
                    mIView.showToast("放弃锁定失败");
                }
            }

            @Override
            protected void onFailed(int errorNo, String errorMsg) {
                mIView.showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    /**
     * Builds the order head, at most one follow-up item, a history tip item, then the history
     * rows. Example: a head with three follow-ups and two history rows gives [head, follow-up 0,
     * tip(false), h1, h2]. A custType 2 head with no follow-ups and no history gives [head, blank
     * CustomerFollowRecordVo, tip(true)].
     */
    private List buildRecycleDataList() {
        mData.clear();
        if (mBaseInfoVo != null) {
            mData.add(mBaseInfoVo);
            if (!CollectionUtils.isEmpty(mBaseInfoVo.getCustFollowUpList())) {
                mData.add(mBaseInfoVo.getCustFollowUpList().get(0));
            } else {
                // Other customer types with no follow-ups get no follow-up item at all.
                if (mBaseInfoVo.getCustType() == 2) {
                    mData.add(new CustomerFollowRecordVo());
                }
            }
        }
        // The tip item is built with false when history rows follow it and with true when there
        // are none.
        if (!CollectionUtils.isEmpty(mHistoryVoList)) {
            mData.add(new EsfUserProfileAdapter.EsfUserProfileHistoryTipVo(false));
            mData.addAll(mHistoryVoList);
        } else {
            mData.add(new EsfUserProfileAdapter.EsfUserProfileHistoryTipVo(true));
        }
        return mData;
    }

    /**
     * Handles the head reply; a null head is treated as a failure and shows errorMsg.
     */
    private class BaseInfoListener implements UIDataListener<EsfUserProfileHeadVo> {
        private boolean mRequestHistoryAfter = true;

        public BaseInfoListener(boolean requestHistoryAfter) {
            mRequestHistoryAfter = requestHistoryAfter;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(EsfUserProfileHeadVo response, String errorNo, String errorMsg) {
            mBaseInfoVo = response;
            if (mBaseInfoVo != null) {
                // On a first load the history is still null here, so this build ends with
                // tip(true) until the history reply arrives.
                mIView.loadDataSuccess(buildRecycleDataList());
                mIView.setUserDifViews(mBaseInfoVo);
                if (mRequestHistoryAfter) {
                    // Requested only after the head is stored, so this history rebuild finds the
                    // head already set.
                    requestHistoryEvent(mCustomerId);
                }
            } else {
                mIView.loadDataFail(errorMsg);
            }
        }

        @Override
        public boolean onFail(EsfUserProfileHeadVo response, String errorNo, String errorMsg) {
            mIView.loadDataFail(errorMsg);
            return true;
        }

        @Override
        public boolean onError(VolleyError error) {
            // Network-level errors show a fixed resource string instead of a server message.
            mIView.loadDataFail(mContext.getResources().getString(R.string.esf_request_error));
            return true;
        }

        @Override
        public void onFinished(boolean success) {
        }
    }

    private class HistoryEventListener implements UIDataListener<List<EsfUserProfileHistoryVo>> {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(List<EsfUserProfileHistoryVo> response, String errorNo, String errorMsg) {
            // A null reply becomes an empty list, so the rebuild shows tip(true) and no rows.
            if (response == null) {
                response = new ArrayList<>();
            }
            mHistoryVoList = response;
            mIView.loadDataSuccess(buildRecycleDataList());
        }

        @Override
        public boolean onFail(List<EsfUserProfileHistoryVo> response, String errorNo, String errorMsg) {
            // A history failure only shows a toast and keeps the current list, while a network
            // error goes through loadDataFail.
            mIView.showToast(errorMsg);
            return true;
        }

        @Override
        public boolean onError(VolleyError error) {
            mIView.loadDataFail(mContext.getResources().getString(R.string.esf_request_error));
            return true;
        }

        @Override
        public void onFinished(boolean success) {
        }
    }
}
