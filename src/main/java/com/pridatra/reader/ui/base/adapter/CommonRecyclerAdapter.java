package com.pridatra.reader.ui.base.adapter;

import com.wangjie.seizerecyclerview.BaseRecyclerAdapter;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

/**
 * Recycler adapter of the app's lists, over one or more seize adapters.
 */
public class CommonRecyclerAdapter extends BaseRecyclerAdapter {

    public static CommonRecyclerAdapter single(MultiSeizeAdapter<?> seizeAdapter) {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter();
        adapter.setSeizeAdapters(seizeAdapter);
        return adapter;
    }
}
