// Stand-in for RapidORM's @Table (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model class as a table. The tables
 * themselves are described by the project's pre-generated *_RORM classes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Table {
}
