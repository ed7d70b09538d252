package com.pridatra.reader.ui.read.pageutil;

import java.util.ArrayList;
import java.util.List;

/**
 * An article as the read screen shows it: its details, its neighbours and its pages. A missing
 * neighbour id is "0".
 */
public class Book {
    private String name;
    private String author;
    private String readCount;
    private String nextid = "0";
    private String previd = "0";
    private String nextcolumn;
    private String priorcolumn;
    private String nextName;
    private String priorName;
    private String type;
    private int arlength;
    private String content = "";
    private List<TRPage> pageList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getNextid() {
        return nextid;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public String getPrevid() {
        return previd;
    }

    public void setPrevid(String previd) {
        this.previd = previd;
    }

    public String getNextcolumn() {
        return nextcolumn;
    }

    public void setNextcolumn(String nextcolumn) {
        this.nextcolumn = nextcolumn;
    }

    public String getPriorcolumn() {
        return priorcolumn;
    }

    public void setPriorcolumn(String priorcolumn) {
        this.priorcolumn = priorcolumn;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public void setPriorName(String priorName) {
        this.priorName = priorName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArlength(int arlength) {
        this.arlength = arlength;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TRPage> getPageList() {
        return pageList;
    }

    public void setPageList(List<TRPage> pageList) {
        this.pageList = pageList;
    }
}
