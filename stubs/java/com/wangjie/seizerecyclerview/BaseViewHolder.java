// Stand-in for SeizeRecyclerView (com.github.wangjiegulu:seizerecyclerview); written from this project's callers.
package com.wangjie.seizerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row made by a ViewHolderOwner and bound with its position in its seize adapter.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseRecyclerAdapter boundAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition);

    /**
     * Where this row stands now; null while it is not bound to a row of an adapter.
     */
    public SeizePosition getSeizePosition() {
        int position = getAdapterPosition();
        return null == boundAdapter || RecyclerView.NO_POSITION == position ? null : boundAdapter.seizePositionOf(position);
    }
}
