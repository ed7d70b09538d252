// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter-api) @RRConfig; written from this project's callers.
package com.wangjie.rapidrouter.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the mapping class that pairs with a router configuration. A marker only: no annotation
 * processing runs here, the mapping is written by hand.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RRConfig {
    String mappingName();
}
