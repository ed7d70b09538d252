// Stand-in for SeizeRecyclerView (com.github.wangjiegulu:seizerecyclerview); written from this project's callers.
package com.wangjie.seizerecyclerview.attacher;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.wangjie.seizerecyclerview.BaseRecyclerAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A typed list shown as a part of a BaseRecyclerAdapter: each item's view type comes from the
 * get-item-type function and its rows from the owner registered for that type.
 */
public class MultiSeizeAdapter<T> {
    private final SparseArray<ViewHolderOwner> owners = new SparseArray<>();
    private Func1R<T, Integer> getItemType;
    /** Empty until a list is set, so items added before that (a first subscription) show. */
    private List<T> list = new ArrayList<>();
    private BaseRecyclerAdapter parentAdapter;
    private RecyclerView recyclerView;

    public void setGetItemType(Func1R<T, Integer> getItemType) {
        this.getItemType = getItemType;
    }

    public void addSupportViewHolder(int type, ViewHolderOwner owner) {
        owners.put(type, owner);
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Notifications go to the adapter that the RecyclerView shows, until a BaseRecyclerAdapter
     * takes this one in.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setParentAdapter(BaseRecyclerAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    public void notifyDataSetChanged() {
        RecyclerView.Adapter adapter = parent();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = parent();
        int offset = adapter instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter) adapter).offsetOf(this) : 0;
        if (null != adapter && offset >= 0) {
            adapter.notifyItemRangeChanged(offset + positionStart, itemCount);
        }
    }

    /**
     * The item's view type; an item past the list (an adapter that reports more rows than its
     * list holds) is asked as null.
     */
    public int getItemType(int position) {
        T item = null != list && position < list.size() ? list.get(position) : null;
        return null == getItemType ? 0 : getItemType.call(item);
    }

    public BaseViewHolder createViewHolder(ViewGroup parent, int type) {
        ViewHolderOwner owner = owners.get(type);
        if (null == owner) {
            throw new IllegalStateException("no view holder owner for type " + type);
        }
        return owner.createViewHolder(parent);
    }

    private RecyclerView.Adapter parent() {
        if (null != parentAdapter) {
            return parentAdapter;
        }
        return null == recyclerView ? null : recyclerView.getAdapter();
    }
}
