/*
 * Renders one chapter row of a catalog list backed by a MultiSeizeAdapter of ChapterItem and
 * reports clicks as the item's position in the adapter's source. onBindViewHolder reads the item
 * for the bound position and sets its title, read styling, playing marker and update marker.
 * isRead is kept so onFocusChange can restore the right unfocused text color later. Clicks go to
 * the listener that CatalogViewHolderOwner registers.
 */
package com.pridatra.reader.ui.play.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.xfunc.usage.Usage;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

/**
 * 目录item
 */
public class CatalogViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final Context context;
    private final MultiSeizeAdapter<ChapterItem> adapter;
    private ChapterItem bean;

    private final XRelativeLayout bgRl;

    private final XTextView txV;

    private final XImageView playingIv;
    private final XImageView updateIv;

    /**
     * Set on each bind; onFocusChange uses it to pick the unfocused text color.
     */
    private boolean isRead;

    public CatalogViewHolder(ViewGroup parent, MultiSeizeAdapter<ChapterItem> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_items, parent, false));
        this.context = parent.getContext();
        this.adapter = adapter;

        bgRl = (XRelativeLayout) itemView.findViewById(R.id.catalog_items_bg);
        txV = (XTextView) itemView.findViewById(R.id.catalog_items_tx);
        playingIv = (XImageView) itemView.findViewById(R.id.catalog_items_playing);
        updateIv = (XImageView) itemView.findViewById(R.id.catalog_items_update);

        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());

        // Click and focus handling are attached to the whole row.
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // A null item leaves the row's views as an earlier bind left them.
        bean = adapter.getItem(seizePosition.getSubSourcePosition());
        if (bean != null){

            txV.setText(bean.getSubname());

            // A chapter counts as read when getLastTime(0) returns more than 0.
            isRead = bean.getLastTime(0) > 0;

            // A focused row only gets the focus text color; the background is set only for
            // unfocused rows, with read rows getting dimmer text and background than unread ones.
            if (itemView.hasFocus()){
                txV.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            }else {
                if (isRead){
                    txV.setTextColor(ResUtil.getColor(R.color.alpha_forty_percent_white_bg));
                    bgRl.setBackgroundColor(ResUtil.getColor(R.color.alpha_eight_percent_white_bg));
                }else {
                    txV.setTextColor(ResUtil.getColor(R.color.color_white));
                    bgRl.setBackgroundColor(ResUtil.getColor(R.color.alpha_fifteen_percent_white_bg));
                }
            }

            if (bean.isPlaying()){
                playingIv.setVisibility(View.VISIBLE);
            }else {
                playingIv.setVisibility(View.GONE);
            }

            if (bean.isUpdate()){
                updateIv.setVisibility(View.VISIBLE);
            }else {
                updateIv.setVisibility(View.GONE);
            }

        }
    }

    private OnCatalogViewHolderClickListener onCatalogViewHolderClickListener;

    public void setOnCatalogViewHolderClickListener(OnCatalogViewHolderClickListener onCatalogViewHolderClickListener){
        this.onCatalogViewHolderClickListener = onCatalogViewHolderClickListener;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the holder has no seize position; otherwise reports the position in
        // the adapter's source list, the same index used to bind.
        Usage._callIfNotNull(getSeizePosition(), seizePosition -> {
            if (onCatalogViewHolderClickListener != null) {
                onCatalogViewHolderClickListener.onCatalogViewHolderClick(seizePosition.getSubSourcePosition());
            }
        });
    }

    /**
     * Implemented by CatalogViewHolderOwner, which relays the position outward.
     */
    interface OnCatalogViewHolderClickListener {
        void onCatalogViewHolderClick(int position);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the text color changes on focus; the background set at bind time stays.
        if (hasFocus){
            txV.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        }else {
            if (isRead){
                txV.setTextColor(ResUtil.getColor(R.color.alpha_forty_percent_white_bg));
            }else {
                txV.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        }
    }
}
