/*
 * Shows one card in the horizontal strip: a cropped background image, a name and a description. On
 * bind it reads the card's view model from the shared CommonMultiSeizeAdapter by position and
 * keeps the model in recommend. The click handler later uses that model to notify the optional
 * listener and then route to the model's link through RapidRouter. Focus changes recolour the
 * description text.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendtp.adapter;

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
import com.pridatra.reader.ui.main.tab.adapter.recommendtp.vm.TrickFeedRecommendTextPicsVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendTextPicsItemViewHolder extends BaseViewHolder implements
        View.OnClickListener, View.OnFocusChangeListener {

    private final XImageView titleBgIv;
    private final XTextView titleTx;
    private final XTextView introductionTx;
    private final Context context;
    private final CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter;
    /**
     * Model from the latest successful bind. It keeps its previous value when the position yields
     * no view model.
     */
    private TrickFeedRecommendTextPics recommend;
    /**
     * Set by the holder owner right after construction. If it stays null, clicks only route.
     */
    private OnItemViewHolderClickListener itemViewHolderClickListener;


    public interface OnItemViewHolderClickListener {
        void OnItemViewHolderClick(TrickFeedRecommendTextPics recommend);
    }

    public RecommendTextPicsItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendtp_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        titleBgIv = itemView.findViewById(R.id.view_recommendtp_item_title_bg);
        titleTx = itemView.findViewById(R.id.view_recommendtp_item_title_tx);
        introductionTx = itemView.findViewById(R.id.view_recommendtp_item_introduction);

        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // getItemSafe can return null. The check below handles that by leaving the views and
        // recommend unchanged.
        TrickFeedRecommendTextPicsVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (null != vm) {
            recommend = vm.getModel();
            // Glide loads the image asynchronously and center-crops it to fill titleBgIv.
            Glide.with(context)
                    .load(recommend.getImg())
                    .centerCrop()
                    .into(titleBgIv);
            titleTx.setText(recommend.getName());
            introductionTx.setText(recommend.getDesc());
        }
    }

    public void setItemViewHolderClickListener(OnItemViewHolderClickListener itemViewHolderClickListener) {
        this.itemViewHolderClickListener = itemViewHolderClickListener;
    }

    @Override
    public void onClick(View v) {
        // The listener is told first. Navigation to the link runs whether or not a listener is
        // set.
        if (itemViewHolderClickListener != null) {
            itemViewHolderClickListener.OnItemViewHolderClick(recommend);
        }
        RapidRouter.with(context).uri(recommend.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused card shows its description in the classify_item_focus_bg colour, and losing
        // focus restores white.
        if(hasFocus){
            introductionTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        }else{
            introductionTx.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }
}
