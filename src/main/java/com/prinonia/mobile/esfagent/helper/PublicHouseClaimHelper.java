/*
 * Runs the flow for claiming a house listing. showClaimDialog stores the house and callback, then
 * requests the agent's score and the trade price. On success it caches the meal right info and
 * shows a confirmation dialog with the cost. Confirming calls one of two claim endpoints, chosen
 * by house id and button type. A successful claim posts an event, shows a toast, lowers the cached
 * free-claim count, passes the returned house id to the known callback types and runs the
 * callback. The house and callback fields are read when responses arrive, so a newer
 * showClaimDialog call replaces what an older pending request will use.
 */
package com.prinonia.mobile.esfagent.helper;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity2;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.entity.EsfClaimResponseVo;
import com.prinonia.mobile.esfagent.entity.EsfMealRightInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.event.RadarHouseOptionEvent;
import com.prinonia.mobile.esfagent.house.helper.ClaimCallbackHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 认领房源辅助类
 */
public class PublicHouseClaimHelper {
    private final FragmentActivity activity;
    /**
     * Volatile because the network listeners and button handlers read it after showClaimDialog has
     * set it.
     */
    private volatile HouseDetailVo house;
    private volatile Runnable callback;
    /**
     * Optional hook run when the confirm button is clicked, before the claim request is sent.
     */
    private Runnable rightCallBack;
    /**
     * Optional hook run when the cancel button is clicked; cancelling never claims.
     */
    private Runnable leftCallback;

    public PublicHouseClaimHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Either argument may be null, since the click handlers skip a null hook. The fields are read
     * at click time, so the hooks must be set before the user clicks.
     */
    public void setButtonCallback(Runnable leftCallback, Runnable rightCallBack) {
        this.leftCallback = leftCallback;
        this.rightCallBack = rightCallBack;
    }

    /**
     * 认领房源：先查询积分，再弹出确认框
     */
    public void showClaimDialog(HouseDetailVo house, Runnable callback) {
        // The house must be non-null, because getAgentScore reads its id right away.
        this.house = house;
        this.callback = callback;
        getAgentScore();
    }

