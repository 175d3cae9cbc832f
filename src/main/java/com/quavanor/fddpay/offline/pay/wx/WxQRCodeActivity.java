/*
 * Shows the collect QR code for an order and acts as the view for WxQRCodePresenter. afterViews
 * builds the presenter from the FddOrder extra and starts it, and the presenter then drives the
 * screen through setLoadingIndicator, loadOrder, setCodeImage and showMessage.
 * registerBroadcastReceiver closes the screen when a "pay_result" broadcast arrives, and onDestroy
 * hands cleanup to the presenter.
 */
package com.quavanor.fddpay.offline.pay.wx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.fddpay.common.activity.FddBaseTitleBarActivity;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.pay.ScanCodeFlowView;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * @desc 微信收款二维码
 */
public class WxQRCodeActivity extends FddBaseTitleBarActivity implements ScanCodeFlowView<Bitmap> {
    private ImageView ivQrCode;
    private WxQRCodePresenter mPresenter;

    /**
     * The order travels under FddOrder.TAG, the same key afterViews reads it back with.
     */
    public static void toHere(Activity activity, FddOrder fddOrder) {
        Intent intent = new Intent(activity, WxQRCodeActivity.class);
        intent.putExtra(FddOrder.TAG, fddOrder);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_qr_code;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCenterTitle(R.string.txt_pay_wx_qr_code);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The presenter is created here rather than in initViews, so ivQrCode is already bound
        // before start runs.
        mPresenter = new WxQRCodePresenter(this, (FddOrder) getExtras(FddOrder.TAG));
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is cleaned up before the base class tears the activity down.
        mPresenter.onDestroy();
        super.onDestroy();
    }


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
        registerCustomReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any intent matching "pay_result" closes the screen, whatever it contains.
                finish();
            }
        }, new IntentFilter("pay_result"));
    }

    @Override
    public void loadOrder(@NonNull FddOrder fddOrder) {
        ((TextView) findViewById(R.id.tv_subject)).setText(fddOrder.subject);
        ((TextView) findViewById(R.id.tv_amount)).setText(fddOrder.amount);
    }

    @Override
    public void setCodeImage(@NonNull Bitmap image, @Nullable String tranId) {
        // tranId is not used by this view; only the image is shown.
        ivQrCode.setImageBitmap(image);
    }

    @Override
    public Activity getContext() {
        // Returning the activity lets the presenter read strings, open the result screen and
        // finish this screen.
        return this;
    }
}
