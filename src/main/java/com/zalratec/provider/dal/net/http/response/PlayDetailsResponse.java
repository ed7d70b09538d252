package com.zalratec.provider.dal.net.http.response;

import com.zalratec.provider.dal.db.model.ChapterItem;

import java.io.Serializable;
import java.util.List;

/**
 * An audio book: its details and its chapters, in groups.
 */
public class PlayDetailsResponse extends BaseHttpResponse {
    private DetailBean detail;
    private List<Chapter> chapterList;

    public DetailBean getDetail() {
        return detail;
    }

    public List<Chapter> getChapterList() {
        return chapterList;
    }

    /** A group of chapters; selected is the catalogue's state, not the server's. */
    public static class Chapter implements Serializable {
        private String name;
        private transient boolean selected;
        private List<ChapterItem> items;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ChapterItem> getItems() {
            return items;
        }
    }

    /** part is the number of the newest chapter. */
    public static class DetailBean implements Serializable {
        private String id;
        private String name;
        private String author;
        private String player;
        private String typename;
        private String status;
        private String content;
        private String img;
        private String part;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getPlayer() {
            return player;
        }

        public String getTypename() {
            return typename;
        }

        public String getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getPart() {
            return part;
        }
    }
}
