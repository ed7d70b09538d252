package com.zalratec.provider.dal.db.model;

/**
 * A preference of the user, by key.
 */
public class UserPreference {
    String key;
    String value;

    public UserPreference() {
    }

    public UserPreference(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
