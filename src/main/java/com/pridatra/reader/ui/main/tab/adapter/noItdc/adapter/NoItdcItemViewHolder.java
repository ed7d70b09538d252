/*
 * Shows one entry of a horizontal row: a cover image, a title, and labelled author, anchor and
 * category lines. Binding reads the NoItdcVM from the inner adapter by sub-source position and
 * keeps its TrickFeedNoItdc model for clicks. A click logs the row's statistics key, then the
 * entry's own key, and then routes to the entry's link. Focus changes toggle the title marquee and
 * its colour. The row key arrives through setParentStatistics, which the owner calls when it
 * creates the holder and whenever the row rebinds.
 */
package com.pridatra.reader.ui.main.tab.adapter.noItdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pridatra.reader.R;
import com.pridatra.reader.control.glide.GlideHelper;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.noItdc.vm.NoItdcVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedNoItdc;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class NoItdcItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final Context context;
    private final XImageView iconIv;
    private final XTextView nameTv;
    private final XTextView authorTv;
    private final XTextView hostTv;
    private final XTextView typeTv;
    private CommonMultiSeizeAdapter<NoItdcVM> adapter;
    /**
     * Model from the latest non-null bind; onClick reads its statistics key and its link.
     */
    private TrickFeedNoItdc trickFeed;
    private String parentStatistics;

    public NoItdcItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<NoItdcVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        iconIv = itemView.findViewById(R.id.view_no_item_icon);
        nameTv = itemView.findViewById(R.id.view_no_item_name);
        authorTv = itemView.findViewById(R.id.view_no_item_author);
        hostTv = itemView.findViewById(R.id.view_no_item_host);
        typeTv = itemView.findViewById(R.id.view_no_item_type);
        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // getItemSafe can yield null; in that case nothing is redrawn and the previous model stays
        // in place.
        NoItdcVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            trickFeed = vm.getModel();
            // Shows defaultbook while the image loads and errorbook if it fails. The transforms
            // run in array order: centre crop first, then ROUND_TRANSFORM_MIDDLE.
            Glide.with(context)
                    .load(trickFeed.getImg())
                    .placeholder(R.drawable.defaultbook)
                    .error(R.drawable.errorbook)
                    .transform(new BitmapTransformation[]{GlideHelper.CENTER_CROP_TRANSFORM.get(), GlideHelper.ROUND_TRANSFORM_MIDDLE.get()})
                    .into(iconIv);
            nameTv.setText(trickFeed.getTitle());
            // Each label is a fixed Chinese prefix (author, anchor, category) followed by the
            // model's value.
            authorTv.setText("作者：" + trickFeed.getAuthor());
            hostTv.setText("主播：" + trickFeed.getAnchor());
            typeTv.setText("类型：" + trickFeed.getCateName());
        }
    }

    @Override
    public void onClick(View view) {
        // parentStatistics is the owner's row key, null while the owner has none.
        YouMengHelper.onEvent(context, parentStatistics);
        // The entry's own key is logged second, after the row key and before navigation starts.
        YouMengHelper.onEvent(context, trickFeed.getStatistics());
        RapidRouter.with(context).uri(trickFeed.getLink()).go();
    }
    
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // When focused, the title scrolls as a marquee in the theme colour; when unfocused, the
        // marquee stops and the title returns to white.
        if (hasFocus) {
            nameTv.startMarquee();
            nameTv.setTextColor(ResUtil.getColor(R.color.color_theme));
        }else {
            nameTv.stopMarquee();
            nameTv.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }
}
