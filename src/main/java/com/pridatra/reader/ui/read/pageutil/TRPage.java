package com.pridatra.reader.ui.read.pageutil;

import java.util.List;

/**
 * One page of a text: its lines, their joined content and where the page stands in the text.
 */
public class TRPage {
    private String content;
    private List<Line> lines;
    private int begin;
    private int end;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
