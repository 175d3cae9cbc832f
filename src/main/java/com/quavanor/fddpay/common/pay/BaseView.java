/*
 * View contract for presenters: toggle a loading indicator, show a message from text or from a
 * string resource, and expose the Activity.
 */
package com.quavanor.fddpay.common.pay;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public interface BaseView {

    void setLoadingIndicator(boolean active);

    void showMessage(@NonNull String message);

    void showMessage(@StringRes int stringId);

    Activity getContext();
}
