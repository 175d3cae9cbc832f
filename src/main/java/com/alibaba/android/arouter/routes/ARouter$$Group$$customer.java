/*
 * Supplies the "customer" route group to ARouter: loadInto adds one activity route for
 * ACT_ReportCustomerNew, keyed in the atlas as "/customer/ACT_ReportCustomerNew".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;

import java.util.Map;

public class ARouter$$Group$$customer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta stores the path in lowercase while the atlas key keeps the mixed-case form,
    // and null declares no parameters.
    atlas.put("/customer/ACT_ReportCustomerNew", RouteMeta.build(RouteType.ACTIVITY, ACT_ReportCustomerNew.class, "/customer/act_reportcustomernew", "customer", null, -1, Integer.MIN_VALUE));
  }
}
