/*
 * Launches four payment flows and turns each outcome into an FddPayResult sent through
 * BroadcastController. Subclasses call the do*Pay methods with server response data. Alipay runs
 * in an AsyncTask whose status is mapped in onPostExecute. The MobileSecurePayer flow reports back
 * through mHandler with message code 1. WeChat requests go out through the IWXAPI held in api, and
 * the TL path stores credentials and then starts another activity. onDestroy detaches api, drops
 * pending handler messages and cancels the shared static trade, so no work started here reports
 * after the screen is gone.
 */
package com.quavanor.fddpay.sdk.activity;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norvedex.core.model.AipGlobalParams;
import com.alipay.sdk.app.PayTask;
import com.quavanor.fddpay.common.FddLog;
import com.quavanor.fddpay.common.FddPayCache;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.common.util.TaskUtil;
import com.quavanor.fddpay.offline.entity.PayOrder;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.manager.SpManager;
import com.quavanor.fddpay.offline.network.response.LLResp;
import com.quavanor.fddpay.offline.pay.lianlian.MobileSecurePayer;
import com.quavanor.fddpay.offline.pay.tonglian.TlDeviceSelectActivity;
import com.quavanor.fddpay.online.entity.PayResult;
import com.quavanor.fddpay.online.network.response.AlipayResp;
import com.quavanor.fddpay.online.network.response.WxPayResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部支付Activity
 */
public class FddPayActivity extends FddBaseTitleBarActivity {

    /**
     * Holds the latest Alipay task so that doAlipay can cancel an earlier one before replacing it.
     */
    private AsyncTask<Void, Void, String> mTask;

    /**
     * Created per appId in isWxPaySupported and reused by doWxPay for sendReq; it is detached
     * before each replacement and in onDestroy.
     */
    protected IWXAPI api = null;

    /**
     * Messages doAlipay puts in FddPayResult.msg for its failure and cancel statuses.
     */
    public static final String PAY_RESULT_ALIPAY_ERROR = "支付失败";
    public static final String PAY_OUT_MSG_RESULT_CANCEL = "取消订单，未完成支付";
    public static final String PAY_OUT_MSG_RESULT_SUCCES = "支付成功";

    /**
     * Built by the field initializer during construction, so an override of createHandler runs
     * before subclass fields are set; the no-argument Handler binds to the Looper of the
     * constructing thread.
     */
    protected Handler mHandler = createHandler();

