/*
 * Shows the outcome of a card trade returned by the terminal SDK, lets the user reprint a receipt,
 * and reports the outcome to the rest of the app when the screen closes. toHere packs the
 * TradeResult and TLOrder into the intent, initExtras reads them back, initViews binds the views,
 * and afterViews runs initResult, which fills the views and builds the FddPayResult held in the
 * result field; onDestroy broadcasts that field. A reprint first runs a sign-in trade (type 900),
 * and only when that returns "00" does it start the print trade (type 936). During printing this
 * activity acts as the PrintHandler for paper-out and print prompts. Cross-screen state lives in
 * the static AipGlobalParams fields cert and isTradeProcess.
 */
package com.quavanor.fddpay.offline.pay.tonglian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvedex.call.Request;
import com.norvedex.call.Trade;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.TradeInterfaces;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.manager.SpManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.landicorp.mpos.util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;

public class TlPayResultActivity extends FddBaseTitleBarActivity implements View.OnClickListener, TradeInterfaces.PrintHandler {
    /**
     * Read from the "result" extra; initResult calls methods on it with no null check, so the
     * screen needs a non-null TradeResult from toHere.
     */
    private TradeResult mTradeResult;
    private TextView titleResult;
    private TextView tvReceive;
    private TextView btnSure;
    private TextView btnReprint;
    private TextView tvResultValue;
    private LinearLayout llResultOk;
    private LinearLayout llResultError;
    private TLOrder mOrderVo;
    /**
     * Built by initResult with failure defaults and sent once, in onDestroy, whichever way the
     * screen is closed.
     */
    private FddPayResult result;

