package com.pridatra.reader.ui.read.pageutil;

/**
 * A text split up for paging (the parameter type of PageUtil.getPage).
 */
public class TextUtil {
}
