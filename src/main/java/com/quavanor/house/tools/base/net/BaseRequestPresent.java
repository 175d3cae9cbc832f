/*
 * Abstract presenter that pairs a BaseRequestModel with a BaseRequestView and names five requests
 * every subclass must implement. Each request returns void.
 */
package com.quavanor.house.tools.base.net;

import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;

public abstract class BaseRequestPresent<M extends BaseRequestModel, V extends BaseRequestView> extends BasePresenter<M, V> {

    public abstract void addToPortProperty(AddToPortPropertyRequest request);

    public abstract void getTimeSelectItems();

    public abstract void getCityRegions(long cityId);

    public abstract void getToolInfo(long id);

    public abstract void getAttentionCell();

}
