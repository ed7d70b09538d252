/*
 * Builds a TrickFeed from JSON in two passes: Gson fills the feed's own fields, then the feed's
 * type number selects one item deserializer from TrickFeedType. Every entry in "items" is parsed
 * with that deserializer, and the resulting list replaces the feed's items.
 */
package com.zalratec.provider.dal.assist.trickfeed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zalratec.provider.dal.net.gson.GsonHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the feed itself, then parses each entry of "items" with the deserializer of the feed's type,
 * dropping entries that yield null.
 */
public class TrickFeedDeserializer implements JsonDeserializer<TrickFeed> {
    @Override
    public TrickFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TrickFeed trickFeed = GsonHelper.getOriginalGson().fromJson(json, typeOfT);
        // The argument is UNKNOWN's number (-1). Any number with no matching constant maps to
        // UNKNOWN, whose deserializer returns null, so the feed ends up with an empty item list.
        TrickFeedItemDeserializer<? extends TrickFeedItem> deserializer = TrickFeedType.getTrickFeedType(trickFeed.getType(TrickFeedType.UNKNOWN.getType())).getDeserializer();
        // Throws if the JSON is not an object, or if "items" is absent or not an array.
        JsonArray jsonElements = json.getAsJsonObject().get("items").getAsJsonArray();
        List<TrickFeedItem> items = new ArrayList<>();
        int len = jsonElements.size();
        for (int i = 0; i < len; i++) {
            TrickFeedItem item = deserializer.deserialize(jsonElements.get(i));
            // This null check is what lets UNKNOWN feeds and rejected entries disappear instead of
            // failing.
            if (item != null) items.add(item);
        }
        trickFeed.setItems(items);
        return trickFeed;
    }
}
