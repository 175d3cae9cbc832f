package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the esfagent module, as ARouter's annotation processor writes it: group name -> group class. */
public class ARouter$$Root$$esfagent implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("esf", ARouter$$Group$$esf.class);
  }
}
