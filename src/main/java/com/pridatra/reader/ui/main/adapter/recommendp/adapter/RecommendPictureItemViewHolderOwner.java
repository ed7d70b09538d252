/*
 * Creates picture tile holders for the seize adapter and relays their clicks upward.
 * createViewHolder gives every holder the same adapter, so each reads its model from the shared
 * list, and registers this owner as the holder's click listener. A tap therefore runs from holder
 * to OnItemViewHolderClick to the optional owner listener. Because holders call through the owner,
 * a listener set after holders were created still receives their clicks.
 */
package com.pridatra.reader.ui.main.adapter.recommendp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.recommendp.vm.TrickFeedRecommendPictureVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendPictureItemViewHolderOwner extends ViewHolderOwner implements RecommendPictureItemViewHolder.OnItemViewHolderClickListener {
    private final CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter;
    private OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener;

    public RecommendPictureItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    public void setItemViewHolderOwnerClickListener(OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener) {
        this.itemViewHolderOwnerClickListener = itemViewHolderOwnerClickListener;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        RecommendPictureItemViewHolder holder = new RecommendPictureItemViewHolder(parent, adapter);
        holder.setItemViewHolderClickListener(this);
        return holder;
    }

    @Override
    public void OnItemViewHolderClick(TrickFeedRecommendPicture recommendPicture) {
        // With no owner listener the click stops here, but the holder has already started routing
        // to the link.
        if (itemViewHolderOwnerClickListener != null)
            itemViewHolderOwnerClickListener.OnItemViewHolderOwnerClick(recommendPicture);
    }

    public interface OnItemViewHolderOwnerClickListener {
        void OnItemViewHolderOwnerClick(TrickFeedRecommendPicture recommendPicture);
    }
}
