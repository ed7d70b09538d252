/*
 * Enum with no constants that holds a mutable key string and value string, each read and written
 * through plain getters and setters.
 */
package app.ad.sdk.core.module.net.http.param;

public enum  KeyValuePair {
    ;
    public String key;
    public String value;

    KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
