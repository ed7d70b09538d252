package com.zalratec.provider.dal.db.model;

/**
 * The chapter of a book that was played last, and where in it.
 */
public class LastRead {
    String bookId;
    String id;
    Integer lastTime;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
