/*
 * Source-only int annotation limiting highlight shapes to circle, rectangle or oval, checked by
 * lint and not at runtime.
 */
package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({HShape.CIRCLE, HShape.RECTANGLE, HShape.OVAL})
@Retention(RetentionPolicy.SOURCE)
public @interface HShape {
    int CIRCLE = 0;
    int RECTANGLE = 1;
    int OVAL = 2;
}
