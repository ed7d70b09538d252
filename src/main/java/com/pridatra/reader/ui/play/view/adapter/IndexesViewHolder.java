/*
 * Renders one entry of a list of PlayDetailsResponse.Chapter items as a text label with a divider
 * and reports clicks by source position. onBindViewHolder reads the item from the shared adapter,
 * hides the divider for the first entry of its section, and colors the text with the theme color
 * when the chapter is selected. Clicks and the focus background are attached to the text view
 * rather than the whole row.
 */
package com.pridatra.reader.ui.play.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.xfunc.usage.Usage;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.control.view.XView;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

/**
 * 目录item
 */
public class IndexesViewHolder extends BaseViewHolder implements View.OnClickListener {

    private final Context context;
    private final MultiSeizeAdapter<PlayDetailsResponse.Chapter> adapter;
    private final XView lineV;
    private final XTextView item;
    private PlayDetailsResponse.Chapter bean;

    public IndexesViewHolder(ViewGroup parent, MultiSeizeAdapter<PlayDetailsResponse.Chapter> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.indexes_items, parent, false));
        this.context = parent.getContext();
        this.adapter = adapter;

        lineV = (XView) itemView.findViewById(R.id.indexes_items_line);
        item = (XTextView) itemView.findViewById(R.id.indexes_item);

        // The focus background goes on the text view, matching the click target set below.
        item.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());

        item.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        bean = adapter.getItem(seizePosition.getSubSourcePosition());
        if (bean != null) {

            // The section position decides the divider, while the source position fetches the
            // item.
            if (seizePosition.getSubPosition() == 0){
                lineV.setVisibility(View.GONE);
            }else {
                lineV.setVisibility(View.VISIBLE);
            }

            item.setText(bean.getName());
            // Selection comes from the item itself, so a change of selection shows only after the
            // row is bound again.
            if (bean.isSelected()){
                item.setTextColor(ResUtil.getColor(R.color.color_theme));
            }else {
                item.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        }
    }

    private OnIndexesViewHolderClickListener onIndexesViewHolderClickListener;

    public void setOnIndexesViewHolderClickListener(OnIndexesViewHolderClickListener onIndexesViewHolderClickListener) {
        this.onIndexesViewHolderClickListener = onIndexesViewHolderClickListener;
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a seize position; otherwise reports the source position used to
        // fetch the item.
        Usage._callIfNotNull(getSeizePosition(), seizePosition -> {
            if (onIndexesViewHolderClickListener != null) {
                onIndexesViewHolderClickListener.indexesViewHolderClick(seizePosition.getSubSourcePosition());
            }
        });
    }

    interface OnIndexesViewHolderClickListener {
        void indexesViewHolderClick(int position);
    }
}
