package com.quavanor.fddpay.offline.pay.ali;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.fddpay.common.FddPayChannel;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.response.BaseResp;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.pay.CodeImageActivity;
import com.quavanor.fddpay.offline.pay.CodeImagePresenter;
import com.quavanor.fddpay.offline.pay.ScanCodeFlowPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

import retrofit2.Response;

/** Alipay collection QR code: the payer scans it with Alipay. */
public class AliQRCodeActivity extends CodeImageActivity {

    public static void toHere(Activity activity, FddOrder fddOrder) {
        Intent intent = new Intent(activity, AliQRCodeActivity.class);
        intent.putExtra(FddOrder.TAG, fddOrder);
        VdsAgent.startActivity(activity, intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.txt_pay_ali_qr_code;
    }

    @Override
    protected ScanCodeFlowPresenter createPresenter(FddOrder order) {
        return new CodeImagePresenter(this, order, FddPayChannel.ALIPAY_QR_CODE) {
            @Override
            protected void requestData() {
                mView.setLoadingIndicator(true);
                OfflinePay.getInstance().reqAliQRCodeAsync(mFddOrder, callBack);
            }

            @Override
            protected Response<BaseResp> pollingAction(String tranId, String token) {
                return OfflinePay.getInstance().queryOrderSync(tranId, token);
            }
        };
    }
}
