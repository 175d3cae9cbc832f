/*
 * Drives the profile screen for a customer not yet connected, using the customer id given at
 * construction. The base info request and the optional history request each rebuild one flat list
 * through buildRecycleDataList from the latest mBaseInfoVo and mHistoryVoList and pass it to
 * loadDataSuccess. The base info given to the constructor appears in that list only when history
 * is requested on its own, since a base response replaces it first.
 */
package com.prinonia.mobile.esfagent.mvp;

import android.content.Context;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUserProfileAdapter2;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料 - 未关联 - Presenter
 */
public class EsfCustomerProfileUnconnectedPresenter implements IEsfCustomerProfileUnconnectedPresenter {

    private Context mContext;

    // iview
    private IEsfCustomerProfileUnconnectedView mIView;

    // 接收参数
    private long mCustomerId;

    // 接收
    private List<EsfUserProfileHistoryVo> mHistoryVoList;
    private EsfUserProfileHeadVo mBaseInfoVo;

    // cache
    private List mData = new ArrayList();

    public EsfCustomerProfileUnconnectedPresenter(Context context, long customerId, EsfUserProfileHeadVo value,
                                                  IEsfCustomerProfileUnconnectedView iView) {
        mContext = context;
        mCustomerId = customerId;
        mBaseInfoVo = value;
        mIView = iView;
    }

    @Override
    public void requestCustomerData(final boolean requestHistoryAfter) {
        RestfulNetworkManager.getInstance().requestUserProfileInfo(mCustomerId, new BaseInfoListener(requestHistoryAfter));
    }

    @Override
    public void requestHistoryEvent() {
        RestfulNetworkManager.getInstance().requestUserProfileEventList(mCustomerId, new HistoryEventListener());
    }

    private class BaseInfoListener implements UIDataListener<EsfUserProfileHeadVo> {
        private boolean mRequestHistoryAfter = true;

        public BaseInfoListener(boolean requestHistoryAfter) {
            this.mRequestHistoryAfter = requestHistoryAfter;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(EsfUserProfileHeadVo vo, String code, String msg) {
            // Replaced even when null, so a null body drops any earlier base info from later
            // builds.
            mBaseInfoVo = vo;
            if (mIView != null) {
                if (mBaseInfoVo != null) {
                    mIView.loadDataSuccess(buildRecycleDataList());
                    // 请求事件列表
                    if (mRequestHistoryAfter) {
                        requestHistoryEvent();
                    }
                } else {
                    mIView.loadDataFail(msg);
                }
            }
        }

        @Override
        public boolean onFail(EsfUserProfileHeadVo esfUserProfileHeadVo, String code, String msg) {
            if (mIView != null) {
                mIView.loadDataFail(msg);
            }
            return true;
        }

        @Override
        public boolean onError(VolleyError volleyError) {
            if (mIView != null) {
                mIView.loadDataFail(mContext.getResources().getString(R.string.esf_request_error));
            }
            return true;
        }

        @Override
        public void onFinished(boolean isSuccess) {

        }
    }

    private class HistoryEventListener implements UIDataListener<List<EsfUserProfileHistoryVo>> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(List<EsfUserProfileHistoryVo> data, String code, String msg) {
            // A null body becomes an empty list, which buildRecycleDataList treats the same as no
            // history and shows the empty title entry.
            if (data == null) {
                data = new ArrayList<>();
            }

            mHistoryVoList = data;
            if (mIView != null) {
                mIView.loadDataSuccess(buildRecycleDataList());
            }
        }

        @Override
        public boolean onFail(List<EsfUserProfileHistoryVo> data, String code, String msg) {
            if (mIView != null) {
                // A failed history load only shows a toast and leaves the list already shown; a
                // network error below reports a load failure instead.
                mIView.showToast(msg);
            }
            return true;
        }

        @Override
        public boolean onError(VolleyError volleyError) {
            if (mIView != null) {
                mIView.loadDataFail(mContext.getResources().getString(R.string.esf_request_error));
            }
            return true;
        }

        @Override
        public void onFinished(boolean isSuccess) {

        }
    }


    /**
     * Order is base info, its first follow-up, then the history title and entries; the title
     * item's flag marks the empty state. For example, base info with 3 follow-ups and 2 history
     * events gives [base, follow-up 0, title(false), event 1, event 2], five entries, while no
     * base info and no history gives just [title(true)].
     */
    private List buildRecycleDataList() {
        mData.clear();

        // ************************* 基本信息
        if (mBaseInfoVo != null) {
            mData.add(mBaseInfoVo);

            // 跟进信息列表中的第一条
            if (!CollectionUtils.isEmpty(mBaseInfoVo.getCustFollowUpList())) {
                mData.add(mBaseInfoVo.getCustFollowUpList().get(0));
            }
        }

        // ************************* 历史记录
        if (!CollectionUtils.isEmpty(mHistoryVoList)) {

            // 插入历史记录标题
            mData.add(new EsfUserProfileAdapter2.EsfUserProfileUnconnectHistoryTitleAndEmptyVo(false));

            // 历史记录
            mData.addAll(mHistoryVoList);
        } else {
            // 无历史记录时显示空状态
            mData.add(new EsfUserProfileAdapter2.EsfUserProfileUnconnectHistoryTitleAndEmptyVo(true));
        }

        return mData;
    }

}
