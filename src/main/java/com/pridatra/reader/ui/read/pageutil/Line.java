package com.pridatra.reader.ui.read.pageutil;

/**
 * One laid-out line of a text: its characters and where they stand in the whole text.
 */
public class Line {
    private String content;
    private int begin;
    private int end;
    private int lineNumber;

    public void setContent(String content) {
        this.content = content;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
}
