/*
 * Binds the header tile of the popular section. The constructor inflates view_popular_head and
 * gives the root view a focused background. On bind, the holder looks up the PopularVM at the
 * sub-source position in the shared CommonMultiSeizeAdapter and loads that model's image,
 * center-cropped, into the background view.
 */
package com.pridatra.reader.ui.main.tab.adapter.popular.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.popular.vm.PopularVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedPopular;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

/**
 * <p>描述：话题头的ViewHolder </p>
 */
public class PopularHeadViewHolder extends BaseViewHolder {
    private final XImageView backgroundIv;
    private       TrickFeedPopular trickFeed;
    private final Context          context;
    private       CommonMultiSeizeAdapter<PopularVM> adapter;

    public PopularHeadViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<PopularVM> adapter) {
        // attachToRoot is false because the recycler attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_popular_head, parent, false));
        this.adapter = adapter;
        this.context = parent.getContext();
        this.backgroundIv = itemView.findViewById(R.id.view_popular_head_bg);
        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // The sub-source position is an index into this seize adapter's own list, not into the
        // whole recycler.
        PopularVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        // When there is no item at that position, the holder keeps whatever image it showed
        // before.
        if (vm == null) {
            return;
        }
        trickFeed = vm.getModel();
        // Glide ties the request to the context's lifecycle. A new request into the same view
        // replaces any earlier pending one.
        Glide.with(context).load(trickFeed.getImg()).centerCrop().into(backgroundIv);
    }
}
