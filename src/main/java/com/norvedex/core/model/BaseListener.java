package com.norvedex.core.model;

/** A one-shot callback with an optional result. */
public interface BaseListener {
    void onCallBack(Object result);
}
