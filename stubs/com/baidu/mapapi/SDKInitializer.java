// Stand-in for the Baidu map SDK (not served by any registry): only the members this project calls;
// the map draws nothing and searches answer "not found" (no network).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
