/*
 * Creates card holders for the strip and relays their clicks upward. Each holder it builds gets
 * the shared CommonMultiSeizeAdapter and this owner as its click listener. OnItemViewHolderClick
 * forwards the clicked model to the listener set through setItemViewHolderOwnerClickListener, if
 * there is one. The row holder sets itself as that listener after building the owner.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendtp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.recommendtp.vm.TrickFeedRecommendTextPicsVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendTextPicsItemViewHolderOwner extends ViewHolderOwner implements
        RecommendTextPicsItemViewHolder.OnItemViewHolderClickListener {

    private final CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter;

    /**
     * Stays null until it is set. Clicks then stop here, though the card holder still routes to
     * its link.
     */
    private OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener;

    public interface OnItemViewHolderOwnerClickListener {
        void OnItemViewHolderOwnerClick(TrickFeedRecommendTextPics recommend);
    }

    public RecommendTextPicsItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        RecommendTextPicsItemViewHolder holder = new RecommendTextPicsItemViewHolder(viewGroup, adapter);
        // Without this line, cards would never report clicks to this owner.
        holder.setItemViewHolderClickListener(this);
        return holder;
    }


    public void setItemViewHolderOwnerClickListener(OnItemViewHolderOwnerClickListener itemViewHolderOwnerClickListener) {
        this.itemViewHolderOwnerClickListener = itemViewHolderOwnerClickListener;
    }

    @Override
    public void OnItemViewHolderClick(TrickFeedRecommendTextPics recommend) {
        if (itemViewHolderOwnerClickListener != null) {
            itemViewHolderOwnerClickListener.OnItemViewHolderOwnerClick(recommend);
        }
    }
}
