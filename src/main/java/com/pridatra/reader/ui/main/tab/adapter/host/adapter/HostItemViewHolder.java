/*
 * Shows one host card: a round head image, the host name, and up to three buttons for the host's
 * inner items. Binding fetches the HostVM through the shared adapter, fills the buttons from the
 * model's inner item list and keeps that list for clicks. A click on any button logs the parent
 * key, then the host's key, and routes to the link of the item behind that button when it exists.
 * Focus on a button starts its marquee and switches it to the theme colour; losing focus stops it
 * and makes it white.
 */
package com.pridatra.reader.ui.main.tab.adapter.host.adapter;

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
import com.pridatra.reader.ui.main.tab.adapter.host.vm.HostVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHost;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class HostItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final Context context;

    private final XImageView headIv;
    private final XTextView hostIv;
    private final XTextView subOneBt;
    private final XTextView subTwoBt;
    private final XTextView subThreeBt;

    private TrickFeedHost trickFeed;
    private CommonMultiSeizeAdapter<HostVM> adapter;

    private String parentStatistics;

    /**
     * Inner item list from the last bind; onClick reads it, so button positions match the titles
     * shown at that bind.
     */
    private List<TrickFeedHost.InnerItemsBean> items;

    public HostItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<HostVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_host_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        headIv = (XImageView) itemView.findViewById(R.id.view_host_item_head);
        hostIv = (XTextView) itemView.findViewById(R.id.view_host_item_host);
        subOneBt = (XTextView) itemView.findViewById(R.id.view_host_item_sub_one);
        subTwoBt = (XTextView) itemView.findViewById(R.id.view_host_item_sub_two);
        subThreeBt = (XTextView) itemView.findViewById(R.id.view_host_item_sub_three);
        // Only the three buttons take focus and clicks here; the card's root view gets no
        // listeners.
        subOneBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subTwoBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subThreeBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subOneBt.setOnClickListener(this);
        subTwoBt.setOnClickListener(this);
        subThreeBt.setOnClickListener(this);
        subOneBt.setOnFocusChangeListener(this);
        subTwoBt.setOnFocusChangeListener(this);
        subThreeBt.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // A null view model skips the whole bind, so the head, texts and items of the previous
        // bind stay.
        HostVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            trickFeed = vm.getModel();
            // Head image is center-cropped and then cut to a circle, with no placeholder or error
            // drawable.
            Glide.with(context).load(trickFeed.getImg()).transform(GlideHelper.CENTER_CROP_TRANSFORM.get(), GlideHelper.CIRCLE_TRANSFORM.get()).into(headIv);
            hostIv.setText("主播：" + trickFeed.getAnchor());

            // Only the first three titles are shown. When there are fewer items, the remaining
            // buttons are left empty.
            subOneBt.setText("");
            subTwoBt.setText("");
            subThreeBt.setText("");
            items = trickFeed.getInnerItems();
            // Items past the third fall through the switch and are ignored; with 5 items only
            // indices 0 to 2 are shown, and with 1 item only the first button gets text.
            for (int i = 0; i < items.size(); i++) {
                switch (i) {
                    case 0:
                        subOneBt.setText(items.get(i).getTitle());
                        break;
                    case 1:
                        subTwoBt.setText(items.get(i).getTitle());
                        break;
                    case 2:
                        subThreeBt.setText(items.get(i).getTitle());
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both events are logged before the size checks, so a click on an empty button still
        // records them.
        YouMengHelper.onEvent(context, parentStatistics);
        YouMengHelper.onEvent(context, trickFeed.getStatistics());
        // Buttons map by view id to item index 0, 1 or 2; with 2 items the third button logs
        // events but does not navigate.
        switch (v.getId()) {
            case R.id.view_host_item_sub_one:
                if (items.size() >= 1) {
                    RapidRouter.with(context).uri(items.get(0).getLink()).go();
                }
                break;
            case R.id.view_host_item_sub_two:
                if (items.size() >= 2) {
                    RapidRouter.with(context).uri(items.get(1).getLink()).go();
                }
                break;
            case R.id.view_host_item_sub_three:
                if (items.size() >= 3) {
                    RapidRouter.with(context).uri(items.get(2).getLink()).go();
                }
                break;
        }
    }

    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only XTextView buttons carry this listener, so the check just guards the casts below.
        if (v instanceof XTextView) {
            if (hasFocus) {
                ((XTextView) v).startMarquee();
                ((XTextView) v).setTextColor(ResUtil.getColor(R.color.color_theme));
            } else {
                ((XTextView) v).stopMarquee();
                ((XTextView) v).setTextColor(ResUtil.getColor(R.color.color_white));
            }
        }
    }
}
