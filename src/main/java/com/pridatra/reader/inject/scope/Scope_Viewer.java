package com.pridatra.reader.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 该注解标识了视图的生存周期
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope_Viewer {
}
