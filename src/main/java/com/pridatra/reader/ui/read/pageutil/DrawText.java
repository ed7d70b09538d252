package com.pridatra.reader.ui.read.pageutil;

import java.util.List;

/**
 * 等待章节内容分行结束后通知
 */

public interface DrawText {
    //列分行完毕后调用此回调方法
    void drawOver(List<TRPage> lstPages);
}
