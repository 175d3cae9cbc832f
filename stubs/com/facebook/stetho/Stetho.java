// Stand-in for Facebook Stetho (no served version matches): only the members this project calls. No debug bridge.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
