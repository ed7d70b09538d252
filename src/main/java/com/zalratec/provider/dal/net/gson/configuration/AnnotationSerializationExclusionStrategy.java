/*
 * Mirror of the deserialization strategy: it skips a field only when its GsonExclude annotation
 * has serialize true. Unannotated fields and whole classes are never excluded. Which direction the
 * rule covers depends on how the strategy is registered on the GsonBuilder.
 */
package com.zalratec.provider.dal.net.gson.configuration;

import com.dalsaria.xlog.XLog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson解析策略
 * 正向解析
 * <p>
 * [如果解析采用此创建GSON]
 * <pre>{@code
 *              return new GsonBuilder()
 *                  .setDateFormat(GsonConfig.TIME_FORMAT)
 *                  .setExclusionStrategies(new AnnotationSerializationExclusionStrategy())
 *                  .create();
 * }</pre>
 * <p>
 * [然后修改排除字段--正向排除--即提交服务器时排除字段]
 * <pre>{@code
 *      // 用该注解标注字段
 *      @GsonExclude(deserialize = false)
 *      private String xxx;
 * }</pre>
 */
public class AnnotationSerializationExclusionStrategy implements ExclusionStrategy {

    private final static String TAG = AnnotationSerializationExclusionStrategy.class.getSimpleName();

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Example: @GsonExclude(deserialize = false) leaves serialize at its default true, so the
        // field is skipped. @GsonExclude(serialize = false) returns false, so the field is kept.
        boolean isSkip = false;
        try {
            GsonExclude gsonExclude = f.getAnnotation(GsonExclude.class);
            if (null != gsonExclude && gsonExclude.serialize()) {
                isSkip = true;
            }
        } catch (Throwable t) {
            // On any Throwable, the error is logged and the field is kept, because isSkip is still
            // false.
            XLog.e(TAG, t);
        }
        return isSkip;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