    /**
     * The "result" extra is added only when mResult is non-null, while the order is always stored
     * under TLOrder.TAG; initExtras reads both back with the same keys.
     */
    public static void toHere(Activity activity, TLOrder orderVo, TradeResult mResult) {
        Intent intent = new Intent();
        if (mResult != null) {
            intent.putExtra("result", mResult);
        }
        intent.putExtra(TLOrder.TAG, orderVo);
        intent.setClass(activity, TlPayResultActivity.class);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fdd_activity_pay_result;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        mTradeResult = (TradeResult) getExtras("result");
        mOrderVo = (TLOrder) getExtras(TLOrder.TAG);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleResult = (TextView) findViewById(R.id.pay_result);
        tvReceive = (TextView) findViewById(R.id.tv_receive);
        btnSure = (TextView) findViewById(R.id.btn_sure);
        btnReprint = (TextView) findViewById(R.id.btn_reprint);
        tvResultValue = (TextView) findViewById(R.id.tv_result_value);
        llResultOk = (LinearLayout) findViewById(R.id.result_ok);
        llResultError = (LinearLayout) findViewById(R.id.result_error);
        setCenterTitle("交易结果");
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Must run after initViews, because initResult writes into the views bound there.
        initResult();
        btnSure.setOnClickListener(this);
        btnReprint.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.btn_sure) {
            // Finishing leads to onDestroy, which is where the pay result is broadcast.
            finish();
        } else if (id == R.id.btn_reprint) {
            reprint();
        }
    }

    @Override
    protected void onDestroy() {
        // Null only if initResult never ran; otherwise the success or failure built there is
        // delivered.
        if (result != null) {
            BroadcastController.sendPayResult(this, result);
        }
        super.onDestroy();
    }

    //*********** 通联SDK 处理交易结果 start****************//


    /**
     * 根据交易返回的状态描述或者返回码，展示交易结果
     */
    private void initResult() {
        // Starts from a failure (code -1, failure text), and only the success branch below
        // overwrites it, so every other path reports failure.
        result = new FddPayResult("2");
        result.code = -1;
        result.msg = getString(R.string.txt_trade_failed);
        // When the server code is null, only the local failure description is shown.
        if (mTradeResult.getServerReturnCode() == null) {
            titleResult.setText(R.string.txt_trade_failed);
            tvResultValue.setText(mTradeResult.getFailedDescription());
        } else if (mTradeResult.getServerReturnCode().equals("00")) {
            // Even with code "00", type 904 is reported as a failure; for example, the title
            // becomes "交易失败-" plus the tradeTypeMap name of the old transaction type, and code
            // stays -1.
            if (mTradeResult.getTransactionType() == 904) {
                String desc = "交易失败-" + AipGlobalParams.tradeTypeMap.get(mTradeResult.getOld_trans_type());

                result.msg = desc;
                titleResult.setText(desc);
                tvResultValue.append(AipGlobalParams.tradeTypeMap.get(mTradeResult.getTransactionType()) + mTradeResult.getResultDescription());
            } else {// 交易成功
                // This is the only branch that sets code 1. mOrderVo must be non-null here; a
                // priceGoods of "12.50" shows as "12.50元".
                result.code = 1;
                result.msg = getString(R.string.txt_trade_successful);
                setResult(true);
                titleResult.setText(R.string.txt_trade_successful);
                tvReceive.setText(mOrderVo.priceGoods + "元");
            }
        } else {// 错误信息
            // Any other non-null code: the failed description and then the result description are
            // appended, each only when present.
            titleResult.setText(R.string.txt_trade_failed);
            if (mTradeResult.getFailedDescription() != null) {
                tvResultValue.append(mTradeResult.getFailedDescription());
            }
            if (mTradeResult.getResultDescription() != null) {
                tvResultValue.append(mTradeResult.getResultDescription());
            }
        }
    }

    /**
     * 控制确认键和重打键的所属布局的隐藏
     */

    private void setResult(boolean isSuesss) {
        // true shows the reprint button and the OK layout and hides the error layout; false does
        // the reverse.
        if (isSuesss) {
            btnReprint.setVisibility(View.VISIBLE);
            llResultOk.setVisibility(View.VISIBLE);
            llResultError.setVisibility(View.GONE);
        } else {
            btnReprint.setVisibility(View.GONE);
            llResultOk.setVisibility(View.GONE);
            llResultError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理重打按钮逻辑
     */
    private void reprint() {
        // A reprint needs bound device info, and the global isTradeProcess flag, which startTrace
        // sets, blocks starting a second print while one is marked in progress.
        if (AipSharedPreferences.getInstance(getActivity()).getDeviceInfo() != null) {
            if (AipGlobalParams.isTradeProcess) {
                showToast("正在打印中...");
            } else {
                qianDao();
            }
        } else {
            showToast("请先选择绑定移动终端");
        }
    }

    /**
     * 打印前的签到
     */
    private void qianDao() {
        try {
            // The certificate is cached in the static AipGlobalParams, so the raw resource is read
            // and hex-encoded only while cert is still null.
            if (AipGlobalParams.cert == null) {
                InputStream is = getActivity().getResources().openRawResource(R.raw.cmpay);
                byte[] buffer = new byte[is.available()];
                // The buffer is sized by available() and filled by a single read; the return value
                // is only logged.
                if (is.read(buffer) > 0) {
                    Log.d("TAG", "read");
                }

                AipGlobalParams.cert = ByteUtils.byte2hex(buffer);
                is.close();
            }

            Request request = new Request();
            request.setContext(getActivity());
            // Credentials and trade origin values come from the stored SpManager settings; the
            // device info is the one checked in reprint.
            request.setMember_no(SpManager.getInstance(getActivity()).getUserName());
            request.setPassword(SpManager.getInstance(getActivity()).getPassword());
            request.setTradeOrin(SpManager.getInstance(getActivity()).getTradeOrin());
            request.setTradeOrinKey(SpManager.getInstance(getActivity()).getTradeOrinKey());
            request.setTradeType(900); // 签到方式
            request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
            // Both the failure and the result callbacks close the progress dialog opened in
            // onTradeStart.
            new Trade(request, new TradeInterfaces.TradeListener() {

                @Override
                public void onTradeStart() {
                    toShowProgressMsg("正在签到...");
                }

                @Override
                public void onTradeProgress(String process) {
                }

                @Override
                public void onTradeFailed(TradeResult result) {
                    toCloseProgressMsg();
                    showToast("签到失败:" + result.getFailedDescription());
                }

                @Override
                public void onTradeResult(TradeResult result) {
                    toCloseProgressMsg();
                    // "00".equals tolerates a null code; anything other than "00" counts as a
                    // sign-in failure and stops here without printing.
                    if (!"00".equals(result.getServerReturnCode())) {
                        showToast("签到失败:" + result.getResultDescription());
                        return;
                    }
                    showToast("签到成功");
                    // Printing is started only after a successful sign-in.
                    startTrace();
                }
            });
        } catch (IOException e) {
            // If reading the certificate throws, control jumps here before the sign-in request is
            // built, so no trade starts.
            LogUtil.logException(e);
        }
    }


    /**
     * 开始打印小票
     */
    private void startTrace() {
        Request request = new Request();
        request.setContext(getActivity());
        request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
        request.setUserName(SpManager.getInstance(getActivity()).getUserName());
        request.setPassword(SpManager.getInstance(getActivity()).getPassword());
        // Unlike sign-in, this request sets the user name through setUserName rather than
        // setMember_no, and it carries the product_member raw resource as its buffer.
        request.setTradeType(936);
        InputStream is = getActivity().getResources().openRawResource(R.raw.product_member);
        byte[] buffer = null;
        try {
            buffer = new byte[is.available()];
            if (is.read(buffer) > 0) {
                Log.d("TAG", "read");
            }
            is.close();
        } catch (IOException e) {
            LogUtil.logException(e);
        }
        request.setBuffer(buffer);
        // Registering this activity routes the SDK's requestPaper and requestPrint callbacks to
        // the methods below.
        request.setRequestPaperListener(this);
        // Set before the trade is created, so a reprint tap during printing only shows the
        // "正在打印中..." toast.
        AipGlobalParams.isTradeProcess = true;
        new Trade(request, new TradeInterfaces.TradeListener() {

            @Override
            public void onTradeStart() {
            }

            @Override
            public void onTradeProgress(String process) {
            }

            @Override
            public void onTradeFailed(TradeResult result) {
                showToast("打印失败");
            }

            @Override
            public void onTradeResult(TradeResult result) {
                // Only "00" is shown as a successful print; any other code shows the SDK's result
                // description.
                if ("00".equals(result.getServerReturnCode())) {
                    showToast("打印成功");
                } else {
                    showToast("" + result.getResultDescription());
                }
            }
        });
    }

    /**
     * 通连打印机相关回调相关实现
     */
    @Override
    public void requestPaper(final TradeInterfaces.OnPutPaperListener listener) {
        // Only the positive button notifies the listener to resume printing; the negative button
        // does nothing.
        DialogUtils.showDefaultMessageDialog(getActivity(), "打印机缺纸，请放纸，成功后，按确认继续打印！", new DialogUtils.DialogListener() {
            @Override
            public void onClickPositiveBtn() {
                listener.onPutPaperComplete();
            }

            @Override
            public void onClickNegativeBtn() {
            }
        });
    }

    @Override
    public void requestPrint() {
        // Only shows a toast; the SDK carries on printing by itself.
        showToast("正在打印签购单,请稍候...");
    }


    //*********** 通联SDK 处理交易结果 end****************//
}
