/*
 * Supplies the "agent" route group to ARouter: loadInto puts one activity route into the atlas map
 * it is given, mapping "/agent/updateact" to AppUpdateActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prinonia.agent.xf.update.AppUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$agent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null declares no injectable parameters for this route, and -1 and Integer.MIN_VALUE
    // fill the last two RouteMeta.build slots.
    atlas.put("/agent/updateact", RouteMeta.build(RouteType.ACTIVITY, AppUpdateActivity.class, "/agent/updateact", "agent", null, -1, Integer.MIN_VALUE));
  }
}
