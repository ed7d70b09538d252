/*
 * Shows one classify column: a title button over a background image, plus three sub-item buttons
 * naming the model's first inner items. onBindViewHolder stores the model and its inner item list,
 * which onClick later reads to pick the link passed to RapidRouter. Sub-item buttons also change
 * text color as focus enters and leaves them.
 */
package com.pridatra.reader.ui.main.tab.adapter.classify.adapter;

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
import com.pridatra.reader.ui.main.tab.adapter.classify.vm.TrickFeedClassifyVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class ClassifyItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final Context context;
    private final XRelativeLayout mainItemRl;
    private final XImageView titileIv;
    private final XButton titileBt;
    private final XButton subitemOneBt;
    private final XButton subitemTwoBt;
    private final XButton subitemThreeBt;
    private CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter;
    private TrickFeedClassify classify;
    /**
     * Inner items of the last bound model; onClick indexes into this list by button.
     */
    private List<TrickFeedClassify.InneritemsBean> items;

    public ClassifyItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_classify_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        mainItemRl = (XRelativeLayout) itemView.findViewById(R.id.view_classify_item);
        titileIv = (XImageView) itemView.findViewById(R.id.view_classify_item_title_bg);
        // This title id is the one the head cell's right-key handler looks up to move focus into
        // the first column.
        titileBt = (XButton) itemView.findViewById(R.id.view_classify_item_title);
        subitemOneBt = (XButton) itemView.findViewById(R.id.view_classify_item_subitem_one);
        subitemTwoBt = (XButton) itemView.findViewById(R.id.view_classify_item_subitem_two);
        subitemThreeBt = (XButton) itemView.findViewById(R.id.view_classify_item_subitem_three);

        titileBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());

        subitemOneBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subitemTwoBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        subitemThreeBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());

        titileBt.setOnClickListener(this);

        subitemOneBt.setOnClickListener(this);
        subitemTwoBt.setOnClickListener(this);
        subitemThreeBt.setOnClickListener(this);

        // Only the three sub-items get the color-swapping focus listener; the title keeps its
        // default text color.
        subitemOneBt.setOnFocusChangeListener(this);
        subitemTwoBt.setOnFocusChangeListener(this);
        subitemThreeBt.setOnFocusChangeListener(this);


        // Up from the title goes to the same target as the head cell's upper tile.
        titileBt.setFocusUpId(R.id.activity_main_tab_boutique_rdv);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedClassifyVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            this.classify = vm.getModel();
            // When the image fails to load, the orange drawable is shown instead.
            Glide.with(context).load(classify.getImg())
                    .centerCrop()
                    .error(R.drawable.classify_item_bg_orange)
                    .into(titileIv);
            titileBt.setText(classify.getCatename());

            items = classify.getInneritems();
            // Only the first three inner items are shown; extra items are ignored. With fewer than
            // three, the unused buttons are left empty.
            subitemOneBt.setText("");
            // Clearing first keeps text from a recycled holder's previous model off buttons this
            // model does not fill.
            subitemTwoBt.setText("");
            subitemThreeBt.setText("");
            // Example: five items fill the three buttons from indexes 0 to 2 and hit the default
            // case for 3 and 4; two items leave the third button empty.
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
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each sub-item checks the list size before indexing, so a button left empty by the bind
        // does nothing; with two items, clicking the third button routes nowhere.
        switch (v.getId()) {
            case R.id.view_classify_item_subitem_one:
                if (items.size() >= 1) {
                    RapidRouter.with(context).uri(items.get(0).getLink()).go();
                }
                break;
            case R.id.view_classify_item_subitem_three:
                if (items.size() >= 3) {
                    RapidRouter.with(context).uri(items.get(2).getLink()).go();
                }
                break;
            case R.id.view_classify_item_subitem_two:
                if (items.size() >= 2) {
                    RapidRouter.with(context).uri(items.get(1).getLink()).go();
                }
                break;

            case R.id.view_classify_item_title:
                // The title routes first and then logs the model's statistics value as the event
                // name.
                RapidRouter.with(context).uri(classify.getLink()).go();
                YouMengHelper.onEvent(context, classify.getStatistics());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused sub-item takes the focus color and an unfocused one goes back to white.
        if (v == subitemOneBt) {
            if (hasFocus) {
                subitemOneBt.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                subitemOneBt.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        } else if (v == subitemTwoBt) {
            if (hasFocus) {
                subitemTwoBt.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                subitemTwoBt.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        } else if (v == subitemThreeBt) {
            if (hasFocus) {
                subitemThreeBt.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                subitemThreeBt.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        }
    }
}
