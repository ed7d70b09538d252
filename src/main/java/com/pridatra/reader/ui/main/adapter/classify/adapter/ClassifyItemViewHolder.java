/*
 * Renders one classify card: a title background image, a title button with the category name, and
 * up to three sub-item buttons filled from the model's inner items. On bind, the model is fetched
 * from the shared adapter and kept in classify and items. onClick reads these to route to the
 * title or sub-item link through RapidRouter. Focus on a sub-item button switches its text colour,
 * and the title button carries the view_classify_item_title id that ClassifyHeadViewHolder looks
 * up when the right key moves focus out of the head tile.
 */
package com.pridatra.reader.ui.main.adapter.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XButton;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.classify.vm.TrickFeedClassifyVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class ClassifyItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final Context context;
    private CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter;

    private final XRelativeLayout mainItemRl;
    private final XImageView titileIv;
    private final XButton titileBt;
    private final XButton subitemOneBt;
    private final XButton subitemTwoBt;
    private final XButton subitemThreeBt;

    private TrickFeedClassify classify;
    /**
     * Inner entries of the bound model; list position matches button order, so index 0 feeds
     * subitemOneBt, 1 feeds subitemTwoBt and 2 feeds subitemThreeBt, both when binding text and
     * when clicking.
     */
    private List<TrickFeedClassify.InneritemsBean> items;

    public ClassifyItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_classify_item, parent, false));

        this.adapter = adapter;
        context = parent.getContext();

        mainItemRl = (XRelativeLayout) itemView.findViewById(R.id.view_classify_item);
        titileIv = (XImageView) itemView.findViewById(R.id.view_classify_item_title_bg);
        titileBt = (XButton) itemView.findViewById(R.id.view_classify_item_title);

        subitemOneBt = (XButton) itemView.findViewById(R.id.view_classify_item_subitem_one);
        subitemTwoBt = (XButton) itemView.findViewById(R.id.view_classify_item_subitem_two);
        subitemThreeBt = (XButton) itemView.findViewById(R.id.view_classify_item_subitem_three);

        // All four buttons share the same focus-rectangle background from PalaemonHelper.
        titileBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subitemOneBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subitemTwoBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subitemThreeBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());

        titileBt.setOnClickListener(this);
        subitemOneBt.setOnClickListener(this);
        subitemTwoBt.setOnClickListener(this);
        subitemThreeBt.setOnClickListener(this);

        // Only the three sub-item buttons get the focus listener, so the title button's text
        // colour does not change on focus.
        subitemOneBt.setOnFocusChangeListener(this);
        subitemTwoBt.setOnFocusChangeListener(this);
        subitemThreeBt.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedClassifyVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm == null) {
            return;
        }
        classify = vm.getModel();
        // If the image fails to load, classify_item_bg_orange is shown instead, so the card still
        // has a background.
        Glide.with(context).load(classify.getImg()).centerCrop().error(R.drawable.classify_item_bg_orange).into(titileIv);
        titileBt.setText(classify.getCatename());
        items = classify.getInneritems();

        // Only the first three entries are shown; any entries after index 2 are ignored. Buttons
        // are cleared first, so buttons for missing entries show no text from an earlier bind.
        subitemOneBt.setText("");
        subitemTwoBt.setText("");
        subitemThreeBt.setText("");
        // Example: with five inner items, i runs from 0 to 4 but only cases 0, 1 and 2 set text;
        // with one item, only subitemOneBt gets a name and the other two stay empty.
        for (int i = 0; i < items.size(); i++) {
            switch (i) {
                case 0:
                    subitemOneBt.setText(items.get(i).getName());
                    break;
                case 1:
                    subitemTwoBt.setText(items.get(i).getName());
                    break;
                case 2:
                    subitemThreeBt.setText(items.get(i).getName());
                    break;
            }

        }

    }


    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so each button must keep the id its case expects or
        // the click falls through and does nothing.
        switch (v.getId()) {
            case R.id.view_classify_item_title:
                RapidRouter.with(context).uri(classify.getLink()).go();
                // The title click logs an event named by the model's statistics field; sub-item
                // clicks route without logging.
                YouMengHelper.onEvent(context,classify.getStatistics());
                break;
            case R.id.view_classify_item_subitem_one:
                // These size checks stop a button whose entry is missing from indexing past the
                // list; for example, with two items, pressing the third button does nothing.
                if (items.size() >= 1) {
                    RapidRouter.with(context).uri(items.get(0).getLink()).go();
                }
                break;
            case R.id.view_classify_item_subitem_two:
                if (items.size() >= 2) {
                    RapidRouter.with(context).uri(items.get(1).getLink()).go();
                }

                break;
            case R.id.view_classify_item_subitem_three:
                if (items.size() >= 3) {
                    RapidRouter.with(context).uri(items.get(2).getLink()).go();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Views are matched by reference; a focused sub-item button takes classify_item_focus_bg
        // as its text colour and goes back to color_white when it loses focus, so each button's
        // colour follows its own focus state.
        if (view == subitemOneBt) {
            if (focused) {
                subitemOneBt.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                subitemOneBt.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        } else if (view == subitemTwoBt) {
            if (focused) {
                subitemTwoBt.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                subitemTwoBt.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        } else if (view == subitemThreeBt) {
            if (focused) {
                subitemThreeBt.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                subitemThreeBt.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        }
    }
}
