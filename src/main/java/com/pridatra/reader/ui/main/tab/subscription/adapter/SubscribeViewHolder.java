/*
 * Shows one subscription entry in a seize-style list. The constructor inflates the layout and
 * makes the icon, rather than the row, the view that takes focus and clicks. onBindViewHolder
 * looks up the Subscribe for this slot, loads its icon and fills the name, state, type and update
 * marker. Focus changes switch the highlight, marquee and overlays on or off. A click opens the
 * link of the item last bound. The subscribe field is set in onBindViewHolder and read in onClick,
 * so a click depends on a bind having run first.
 */
package com.pridatra.reader.ui.main.tab.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.glide.GlideHelper;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class SubscribeViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final Context context;
    /**
     * Source of items for onBindViewHolder, looked up by sub-source position. It is the same
     * adapter the owner passed in.
     */
    private CommonMultiSeizeAdapter<Subscribe> adapter;

    private final XImageView updateIv;
    private final XImageView iconIv;
    private final XImageView shadowIv;
    private final XImageView playIv;
    private final XTextView nameTv;
    private final XTextView stateTv;
    private final XTextView typeTv;

    /**
     * The item from the most recent bind. onClick reads its link.
     */
    private Subscribe subscribe;

    public SubscribeViewHolder(ViewGroup parent, CommonMultiSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_item, parent, false));
        this.context = parent.getContext();
        this.adapter = adapter;

        updateIv = (XImageView) itemView.findViewById(R.id.subscribe_item_update);
        iconIv = (XImageView) itemView.findViewById(R.id.subscribe_item_icon);
        shadowIv = (XImageView) itemView.findViewById(R.id.subscribe_item_shadow_all);
        playIv = (XImageView) itemView.findViewById(R.id.subscribe_item_play);
        nameTv = (XTextView) itemView.findViewById(R.id.subscribe_item_name);
        stateTv = (XTextView) itemView.findViewById(R.id.subscribe_item_state);
        typeTv = (XTextView) itemView.findViewById(R.id.subscribe_item_type);

        // The row itself takes no focus, so D-pad focus lands on iconIv, which carries the focus
        // background and both listeners.
        itemView.setFocusable(false);

        iconIv.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_JUMP.get());
        iconIv.setOnClickListener(this);
        iconIv.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, SeizePosition seizePosition) {
        // getSubSourcePosition is the index inside this sub-adapter's own list, not the overall
        // position in the recycler.
        Subscribe item = adapter.getItem(seizePosition.getSubSourcePosition());
        this.subscribe = item;

        // The placeholder shows while the image loads and the error drawable shows if loading
        // fails. The transforms run in order: center-crop first, then rounding.
        Glide.with(context)
                .load(item.getIcon())
                .placeholder(R.drawable.defaultbook)
                .error(R.drawable.errorbook)
                .transform(GlideHelper.CENTER_CROP_TRANSFORM.get(), GlideHelper.ROUND_TRANSFORM_MIDDLE.get())
                .into(iconIv);

        nameTv.setText(item.getName());
        stateTv.setText(item.getState());
        typeTv.setText(item.getType());

        // The else branch must hide the marker explicitly. A recycled holder that last showed an
        // updated item would otherwise keep the marker visible.
        if (item.getHasUpdate(false)) {
            updateIv.setVisibility(View.VISIBLE);
        } else {
            updateIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        YouMengHelper.onEvent(context, "my_total");

        // Routes to the link of whatever item was bound last, so the click follows recycling
        // automatically.
        RapidRouter.with(context).uri(subscribe.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches set the same four properties to opposite states. Gaining and then losing
        // focus therefore always restores the unfocused look: white text, no marquee, and no play
        // or shadow overlay.
        if (hasFocus) {
            nameTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            nameTv.startMarquee();
            playIv.setVisibility(View.VISIBLE);
            shadowIv.setVisibility(View.VISIBLE);
        } else {
            nameTv.setTextColor(ResUtil.getColor(R.color.color_white));
            nameTv.stopMarquee();
            playIv.setVisibility(View.GONE);
            shadowIv.setVisibility(View.GONE);
        }
    }
}
