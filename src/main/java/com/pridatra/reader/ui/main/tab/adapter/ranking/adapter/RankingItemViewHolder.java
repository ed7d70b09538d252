/*
 * Binds one ranking card: a header image and up to three focusable, clickable text entries. On
 * bind, the holder reads the RankingVM at the sub-source position, loads the image with a fallback
 * drawable for failed loads, and fills the entries from the model's inner items. A click logs two
 * YouMeng events, first the parentStatistics pushed in by the owner and then the card's own
 * statistics, and then opens the link of the matching inner item. Focus starts the entry's marquee
 * and shows the theme color; losing focus stops the marquee and restores white.
 */
package com.pridatra.reader.ui.main.tab.adapter.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.ranking.vm.RankingVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRanking;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class RankingItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final XImageView titileIv;
    /**
     * Pushed in through setParentStatistics and sent as the first event of every click.
     */
    private       String  parentStatistics;
    private final XTextView subOneBt, subTwoBt, subThreeBt;
    private TrickFeedRanking       trickFeed;
    private final Context          context;
    private CommonMultiSeizeAdapter<RankingVM> adapter;
    /**
     * Kept from the last bind so that onClick resolves an index against the same list that filled
     * the three texts.
     */
    private List<TrickFeedRanking.InnerItemsBean> items;

    public RankingItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<RankingVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ranking_item, parent, false));
        this.adapter = adapter;
        this.context = parent.getContext();
        this.titileIv = itemView.findViewById(R.id.view_ranking_item_title_bg);
        this.subOneBt = (XTextView) itemView.findViewById(R.id.view_ranking_item_subitem_one);
        this.subTwoBt = (XTextView) itemView.findViewById(R.id.view_ranking_item_subitem_two);
        this.subThreeBt = (XTextView) itemView.findViewById(R.id.view_ranking_item_subitem_three);
        // Each entry gets its own focused background, so the three entries highlight one at a time
        // rather than the whole card.
        this.subOneBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        this.subTwoBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        this.subThreeBt.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        // One holder listens to all three entries, and onClick tells them apart by view id.
        subOneBt.setOnClickListener(this);
        subTwoBt.setOnClickListener(this);
        subThreeBt.setOnClickListener(this);
        subOneBt.setOnFocusChangeListener(this);
        subTwoBt.setOnFocusChangeListener(this);
        subThreeBt.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        RankingVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        // An early return keeps the previous image, texts, trickFeed and items.
        if (vm == null) {
            return;
        }
        trickFeed = vm.getModel();
        // If the load fails, classify_item_bg_orange is shown instead.
        Glide.with(context).load(trickFeed.getImg())
                .centerCrop()
                .error(R.drawable.classify_item_bg_orange)
                .into(titileIv);
        // Only indexes 0 to 2 are shown; with fewer than three items the remaining views are left
        // empty, and with more the extras are ignored.
        subOneBt.setText("");
        subTwoBt.setText("");
        subThreeBt.setText("");
        items = trickFeed.getInnerItems();
        // For example, with two inner items the loop runs i = 0 and 1 and fills the first two
        // entries.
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

    @Override
    public void onClick(View v) {
        // Both events are logged before the size check. Tapping an empty third entry on a card
        // with two items therefore still logs them but opens nothing.
        YouMengHelper.onEvent(context, parentStatistics);
        YouMengHelper.onEvent(context, trickFeed.getStatistics());
        switch (v.getId()) {
            case R.id.view_ranking_item_subitem_one:
                // Each size guard keeps the index inside the list: entry n opens items.get(n - 1)
                // only when the list has at least n items.
                if (items.size() >= 1) {
                    RapidRouter.with(context).uri(items.get(0).getLink()).go();
                }
                break;
            case R.id.view_ranking_item_subitem_two:
                if (items.size() >= 2) {
                    RapidRouter.with(context).uri(items.get(1).getLink()).go();
                }
                break;
            case R.id.view_ranking_item_subitem_three:
                if (items.size() >= 3) {
                    RapidRouter.with(context).uri(items.get(2).getLink()).go();
                }
                break;
        }
    }

    /**
     * Set by the owner at creation and again whenever the row's statistics change.
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the three XTextView entries register this listener; the check guards the casts that
        // follow.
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
