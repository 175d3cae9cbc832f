/*
 * Shows the outcome of a payment in one of two modes chosen by the MODE extra. MODE_OTHER renders
 * an FddOrder and the FddPayResult passed in, while MODE_TL builds an FddPayResult from a terminal
 * TradeResult and a TLOrder. afterViews writes into the views found in initViews, so it relies on
 * running after it. When the screen is destroyed, the held FddPayResult is broadcast back. For a
 * successful terminal trade, the reprint button runs a sign-in trade and then, on return code
 * "00", a print trade, using credentials from SpManager and the bound device info; the class also
 * answers the printer's paper and print prompts.
 */
package com.quavanor.fddpay.offline.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvedex.call.Request;
import com.norvedex.call.Trade;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.TradeInterfaces;
import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.entity.FddOrder;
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

/**
 * 支付结果
 */
public class FddPayResultActivity extends FddBaseTitleBarActivity implements View.OnClickListener,
        TradeInterfaces.PrintHandler {

    /**
     * Extra key whose int value selects the path in afterViews; any value other than MODE_OTHER
     * falls into the terminal-trade path.
     */
    public static final String MODE = "mode";
    public static final int MODE_TL = 1;
    public static final int MODE_OTHER = 2;

    private TextView tvChannel;
    private TextView tvSubject;
    private TextView tvRecipients;
    private TextView tvOrderNo;
    private ImageView ivResult;
    private TextView tvResult;
    private TextView btnSure;
    private TextView btnReprint;
    private int mode;

    private FddOrder mFddOrder;
    /**
     * The result broadcast from onDestroy; in MODE_TL it is built by initDataTl rather than read
     * from the intent.
     */
    private FddPayResult mResult;
    private TradeResult mTradeResult;
    private TLOrder mTlOrder;

    /**
     * Marks the intent MODE_OTHER so that afterViews reads the order and result under FddOrder.TAG
     * and FddPayResult.TAG.
     */
    public static void toHere(Activity activity, FddOrder order, FddPayResult result) {
        Intent intent = new Intent(activity, FddPayResultActivity.class);
        intent.putExtra(FddOrder.TAG, order);
        intent.putExtra(FddPayResult.TAG, result);
        intent.putExtra(MODE, MODE_OTHER);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }

    }

    /**
     * The trade result is stored under the plain key "result", and afterViews must read it back
     * with that same string.
     */
    public static void toHere(Activity activity, TLOrder order, TradeResult result) {
        Intent intent = new Intent(activity, FddPayResultActivity.class);
        intent.putExtra(TLOrder.TAG, order);
        intent.putExtra("result", result);
        intent.putExtra(MODE, MODE_TL);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_pay_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCenterTitle(R.string.txt_pay_result);
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        tvSubject = (TextView) findViewById(R.id.tv_subject);
        tvRecipients = (TextView) findViewById(R.id.tv_recipients);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        ivResult = (ImageView) findViewById(R.id.iv_result);
        tvResult = (TextView) findViewById(R.id.tv_result);
        btnSure = (TextView) findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        btnReprint = (TextView) findViewById(R.id.btn_reprint);
        btnReprint.setOnClickListener(this);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Both starters put MODE, and it decides which pair of extras is read below.
        mode = (Integer) getExtras(MODE);
        if (this.mode == MODE_OTHER) {
            mFddOrder = (FddOrder) getExtras(FddOrder.TAG);
            mResult = (FddPayResult) getExtras(FddPayResult.TAG);
            initDataOther(mFddOrder, mResult);
        } else {
            mTradeResult = (TradeResult) getExtras("result");
            mTlOrder = (TLOrder) getExtras(TLOrder.TAG);
            initDataTl(mTlOrder, mTradeResult);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_sure) {
            finish();
        } else if (v.getId() == R.id.btn_reprint) {
            reprint();
        }
    }

    /**
     * 初始化TL数据
     */
    private void initDataTl(TLOrder orderModel, TradeResult result) {

        // Starts as a failure with code -1, so each early return below still leaves a failed
        // result for onDestroy to broadcast.
        this.mResult = new FddPayResult("2");
        this.mResult.code = -1;
        this.mResult.msg = getString(R.string.txt_trade_failed);

        ivResult.setImageResource(R.drawable.ic_failed);
        // With no return code the screen shows only the failure text, and the return skips the
        // order fields filled at the end.
        if (null == result.getServerReturnCode()) {
            tvResult.setText(R.string.txt_trade_failed);
            return;
        }
        // Only "00" can lead to success. Example: "00" with transaction type 904 still counts as
        // failed and shows the failure text followed by the name tradeTypeMap gives the original
        // type. "00" with any other type sets code 1, the success icon and the amount.
        if (result.getServerReturnCode().equals("00")) {
            if (result.getTransactionType() == 904) {
                this.mResult.msg = "交易失败-" + AipGlobalParams.tradeTypeMap.get(result.getOld_trans_type());
                tvResult.setText(this.mResult.msg);
            } else {
                this.mResult.code = 1;
                this.mResult.msg = getString(R.string.txt_trade_successful);
                tvResult.setText(Html.fromHtml("<font color='#333333'>" +
                        "支付成功</font>" +
                        "<font color='#e8410b'>" + orderModel.priceGoods + "</font>" +
                        "<font color='#333333'>元</font>"
                ));
                ivResult.setImageResource(R.drawable.ic_success);
                // This is the only path that makes the reprint button visible.
                setResult(true);
            }
        } else {
            tvResult.setText(R.string.txt_trade_failed);
        }
        tvChannel.setText(R.string.txt_pay_tl);
        tvSubject.setText(orderModel.nameGoods);
        tvRecipients.setText(orderModel.cashier);
        tvOrderNo.setText(orderModel.orderId);
    }

    /**
     * Overloads Activity.setResult with a boolean parameter, so it sets no activity result; it
     * only shows or hides the reprint button.
     */
    private void setResult(boolean isSuccess) {
        if (isSuccess) btnReprint.setVisibility(View.VISIBLE);
        else btnReprint.setVisibility(View.GONE);
    }

    /**
     * 初始化其他通道数据
     */
    private void initDataOther(FddOrder mFddOrder, FddPayResult result) {
        // A switch on a null String throws NullPointerException, and a code outside "0" to "4"
        // leaves channelName empty. Example: "3" shows txt_pay_kq.
        String payChannel = result.payChannel;
        String channelName = "";
        switch (payChannel) {
            case "0":
                channelName = getString(R.string.txt_pay_ali_qr_code);
                break;
            case "1":
                channelName = getString(R.string.txt_pay_wx_qr_code);
                break;
            case "2":
                channelName = getString(R.string.txt_pay_tl);
                break;
            case "3":
                channelName = getString(R.string.txt_pay_kq);
                break;
            case "4":
                channelName = getString(R.string.txt_pay_ll);
                break;
        }
        tvChannel.setText(channelName);
        tvSubject.setText(mFddOrder.subject);
        tvRecipients.setText(mFddOrder.cashier);
        tvOrderNo.setText(mFddOrder.orderId);
        // Only code 1 counts as success; any other code shows the plain failure text without the
        // amount.
        if (result.code == 1) {
            ivResult.setImageResource(R.drawable.ic_success);
            tvResult.setText(Html.fromHtml("<font color='#333333'>" +
                    "支付成功</font> " +
                    "<font color='#e8410b'>" + mFddOrder.amount + "</font> " +
                    "<font color='#333333'>元</font>"));
        } else {
            ivResult.setImageResource(R.drawable.ic_failed);
            tvResult.setText(Html.fromHtml("<font color='#333333'>" +
                    "支付失败</font>"));
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the screen by the OK button or by back navigation both pass through here, so
        // either way the result is reported.
        BroadcastController.sendPayResult(this, mResult);
        super.onDestroy();
    }

    /**
     * 重新打印签购单（先签到）
     */
    private void reprint() {
        // Reprinting needs a bound device and no trade marked in progress in
        // AipGlobalParams.isTradeProcess, which startTrace sets before printing.
        if (AipSharedPreferences.getInstance(getActivity()).getDeviceInfo() != null) {
            //判断交易是否在进行
            if (!AipGlobalParams.isTradeProcess) {
                qianDao();
            } else {
                showToast("正在打印中...");
            }
        } else {
            showToast("请先选择绑定移动终端");
        }
    }

    /**
     * Runs a sign-in trade (type 900) with the credentials stored in SpManager and the bound
     * device. Only when the server returns "00" does the listener go on to startTrace, so sign-in
     * and printing run strictly in sequence.
     */
    private void qianDao() {
        try {
            // The certificate is read once from the raw resource, kept as a hex string in the
            // shared AipGlobalParams.cert, and reused by later sign-ins.
            if (AipGlobalParams.cert == null) {
                InputStream inputStream = getActivity().getResources().openRawResource(R.raw.cmpay);
                byte[] buffer = new byte[inputStream.available()];
                int hasRead = inputStream.read(buffer);
                if (hasRead > 0) {
                    Log.d("TAG", "read");
                }
                AipGlobalParams.cert = ByteUtils.byte2hex(buffer);
                inputStream.close();
            }
            Request request = new Request();
            request.setContext(getActivity());
            request.setMember_no(SpManager.getInstance(getActivity()).getUserName());
            request.setPassword(SpManager.getInstance(getActivity()).getPassword());
            request.setTradeOrin(SpManager.getInstance(getActivity()).getTradeOrin());
            request.setTradeOrinKey(SpManager.getInstance(getActivity()).getTradeOrinKey());
            request.setTradeType(900);// 签到
            request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
            new Trade(request, new TradeInterfaces.TradeListener() {
                @Override
                public void onTradeStart() {
                    toShowProgressMsg("正在签到...");
                }

                @Override
                public void onTradeProgress(String msg) {
                }

                @Override
                public void onTradeFailed(TradeResult result) {
                    toCloseProgressMsg();
                    showToast("签到失败:" + result.getFailedDescription());
                }

                @Override
                public void onTradeResult(TradeResult result) {
                    toCloseProgressMsg();
                    if (!"00".equals(result.getServerReturnCode())) {
                        showToast("签到失败:" + result.getResultDescription());
                        return;
                    }
                    showToast("签到成功");

                    //开始打印
                    startTrace();
                }
            });
        } catch (IOException e) {
            LogUtil.logException(e);
        }
    }

    /**
     * Starts the print trade (type 936) with the raw product_member resource as its buffer and
     * this activity as the paper listener, which receives requestPaper and requestPrint.
     */
    private void startTrace() {
        Request r = new Request();
        r.setContext(getActivity());
        r.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());

        r.setUserName(SpManager.getInstance(getActivity()).getUserName());
        r.setPassword(SpManager.getInstance(getActivity()).getPassword());

        r.setTradeType(936);
        InputStream inputStream = getActivity().getResources().openRawResource(R.raw.product_member);
        byte[] buffer = null;
        try {
            buffer = new byte[inputStream.available()];
            int hasRead = inputStream.read(buffer);
            if (hasRead > 0) {
                Log.d("TAG", "read");
            }
            inputStream.close();
        } catch (IOException e) {
            LogUtil.logException(e);
        }

        r.setBuffer(buffer);
        r.setRequestPaperListener(this);
        // Set just before the trade starts, so reprint refuses a second print while the flag stays
        // true.
        AipGlobalParams.isTradeProcess = true;
        new Trade(r, new TradeInterfaces.TradeListener() {
            @Override
            public void onTradeStart() {
            }

            @Override
            public void onTradeProgress(String message) {
            }

            @Override
            public void onTradeResult(TradeResult result) {
                // "00" means success; any other code shows the terminal's result description as
                // is.
                if ("00".equals(result.getServerReturnCode())) {
                    showToast("打印成功");
                } else {
                    showToast("" + result.getResultDescription());
                }
            }

            @Override
            public void onTradeFailed(TradeResult error) {
                showToast("打印失败");
            }
        });
    }

    @Override
    public void requestPaper(final TradeInterfaces.OnPutPaperListener listener) {
        // The printer waits until the positive button calls onPutPaperComplete; the negative
        // button does nothing here.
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
        showToast("正在打印签购单,请稍候...");
    }

}
