package com.zalratec.provider.dal.net.gson.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class:GsonExclude
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GsonExclude {

    /**
     * 解析时是否排除
     */
    boolean deserialize() default true;

    /**
     * 序列化时是否排除
     */
    boolean serialize() default true;
}
