/*
 * Runtime-visible annotation for fields that carries an optional string value, so reflection can
 * read it while the app runs.
 */
package com.quavanor.mobile.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouterParameter {

    /**
     * Optional value, left empty unless given where the annotation is used.
     */
    String value() default "";
}
