package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the xf module, as ARouter's annotation processor writes it: group name -> group class. */
public class ARouter$$Root$$xf implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("agent", ARouter$$Group$$agent.class);
    routes.put("customer", ARouter$$Group$$customer.class);
    routes.put("xf", ARouter$$Group$$xf.class);
  }
}
