package com.zalratec.provider.dal.net.http.entity.trickfeed;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a feed of type 9 (ranking list) with its books.
 */
public class TrickFeedRanking extends TrickFeedItem {
    private String img;
    private String statistics;
    private List<InnerItemsBean> innerItems;

    public String getImg() {
        return img;
    }

    public String getStatistics() {
        return statistics;
    }

    public List<InnerItemsBean> getInnerItems() {
        return innerItems;
    }

    public static class InnerItemsBean implements Serializable {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
