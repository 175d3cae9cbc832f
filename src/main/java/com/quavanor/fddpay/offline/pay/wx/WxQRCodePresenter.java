/*
 * Fetches a collect QR code for an order, shows it, and then waits for payment using the flow
 * inherited from ScanCodeFlowPresenter. requestData turns on the loading indicator and asks
 * OfflinePay for the code asynchronously, handing over the inherited callBack. showQRCodeOrBarCode
 * decodes the base64 image off the main thread and, once it is shown, starts pollingOrderStatus,
 * which uses pollingAction for each status query. showPayResult reports success either through the
 * result screen or a broadcast, then finishes the view. The inherited mTask field holds the
 * current decode task.
 */
package com.quavanor.fddpay.offline.pay.wx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.response.BaseResp;
import com.quavanor.fddpay.common.network.response.QRCodeResp;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.common.util.TaskUtil;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.pay.FddPayResultActivity;
import com.quavanor.fddpay.offline.pay.ScanCodeFlowPresenter;
import com.quavanor.fddpay.offline.pay.ScanCodeFlowView;

import retrofit2.Response;

/**
 * @desc 微信二维码 Presenter
 */
class WxQRCodePresenter extends ScanCodeFlowPresenter {

    /**
     * Presenter初始化
     */
    WxQRCodePresenter(@NonNull ScanCodeFlowView mView, @NonNull FddOrder fddOrder) {
        super(mView, fddOrder);
    }

    @Override
    protected void requestData() {
        mView.setLoadingIndicator(true);

        // 调用服务端接口，返回二维码
        OfflinePay.getInstance().reqWxQRCodeAsync(mFddOrder, callBack);
    }

    /**
     * 展示获取到的二维码
     */
    @Override
    protected void showQRCodeOrBarCode(@NonNull final QRCodeResp.QRCode qrCode) {
        final String data = qrCode.img;
        // An empty or null image leads to an error message, and polling never starts.
        if (TextUtils.isEmpty(data)) {
            mView.showMessage(R.string.txt_generate_qr_code_failed);
            return;
        }

        // Cancelling the previous task means a stale decode cannot overwrite a newer code.
        TaskUtil.cancelTask(mTask);
        mTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    //Base64和Bitmap间的转换
                    //1.Base64 —> Bitmap：
                    int beginIndex = data.indexOf(",");
                    String content = data.substring(beginIndex + 1);
                    byte[] bytes = Base64.decode(content, Base64.DEFAULT);
                    // Bad base64 throws and is caught below, and bytes that are not an image make
                    // decodeByteArray return null, so both cases reach onPostExecute as a null
                    // bitmap.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    LogUtil.logException(e);
                    // 失败提示在 onPostExecute 中于主线程显示
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    mView.setCodeImage(bitmap, qrCode.tranId);

                    // Polling starts only after the image is on screen, using the same QRCode that
                    // carries tranId.
                    pollingOrderStatus(qrCode);
                } else {
                    mView.showMessage(R.string.txt_generate_qr_code_failed);
                }
            }
        };
        TaskUtil.execute(mTask);
    }

    @Override
    protected Response<BaseResp> pollingAction(String transactionId, String dealNo) {
        // Makes a synchronous query, so it has to be called from a background thread.
        return OfflinePay.getInstance().queryOrderSync(transactionId, dealNo);
    }

    @Override
    protected void showPayResult(FddOrder fddOrder) {
        // Always reports success here: code 1 with the receive-money string.
        FddPayResult payResult = new FddPayResult("1");
        payResult.code = 1;
        payResult.msg = mView.getContext().getString(R.string.txt_receive_money_successful);
        // isShowResult chooses between opening FddPayResultActivity and sending a broadcast;
        // either way the QR screen is finished afterwards.
        if(FddPaySDK.isShowResult()){
            FddPayResultActivity.toHere(mView.getContext(), fddOrder, payResult);
        } else {
            BroadcastController.sendPayResult(mView.getContext(), payResult);
        }
        mView.getContext().finish();
    }
}
