package com.zalratec.provider.dal.net.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalratec.provider.dal.assist.trickfeed.TrickFeedDeserializer;
import com.zalratec.provider.dal.net.gson.configuration.AnnotationDeserializationExclusionStrategy;
import com.zalratec.provider.dal.net.gson.configuration.AnnotationSerializationExclusionStrategy;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;

/**
 * The Gsons that honour @GsonExclude; getGson also reads each feed's items by the feed's type.
 */
public final class GsonHelper {
    private static final Gson ORIGINAL_GSON = builder().create();
    private static final Gson GSON = builder().registerTypeAdapter(TrickFeed.class, new TrickFeedDeserializer()).create();

    private GsonHelper() {
    }

    private static GsonBuilder builder() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new AnnotationSerializationExclusionStrategy())
                .addDeserializationExclusionStrategy(new AnnotationDeserializationExclusionStrategy());
    }

    public static Gson getOriginalGson() {
        return ORIGINAL_GSON;
    }

    public static Gson getGson() {
        return GSON;
    }
}
