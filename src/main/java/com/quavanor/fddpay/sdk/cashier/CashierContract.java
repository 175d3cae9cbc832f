/*
 * Pairs the cashier screen with its presenter. View lists what the presenter may ask the screen to
 * show or launch, and Presenter lists the lifecycle, channel-selection and result calls the screen
 * makes.
 */
package com.quavanor.fddpay.sdk.cashier;

import android.support.annotation.NonNull;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.common.pay.BasePresenter;
import com.quavanor.fddpay.common.pay.BaseView;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.network.response.LLResp;
import com.quavanor.fddpay.online.network.response.AlipayResp;
import com.quavanor.fddpay.online.network.response.WxPayResp;

import java.util.ArrayList;

/**
 * cashier mvp
 */
public interface CashierContract {

    /**
     * Implemented by CashierActivity. Each startPayment method takes the server data for one
     * payment path, and the TL path also takes the original order.
     */
    interface View extends BaseView {

        void registerBroadcastReceiver();

        void loadOrder(@NonNull FddOrder order);

        void showPayChannel(ArrayList<PayChannel> payChannelList);

        void showNoPayChannel();

        void startPaymentAli(@NonNull AlipayResp.AliData aliData);

        void startPaymentWx(@NonNull WxPayResp.WxData wxData);

        void startPaymentTl(@NonNull TLOrder tlOrder, @NonNull FddOrder fddOrder);

        void startPaymentLl(@NonNull LLResp.LlData llData);

        void showPermissionDialog(@NonNull String message, @NonNull DialogUtils.DialogListener listener);
    }

    /**
     * The screen calls startPayment on a row click, handlePayResult for broadcast results and user
     * cancels, and onDestroy when it is destroyed.
     */
    interface Presenter extends BasePresenter {

        void onDestroy();

        void startPayment(@NonNull PayChannel payChannel);

        void handlePayResult(@NonNull FddPayResult fddPayResult);
    }
}
