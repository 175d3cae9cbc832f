/*
 * Builds the cashier screen's list of payment channels and starts whichever payment the user
 * picks, as the presenter behind CashierContract.View. start() shows the order and fetches server
 * ranking data, and sort() merges that data with the order's payModes string into an ordered
 * channel list for the view. startPayment() then routes a channel code to a network request, a
 * payment activity, a permission check or a custom handler. Every network callback clears the
 * loading indicator before anything else, and sortDataMap is the state shared between sorting and
 * building channel items.
 */
package com.quavanor.fddpay.sdk.cashier;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.common.network.BankChannel;
import com.quavanor.fddpay.common.network.helper.RespHelper;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.AndroidUtils;
import com.quavanor.fddpay.common.util.CheckUtil;
import com.quavanor.fddpay.common.util.DialogUtils;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.network.response.LLResp;
import com.quavanor.fddpay.offline.network.response.TLResp;
import com.quavanor.fddpay.offline.pay.ali.AliQRCodeActivity;
import com.quavanor.fddpay.offline.pay.kuaiqian.KQBarCodeActivity;
import com.quavanor.fddpay.offline.pay.lianlian.WebViewActivity;
import com.quavanor.fddpay.offline.pay.wx.WxQRCodeActivity;
import com.quavanor.fddpay.online.OnlinePay;
import com.quavanor.fddpay.online.network.response.AlipayResp;
import com.quavanor.fddpay.online.network.response.WxPayResp;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.sdk.R;
import com.quavanor.fddpay.sdk.network.Cashier;
import com.quavanor.fddpay.sdk.network.response.SortResp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CashierPresenter implements CashierContract.Presenter {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    @NonNull
    private CashierContract.View mCashierView;

    @NonNull
    private FddOrder mFddOrder;

    /**
     * Holds the server ranking entries keyed by the local channel code string that startPayment
     * switches on; sort() fills it and generateItem() reads it, so it must be filled before items
     * are built.
     */
    private Map<String, SortResp.SortData> sortDataMap = new HashMap<>();

    /**
     * Both arguments are assigned from checkNotNull, so a null view or order fails here with the
     * given message instead of later inside a callback.
     */
    CashierPresenter(@NonNull CashierContract.View cashierView, @NonNull FddOrder fddOrder) {
        mCashierView = CheckUtil.checkNotNull(cashierView, "cashierView can not be null");
        mFddOrder = CheckUtil.checkNotNull(fddOrder, "fddOrder can not be null");
    }

    /**
     * The broadcast receiver is registered before the order loads, so it is already listening by
     * the time any payment can start.
     */
    @Override
    public void start() {
        mCashierView.registerBroadcastReceiver();
        loadOrder(mFddOrder);
    }

    /**
     * Resets the shared FddPay singleton when the cashier goes away.
     */
    @Override
    public void onDestroy() {
        FddPay.getInstance().clear();
    }

    /**
     * Shows the order right away, then asks the server to rank channels for the order amount, with
     * the loading indicator on while the request runs.
     */
    private void loadOrder(@NonNull final FddOrder fddOrder) {
        mCashierView.loadOrder(fddOrder);
        mCashierView.setLoadingIndicator(true);
        Cashier.getInstance().sort(fddOrder.amount, new Callback<SortResp>() {
            @Override
            public void onResponse(Call<SortResp> call, Response<SortResp> response) {
                mCashierView.setLoadingIndicator(false);

                // When processResponse returns false the callback stops before reading the body,
                // so no channel list is shown for that response.
                if (!RespHelper.processResponse(mCashierView.getContext(), response)) {
                    return;
                }
                // The body's data is passed through a raw cast; sort() treats every element as a
                // SortResp.SortData.
                sort((ArrayList) response.body().data, fddOrder);
            }

            @Override
            public void onFailure(Call<SortResp> call, Throwable t) {
                mCashierView.setLoadingIndicator(false);
                mCashierView.showMessage(R.string.txt_request_failed);
            }
        });
    }


    /**
     * Turns the server ranking list and the order's payModes into the list the view shows, or into
     * the empty state when no channel survives.
     */
    private void sort(@NonNull ArrayList<SortResp.SortData> data, @NonNull FddOrder order) {

        // Server bank channels are translated into local channel codes, for example an alipay1
        // entry is stored under "0" and a bill99 entry under "3". Entries matching none of the six
        // channels are ignored, and a later entry with the same channel replaces an earlier one.
        for (SortResp.SortData sortData : data) {
            String code = String.valueOf(sortData.bankChannel);
            if (code.equals(BankChannel.alipay1.value())) {
                sortDataMap.put("0", sortData);
            } else if (code.equals(BankChannel.wechat.value())) {
                sortDataMap.put("1", sortData);
            } else if (code.equals(BankChannel.yinjiaPay.value())) {
                sortDataMap.put("4", sortData);
            } else if (code.equals(BankChannel.llpay.value())) {
                sortDataMap.put("7", sortData);
            } else if (code.equals(BankChannel.bill99.value())) {
                sortDataMap.put("3", sortData);
            } else if (code.equals(BankChannel.allinpay.value())) {
                sortDataMap.put("2", sortData);
            }
        }

        String payModes = order.payModes;
        ArrayList<PayChannel> channels = new ArrayList<>();
        // payModes is a comma-separated list of channel codes. Codes that generateItem rejects are
        // dropped, and an empty payModes gives a single empty code that is dropped too.
        for (String channel : payModes.split(",")) {
            PayChannel item = generateItem(channel);
            if (null != item) {
                channels.add(item);
            }
        }
        // Orders channels by ascending sequence. "5" and "6" use fixed sequences 7 and 8, so a
        // server channel with sequence 3 comes before them and one with 9 comes after them.
        Collections.sort(channels, new Comparator<PayChannel>() {
            @Override
            public int compare(PayChannel o1, PayChannel o2) {
                if (o1.sequence > o2.sequence) {
                    return 1;
                }
                return -1;
            }
        });

        // Custom channels from the order are appended after sorting, so they always follow the
        // built-in channels in their given order.
        ArrayList<PayChannel> custom = order.payChannels;
        if (null != custom && !custom.isEmpty()) {
            channels.addAll(custom);
        }

        if (channels.isEmpty()) {
            mCashierView.showNoPayChannel();
        } else {
            mCashierView.showPayChannel(channels);
        }

    }

    /**
     * A code of 1 reports the result to FddPay and closes the cashier. Any other code keeps the
     * screen open and shows the message only when it is non-empty.
     */
    @Override
    public void handlePayResult(@NonNull FddPayResult fddPayResult) {
        if (fddPayResult.code == 1) {
            FddPay.getInstance().onPayDone(fddPayResult);
            mCashierView.getContext().finish();
        } else if (!TextUtils.isEmpty(fddPayResult.msg)) {
            mCashierView.showMessage(fddPayResult.msg);
        }
    }

    /**
     * The context is checked because every branch uses it either to start an activity or to report
     * request results.
     */
    @Override
    public void startPayment(@NonNull PayChannel payChannel) {
        CheckUtil.checkNotNull(mCashierView.getContext());
        CheckUtil.checkNotNull(payChannel);
        switch (payChannel.channel) {
            // Codes "5", "6" and "2" request payment parameters from the server first, then hand
            // the response data to the view to start the matching payment.
            case "5":
                mCashierView.setLoadingIndicator(true);
                OnlinePay.getInstance().reqAliPaymentAsync(mFddOrder, new Callback<AlipayResp>() {
                    @Override
                    public void onResponse(Call<AlipayResp> call, Response<AlipayResp> response) {
                        mCashierView.setLoadingIndicator(false);

                        if (!RespHelper.processResponse(mCashierView.getContext(), response)) {
                            return;
                        }
                        mCashierView.startPaymentAli(response.body().data);
                    }

                    @Override
                    public void onFailure(Call<AlipayResp> call, Throwable t) {
                        mCashierView.setLoadingIndicator(false);
                        mCashierView.showMessage(R.string.txt_request_failed);
                    }
                });
                break;
            // Codes "0", "1", "7" and "3" open their own payment activity directly with the order
            // and make no request here.
            case "0":
                AliQRCodeActivity.toHere(mCashierView.getContext(), mFddOrder);
                break;
            case "6":
                mCashierView.setLoadingIndicator(true);
                OnlinePay.getInstance().reqWxPaymentAsync(mFddOrder, new Callback<WxPayResp>() {
                    @Override
                    public void onResponse(Call<WxPayResp> call, Response<WxPayResp> response) {
                        mCashierView.setLoadingIndicator(false);
                        if (!RespHelper.processResponse(mCashierView.getContext(), response)) {
                            return;
                        }
                        mCashierView.startPaymentWx(response.body().data);
                    }

                    @Override
                    public void onFailure(Call<WxPayResp> call, Throwable t) {
                        mCashierView.setLoadingIndicator(false);
                        mCashierView.showMessage(R.string.txt_request_failed);
                    }
                });
                break;
            case "1":
                WxQRCodeActivity.toHere(mCashierView.getContext(), mFddOrder);
                break;
            case "2":
                mCashierView.setLoadingIndicator(true);
                OfflinePay.getInstance().reqTLPaymentAsync(mFddOrder, new Callback<TLResp>() {
                    @Override
                    public void onResponse(Call<TLResp> call, Response<TLResp> response) {
                        mCashierView.setLoadingIndicator(false);
                        if (!RespHelper.processResponse(mCashierView.getContext(), response)) {
                            return;
                        }
                        mCashierView.startPaymentTl(response.body().data, mFddOrder);
                    }

                    @Override
                    public void onFailure(Call<TLResp> call, Throwable t) {
                        mCashierView.setLoadingIndicator(false);
                        mCashierView.showMessage(R.string.txt_request_failed);
                    }
                });
                break;
            // Code "4" goes through the runtime permission check; the request happens in
            // prepareForLlPay only after every permission is granted.
            case "4":
                requestPermission();
                break;
            case "7":
                WebViewActivity.toHere(mCashierView.getContext(), mFddOrder);
                break;
            case "3":
                KQBarCodeActivity.toHere(mCashierView.getContext(), mFddOrder);
                break;
            // Any code that matches no case, such as a custom channel added from
            // order.payChannels, is passed on to FddPay to handle.
            default:
                FddPay.getInstance().startCustomizePayment(payChannel.channel);
                break;
        }
    }

    /**
     * Builds the display item for one channel code, or returns null so the caller leaves it out.
     */
    private PayChannel generateItem(String payType) {
        // "5" and "6" are always offered with built-in tip strings. Every other code needs a
        // ranking entry from the server, so for example "3" with no bill99 entry returns null
        // here, and a get() below never returns null.
        if (!"5".equals(payType) && !"6".equals(payType) && !sortDataMap.containsKey(payType)) {
            return null;
        }
        switch (payType) {
            // The last argument is the sequence used for sorting; server-backed channels take both
            // hint and sequence from their ranking entry.
            case "5":
                return new PayChannel(R.drawable.ic_alipay, getString(R.string.txt_pay_ali),
                    getString(R.string.txt_pay_ali_tips), "5", 7);
            case "0":
                SortResp.SortData aliQrCodeData = sortDataMap.get("0");
                return new PayChannel(R.drawable.ic_alipay_code, getString(R.string.txt_pay_ali_qr_code),
                        aliQrCodeData.hint, "0", aliQrCodeData.sequence);
            case "6":
                return new PayChannel(R.drawable.ic_wx, getString(R.string.txt_pay_wx),
                        getString(R.string.txt_pay_wx_tips), "6", 8);
            case "1":
                SortResp.SortData wxQrCodeData = sortDataMap.get("1");
                return new PayChannel(R.drawable.ic_wx_code, getString(R.string.txt_pay_wx_qr_code),
                        wxQrCodeData.hint, "1", wxQrCodeData.sequence);
            case "2":
                SortResp.SortData tonglianData = sortDataMap.get("2");
                return new PayChannel(R.drawable.ic_tonglian, getString(R.string.txt_pay_tl),
                    tonglianData.hint, "2", tonglianData.sequence);
            case "3":
                SortResp.SortData kuaiqianData = sortDataMap.get("3");
                return new PayChannel(R.drawable.ic_kuaiqian, getString(R.string.txt_pay_kq),
                        kuaiqianData.hint, "3", kuaiqianData.sequence);
            case "4":
                SortResp.SortData lianlianData = sortDataMap.get("4");
                return new PayChannel(R.drawable.ic_lianlian, getString(R.string.txt_pay_ll),
                        lianlianData.hint, "4", lianlianData.sequence);
            case "7":
                SortResp.SortData lianlianWebData = sortDataMap.get("7");
                return new PayChannel(R.drawable.ic_lianlian, getString(R.string.txt_pay_ll_web),
                        lianlianWebData.hint, "7", lianlianWebData.sequence);
            default:
                return null;
        }
    }

    /**
     * Resolves string resources through the view's context, so it only works while the view can
     * supply one.
     */
    private String getString(@StringRes int resId) {
        return mCashierView.getContext().getString(resId);
    }

    /**
     * 动态申请权限，全部授予后发起连连支付
     */
    private void requestPermission() {
        // Asks for location, external storage write and phone state together; the result goes to
        // mPermissionListener and request errors are only logged by SampleErrorListener.
        Dexter.withActivity(mCashierView.getContext())
               .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
               .withListener(mPermissionListener)
               .withErrorListener(new SampleErrorListener())
               .check();
    }

    /**
     * Starts the payment only when all three permissions are granted, and otherwise explains why
     * paying cannot continue.
     */
    private MultiplePermissionsListener mPermissionListener = new BaseMultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                prepareForLlPay();
            } else {
                mCashierView.showMessage("获取权限失败，想要进行支付操作，请先在设置-应用信息-权限中打开权限");
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> list, final PermissionToken token) {
            // With no requests to explain, the dialog leads the user to the app's system settings
            // page; otherwise the dialog asks to allow the permissions and then checks again.
            if (null == list || list.isEmpty()) {
                mCashierView.showPermissionDialog("想要进行支付操作，请先在设置-应用信息-权限中打开权限",
                                                  new DialogUtils.DialogListener() {
                    @Override
                    public void onClickNegativeBtn() {
                        mCashierView.showMessage(R.string.txt_get_permission_failed);
                        // Each dialog branch resolves the Dexter token once, either cancelling or
                        // continuing the request, so the pending check is ended.
                        token.cancelPermissionRequest();
                    }

                    @Override
                    public void onClickPositiveBtn() {
                        token.continuePermissionRequest();
                        AndroidUtils.startAppDetailActivity(mCashierView.getContext());
                    }
                });
                return;
            }
            mCashierView.showPermissionDialog("想要进行支付操作，请先允许应用获取权限。",
                                              new DialogUtils.DialogListener() {
                @Override
                public void onClickNegativeBtn() {
                    mCashierView.showMessage(R.string.txt_get_permission_failed);
                    token.cancelPermissionRequest();
                }

                @Override
                public void onClickPositiveBtn() {
                    // After continuing, requestPermission runs again, so the permissions are
                    // checked once more and the listener fires again.
                    token.continuePermissionRequest();
                    requestPermission();
                }
            });
        }

    };

    /**
     * Runs only after all permissions are granted, and hands the server's payment data to the view
     * to start the payment.
     */
    private void prepareForLlPay() {
        mCashierView.setLoadingIndicator(true);
        OfflinePay.getInstance().reqLlPaymentAsync(mFddOrder, new Callback<LLResp>() {
            @Override
            public void onResponse(Call<LLResp> call, Response<LLResp> response) {
                mCashierView.setLoadingIndicator(false);
                if (!RespHelper.processResponse(mCashierView.getContext(), response)) {
                    return;
                }
                mCashierView.startPaymentLl(response.body().data);
            }

            @Override
            public void onFailure(Call<LLResp> call, Throwable t) {
                mCashierView.setLoadingIndicator(false);
                mCashierView.showMessage(R.string.txt_request_failed);
            }
        });
    }

    /**
     * Only logs permission request errors, so the user sees no message when one occurs.
     */
    public static class SampleErrorListener implements PermissionRequestErrorListener {
        @Override
        public void onError(DexterError error) {
            Log.e("TAG", "There was an error: " + error.toString());
        }
    }
}
