package com.prinonia.agent.mobile.xf.iface;

import android.content.Context;

/**
 * A screen of the xf presenters; getMyContext gives its context.
 */
public interface BaseView {

    public Context getMyContext();

    public void showToast(String msg);

    public void showProgressMsg(String msg);

    public void closeProgressMsg();

    public void onFail(int errCode, String errMsg);

    public void onComplete();

    public Long getAgentId();

}
