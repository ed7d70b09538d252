/*
 * Shows one card of a horizontal list: a rounded cover icon over a blurred copy of the same image,
 * with title, author, host, type and content text filled from the bound TrickFeedHasItdc. Binding
 * looks up the view model through the shared adapter by sub-source position and keeps its model
 * for later clicks. A click logs two statistics events, the parent key first and then the item's
 * own key, and routes to the item's link. Focus changes start or stop the title marquee and switch
 * the content colour between the theme colour and white.
 */
package com.pridatra.reader.ui.main.tab.adapter.hasItdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pridatra.reader.R;
import com.pridatra.reader.control.glide.GlideHelper;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.hasItdc.vm.HasItdcVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHasItdc;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HasItdcItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final Context context;

    private final XImageView bgIv;
    private final XImageView iconIv;
    private final XTextView titleIv;
    private final XTextView autherIv;
    private final XTextView hostIv;
    private final XTextView typeIv;
    private final XTextView contentIv;

    /**
     * Model from the last successful bind; onClick reads its statistics key and link, so clicks
     * rely on at least one bind having happened.
     */
    private TrickFeedHasItdc trickFeed;
    private CommonMultiSeizeAdapter<HasItdcVM> adapter;

    private String parentStatistics;

    public HasItdcItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<HasItdcVM> adapter) {
        // Inflates with attachToRoot false because the recycler attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_has_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        bgIv = (XImageView) itemView.findViewById(R.id.view_has_item_top_bg);
        iconIv = (XImageView) itemView.findViewById(R.id.view_has_item_top_icon);
        titleIv = (XTextView) itemView.findViewById(R.id.view_has_item_top_title);
        autherIv = (XTextView) itemView.findViewById(R.id.view_has_item_top_auther);
        hostIv = (XTextView) itemView.findViewById(R.id.view_has_item_top_host);
        typeIv = (XTextView) itemView.findViewById(R.id.view_has_item_top_type);
        contentIv = (XTextView) itemView.findViewById(R.id.view_has_item_bottom_content);

        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // getItemSafe can give null, and then the bind is skipped, so the views keep whatever the
        // previous bind put into them.
        HasItdcVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            trickFeed = vm.getModel();
            // The same image URL is loaded twice: here center-cropped and rounded for the icon,
            // and below blurred as the background.
            Glide.with(context).load(trickFeed.getImg()).placeholder(R.drawable.defaultbook).error(R.drawable.errorbook).transform(GlideHelper.CENTER_CROP_TRANSFORM.get(), GlideHelper.ROUND_TRANSFORM_MIDDLE.get()).into(iconIv);
            // Blur radius 15 is applied before the center crop, and both loads use the same
            // placeholder and error drawables.
            Glide.with(context).load(trickFeed.getImg()).placeholder(R.drawable.defaultbook).error(R.drawable.errorbook).bitmapTransform(new BlurTransformation(context, 15), new CenterCrop(context)).into(bgIv);
            titleIv.setText(trickFeed.getTitle());
            // Author, host and type each get a fixed label prefix; title and content are shown as
            // they are.
            autherIv.setText("作者：" + trickFeed.getAuthor());
            hostIv.setText("主播：" + trickFeed.getAnchor());
            typeIv.setText("类型：" + trickFeed.getCateName());
            contentIv.setText(trickFeed.getContent());
        }
    }

    /**
     * Set by the owner at creation and again whenever the owner's key changes.
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
    }

    @Override
    public void onClick(View v) {
        // The parent key comes from the owning list row and is logged before the item's own key,
        // so each click records two events.
        YouMengHelper.onEvent(context, parentStatistics);
        YouMengHelper.onEvent(context, trickFeed.getStatistics());
        RapidRouter.with(context).uri(trickFeed.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Marquee and colour are switched together, so a card that loses focus always returns to a
        // still title and white content.
        if (hasFocus) {
            titleIv.startMarquee();
            contentIv.setTextColor(ResUtil.getColor(R.color.color_theme));
        } else {
            titleIv.stopMarquee();
            contentIv.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }
}
