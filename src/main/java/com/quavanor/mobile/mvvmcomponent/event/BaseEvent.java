/*
 * Abstract click handler that receives the clicked View together with an associated item of type
 * T.
 */
package com.quavanor.mobile.mvvmcomponent.event;

import android.view.View;

public abstract class BaseEvent<T> {

    public abstract void onClick(View view, T t);

}
