/*
 * Runtime-visible annotation for classes that carries an optional string value, readable through
 * reflection.
 */
package com.quavanor.mobile.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterPath {

    /**
     * Optional value, left empty unless given where the annotation is used.
     */
    String value() default "";

}
