/*
 * A single shared instance holding page metrics taken from a TextView, plus the Book being read,
 * with helpers that put two of its pages into a left and a right TextView. init() must run before
 * getLineCount(). It also replaces the Book with a new empty one, which discards any book set
 * earlier through setmBook. All callers share this state, including PageFactory, which calls init
 * on every run. The page accessors return null for any index outside the page list.
 */
package com.pridatra.reader.ui.read.pageutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取页面具体数据
 */

public class PageUtil {
    private Book mBook;
    /**
     * 当前页索引  当前widget最左侧页面索引 即currentIndex 与currentIndex+1 为当前页面
     */
    private int currentIndex = 0;
    private Integer mVisibleWidth;
    private Integer mVisibleHeight;
    private float lineSpace;
    //页面书写颜色 RGB三色
    private int color = Color.rgb(50, 65, 78);
    private Integer lineHeight;
    private Integer mLineCount;//每页所显示的行数
    private float textSize;//文字大小

    public static PageUtil getInstance() {
        return Holder.instance;
    }


    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static PageUtil instance = new PageUtil();
    }

    public PageUtil init(Context context,TextView textView) {
        mBook = new Book();
        mVisibleHeight = textView.getHeight();
        mVisibleWidth = textView.getWidth();
        textSize = textView.getTextSize();
        lineHeight = textView.getLineHeight();
        // Integer division drops any partial line. For example, a 1000-pixel view with 48-pixel
        // lines gives 20 lines. A view shorter than one line gives 0.
        mLineCount = mVisibleHeight / lineHeight;
        return this;
    }

    public Integer getLineCount() {
        return mLineCount;
    }


    /**
     * @param textList 分头处理后的文本
     * @return 空列表
     */
    public List<TRPage> getPage(TextUtil textList) {

        return new ArrayList<>();
    }

    /** 参数初始化 */
    public void setmBook(Book mBook) {
        this.mBook = mBook;
    }

    public Book getmBook() {
        return mBook;
    }

    /**默认绘制界面是第一页 第二页
     * 设置左右布局的内容分
     *
     * @param leftTextView  左侧文本
     * @param rightTextView 右侧文本
     */
    public void currentPage(TextView leftTextView, TextView rightTextView) {
        leftTextView.setText(getPageLeft(0));
        rightTextView.setText(getPageRight(1));
    }

    /**
     * The left and right indices are independent of each other, so the caller decides how pages
     * pair up.
     */
    public void drawNextPage(TextView leftTv, TextView rightTv, int left, int right) {
        leftTv.setText(getPageLeft(left));
        rightTv.setText(getPageRight(right));
    }

    /**
     *防止数组越界 绘制左侧界面Text
     * @param index 模拟list索引
     * @return 页面内容，越界时为null
     */
    public String getPageLeft(final int index) {
        String leftContent = null;
        //防止数组越界
        if (index < mBook.getPageList().size() && index >= 0) {
            // currentIndex changes only when the left index is in range. A right-page lookup never
            // changes it.
            currentIndex = index;
            leftContent = mBook.getPageList().get(index).getContent();
        }
        return leftContent;
    }

    /**
     *防止数组越界 绘制右侧界面Text
     * @param index 模拟list索引
     * @return 页面内容，越界时为null
     */
    public String getPageRight(final int index) {
        String rightContent = null;
        //防止数组越界
        if (index < mBook.getPageList().size() && index >= 0) {
            rightContent = mBook.getPageList().get(index).getContent();
        }
        return rightContent;
    }

}
