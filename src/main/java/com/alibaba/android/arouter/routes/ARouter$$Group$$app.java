/*
 * Supplies the "app" route group to ARouter: loadInto adds one activity route,
 * "/app/newhouse/mainactivity", pointing at MainActivity, to the atlas map passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavanor.app.ui.MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key and the stored path are the same string, and null leaves the route with no
    // declared parameters.
    atlas.put("/app/newhouse/mainactivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/newhouse/mainactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
