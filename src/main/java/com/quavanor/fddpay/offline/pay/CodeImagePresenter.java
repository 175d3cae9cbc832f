package com.quavanor.fddpay.offline.pay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.response.QRCodeResp;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.common.util.TaskUtil;
import com.quavanor.fddpay.offline.R;

/**
 * A code-scanning payment whose code comes from the server as a Base64 image: the image is shown,
 * the order is polled, and a paid order ends with a result for the given channel.
 */
public abstract class CodeImagePresenter extends ScanCodeFlowPresenter {
    private final String mPayChannel;

    protected CodeImagePresenter(@NonNull ScanCodeFlowView view, @NonNull FddOrder fddOrder, String payChannel) {
        super(view, fddOrder);
        mPayChannel = payChannel;
    }

    @Override
    protected void showQRCodeOrBarCode(@NonNull final QRCodeResp.QRCode qrCode) {
        final String data = qrCode.img;
        if (TextUtils.isEmpty(data)) {
            mView.showMessage(R.string.txt_generate_qr_code_failed);
            return;
        }
        TaskUtil.cancelTask(mTask);
        mTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    byte[] bytes = Base64.decode(data.substring(data.indexOf(",") + 1), Base64.DEFAULT);
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    LogUtil.logException(e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    mView.setCodeImage(bitmap, qrCode.tranId);
                    pollingOrderStatus(qrCode);
                } else {
                    mView.showMessage(R.string.txt_generate_qr_code_failed);
                }
            }
        };
        TaskUtil.execute(mTask);
    }

    @Override
    protected void showPayResult(FddOrder fddOrder) {
        FddPayResult payResult = new FddPayResult(mPayChannel);
        payResult.code = 1;
        payResult.msg = mView.getContext().getString(R.string.txt_receive_money_successful);
        if (FddPaySDK.isShowResult()) {
            FddPayResultActivity.toHere(mView.getContext(), fddOrder, payResult);
        } else {
            BroadcastController.sendPayResult(mView.getContext(), payResult);
        }
        mView.getContext().finish();
    }
}
