/*
 * Builds RecommendPictureItemViewHolder cards for the inner picture list and relays their clicks
 * upward. Each created card shares the CommonMultiSeizeAdapter given here and gets this owner as
 * its click listener. OnItemViewHolderClick forwards the clicked picture to the
 * OnItemViewHolderOwnerClickListener, which RecommendPictureViewHolder sets to itself.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.recommendp.vm.TrickFeedRecommendPictureVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendPictureItemViewHolderOwner extends ViewHolderOwner implements RecommendPictureItemViewHolder.OnItemViewHolderClickListener {
    private final CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter;

    public interface OnItemViewHolderOwnerClickListener {
        void OnItemViewHolderOwnerClick(TrickFeedRecommendPicture recommendPicture);
    }

    /**
     * Assigned after construction; clicks that arrive while it is null are not forwarded.
     */
    private OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener;

    public void setItemViewHolderOwnerClickListener(OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener) {
        this.itemViewHolderOwnerClickListener = itemViewHolderOwnerClickListener;
    }

    public RecommendPictureItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        RecommendPictureItemViewHolder holder = new RecommendPictureItemViewHolder(parent, adapter);
        // Without this registration a card click would still navigate, but it would never reach
        // the owner-level listener.
        holder.setItemViewHolderClickListener(this);
        return holder;
    }

    @Override
    public void OnItemViewHolderClick(TrickFeedRecommendPicture recommendPicture) {
        if (itemViewHolderOwnerClickListener != null) {
            itemViewHolderOwnerClickListener.OnItemViewHolderOwnerClick(recommendPicture);
        }
    }
}
