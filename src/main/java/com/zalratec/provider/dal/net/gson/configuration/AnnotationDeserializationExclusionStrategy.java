/*
 * Gson ExclusionStrategy that decides, field by field, whether to skip a field based on its
 * GsonExclude annotation, using the annotation's deserialize flag. Classes are never skipped as a
 * whole. Which direction the rule covers depends on how the strategy is registered on the
 * GsonBuilder.
 */
package com.zalratec.provider.dal.net.gson.configuration;

import com.dalsaria.xlog.XLog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson解析策略
 * 逆向解析
 * <p>
 * [如果解析采用此创建GSON]
 * <pre>{@code
 *              return new GsonBuilder()
 *                  .setDateFormat(GsonConfig.TIME_FORMAT)
 *                  .setExclusionStrategies(new AnnotationDeserializationExclusionStrategy())
 *                  .create();
 * }</pre>
 * <p>
 * [然后修改排除字段--逆向排除--即解析服务器数据时排除字段]
 * <pre>{@code
 *      // 用该注解标注字段
 *      @GsonExclude(serialize = false)
 *      private String xxx;
 * }</pre>
 */
public class AnnotationDeserializationExclusionStrategy implements ExclusionStrategy {

    private final static String TAG = AnnotationDeserializationExclusionStrategy.class.getSimpleName();

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Defaults to keeping the field. Unannotated fields get null from getAnnotation and stay
        // included. For @GsonExclude(serialize = false), deserialize keeps its default true, so
        // the field is skipped. For @GsonExclude(deserialize = false), the field is kept.
        boolean isSkip = false;
        try {
            GsonExclude gsonExclude = f.getAnnotation(GsonExclude.class);
            if (null != gsonExclude && gsonExclude.deserialize()) {
                isSkip = true;
            }
        } catch (Throwable t) {
            // Any failure while reading the annotation is logged, and the field is kept, because
            // isSkip is still false.
            XLog.e(TAG, t);
        }
        return isSkip;
    }

    /**
     * Only field-level exclusion applies here, so every class is processed.
     */
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
