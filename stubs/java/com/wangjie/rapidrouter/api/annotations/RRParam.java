// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter-api) @RRParam; written from this project's callers.
package com.wangjie.rapidrouter.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One query parameter of an @RRUri address and the type its value is handed on as.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RRParam {
    String name();

    Class type() default String.class;
}
