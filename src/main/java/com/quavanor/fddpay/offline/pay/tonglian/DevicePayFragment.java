/*
 * Runs a card payment on the terminal through the library's Trade class and shows its progress in
 * a dialog. Builder turns an order into a type-927 TransactionData, with the amount in fen and the
 * order as JSON, and create() attaches it to a new fragment. onCreateView calls initData. Unless
 * the shared AipGlobalParams.TERMLOGINFLAG is 1, initData first runs a type-900 sign-in, and only
 * on return code "00" does it go on to executeTransaction, which hands a purchase to tradeStart.
 * The fragment also answers the library's signature, receipt and communication requests, and it
 * reports each outcome to the builder's OnTradeResultListener.
 */
package com.quavanor.fddpay.offline.pay.tonglian;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvedex.call.Request;
import com.norvedex.call.Trade;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.TradeInfoForSign;
import com.norvedex.core.model.TradeResult;
import com.norvedex.core.model.TransactionData;
import com.norvedex.trade.TradeInterfaces;
import com.norvedex.utils.ByteUtils;
import com.norvedex.utils.TimeUtil;
import com.alibaba.fastjson.JSON;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.common.widget.PaintView;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.entity.TLOrderData;
import com.landicorp.common.jbigUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class DevicePayFragment extends DialogFragment implements TradeInterfaces.SignatureHandler,
        TradeInterfaces.CommunicationHandler, TradeInterfaces.ReceiptHandler, TradeInterfaces.onCloseTradeProcessActivityListener {

    private static final String TAG = "DevicePayFragment";

    private TextView deviceStatus;
    /**
     * This must be set through setBuilder before the view is created. The trade callbacks call
     * builder.posListener with no null check, so setListener must also have been called.
     */
    private Builder builder;
    private String tradeOrin = "";
    private String tradeOrinKey = "";
    private String allinpayUserName = "";//操作员号


    /**
     * This is created in onCreateView. requestSignature later turns whatever was drawn on it into
     * the signature image.
     */
    private PaintView mView;


    /**
     * Builder.create uses this no-arg constructor, so the style is set here rather than in the
     * builder.
     */
    public DevicePayFragment() {
        setStyle(STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_main, container, false);
        deviceStatus = (TextView) view.findViewById(R.id.tv_reader_status);
        initData();
        // Outside touches and the back key cannot cancel the dialog while a trade runs. onKey
        // returns true only for back, which consumes it, and other keys go through.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        mView = new PaintView(getActivity(), 100, 100);
        return view;
    }


    /**
     * Call setMnt, then setOrign and setListener, and then create. Every fragment that create
     * returns shares this same builder instance.
     */
    public static class Builder {
        Context context;
        String allinpayUserName;
        TLOrder mPayVo;
        TransactionData mTransactionData;
        String userPhone;
        String tradeOrin;
        String tradeOrinKey;

        OnTradeResultListener posListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMnt(TLOrder mPayVo) {
            this.mPayVo = mPayVo;
            // userPhone is handed to the receipt listener in requestReceipt.
            this.userPhone = this.mPayVo.usrPhone;

            // priceGoods is in yuan and becomes fen by rounding: "12.5" gives "1250". Zero or
            // negative keeps the float text, so "0" gives "0.0". A null or non-numeric price
            // throws here.
            float f = Float.parseFloat(this.mPayVo.priceGoods);
            String mnt = f + "";
            if (f > 0) {
                mnt = Math.round(f * 100) + "";
            }
            TLOrderData data = new TLOrderData();
            // String.valueOf accepts a non-String order number, and a null value becomes the text
            // "null".
            String orderNum = String.valueOf(this.mPayVo.outsideToodsorder).trim();
            data.setAmount(mnt);
            data.setOrder_num(orderNum);
            // The JSON is stored under "addtnlData", and executeTransaction sends it as the TNL
            // data of the purchase.
            String additionnPro = JSON.toJSONString(data);
            HashMap<String, Object> map = new HashMap<>();
            // The keys "Amount" and "addtnlData" must match the keys that executeTransaction reads
            // back from the map.
            map.put("Amount", mnt);
            map.put("addtnlData", additionnPro);
            map.put("userName", mPayVo.userName);
            TransactionData tData = new TransactionData();
            // Type 927 sends executeTransaction down its purchase branch. It also makes initData
            // run a sign-in first whenever the terminal is not yet logged in.
            tData.setTransactionType(927);
            tData.setTransactionData(map);
            this.mTransactionData = tData;

            return this;
        }

        public Builder setOrign(String allinpayUserName, String tradeOrin, String tradeOrinKey) {
            this.allinpayUserName = allinpayUserName;
            this.tradeOrin = tradeOrin;
            this.tradeOrinKey = tradeOrinKey;


            return this;
        }


        public Builder setListener(OnTradeResultListener lsn) {
            this.posListener = lsn;
            return this;
        }

        public DevicePayFragment create() {
            DevicePayFragment dialog = new DevicePayFragment();
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * onToPayProcess fires when the dialog leaves during communication or receipt handling. The
     * other two methods pass on the library's TradeResult.
     */
    public interface OnTradeResultListener {
        void onToPayProcess();

        void onTradeFailed(TradeResult result);

        void onTradeResult(TradeResult result);
    }


    /**
     * 开始银联内工作流程
     * 需要先校验商户，签到pos机，然后执行交易
     */
    private void initData() {
        // The builder is null when setBuilder was never called, for example when the framework
        // rebuilds the fragment with the no-arg constructor. The dialog then closes without
        // starting any trade.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        tradeOrin = builder.tradeOrin;
        tradeOrinKey = builder.tradeOrinKey;
        allinpayUserName = builder.allinpayUserName;

        // TERMLOGINFLAG is static, so one successful sign-in serves every later fragment. For
        // example, on the first payment the flag is 0 and the type is 927, so a 900 sign-in runs
        // first and then the purchase. On the next payment the flag is 1, so the purchase runs at
        // once.
        if (AipGlobalParams.TERMLOGINFLAG != 1) {
            // A transaction that is itself a sign-in goes straight to executeTransaction, so no
            // second sign-in is sent ahead of it.
            if (builder.mTransactionData.getTransactionType() != 900) {

                try {
                    // The raw resource is read once, hex-encoded and kept in a static field. Later
                    // calls, and executeTransaction, reuse it.
                    if (AipGlobalParams.cert == null) {
                        InputStream in = getActivity().getResources().openRawResource(R.raw.cmpay);
                        byte[] array = new byte[in.available()];
                        if (in.read(array) > 0) {
                            Log.d("TAG", "read");
                        }
                        AipGlobalParams.cert = ByteUtils.byte2hex(array);
                        in.close();
                    }

                    Request request = new Request();
                    request.setContext(getActivity());
                    request.setMember_no(allinpayUserName);
                    request.setTradeOrin(tradeOrin);
                    request.setTradeOrinKey(tradeOrinKey);
                    request.setTradeType(900);
                    request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());
                    new Trade(request, new TradeInterfaces.TradeListener() {
                        @Override
                        public void onTradeStart() {

                        }

                        @Override
                        public void onTradeProgress(String progress) {
                            deviceStatus.setText(progress);
                        }

                        @Override
                        public void onTradeFailed(TradeResult result) {
                            // Resetting the flag to 0 makes the next payment sign in again.
                            dismiss();
                            AipGlobalParams.TERMLOGINFLAG = 0;
                            builder.posListener.onTradeFailed(result);
                        }

                        @Override
                        public void onTradeResult(TradeResult result) {
                            // The flag is set before executeTransaction, so other fragments
                            // created during this purchase skip the sign-in.
                            if (result.getServerReturnCode().equalsIgnoreCase("00")) {
                                AipGlobalParams.TERMLOGINFLAG = 1;
                                //商户校验通过
                                executeTransaction(builder.mTransactionData);
                            } else {
                                dismiss();
                                builder.posListener.onTradeFailed(result);
                                AipGlobalParams.TERMLOGINFLAG = 0;
                            }

                        }
                    });

                } catch (IOException e) {
                    // Only the error is logged here. The dialog stays open and no listener method
                    // is called.
                    LogUtil.logException(e);
                }

            } else {
                executeTransaction(builder.mTransactionData);
            }

        } else {
            executeTransaction(builder.mTransactionData);

        }


    }


    /**
     * 利用通联pos银联内消费
     *
     * @param mTransactionData 封装数据
     *                         Amount  交易金额订单金额（单位：分）
     *                         addtnlData  附加产品域 订单内容，并检验订单号OrderId
     */
    private void executeTransaction(TransactionData mTransactionData) {
        try {
            if (AipGlobalParams.cert == null) {
                InputStream in = getActivity().getResources().openRawResource(R.raw.cmpay);
                byte[] array = new byte[in.available()];
                if (in.read(array) > 0) {
                    Log.d("TAG", "read");
                }
                AipGlobalParams.cert = ByteUtils.byte2hex(array);
                in.close();
            }
            Request request = new Request();
            request.setContext(getActivity());
            request.setDeviceInfo(AipSharedPreferences.getInstance(getActivity()).getDeviceInfo());

            int tradeType = mTransactionData.getTransactionType();
            // A standalone sign-in updates the flag and reports every result through
            // onTradeResult, success or not. It does not dismiss the dialog.
            if (tradeType == 900) {
                //签到
                request.setTradeType(900);
                request.setMember_no(allinpayUserName);
                new Trade(request, new TradeInterfaces.TradeListener() {
                    @Override
                    public void onTradeStart() {

                    }

                    @Override
                    public void onTradeProgress(String progress) {
                        deviceStatus.setText(progress);
                    }

                    @Override
                    public void onTradeFailed(TradeResult result) {
                        dismiss();
                        AipGlobalParams.TERMLOGINFLAG = 0;
                        builder.posListener.onTradeFailed(result);
                    }

                    @Override
                    public void onTradeResult(TradeResult result) {
                        if (result.getServerReturnCode().equalsIgnoreCase("00")) {
                            AipGlobalParams.TERMLOGINFLAG = 1;
                        } else {
                            AipGlobalParams.TERMLOGINFLAG = 0;
                        }
                        builder.posListener.onTradeResult(result);

                    }
                });
            } else if (tradeType == 927) {
                //消费
                String orderId = "i" + TimeUtil.getDataTime() + AipGlobalParams.TRACE;
                request.setTradeType(927);
                // "arg" is read only when callInParameter is set and isOther is false. In that
                // case the map must hold that key.
                if (null != AipGlobalParams.callInParameter && !AipGlobalParams.isOther)
                    request.setArg(mTransactionData.getTransactionMap().get("arg").toString());
                request.setOrderId(orderId);
                request.setMember_no(allinpayUserName);
                request.setBusinessCode("0000000004");
                request.setAmount(String.valueOf(mTransactionData.getTransactionMap().get("Amount")));
                request.setTNLData(mTransactionData.getTransactionMap().get("addtnlData").toString());
                // Registering this fragment as handler routes the library's signature and receipt
                // steps to requestSignature and requestReceipt.
                request.setReceiptHandlerListener(this);
                request.setSignatureHandlerListener(this);
                tradeStart(request);
            }
        } catch (Exception e) {
            // Any exception here, such as a missing map entry, is logged and closes the dialog
            // without notifying the listener.
            LogUtil.logException(e);
            dismissAllowingStateLoss();
        }

    }

    /**
     * 开始刷卡交易
     *
     * @param request
     */
    private void tradeStart(Request request) {
        // A failure here does not dismiss the dialog. The dialog closes later, in
        // requestCommunication or requestReceipt.
        new Trade(request, new TradeInterfaces.TradeListener() {
            @Override
            public void onTradeStart() {
            }

            @Override
            public void onTradeProgress(String progress) {
                deviceStatus.setText(progress);
            }

            @Override
            public void onTradeFailed(TradeResult result) {
                builder.posListener.onTradeFailed(result);
                // The shared mCurrentTrade is cancelled and cleared, so a later call that uses it
                // needs a new trade to have been set.
                AipGlobalParams.mCurrentTrade.cancelTrade();
                AipGlobalParams.mCurrentTrade = null;
            }

            @Override
            public void onTradeResult(TradeResult result) {
                builder.posListener.onTradeResult(result);

            }


        });
    }


    /**
     * 签名环节回调
     */
    @Override
    public void requestSignature(final TradeInterfaces.OnSignatureListener listener, TradeInfoForSign tif) {

        byte[] pData = mView.saveBmpToPngByte();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // An inSampleSize of 2 decodes the PNG at half its width and height.
        opts.inSampleSize = 2;
        opts.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeByteArray(pData, 0, pData.length, opts);
        jbigUtils jbUtil = new jbigUtils();
        // The listener gets the JBIG data with a header. The current trade gets a headerless 240
        // by 80 encoding, which is set once before the listener is called and once after.
        byte[] bmpData = jbUtil.saveBmpToJbgWithHead(bitmap);
        byte[] jb1 = jbUtil.saveBmpToJbg(bitmap, 240, 80);

        AipGlobalParams.mCurrentTrade.setSignJbgImage(jb1);
        if (null != listener) {
            listener.onSignatureComplete(bmpData);
        }

        jb1 = jbUtil.saveBmpToJbg(bitmap, 240, 80);
        AipGlobalParams.mCurrentTrade.setSignJbgImage(jb1);

        // After signing, receipt requests come to this fragment. The signature handler is cleared
        // so the trade does not route a second signature request here.
        AipGlobalParams.mCurrentTrade.setRequestReceiptListener(this);
        AipGlobalParams.mCurrentTrade.setRequestSignatureListener(null);

    }

    @Override
    public void requestCommunication() {
        // Payment processing is announced before the dialog closes. Unlike requestReceipt, this
        // uses dismiss, which does not allow state loss.
        builder.posListener.onToPayProcess();
        dismiss();
    }

    @Override
    public void requestReceipt(TradeInterfaces.OnReceiptListener listener) {
        // The receipt listener is completed only when a phone number was given. The dialog closes
        // either way.
        if (builder.userPhone != null) {
            listener.onReceiptComplete(builder.userPhone);
        }

        builder.posListener.onToPayProcess();
        dismissAllowingStateLoss();

    }

    /**
     * Closing the trade process activity does nothing here.
     */
    @Override
    public void onCloseTradeProcessActivity(TradeResult tradeResult) {

    }

}