    /**
     * Claims the listing by its own house id. The loading dialog is shown in onPreExecute and
     * dismissed in onFinished, whether the request succeeded or failed.
     */
    private void claimHouse(long houseId) {
        final LoadingDataDialog dialog = new LoadingDataDialog(activity, "处理中..");
        RestfulNetworkManager.getInstance().claimHouse(new UIDataListener<EsfClaimResponseVo>() {
            @Override
            public void onPreExecute() {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onFinished(boolean successed) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onFail(EsfClaimResponseVo data, String code, String msg) {
                // 积分不足
                if ("13024".equals(code)) {
                    final CommonDialog alert = new CommonDialog(activity);
                    alert.hideLeftButton();
                    alert.hideTitle();
                    alert.setContentTxt("您的积分不足，发布更多房源，\n积极服务买家,可获得积分！");
                    alert.setRightBtn("确认", new android.view.View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(android.view.View v) {
                            VdsAgent.onClick(this, v);
                            alert.dismiss();
                        }
                    });
                    alert.show();
                    // Only the insufficient-points code is handled here, with a one-button notice,
                    // and returns true. Every other code returns false.
                    return true;
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onResponse(EsfClaimResponseVo data, String code, String msg) {
                // A null body counts as nothing claimed, so no event, toast, cache update or
                // callback follows.
                if (data == null) {
                    return;
                }
                // Posts a RadarHouseOptionEvent with argument 1 so that subscribers can react to
                // the claim.
                EventBus.getDefault().post(new RadarHouseOptionEvent(1));

                Toast toast = Toast.makeText(activity, "认领成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                VdsAgent.showToast(toast);

                // Lowers the cached free-claim count by one but never below zero: 2 becomes 1, and
                // 0 stays 0. The info is written back even when it is null or unchanged.
                EsfMealRightInfoVo rightVo = EsfCache.getAgentMealRightInfo();
                if (rightVo != null && rightVo.getFreeClaimLeftCnt() > 0) {
                    rightVo.setFreeClaimLeftCnt(rightVo.getFreeClaimLeftCnt() - 1);
                }
                EsfCache.setAgentMealRightInfo(rightVo);

                // Both ClaimCallbackHelper types receive the house id returned by the server
                // before they run. Any other Runnable simply runs.
                if (callback != null) {
                    if (callback instanceof EsfCommonHouseListActivity2.ClaimCallbackHelper) {
                        EsfCommonHouseListActivity2.ClaimCallbackHelper helper = (EsfCommonHouseListActivity2.ClaimCallbackHelper) callback;
                        helper.setSassHouseId(data.getHouseId());
                    } else if (callback instanceof ClaimCallbackHelper) {
                        ClaimCallbackHelper helper = (ClaimCallbackHelper) callback;
                        helper.setSassHouseId(data.getHouseId());
                    }
                    callback.run();
                }
            }
        }, houseId);
    }

    /**
     * Same flow as claimHouse, but it calls the endpoint that takes a cp house id. Failure and
     * success handling are the same.
     */
    private void claimCpHouse(long cpHouseId) {
        final LoadingDataDialog dialog = new LoadingDataDialog(activity, "处理中..");
        RestfulNetworkManager.getInstance().claimCpHouseId(new UIDataListener<EsfClaimResponseVo>() {
            @Override
            public void onPreExecute() {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onFinished(boolean successed) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onFail(EsfClaimResponseVo data, String code, String msg) {
                // 积分不足
                if ("13024".equals(code)) {
                    final CommonDialog alert = new CommonDialog(activity);
                    alert.hideLeftButton();
                    alert.hideTitle();
                    alert.setContentTxt("您的积分不足，发布更多房源，\n积极服务买家,可获得积分！");
                    alert.setRightBtn("确认", new android.view.View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(android.view.View v) {
                            VdsAgent.onClick(this, v);
                            alert.dismiss();
                        }
                    });
                    alert.show();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onResponse(EsfClaimResponseVo data, String code, String msg) {
                if (data == null) {
                    return;
                }
                EventBus.getDefault().post(new RadarHouseOptionEvent(1));

                Toast toast = Toast.makeText(activity, "认领成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                VdsAgent.showToast(toast);

                EsfMealRightInfoVo rightVo = EsfCache.getAgentMealRightInfo();
                if (rightVo != null && rightVo.getFreeClaimLeftCnt() > 0) {
                    rightVo.setFreeClaimLeftCnt(rightVo.getFreeClaimLeftCnt() - 1);
                }
                EsfCache.setAgentMealRightInfo(rightVo);

                if (callback != null) {
                    if (callback instanceof EsfCommonHouseListActivity2.ClaimCallbackHelper) {
                        EsfCommonHouseListActivity2.ClaimCallbackHelper helper = (EsfCommonHouseListActivity2.ClaimCallbackHelper) callback;
                        helper.setSassHouseId(data.getHouseId());
                    } else if (callback instanceof ClaimCallbackHelper) {
                        ClaimCallbackHelper helper = (ClaimCallbackHelper) callback;
                        helper.setSassHouseId(data.getHouseId());
                    }
                    callback.run();
                }
            }
        }, cpHouseId);
    }

    /**
     * Asks for the trade price of the stored house, passing -1 and 1 as the other arguments.
     * Failures are ignored, so no confirmation dialog appears. onFinished dismisses the loading
     * dialog in every case.
     */
    private void getAgentScore() {
        final LoadingDataDialog dialog = new LoadingDataDialog(activity, "处理中..");
        RetrofitApiManager.requestTradePrice(house.getHouseId(), -1, 1, new EsfNetworkResponseListener<EsfTradePriceVo>() {
            @Override
            protected void onFailed(int errCode, String errMsg) {

            }

            @Override
            protected void onSucceeded(EsfTradePriceVo object, int statusCode, String errMsg) {
                // Either guard ends the flow without showing a dialog.
                if (house == null || object == null)
                    return;
                house.setAgentScore((int) object.getScore());
                // Replaces the cached meal right info, which onResponse later lowers after a
                // successful claim.
                EsfCache.setAgentMealRightInfo(object.getMealRightInfo());
                showDialog(object);
            }

            @Override
            protected void onFinished() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the confirmation dialog and picks the cost to show. With no meal right info, the cost
     * is the original price. With free claims left, it is 0, and the original price is shown
     * struck through. With no free claims left, it is the trade price, and the struck-through line
     * is hidden.
     */
    private void showDialog(EsfTradePriceVo priceVo) {
        if (priceVo == null)
            return;
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.hideRightButton();
        dialog.getTitle().setLineSpacing(AndroidUtils.dip2px(activity, 6), 1.0f);
        dialog.setTitle("认领后即可联系业主，\n您将成为开盘人");
        dialog.setCenterView(R.layout.esf_dialog_appointment);
        TextView tvOriginScore = (TextView) dialog.getWindow().findViewById(R.id.need_origin_appoints);
        // Combines both flags so the original price is drawn with a line through it and with
        // anti-aliasing.
        tvOriginScore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        EsfMealRightInfoVo rightInfoVo = priceVo.getMealRightInfo();
        int priceScore;
        tvOriginScore.setText(priceVo.getGoodOriginPrice() + "积分");
        priceVo.getGoodTradePrice();
        // For example, with freeClaimLeftCnt 3 and type 10, the dialog shows a cost of 0, the
        // original price struck through and a free-times row reading 3次. With count 0 and type 5,
        // it shows the trade price and hides both the struck-through price and the free-times row.
        if (rightInfoVo == null) {
            dialog.getWindow().findViewById(R.id.free_time_rl).setVisibility(View.GONE);
            priceScore = priceVo.getGoodOriginPrice();
        } else {
            if (rightInfoVo.getFreeClaimLeftCnt() <= 0) {
                tvOriginScore.setVisibility(View.GONE);
                priceScore = priceVo.getGoodTradePrice();
            } else {
                tvOriginScore.setVisibility(View.VISIBLE);
                priceScore = 0;
            }
            TextView tvFreeTime = (TextView) dialog.getWindow().findViewById(R.id.free_times);
            int type = priceVo.getMealRightInfo().getType();
            // Only types 10 and 11 show the remaining free-claim row. Other types hide it even
            // when free claims remain, although the cost is still 0.
            if (type == 10 || type == 11) {
                dialog.getWindow().findViewById(R.id.free_time_rl).setVisibility(View.VISIBLE);
                tvFreeTime.setText(priceVo.getMealRightInfo().getFreeClaimLeftCnt() + "次");
            } else {
                dialog.getWindow().findViewById(R.id.free_time_rl).setVisibility(View.GONE);
            }
        }
        TextView tvNeedScore = (TextView) dialog.getWindow().findViewById(R.id.need_appoints);
        tvNeedScore.setText(priceScore + "积分");
        TextView tvMyScore = (TextView) dialog.getWindow().findViewById(R.id.my_appoints);
        // Shows the agent's current score beside the cost without comparing them. A shortfall is
        // only reported when the server returns code 13024 to onFail.
        tvMyScore.setText(priceVo.getScore() + "积分");
        // Cancel runs leftCallback if it is set, then closes the dialog without claiming.
        dialog.setLeftBtn("取消", new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(android.view.View v) {
                VdsAgent.onClick(this, v);
                if (leftCallback != null) {
                    leftCallback.run();
                }
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("确认", new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(android.view.View v) {
                VdsAgent.onClick(this, v);
                if (rightCallBack != null) {
                    rightCallBack.run();
                }
                // The dialog closes before the claim request starts; the request then shows its
                // own loading dialog.
                dialog.dismiss();
                // A positive house id is claimed directly unless buttonType is 1. Otherwise the cp
                // house id is used, so an id of 0 or a buttonType of 1 goes to claimCpHouse.
                if (house.getHouseId() > 0 && house.getButtonType() != 1) {
                    claimHouse(house.getHouseId());
                } else {
                    claimCpHouse(house.getCpHouseId());
                }
            }
        });
        dialog.show();
    }
}
