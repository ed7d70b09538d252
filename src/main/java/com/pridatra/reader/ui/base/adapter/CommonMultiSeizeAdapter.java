package com.pridatra.reader.ui.base.adapter;

import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

import java.util.List;

/**
 * Seize adapter of the app's lists.
 */
public class CommonMultiSeizeAdapter<T> extends MultiSeizeAdapter<T> {

    /**
     * The item, or null for a position outside the list or without a list.
     */
    public T getItemSafe(int position) {
        List<T> list = getList();
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }
}
