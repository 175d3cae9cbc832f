// Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this project calls.
package com.growingio.android.sdk.collection;

import android.app.Application;

/** Analytics entry point: records that it was started; collects and sends nothing. */
public class GrowingIO {
    private static GrowingIO instance;
    private final Configuration configuration;

    private GrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        if (instance == null) {
            instance = new GrowingIO(configuration);
        }
        return instance;
    }

    public static GrowingIO getInstance() {
        return instance;
    }
}
