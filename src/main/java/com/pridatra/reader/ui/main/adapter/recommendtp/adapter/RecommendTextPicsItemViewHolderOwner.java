/*
 * Creates the nested card holders, each bound to the shared CommonMultiSeizeAdapter, and passes
 * their clicks up to one outer listener. Every holder built here reports its clicks to this owner,
 * which forwards the clicked model to whatever listener is set at that moment.
 */
package com.pridatra.reader.ui.main.adapter.recommendtp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.recommendtp.vm.TrickFeedRecommendTextPicsVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendTextPicsItemViewHolderOwner extends ViewHolderOwner implements RecommendTextPicsItemViewHolder.OnItemViewHolderClickListener {
    private final CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter;

    public RecommendTextPicsItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        RecommendTextPicsItemViewHolder holder = new RecommendTextPicsItemViewHolder(parent, adapter);
        // The owner registers itself on each holder it creates, so every card click passes through
        // this one object.
        holder.setItemViewHolderClickListener(this);
        return holder;
    }

    /**
     * Read only when a click arrives, so it can be set after holders have been created.
     */
    private OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener;

    public void setItemViewHolderOwnerClickListener(OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener) {
        this.itemViewHolderOwnerClickListener = itemViewHolderOwnerClickListener;
    }

    @Override
    public void OnItemViewHolderClick(TrickFeedRecommendTextPics recommendTextPics) {
        // If no listener is set, the click goes no further up from here. The card holder still
        // performs its own navigation.
        if (itemViewHolderOwnerClickListener != null) {
            itemViewHolderOwnerClickListener.OnItemViewHolderOwnerClick(recommendTextPics);
        }
    }

    public interface OnItemViewHolderOwnerClickListener {
        void OnItemViewHolderOwnerClick(TrickFeedRecommendTextPics recommendTextPics);
    }

}
