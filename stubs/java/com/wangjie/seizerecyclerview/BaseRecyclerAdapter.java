// Stand-in for SeizeRecyclerView (com.github.wangjiegulu:seizerecyclerview); written from this project's callers.
package com.wangjie.seizerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

import java.util.ArrayList;

/**
 * One RecyclerView adapter over several seize adapters, shown one after another: each row's
 * position is mapped to its seize adapter and the position there.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private MultiSeizeAdapter<?>[] seizeAdapters = new MultiSeizeAdapter<?>[0];
    /**
     * The RecyclerView view type is the index here of (seize adapter, its own item type), so that
     * equal types of two seize adapters stay apart.
     */
    private final ArrayList<Pair<MultiSeizeAdapter<?>, Integer>> viewTypes = new ArrayList<>();

    public void setSeizeAdapters(MultiSeizeAdapter<?>... seizeAdapters) {
        this.seizeAdapters = seizeAdapters;
        for (MultiSeizeAdapter<?> seizeAdapter : seizeAdapters) {
            seizeAdapter.setParentAdapter(this);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        long count = 0;
        for (MultiSeizeAdapter<?> seizeAdapter : seizeAdapters) {
            count += seizeAdapter.getItemCount();
        }
        return (int) Math.min(count, Integer.MAX_VALUE);
    }

    @Override
    public int getItemViewType(int position) {
        SeizePosition seizePosition = seizePositionOf(position);
        MultiSeizeAdapter<?> seizeAdapter = seizeAdapters[seizePosition.seizeAdapterIndex];
        Pair<MultiSeizeAdapter<?>, Integer> key = Pair.create(seizeAdapter, seizeAdapter.getItemType(seizePosition.getSubPosition()));
        int viewType = viewTypes.indexOf(key);
        if (viewType < 0) {
            viewTypes.add(key);
            viewType = viewTypes.size() - 1;
        }
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Pair<MultiSeizeAdapter<?>, Integer> key = viewTypes.get(viewType);
        return key.first.createViewHolder(parent, key.second);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.boundAdapter = this;
        holder.onBindViewHolder(holder, seizePositionOf(position));
    }

    /**
     * @return the position of the adapter's first row, or -1 when it is not one of this adapter's
     */
    public int offsetOf(MultiSeizeAdapter<?> seizeAdapter) {
        int start = 0;
        for (MultiSeizeAdapter<?> each : seizeAdapters) {
            if (each == seizeAdapter) {
                return start;
            }
            start += each.getItemCount();
        }
        return -1;
    }

    SeizePosition seizePositionOf(int position) {
        int start = 0;
        for (int i = 0; i < seizeAdapters.length; i++) {
            int count = seizeAdapters[i].getItemCount();
            if (position - start < count) {
                return new SeizePosition(i, position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }
}
