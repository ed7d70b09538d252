/*
 * Splits the text already laid out in a TextView into pages of whole lines, using the Layout's
 * line start and end offsets, and hands the pages to DrawText. run() first calls init on the
 * shared PageUtil to get the lines per page from the view's height, then closes a page every
 * lineCount lines and once more at the last line. Because it reads getLayout(), the TextView must
 * already be laid out. If it has no layout yet, getLineCount() is 0 and an empty page list is
 * delivered.
 */
package com.pridatra.reader.ui.read.pageutil;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说阅读页面的内容分行
 */
public class PageFactory implements Runnable {
    private Context mContext;

    private TextView mTarget;//放置内容输入框

    /**
     * Optional callback. When it is null, the pages are still computed and stored in trPages but
     * no one is notified.
     */
    private DrawText drawText;
    /**
     * 所有页面的信息
     */
    private List<TRPage> trPages;

    public PageFactory(Context context, TextView target) {
        this.mContext = context;
        this.mTarget = target;
        if (trPages != null) {
            trPages.clear();
        }
        trPages = new ArrayList<>();
    }

    /**
     * Sets the completion callback and returns this for chaining.
     */
    public PageFactory setDrawText(DrawText drawText){
        this.drawText=drawText;
        return this;
    }

    @Override
    public void run() {
        getEachLineContent();
    }
    /**
     * 主要作用将获取的txt文件内容进行分页model内容存储: char,begin,end;//每页的开始坐标
     **/

    private void getEachLineContent() {

        List<TRPage> pageLst = new ArrayList<>();
        // Line offsets index into the view's current text, so the text must not change between
        // layout and this call.
        Layout textViewLayout = mTarget.getLayout();
        int lines = mTarget.getLineCount();// 实际行数
        StringBuilder SrcStr = new StringBuilder(mTarget.getText().toString());
        StringBuilder pageContentText = new StringBuilder();
        List<Line> lineListInPage = new ArrayList<Line>();
        PageUtil.getInstance().init(mContext,mTarget);
        for (int lineIndex = 0; lineIndex < lines; lineIndex++) {
            String lineContent = SrcStr
                    .subSequence(textViewLayout.getLineStart(lineIndex),
                            textViewLayout.getLineEnd(lineIndex)).toString();

            Line mLine = new Line();
            mLine.setContent(lineContent);
            mLine.setBegin(textViewLayout.getLineStart(lineIndex));
            mLine.setEnd(textViewLayout.getLineEnd(lineIndex));
            mLine.setLineNumber(lineIndex);
            lineListInPage.add(mLine);

            //页内容
            pageContentText.append(lineContent);
            if ((lineIndex != 0 && (lineIndex + 1) % PageUtil.getInstance().getLineCount() == 0) || lineIndex == lines - 1) {
                TRPage mPage = new TRPage();
                mPage.setContent(pageContentText.toString());
                mPage.setLines(lineListInPage);
                mPage.setBegin(lineListInPage.get(0).getBegin());
                mPage.setEnd(lineListInPage.get(lineListInPage.size() - 1).getEnd());
                pageLst.add(mPage);
                // New builders and lists are created rather than cleared, so each finished page
                // keeps its own line list.
                pageContentText = new StringBuilder();
                lineListInPage = new ArrayList<>();
            }

        }
        //放置本页里面
        trPages.addAll(pageLst);
        // trPages grows on every run and is passed on as the same list object, so running twice
        // delivers each page twice.
        if (drawText != null) {
            drawText.drawOver(trPages);
        }
    }
}
