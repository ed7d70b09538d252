/*
 * Binds one recommended-picture tile in a seize recycler view. The constructor inflates the tile
 * layout, finds the image and title views, and registers the holder as the focus and click
 * listener of its root view. onBindViewHolder looks up the view model by sub-source position,
 * loads its image with Glide, sets the title, and keeps the model for later clicks. On focus the
 * title changes colour. A click first notifies the optional listener and then routes to the
 * model's link, so clicks rely on an earlier bind having stored a model.
 */
package com.pridatra.reader.ui.main.adapter.recommendp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.recommendp.vm.TrickFeedRecommendPictureVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendPictureItemViewHolder extends BaseViewHolder
        implements View.OnFocusChangeListener, View.OnClickListener {
    private final Context context;
    private final XImageView bgIv;
    private final XTextView titleTv;
    private final CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter;
    /**
     * Model from the last bind whose VM was non-null; onClick reads it for both the listener and
     * the route.
     */
    private TrickFeedRecommendPicture recommendPicture;
    private OnItemViewHolderClickListener itemViewHolderClickListener;

    public RecommendPictureItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_recommendp_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        bgIv = (XImageView) itemView.findViewById(R.id.view_recommend_picture_bg);
        titleTv = (XTextView) itemView.findViewById(R.id.view_recommend_picture_title);
        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnFocusChangeListener(this);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // getItemSafe can return null; the holder then keeps the image, title and model from its
        // previous bind.
        TrickFeedRecommendPictureVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            recommendPicture = vm.getModel();
            Glide.with(context).load(recommendPicture.getImg()).centerCrop().into(bgIv);
            titleTv.setText(recommendPicture.getName());
        }
    }

    public void setItemViewHolderClickListener(OnItemViewHolderClickListener itemViewHolderClickListener) {
        this.itemViewHolderClickListener = itemViewHolderClickListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            titleTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            titleTv.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }

    @Override
    public void onClick(View v) {

        // The listener is told before routing starts; with no listener only the notification is
        // skipped and routing still happens.
        if (itemViewHolderClickListener != null)
            itemViewHolderClickListener.OnItemViewHolderClick(recommendPicture);
        RapidRouter.with(context).uri(recommendPicture.getLink()).go();
    }

    public interface OnItemViewHolderClickListener {
        void OnItemViewHolderClick(TrickFeedRecommendPicture recommendPicture);
    }

}
