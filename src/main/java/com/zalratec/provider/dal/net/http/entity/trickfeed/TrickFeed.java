/*
 * Serializable entity filled by Gson, holding a layout type, a list of TrickFeedItem, an image
 * string read from the JSON key "img", a column name and a statistics string. The items field
 * carries @GsonExclude(serialize = false), so its deserialize flag is true. A Gson built with the
 * deserialization exclusion strategy therefore skips items, and one built with the serialization
 * strategy keeps it.
 */
package com.zalratec.provider.dal.net.http.entity.trickfeed;

import com.google.gson.annotations.SerializedName;
import com.zalratec.provider.dal.net.gson.configuration.GsonExclude;

import java.io.Serializable;
import java.util.List;

/**
 * Class: TrickFeed
 * <p>
 * 和TV交互的返回的Commodity 实体类
 */
public class TrickFeed implements Serializable {
    //展示布局形式
    private Integer type;

    //布局展示的数据
    @GsonExclude(serialize = false)
    private List<TrickFeedItem> items;

    /**
     * Type is a nullable Integer, so a missing JSON value falls back to the caller's default.
     * Example: when the key is absent, getType(0) returns 0. When the type is 3, it returns 3.
     */
    public int getType(int def) {
        return type != null ? type : def;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<TrickFeedItem> getItems() {
        return items;
    }

    //图片显示接口
    @SerializedName("img")
    private String casualLookImg;
    //栏目名称
    private String columnname;

    private String statistics;

    public void setItems(List<TrickFeedItem> items) {
        this.items = items;
    }

    public String getCasualLookImg() {
        return casualLookImg;
    }

    /**
     * Stores the value that Gson maps to and from the JSON key "img".
     */
    public void setCasualLookImg(String url) {
        this.casualLookImg = url;
    }

    public String getColumnname() {
        return columnname;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    /**
     * Only type, items and the image string are printed. Column name and statistics are left out.
     */
    @Override
    public String toString() {
        return "TrickFeed{" +
                "type=" + type +
                ", items=" + items +
                ", casualLookImg='" + casualLookImg + '\'' +
                '}';
    }


}
