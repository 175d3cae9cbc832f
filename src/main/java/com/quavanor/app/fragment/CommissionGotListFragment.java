/*
 * Loads pages of settled commissions from the agent's paidCommission endpoint, 15 rows per
 * request, for the base list class. fetchPage blocks until the request's showLoading callback sets
 * requestDone. It then passes the response's commissionAmt, or "0" when nothing was parsed, to the
 * parent MyCommsionFragment through setPaidAmount and returns the rows or null. On a successful
 * parse the parent also gets the amount earlier, from inside onBody through onPaidAmountLoaded, so
 * it is informed twice by two different methods. formatTime prefixes each date with the
 * settlement-time label.
 */
package com.quavanor.app.fragment;

import android.os.SystemClock;
import android.util.Log;

import com.quavanor.app.bean.CommissionBaseInfoEntity;
import com.quavanor.app.bean.CommissionListEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 已结佣金
 */
public class CommissionGotListFragment extends CommissionListFragment {
    private static final String TAG = CommissionGotListFragment.class.getSimpleName();

    private CommissionListEntity commissionListEntity;
    private volatile boolean requestDone;

    @Override
    protected List<CommissionBaseInfoEntity> fetchPage(int page) {
        requestDone = false;
        // Cleared before the request so a failed call leaves null and takes the "0" path below.
        commissionListEntity = null;

        String relativeUrl = "/agents/" + getCacheKeyId() + "/commissions/paidCommission";
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", page);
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
                // Right after parsing, a MyCommsionFragment parent gets commissionAmt through
                // onPaidAmountLoaded; the instanceof check skips any other parent or no parent.
                commissionListEntity = new Gson().fromJson(body, CommissionListEntity.class);

                // 加载完成后才有commissionAmt字段
                if (commissionListEntity != null && getParentFragment() instanceof MyCommsionFragment) {
                    ((MyCommsionFragment) getParentFragment()).onPaidAmountLoaded(commissionListEntity.commissionAmt);
                }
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
        // A null entity reports "0" through setPaidAmount and returns a null page.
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
        // The cast requires any parent to be a MyCommsionFragment; with no parent the amount is
        // not passed on.
        MyCommsionFragment pf = (MyCommsionFragment) getParentFragment();
        if (pf != null) {
            pf.setPaidAmount(money);
        }
    }

    @Override
    protected String formatTime(String time) {
        // Formats the date with a pattern whose quoted-free prefix "结佣时间：" is part of the
        // DateUtils pattern, e.g. producing the label followed by yyyy.MM.dd.
        return DateUtils.formatDate(time, "结佣时间：yyyy.MM.dd");
    }
}
