/*
 * Screen operations the scan-code presenter calls: show the code image of type T, show the order,
 * and register a broadcast receiver.
 */
package com.quavanor.fddpay.offline.pay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.pay.BaseView;

public interface ScanCodeFlowView<T> extends BaseView {
    /**
     * 显示二维码
     */
    void setCodeImage(@NonNull T bitmap, @Nullable String appID);

    void loadOrder(@NonNull FddOrder fddOrder);

    void registerBroadcastReceiver();
}
