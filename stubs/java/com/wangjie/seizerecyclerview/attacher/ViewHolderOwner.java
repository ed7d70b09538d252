// Stand-in for SeizeRecyclerView (com.github.wangjiegulu:seizerecyclerview); written from this project's callers.
package com.wangjie.seizerecyclerview.attacher;

import android.content.Context;
import android.view.ViewGroup;

import com.wangjie.seizerecyclerview.BaseViewHolder;

/**
 * Makes the rows of one view type of a MultiSeizeAdapter.
 */
public abstract class ViewHolderOwner {
    /**
     * @param context the context the rows are made in (the owners here take it from the parent)
     */
    public ViewHolderOwner(Context context) {
    }

    public abstract BaseViewHolder createViewHolder(ViewGroup parent);
}
