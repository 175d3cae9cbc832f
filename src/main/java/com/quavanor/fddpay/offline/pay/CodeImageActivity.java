package com.quavanor.fddpay.offline.pay;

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

/** A screen that shows the order and a code for the payer to scan, until the order is paid. */
public abstract class CodeImageActivity extends FddBaseTitleBarActivity implements ScanCodeFlowView<Bitmap> {
    private ImageView ivQrCode;
    private ScanCodeFlowPresenter mPresenter;

    protected abstract int getTitleRes();

    protected abstract ScanCodeFlowPresenter createPresenter(FddOrder order);

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_qr_code;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCenterTitle(getTitleRes());
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        mPresenter = createPresenter((FddOrder) getExtras(FddOrder.TAG));
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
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
        ivQrCode.setImageBitmap(image);
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
