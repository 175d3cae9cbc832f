package com.quavanor.mobile.router;

import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wrapped unmodifiable so no caller can add or replace routes after class initialization;
 * RouterManager.init reads this field by name.
 */
public final class RouterContainer {

  /**
   * The unmodifiable route map from path to the target activity class.
   */
  public static final Map<String, Class> ROUTER_MAP;

  static {
    Map<String, Class> tempRouterMap = new HashMap<>();
    tempRouterMap.put("/esf_house_list", EsfCommonHouseListActivity2.class);
    ROUTER_MAP = Collections.unmodifiableMap(tempRouterMap);
  }

  private RouterContainer() {
    // No instance.
  }

}
