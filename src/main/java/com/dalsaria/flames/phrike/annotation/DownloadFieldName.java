package com.dalsaria.flames.phrike.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a DownloadEntry field as a column of the download store.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DownloadFieldName {
    boolean id() default false;

    String columnName() default "";
}