    /**
     * Returns true only when appId is non-empty, the WeChat app is installed and its supported API
     * level is at least 0x22000001; each failure shows a toast and returns false. Side effects
     * happen even on failure: once appId passes the empty check, it is cached in FddPayCache and
     * api is replaced and registered.
     */
    protected boolean isWxPaySupported(@NonNull String appId) {
        // Each call creates a fresh IWXAPI, so the previous one is released first.
        if (api != null) {
            api.detach();
        }

        if (TextUtils.isEmpty(appId)) {
            showToast("appId can not be null");
            return false;
        }

        FddPayCache.getInstance().setWxAppId(appId);

        api = WXAPIFactory.createWXAPI(getActivity(), appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            showToast("尚未安装微信客户端，请先安装微信客户端");
            return false;
        }

        if (api.getWXAppSupportAPI() < 0x22000001) {
            showToast("当前微信版本较低，不支持微信支付，请先升级微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Acts only on what == 1, the code doLlPay passes to MobileSecurePayer; msg.obj is a JSON
     * string whose "json" field holds a second JSON string carrying ret_code and ret_msg.
     */
    protected Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String ret = (String) msg.obj;
                if (msg.what == 1) {
                    JSONObject outer = string2JSON(ret);
                    JSONObject inner = string2JSON(outer.optString("json"));
                    String ret_code = inner.optString("ret_code");
                    String ret_msg = inner.optString("ret_msg");

                    // Example: obj {"json":"{\"ret_code\":\"0000\"}"} gives code 1 and a message
                    // ending in 0000, while ret_code 1234 gives code -1 with ret_msg prepended.
                    // Unparsable input yields empty objects, so ret_code is "" and takes the -1
                    // branch.
                    FddPayResult result = new FddPayResult("4");
                    if ("0000".equals(ret_code)) {
                        result.code = 1;
                        result.msg = "支付成功，交易状态码：" + ret_code;
                    } else if ("2008".equals(ret_code)) {
                        // For 2008 the outer object's result_pay and ret_msg are read, not the
                        // inner ones; PROCESSING in any letter case is reported as -1.
                        String resultPay = outer.optString("result_pay");
                        if ("PROCESSING".equalsIgnoreCase(resultPay)) {
                            result.code = -1;
                            result.msg = outer.optString("ret_msg") + "交易状态码：" + ret_code;
                        }
                    } else {
                        result.code = -1;
                        result.msg = ret_msg + "交易状态码:" + ret_code;
                    }
                    BroadcastController.sendPayResult(getActivity(), result);
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 连连支付
     *
     * @param llData
     */
    protected void doLlPay(LLResp.LlData llData) {
        // Null data returns without broadcasting anything.
        if (llData == null)
            return;

        PayOrder order = new PayOrder();
        order.setSign_type(llData.sign_type);
        order.setOid_trader(llData.oid_partner);
        order.setPrice_goods(llData.money_order);
        order.setOutside_goodsorder(llData.no_order);
        order.setUser_login(llData.user_id);
        order.setName_goods(llData.name_goods);
        order.setNotify_url(llData.notify_url);
        order.setType_pay("1");
        order.setSign(llData.sign);

        String orderStr = PayOrder.toJSONString(order);
        MobileSecurePayer msp = new MobileSecurePayer();
        // The 1 passed here must equal the what value that createHandler checks, or the result is
        // never broadcast.
        msp.pay1(orderStr, mHandler, 1, getActivity(), false);
    }

    /**
     * string转json
     *
     * @param jsonRet
     * @return
     */
    private JSONObject string2JSON(String jsonRet) {
        // Never returns null: a parse failure is logged and an empty object is returned, so
        // optString calls yield empty strings instead of throwing.
        JSONObject json;
        try {
            json = new JSONObject(jsonRet);
        } catch (JSONException e) {
            LogUtil.logException(e);
            json = new JSONObject();
        }
        return json;
    }

    /**
     * 通联支付
     *
     * @param tlOrder
     * @param order   交易信息
     */
    protected void doTlPay(final TLOrder tlOrder, FddOrder order) {
        // Both inputs are required. Credentials from tlOrder are stored in SpManager first, then
        // TLOrder.mix combines the two orders for TlDeviceSelectActivity; nothing is broadcast
        // from this method.
        if(tlOrder == null || order == null) return;

        SpManager.getInstance(getActivity()).setUserName(tlOrder.userName);
        SpManager.getInstance(getActivity()).setPassword(tlOrder.password);
        SpManager.getInstance(getActivity()).setTradeOrin(tlOrder.tradeOrin);
        SpManager.getInstance(getActivity()).setTradeOrinKey(tlOrder.tradeOrinKey);
        TlDeviceSelectActivity.toHere(getActivity(), TLOrder.mix(tlOrder, order));
    }

    /**
     * Removing all callbacks and messages keeps a late MobileSecurePayer result from broadcasting
     * after destruction; the static AipGlobalParams.mCurrentTrade is cancelled and cleared so that
     * it does not outlive this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (api != null) {
            api.detach();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (AipGlobalParams.mCurrentTrade != null) {
            AipGlobalParams.mCurrentTrade.cancelTrade();
            AipGlobalParams.mCurrentTrade = null;
        }
    }


    /**
     * Requires a non-empty aliData.result, the string handed to PayTask. TaskUtil.cancelTask is
     * applied to any earlier task before mTask is replaced.
     */
    protected void doAlipay(final AlipayResp.AliData aliData) {
        if (aliData == null || TextUtils.isEmpty(aliData.result)) return;

        TaskUtil.cancelTask(mTask);
        mTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // PayTask.pay blocks until the Alipay flow returns, which is why it runs in
                // doInBackground.
                PayTask alipay = new PayTask(getActivity());
                return alipay.pay(aliData.result, true);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Runs on the main thread. PayResult parses the raw string, and only status 9000
                // sets code 1. 6001 gets the cancel message; 8000, 4000 and 6002 get the failure
                // message. Any other status keeps the defaults of FddPayResult("5").
                FddPayResult payResult = new FddPayResult("5");

                PayResult payExecuteResult = new PayResult(result);
                payExecuteResult.getResult();
                String resultStatus = payExecuteResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    payResult.code = 1;
                    payResult.msg = "支付成功";
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "8000")) {
                        payResult.msg = PAY_RESULT_ALIPAY_ERROR;
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        payResult.msg = PAY_RESULT_ALIPAY_ERROR;
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payResult.msg = PAY_OUT_MSG_RESULT_CANCEL;
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        payResult.msg = PAY_RESULT_ALIPAY_ERROR;
                    }
                }
                BroadcastController.sendPayResult(getActivity(), payResult);
            }
        };

        TaskUtil.execute(mTask, new Void[0]);
    }

    /**
     * 微信支付
     *
     * @param wxData
     */
    protected void doWxPay(final WxPayResp.WxData wxData) {
        if (wxData == null || wxData.result == null) return;
        // isWxPaySupported is what assigns api, so sendReq below depends on it having returned
        // true.
        if (!isWxPaySupported(wxData.result.appId)) return;

        PayReq req = new PayReq();
        req.appId = wxData.result.appId;
        req.partnerId = wxData.result.partnerId;
        req.prepayId = wxData.result.prepayId;
        req.nonceStr = wxData.result.nonceStr;
        req.timeStamp = wxData.result.timeStamp;
        req.packageValue = wxData.result.packageValue;
        req.sign = wxData.result.sign;

        // Logs the request fields one per line at debug level through FddLog.
        StringBuffer sb = new StringBuffer().append(req.appId).append("\n")
                .append(req.nonceStr).append("\n")
                .append(req.packageValue).append("\n")
                .append(req.partnerId).append("\n")
                .append(req.timeStamp).append("\n")
                .append(req.sign).append("\n");
        FddLog.d(TAG, sb.toString());

        // No result is handled or broadcast here; the outcome does not come back through mHandler.
        api.sendReq(req);
    }
}
