/*
 * Binds one popular tile: a center-cropped image and a category title. The holder registers itself
 * as the click and focus listener of its own item view. A click opens the bound model's link
 * through RapidRouter. A focus change switches the title between the theme color and white. The
 * model is stored on bind so that onClick can read the link later.
 */
package com.pridatra.reader.ui.main.tab.adapter.popular.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.popular.vm.PopularVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedPopular;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class PopularItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final XImageView backgroundIv;
    private final XTextView  titileTx;
    /**
     * Written only by a successful bind and read by onClick, so a click always uses the model from
     * the last bind that found an item.
     */
    private       TrickFeedPopular trickFeed;
    private final Context          context;
    private       CommonMultiSeizeAdapter<PopularVM> adapter;

    public PopularItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<PopularVM> adapter, XHorizontalRecyclerView parentRcV) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_popular_item, parent, false));
        this.adapter = adapter;
        this.context = parent.getContext();
        this.backgroundIv = itemView.findViewById(R.id.view_popular_item_bg);
        this.titileTx = itemView.findViewById(R.id.view_popular_item_title);
        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        // The holder serves as listener for its own item view only, so onClick and onFocusChange
        // need not check which view fired.
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        PopularVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        // Returning early leaves both the image and the earlier trickFeed in place. After that, a
        // click still follows the previous model's link.
        if (vm == null) {
            return;
        }
        trickFeed = vm.getModel();
        Glide.with(context).load(trickFeed.getImg()).centerCrop().into(backgroundIv);
        // The title shows the model's category name.
        titileTx.setText(trickFeed.getCateName());
    }

    @Override
    public void onClick(View v) {
        // The URI comes from the stored model, so it matches whatever the tile is currently
        // showing.
        RapidRouter.with(context).uri(trickFeed.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches set a color, so a recycled view never keeps the focused color after the
        // tile loses focus.
        if (hasFocus) {
            titileTx.setTextColor(ResUtil.getColor(R.color.color_theme));
        } else {
            titileTx.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }
}
