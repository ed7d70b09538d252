/*
 * Parses one feed entry into a TrickFeedItem subtype; a null result means the entry is skipped.
 */
package com.zalratec.provider.dal.assist.trickfeed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedItem;

public interface TrickFeedItemDeserializer<T extends TrickFeedItem>{
    T deserialize(JsonElement json) throws JsonParseException;
}
