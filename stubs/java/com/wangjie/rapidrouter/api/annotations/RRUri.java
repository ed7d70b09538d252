// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter-api) @RRUri; written from this project's callers.
package com.wangjie.rapidrouter.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the activity that a router address opens and the typed parameters it takes. A marker
 * only: the routes themselves are in the hand-written RapidRouterMapping.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RRUri {
    String uri();

    RRParam[] params() default {};
}
