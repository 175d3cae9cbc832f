/*
 * Caches one ServiceApi per Retrofit configuration in static fields. Each is built on first use
 * from Networks with a base URL and headers, so every model subclass reuses the same clients.
 * clearHeadMap resets this shared state, and each getter then rebuilds its client on its next
 * call.
 */
package com.prinonia.agent.xf.logic;

import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.agent.kdd.logic.RequestGjModel;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.iface.BaseRequestModel;
import com.prinonia.net.api.Networks;

public class RequestModel extends BaseRequestModel {
  /**
   * Static and shared by all subclasses. Null means the client has not been built yet or was reset
   * by clearHeadMap.
   */
  private static ServiceApi mCommonApi;
  private static ServiceApi mCommonApiUnJson;
  private static ServiceApi mCommonConfigApi;
  private static ServiceApi mCommonEsfApi;

  /**
   * Empties the map before dropping the reference, so any other reference to the same map object
   * also sees it empty. It then resets RequestGjModel's headers and the RetrofitHolder services.
   */
  public static void clearHeadMap() {
    if (headMap != null) {
      headMap.clear();
    }
    mCommonApi = null;
    headMap = null;
    mCommonApiUnJson = null;
    mCommonConfigApi = null;
    mCommonEsfApi = null;
    RequestGjModel.clearHeadMap();
    RetrofitHolder.getInstance().cleanService();
  }

  public static ServiceApi getCommonConfigApi() {
    if (mCommonConfigApi == null) {
      mCommonConfigApi = Networks.getInstance().configRetrofit(ServiceApi.class, getRequestPreConfigfix(), getHeadMap());
    }
    return mCommonConfigApi;
  }

  public static ServiceApi getCommonApi() {
    if (mCommonApi == null) {
      mCommonApi = Networks.getInstance().configRetrofit(ServiceApi.class, getRequestPrefix(), getHeadMap());
    }
    return mCommonApi;
  }

  public static ServiceApi getCommonApiUnJson() {
    if (mCommonApiUnJson == null) {
      // Uses the same prefix and headers as getCommonApi, but is built with configRetrofitUnJson
      // instead of configRetrofit.
      mCommonApiUnJson = Networks.getInstance().configRetrofitUnJson(ServiceApi.class, getRequestPrefix(), getHeadMap());
    }
    return mCommonApiUnJson;
  }

  public static ServiceApi getCommonEsfApi() {
    if (mCommonEsfApi == null) {
      // Takes its URL and headers from EsfHouseImpi instead of getRequestPrefix and getHeadMap,
      // yet clearHeadMap still resets it.
      mCommonEsfApi = Networks.getInstance().configRetrofit(ServiceApi.class, EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfUrl(), EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfHeader());
    }
    return mCommonEsfApi;
  }
}
