package com.quavanor.fddpay.common.util;

import io.reactivex.disposables.Disposable;

public class TimerUtil {

    public static void cancelTimer(Disposable timer) {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }
}
