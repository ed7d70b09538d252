/*
 * Shows one picture card, made of a background image loaded with Glide and a name. The card is
 * created by RecommendPictureItemViewHolderOwner, which passes in the shared
 * CommonMultiSeizeAdapter and registers itself as the click listener. On bind the holder keeps the
 * item's TrickFeedRecommendPicture. Focus changes recolour the name. A click first notifies the
 * listener and then routes to the picture's link through RapidRouter.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendp.adapter;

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
import com.pridatra.reader.ui.main.tab.adapter.recommendp.vm.TrickFeedRecommendPictureVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendPictureItemViewHolder extends BaseViewHolder implements View.OnFocusChangeListener, View.OnClickListener {
    private final Context context;
    private final XImageView bgIv;
    private final XTextView titleTv;
    private final CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter;
    /**
     * Model from the most recent successful bind; onClick reads it, so a click acts on whatever
     * this card last displayed.
     */
    private TrickFeedRecommendPicture recommendPicture;

    public interface OnItemViewHolderClickListener {
        void OnItemViewHolderClick(TrickFeedRecommendPicture recommendPicture);
    }

    private OnItemViewHolderClickListener itemViewHolderClickListener;

    public RecommendPictureItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendp_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        bgIv = itemView.findViewById(R.id.view_recommend_picture_bg);
        titleTv = itemView.findViewById(R.id.view_recommend_picture_title);
        ((XRelativeLayout)itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnFocusChangeListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // When getItemSafe yields null the bind does nothing, so the previous model, image and
        // name stay in place.
        TrickFeedRecommendPictureVM vm = this.adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            recommendPicture = vm.getModel();
            // centerCrop scales the picture to fill the image view, cropping whatever does not
            // fit.
            Glide.with(context).load(recommendPicture.getImg()).centerCrop().into(bgIv);
            titleTv.setText(recommendPicture.getName());
        }
    }

    public void setItemViewHolderClickListener(OnItemViewHolderClickListener itemViewHolderClickListener) {
        this.itemViewHolderClickListener = itemViewHolderClickListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus only recolours the title here; the focused background is set once in the
        // constructor.
        if (hasFocus) {
            titleTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            titleTv.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the navigation below runs whether or not one is set.
        if (itemViewHolderClickListener != null) {
            itemViewHolderClickListener.OnItemViewHolderClick(recommendPicture);
        }

        // The listener is notified before navigation starts.
        RapidRouter.with(context).uri(recommendPicture.getLink()).go();
    }
}
