package com.zalratec.provider.dal.net.http.response;

/**
 * An article's text, with the ids of the articles before and after it.
 */
public class ReadResponse extends BaseHttpResponse {
    private String name;
    private String author;
    private String view;
    private String nextid;
    private String previd;
    private String nextcolumn;
    private String priorcolumn;
    private String nextcolumnname;
    private String priorcolumnname;
    private String type;
    private int arlength;
    private String content;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getView() {
        return view;
    }

    public String getNextid() {
        return nextid;
    }

    public String getPrevid() {
        return previd;
    }

    public String getNextcolumn() {
        return nextcolumn;
    }

    public String getPriorcolumn() {
        return priorcolumn;
    }

    public String getNextcolumnname() {
        return nextcolumnname;
    }

    public String getPriorcolumnname() {
        return priorcolumnname;
    }

    public String getType() {
        return type;
    }

    public int getArlength() {
        return arlength;
    }

    public String getContent() {
        return content;
    }
}
