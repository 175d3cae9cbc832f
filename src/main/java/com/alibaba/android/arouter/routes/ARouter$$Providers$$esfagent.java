package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.prinonia.mobile.esfagent.arouterservice.JsonServiceImpl;

import java.util.Map;

/**
 * Providers of the esfagent module, as ARouter's annotation processor writes them: the IProvider
 * interface's name -> the @Route service that implements it. */
public class ARouter$$Providers$$esfagent implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/esf/service/json", "esf", null, -1, -2147483648));
  }
}
