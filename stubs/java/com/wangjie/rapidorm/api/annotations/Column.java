// Stand-in for RapidORM's @Column (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model field as a column. The
 * columns themselves are described by the project's pre-generated *_RORM classes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";

    boolean primaryKey() default false;

    boolean autoincrement() default false;

    boolean unique() default false;
}
