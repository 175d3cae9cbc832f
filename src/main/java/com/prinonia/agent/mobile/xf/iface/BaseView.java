package com.prinonia.agent.mobile.xf.iface;

import android.content.Context;

/**
 * BasePresenter casts its view to this type to reach getMyContext.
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
