/*
 * Field marker read by ViewInitTools.injectViews while the app runs, which is why retention is
 * RUNTIME; viewId is the id passed to findViewById for that field.
 */
package com.quavanor.app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface MyInitView {
    int viewId();
}
