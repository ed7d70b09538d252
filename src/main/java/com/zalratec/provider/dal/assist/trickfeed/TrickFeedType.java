/*
 * Maps each numeric feed type to a lambda that parses one item into its own entity class with
 * GsonHelper's plain Gson. TrickFeedDeserializer resolves a feed's number with getTrickFeedType
 * and applies the chosen deserializer to every entry. Numbers with no constant fall back to
 * UNKNOWN, whose lambda returns null.
 */
package com.zalratec.provider.dal.assist.trickfeed;

import android.support.annotation.NonNull;

import com.zalratec.provider.dal.net.gson.GsonHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHasItdc;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHost;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedItem;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedNoItdc;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedPopular;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRanking;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendText;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;

public enum TrickFeedType {

    CLASSIFY(1, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedClassify.class)),
    SUBJECT(2, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedSubject.class)),
    /**
     * Declaration order does not follow the numbers (4 comes before 3); lookups compare numbers,
     * so ordinal() must not stand in for the type number.
     */
    RECOMMEND_TEXT_PICS(4, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedRecommendTextPics.class)),
    RECOMMEND_TEXT(3, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedRecommendText.class)),
    RECOMMEND_PICTURE(5, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedRecommendPicture.class)),
    POPULAR_CLASSIFICATION(6, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedPopular.class)),
    HAS_INTRODUCTION(7, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedHasItdc.class)),
    RECOMMEND_THE_HOST(8, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedHost.class)),
    RANKING_LIST(9, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedRanking.class)),
    NO_INTRODUCTION(10, json -> GsonHelper.getOriginalGson().fromJson(json, TrickFeedNoItdc.class)),
    /**
     * -1 is also what TrickFeedDeserializer passes as the default number, so a feed with no type
     * resolves here.
     */
    UNKNOWN(-1, json -> null);

    /**
     * Number compared by getTrickFeedType; uniqueness is not checked, so on a duplicate the first
     * declared constant would win.
     */
    private int type;

    @NonNull
    private TrickFeedItemDeserializer<? extends TrickFeedItem> deserializer;

    TrickFeedType(int type, @NonNull TrickFeedItemDeserializer<? extends TrickFeedItem> deserializer) {
        this.type = type;
        this.deserializer = deserializer;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public TrickFeedItemDeserializer<? extends  TrickFeedItem> getDeserializer() {
        return deserializer;
    }

    /**
     * Linear scan over values(), e.g. 4 gives RECOMMEND_TEXT_PICS, and 11 or -1 gives UNKNOWN; it
     * never returns null.
     */
    public static TrickFeedType getTrickFeedType(int type) {
        for (TrickFeedType trickFeedType : TrickFeedType.values()) {
            if (type == trickFeedType.getType()) {
                return trickFeedType;
            }
        }
        return UNKNOWN;
    }
}
