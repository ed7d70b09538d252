package com.zalratec.provider.dal.net.http.entity.trickfeed;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a feed of type 1 (classify): a category head with two pictures and its entries.
 */
public class TrickFeedClassify extends TrickFeedItem {
    private int innertype;
    private String img;
    private String img2;
    private String link;
    private String link2;
    private String catename;
    private String statistics;
    private List<InneritemsBean> inneritems;

    public int getInnertype() {
        return innertype;
    }

    public String getImg() {
        return img;
    }

    public String getImg2() {
        return img2;
    }

    public String getLink() {
        return link;
    }

    public String getLink2() {
        return link2;
    }

    public String getCatename() {
        return catename;
    }

    public String getStatistics() {
        return statistics;
    }

    public List<InneritemsBean> getInneritems() {
        return inneritems;
    }

    public static class InneritemsBean implements Serializable {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
