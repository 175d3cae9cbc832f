// Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this project calls.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that the GrowingIO build plugin instrumented. */
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
