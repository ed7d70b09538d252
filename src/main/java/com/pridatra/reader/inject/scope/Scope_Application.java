package com.pridatra.reader.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 该注解标识了Application级别的生存周期
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope_Application {
}
