/*
 * Loads pages of settled commissions from the agent's paidCommission endpoint, 15 rows per
 * request, for the base class to list. fetchPage blocks until the request's showLoading callback
 * sets requestDone. It then reports the response's commissionAmt, or "0" when nothing was parsed,
 * to the parent CommsionFragment and returns the page's rows or null.
 */
package com.quavanor.app.fragment;

import android.os.SystemClock;
import android.util.Log;

import com.quavanor.app.bean.CommissionBaseInfoEntity;
import com.quavanor.app.bean.CommissionListEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 已结佣金
 */
public class CommissionGotFragment extends CommissionBaseFragment {
    private static final String TAG = CommissionGotFragment.class.getSimpleName();

    private CommissionListEntity commissionListEntity;
    private volatile boolean requestDone;

    @Override
    protected List<CommissionBaseInfoEntity> fetchPage(int page) {
        // Cleared first so a request that fails, or never reaches onBody, leaves null and takes
        // the "0" path below.
        commissionListEntity = null;
        requestDone = false;

        String relativeUrl = "/agents/" + getCacheKeyId() + "/commissions/paidCommission";
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", page);
            // The page size is fixed at 15 here rather than taken from a getter.
            json.put("pageSize", 15);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(relativeUrl, json.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {


            }

            @Override
            public boolean handleError(int code, String errorString) {
                return false;
            }

            @Override
            public void onBody(String body) {
                commissionListEntity = new Gson().fromJson(body, CommissionListEntity.class);
            }

            @Override
            public void showLoading(boolean flag) {
                requestDone = true;
            }
        }, true);

        // Polls every 100 ms until showLoading marks the request finished.
        do {
            SystemClock.sleep(100);
        } while (!requestDone);

        List<CommissionBaseInfoEntity> items;
        // A null entity reports a total of "0" and returns a null page.
        if (commissionListEntity == null) {
            updateParentTotal("0");
            items = null;
        } else {
            // 更新父Fragment中的已结佣金总额
            updateParentTotal(commissionListEntity.commissionAmt);
            items = commissionListEntity.commissionBaseInfoDtoList;
        }
        return items;
    }

    private void updateParentTotal(String money) {
        // The cast requires any parent to be a CommsionFragment; with no parent the total is
        // dropped.
        CommsionFragment pf = (CommsionFragment) getParentFragment();
        if (pf != null) {
            pf.setGetAmount(money);
        }
    }

    @Override
    protected String onLoginClick() {
        // Returns the fixed label "结佣时间：".
        return "结佣时间：";
    }
}
