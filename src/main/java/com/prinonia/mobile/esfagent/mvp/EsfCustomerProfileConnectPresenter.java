/*
 * Drives a connected customer's profile screen: it fetches the customer's base info, then
 * optionally the history event list, and pushes both to the view together through updateView. The
 * two results live in mBaseInfoVo and mHistoryVoList, which each response overwrites and every
 * updateView call passes along, so either may still be null when the other arrives. Locking and
 * unlocking send a request and, on a true result, refetch the base info without the history. Each
 * network callback that touches the view first checks mIView for null.
 */
package com.prinonia.mobile.esfagent.mvp;

import android.content.Context;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import java.util.ArrayList;
import java.util.List;

public class EsfCustomerProfileConnectPresenter implements IEsfCustomerProfileConnectPresenter {
    private Context mContext;

    // iview
    private IEsfCustomerProfileConnectView mIView;

    // 接收
    private List<EsfUserProfileHistoryVo> mHistoryVoList;
    /**
     * Null until base info is passed in or returned; the history list likewise stays null until
     * the first history response.
     */
    private EsfUserProfileHeadVo mBaseInfoVo;

    public EsfCustomerProfileConnectPresenter(Context context, IEsfCustomerProfileConnectView iView) {
        mContext = context;
        mIView = iView;
    }

    @Override
    public void initPresenterWithBaseInfo(EsfUserProfileHeadVo value) {
        // Sets the base info without any request; mHistoryVoList may still be null here, so the
        // view has to accept a null history list.
        mBaseInfoVo = value;
        mIView.updateView(mBaseInfoVo, mHistoryVoList);
    }

    @Override
    public void requestCustomerData(final long customerId, boolean requestHistoryAfter) {
        // requestHistoryAfter decides whether a successful base-info response chains the history
        // request; the lock and unlock flows pass false so only the header is refreshed.
        RestfulNetworkManager.getInstance().requestUserProfileInfo(customerId, new BaseInfoListener(requestHistoryAfter));
    }

    @Override
    public void lockCustomer(final long customerId) {
        // 锁客户
        mIView.showLoading("正在锁定客户");
        // On a true result a second loading is shown and the base info is refetched;
        // BaseInfoListener closes that loading on response, failure or error.
        RetrofitApiManager.requestCustomerLock(customerId, new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onFinished() {
                if (mIView != null) {
                    mIView.closeLoading();
                }
            }

            @Override
            protected void onSucceeded(Boolean result, int code, String message) {
                if (mIView != null) {
                    if (result) {
                        // 重新请求数据
                        mIView.showLoading("数据更新");
                        requestCustomerData(customerId, false);
                        mIView.showToast("锁定成功");
                    } else {
                        mIView.showToast("锁定失败");
                    }
                }
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void unlockCustomer(final long customerId, String reason) {
        // 放弃锁定客户
        RetrofitApiManager.requestCustomerUnlock(customerId, reason, new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(Boolean result, int code, String message) {
                if (mIView != null) {
                    if (result) {
                        // 重新请求数据
                        mIView.showLoading("数据更新");
                        requestCustomerData(customerId, false);
                        mIView.showToast("放弃锁定成功");
                    } else {
                        mIView.showToast("放弃锁定失败");
                    }
                }
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void requestHistoryEvent(long customerId) {
        RestfulNetworkManager.getInstance().requestUserProfileEventList(customerId, new HistoryEventListener());
    }

    private class BaseInfoListener implements UIDataListener<EsfUserProfileHeadVo> {
        /**
         * The true default is always replaced by the constructor argument.
         */
        private boolean mRequestHistoryAfter = true;

        public BaseInfoListener(boolean requestHistoryAfter) {
            this.mRequestHistoryAfter = requestHistoryAfter;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(EsfUserProfileHeadVo vo, String code, String msg) {
            mBaseInfoVo = vo;
            if (mIView != null) {
                if (mBaseInfoVo != null) {
                    mIView.updateView(mBaseInfoVo, mHistoryVoList);
                    // 请求事件列表
                    long customerId = mBaseInfoVo.getUserId();
                    if (mRequestHistoryAfter) {
                        requestHistoryEvent(customerId);
                    }
                } else {
                    mIView.loadDataFail(msg);
                }
                // Loading is closed on both the success and the null-body branches, which ends the
                // loading shown by the lock and unlock refetch.
                mIView.closeLoading();
            }
        }

        @Override
        public boolean onFail(EsfUserProfileHeadVo esfUserProfileHeadVo, String code, String msg) {
            if (mIView != null) {
                mIView.loadDataFail(msg);
                mIView.closeLoading();
            }
            return true;
        }

        @Override
        public boolean onError(VolleyError volleyError) {
            if (mIView != null) {
                // Network errors show a fixed string resource instead of a server message.
                mIView.loadDataFail(mContext.getResources().getString(R.string.esf_request_error));
                mIView.closeLoading();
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
            // A null body becomes an empty list, so after any history response mHistoryVoList is
            // non-null even when the server returns nothing.
            if (data == null) {
                data = new ArrayList<>();
            }

            mHistoryVoList = data;
            if (mIView != null) {
                mIView.updateView(mBaseInfoVo, mHistoryVoList);
            }
        }

        @Override
        public boolean onFail(List<EsfUserProfileHistoryVo> data, String code, String msg) {
            if (mIView != null) {
                // A failed history load only shows a toast and keeps the base info on screen,
                // while a network error below reports a load failure.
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

}
