package com.wangjie.rapidorm.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for RapidORM's @Table (not served by any registry): marks a model class as a table. The tables
 * themselves are described by the project's pre-generated *_RORM classes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Table {
}
