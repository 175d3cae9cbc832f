/*
 * Application subclass whose onCreate only runs BaseApplication's onCreate.
 */
package com.quavanor.fdd_renting;

import com.quavanor.rent.app.BaseApplication;

public class FddRentApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
