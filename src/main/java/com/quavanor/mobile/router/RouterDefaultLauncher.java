package com.quavanor.mobile.router;

/**
 * The route interception class of default.
 */
public abstract class RouterDefaultLauncher extends RouterIntercept {

  public RouterDefaultLauncher() {
    // Has no path of its own; RouterManager calls it only when the route map gives no Activity for
    // a uri.
    super(null);
  }

}
