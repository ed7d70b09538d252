/*
 * Plain holder of three public String fields with getters and setters; all start null, and unlike
 * the neighbouring models it does not implement Serializable.
 */
package app.ad.model;

/**
 *
 *  描述：是一个 String，String,String 三个字段的能力。
 *
 *
 **/
public class StringTriple  {

    public String key;
    public String extra;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
