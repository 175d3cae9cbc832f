/*
 * Supplies the "common" route group to ARouter: loadInto adds one activity route,
 * "/common/page/play_video", for CommonPlayVideoActivity, along with the parameter names that
 * route declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prinonia.agent.mobile.xf.video.activity.CommonPlayVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap fills itself in its instance initializer, naming two injectable
    // fields, mUrl and mType, each paired with a library type code.
    atlas.put("/common/page/play_video", RouteMeta.build(RouteType.ACTIVITY, CommonPlayVideoActivity.class, "/common/page/play_video", "common", new HashMap<String, Integer>() {{put("mUrl", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
