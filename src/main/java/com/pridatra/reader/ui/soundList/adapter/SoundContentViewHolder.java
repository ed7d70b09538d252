/*
 * Binds one sound essay into a grid card and reacts to its focus and clicks. Each holder gets the
 * shared MultiSeizeAdapter and a hot flag. onBindViewHolder stores the current SoundEssay in bean,
 * and onClick later reads that same field to report analytics events and route to the essay's
 * link. Focus on the cover image switches the card between a highlighted state with play and
 * shadow overlays and a plain state.
 */
package com.pridatra.reader.ui.soundList.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.glide.GlideHelper;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.SoundEssay;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

public class SoundContentViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final Context context;

    private final MultiSeizeAdapter<SoundEssay> adapter;

    /**
     * When true, each click also reports the "rebo_total" event before the shared click-count
     * event.
     */
    private final boolean isHot;

    private final XImageView iconIv;
    private final XImageView playIv;
    private final XImageView shadowIv;
    private final XTextView nameTx;
    private final XTextView authorTx;

    /**
     * Set on every bind and read by onClick, so a recycled holder opens the essay it last showed.
     */
    private SoundEssay bean;

    public SoundContentViewHolder(ViewGroup parent, MultiSeizeAdapter<SoundEssay> adapter, boolean isHot) {
        super(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.sound_content_item_view, parent, false));
        context = parent.getContext();
        this.adapter = adapter;
        this.isHot = isHot;

        iconIv = (XImageView) itemView.findViewById(R.id.sound_item_icon);
        playIv = (XImageView) itemView.findViewById(R.id.sound_item_play);
        shadowIv = (XImageView) itemView.findViewById(R.id.sound_item_shadow_all);
        nameTx = (XTextView)itemView.findViewById(R.id.sound_item_name);
        authorTx = (XTextView)itemView.findViewById(R.id.sound_item_author);

        // Clicks on either the whole card or the cover image go to onClick; only the cover image
        // gets the focus background and the focus listener.
        itemView.setOnClickListener(this);
        iconIv.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_JUMP.get());
        iconIv.setOnFocusChangeListener(this);
        iconIv.setOnClickListener(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The sub-source position is taken modulo the list size, so positions past the end wrap:
        // with 5 essays, sub-position 7 binds item 2. The list must be non-empty for this.
        bean = adapter.getItem(seizePosition.getSubSourcePosition() % adapter.getList().size());
        // A null item leaves the previous texts and image in place.
        if (bean != null){
            nameTx.setText(bean.getTitle());
            authorTx.setText(bean.getAuthor() + "  著");
            // Loads the cover with a placeholder while loading and an error image on failure,
            // center-cropped and then rounded.
            Glide.with(context).load(bean.getImg()).placeholder(R.drawable.defaultbook)
                .error(R.drawable.errorbook)
                .transform(GlideHelper.CENTER_CROP_TRANSFORM.get(), GlideHelper.ROUND_TRANSFORM_MIDDLE.get())
                .into(iconIv);
        }
    }

    @Override
    public void onClick(View v) {
        if (isHot){
            YouMengHelper.onEvent(context, "rebo_total");
        }
        // The click-count event is only sent when its name is non-empty.
        if (!TextUtils.isEmpty(YouMengHelper.BOOK_CLICKNUM)){
            YouMengHelper.onEvent(context, YouMengHelper.BOOK_CLICKNUM);
        }
        // Uses the essay from the last bind; a click before any bind, or after a null item, opens
        // nothing.
        if (bean == null) {
            return;
        }
        RapidRouter.with(context).uri(bean.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus highlights both texts, scrolls a long title as a marquee and shows the play and
        // shadow overlays; losing focus restores the white and translucent colours, stops the
        // marquee and hides the overlays.
        if (hasFocus){
            nameTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            authorTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            nameTx.startMarquee();
            playIv.setVisibility(View.VISIBLE);
            shadowIv.setVisibility(View.VISIBLE);
        } else {
            nameTx.setTextColor(ResUtil.getColor(R.color.color_white));
            authorTx.setTextColor(ResUtil.getColor(R.color.alpha_thirty_percent_white_bg));
            nameTx.stopMarquee();
            playIv.setVisibility(View.GONE);
            shadowIv.setVisibility(View.GONE);
        }
    }
}
