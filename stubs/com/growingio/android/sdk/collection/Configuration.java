// Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this project calls.
package com.growingio.android.sdk.collection;

/** Options for GrowingIO.startWithConfiguration; kept, not sent anywhere. */
public class Configuration {
    boolean useId;
    boolean trackAllFragments;
    boolean debugMode;

    public Configuration useID() {
        useId = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
