/*
 * Shows one card in the nested horizontal list. It loads an image into the background view with
 * Glide, shows the name and description, and changes the description colour when the card gains or
 * loses focus. A click first notifies the registered listener and then routes to the card's link
 * through RapidRouter. The holder keeps the model from its last bind in a field, so the click
 * handler acts on whatever card was shown most recently.
 */
package com.pridatra.reader.ui.main.adapter.recommendtp.adapter;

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
import com.pridatra.reader.ui.main.adapter.recommendtp.vm.TrickFeedRecommendTextPicsVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendTextPicsItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter;
    private final Context context;
    private final XImageView titleBgIv;
    private final XTextView titleTx;
    private final XTextView introductionTx;

    public RecommendTextPicsItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendtp_item, parent, false));
        this.adapter = adapter;
        this.context = parent.getContext();
        titleBgIv = (XImageView) itemView.findViewById(R.id.view_recommendtp_item_title_bg);
        titleTx = (XTextView) itemView.findViewById(R.id.view_recommendtp_item_title_tx);
        introductionTx = (XTextView) itemView.findViewById(R.id.view_recommendtp_item_introduction);

        ((XRelativeLayout)itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    /**
     * Holds the model from the last bind that had a view model; onClick reads it. It is replaced
     * only when a bind succeeds.
     */
    private TrickFeedRecommendTextPics recommend;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // getItemSafe may return null, for example when the position is past the end of the list.
        // The views then keep what they showed before.
        TrickFeedRecommendTextPicsVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            recommend = vm.getModel();
            // centerCrop scales the image to fill the background view and cuts off whatever
            // overflows.
            Glide.with(context).load(recommend.getImg()).centerCrop().into(titleBgIv);
            titleTx.setText(recommend.getName());
            introductionTx.setText(recommend.getDesc());
        }
    }

    private OnItemViewHolderClickListener itemViewHolderClickListener;

    public void setItemViewHolderClickListener(OnItemViewHolderClickListener itemViewHolderClickListener) {
        this.itemViewHolderClickListener = itemViewHolderClickListener;
    }

    @Override
    public void onClick(View v) {
        if (itemViewHolderClickListener != null) {
            // The listener is called before navigation starts, so the outer holder sees the click
            // first.
            itemViewHolderClickListener.OnItemViewHolderClick(recommend);
        }
        // The route runs whether or not a listener is registered.
        RapidRouter.with(context).uri(recommend.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused colour is used only while the card has focus; losing focus switches back to
        // white.
        if (hasFocus) {
            introductionTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            introductionTx.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }

    public interface OnItemViewHolderClickListener {
        void OnItemViewHolderClick(TrickFeedRecommendTextPics recommendTextPics);
    }
}
