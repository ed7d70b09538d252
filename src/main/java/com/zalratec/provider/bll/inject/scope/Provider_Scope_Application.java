/*
 * Dagger scope annotation, retained at runtime, that marks bindings held once per scoped
 * component.
 */
package com.zalratec.provider.bll.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider_Scope_Application {
}
