/*
 * Cashier screen that shows an order and its payment channels and acts as CashierContract.View for
 * a CashierPresenter. The presenter is built in afterViews from the FddOrder extra that toHere
 * puts in the Intent. It calls back into the startPayment methods, which hand off to the channel
 * launchers of FddPayActivity. Outcomes return as "pay_result" broadcasts caught by the receiver
 * from registerBroadcastReceiver and passed to handlePayResult. Back navigation reports a code -2
 * cancel to the same method.
 */
package com.quavanor.fddpay.sdk.cashier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.fddpay.common.FddPayUI;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.common.widget.MListView;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.network.response.LLResp;
import com.quavanor.fddpay.offline.pay.lianlian.FddReprintCallback;
import com.quavanor.fddpay.online.network.response.AlipayResp;
import com.quavanor.fddpay.online.network.response.WxPayResp;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.sdk.R;
import com.quavanor.fddpay.sdk.activity.FddPayActivity;
import com.quavanor.fddpay.sdk.adapter.CashierAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class CashierActivity extends FddPayActivity implements CashierContract.View, AdapterView.OnItemClickListener {

    /**
     * Starts the cashier in a new task through VdsAgent.startActivity; the order is stored under
     * FddOrder.TAG, the key afterViews reads back.
     */
    public static void toHere(Activity context, FddOrder order) {
        Intent intent = new Intent(context, CashierActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FddOrder.TAG, order);
        VdsAgent.startActivity(context,intent);
    }

    /**
     * Channel section container, shown by showPayChannel and hidden by showNoPayChannel.
     */
    private LinearLayout llPayChannel;

    private MListView mListView;
    private CashierAdapter mAdapter;

    private CashierPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_cashier;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCenterTitle(R.string.pay_index_title);
        enableRightTxt(FddPayUI.getInstance().getRightTxt(), FddPayUI.getInstance().getRightTxtClickListener());
        /**************************** init view ****************************/
        llPayChannel = (LinearLayout) findViewById(R.id.ll_payChannel);

        mListView = (MListView) findViewById(R.id.lv);
        mListView.setFocusable(false);
        mAdapter = new CashierAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // A long press runs a reprint instead of a payment: channel "2" calls tlReprint, channel
        // "4" calls llReprint with a callback that ignores the key, and other channels do nothing.
        // Returning true consumes the long press.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PayChannel payChannel = mAdapter.getItem(position);
                if(payChannel.channel.equals("2")) {
                    FddPay.getInstance().tlReprint(getActivity());
                } else if(payChannel.channel.equals("4")) {
                    FddPay.getInstance().llReprint(getActivity(), new FddReprintCallback() {
                        @Override
                        public void onSearch(String key) {

                        }
                    });
                }
                return true;
            }
        });

    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // mPresenter is assigned only here, after the views exist; onDestroy, the receiver, the
        // click handlers and cancelPay all rely on it.
        mPresenter = new CashierPresenter(this, (FddOrder) getExtras(FddOrder.TAG));
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before FddPayActivity.onDestroy detaches WeChat, clears
        // handler messages and cancels the current trade.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /************** CashierContract.View Start **************/
    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            toShowSimpleProgressMsg();
        } else {
            toCloseProgressMsg();
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showToast(resId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void registerBroadcastReceiver() {
        // Two actions are handled: pay_result passes the serialized FddPayResult to the presenter,
        // and close_cashier finishes the screen. Registration goes through the base class's
        // registerCustomReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pay_result");
        intentFilter.addAction("close_cashier");
        registerCustomReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("pay_result")) {
                    mPresenter.handlePayResult((FddPayResult) intent.getSerializableExtra(FddPayResult.TAG));
                } else if (action.equals("close_cashier")) {
                    finish();
                }
            }
        }, intentFilter);
    }

    @Override
    public void loadOrder(@NonNull FddOrder order) {
        ((TextView) findViewById(R.id.tv_subject)).setText(order.subject);
        ((TextView) findViewById(R.id.tv_recipients)).setText(getString(R.string.pay_recipients, order.cashier));
        ((TextView) findViewById(R.id.tv_order_id)).setText(getString(R.string.pay_order_id, order.orderId));
        ((TextView) findViewById(R.id.tv_amount)).setText(order.amount);
    }

    @Override
    public void showPayChannel(ArrayList<PayChannel> payChannelList) {
        // Makes the section visible and then hands the list to the adapter.
        llPayChannel.setVisibility(View.VISIBLE);
        mAdapter.appendToList(payChannelList);
    }

    @Override
    public void showNoPayChannel() {
        llPayChannel.setVisibility(View.GONE);
    }

    @Override
    public void startPaymentAli(@NonNull AlipayResp.AliData aliData) {
        // The four start methods only forward; the base-class methods return early on null or
        // incomplete data without broadcasting anything.
        doAlipay(aliData);
    }

    @Override
    public void startPaymentWx(@NonNull WxPayResp.WxData wxData) {
        doWxPay(wxData);
    }

    @Override
    public void startPaymentTl(@NonNull TLOrder tlOrder, @NonNull FddOrder fddOrder) {
        doTlPay(tlOrder, fddOrder);

    }

    @Override
    public void startPaymentLl(@NonNull LLResp.LlData llData) {
        doLlPay(llData);
    }

    @Override
    public void showPermissionDialog(@NonNull String message,@NonNull DialogUtils.DialogListener listener) {
        DialogUtils.showDefaultMessageDialog(getActivity(), message, listener);
    }
    /************** CashierContract.View End **************/

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // VdsAgent records the click before the chosen channel goes to the presenter.
        VdsAgent.onItemClick(this, parent, view, position, id);
        PayChannel channel = mAdapter.getItem(position);
        mPresenter.startPayment(channel);
    }

    @Override
    protected void onLeftBackPressed() {
        // Title-bar back reports the cancel first and then finishes the screen.
        cancelPay();
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back runs the default handling first and then reports the cancel; mPresenter is
        // still set because onDestroy has not run yet.
        super.onBackPressed();
        cancelPay();
    }

    /**
     * Builds an FddPayResult with code -2 and passes it straight to handlePayResult instead of
     * broadcasting it.
     */
    private void cancelPay(){
        FddPayResult payResult = new FddPayResult();
        payResult.code = -2;
        payResult.msg = "用户取消支付";
        mPresenter.handlePayResult(payResult);
    }

    @Override
    public Activity getContext() {
        // The activity itself serves as the context the contract asks for.
        return this;
    }
}
