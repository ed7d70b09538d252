package com.zalratec.provider.dal.net.http.entity.trickfeed;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a feed of type 2 (subject): a topic with its entries; isnew "1" marks a new one.
 */
public class TrickFeedSubject extends TrickFeedItem {
    private String topicname;
    private String topicsubimg;
    private String bgimg;
    private String isnew;
    private String link;
    private String statistics;
    private List<InneritemsBean> inneritems;

    public String getTopicname() {
        return topicname;
    }

    public String getTopicsubimg() {
        return topicsubimg;
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getLink() {
        return link;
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
