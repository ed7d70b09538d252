package com.zalratec.provider.dal.db.model;

/**
 * A tag of the user's impressions.
 */
public class Impression {
    Integer tagId;
    String tagName;
}
