/*
 * Shows one row of the feed: a title taken from the row's TrickFeedVM and a horizontal list of
 * text-and-picture cards from that same view model. The constructor builds the nested list as a
 * chain: a CommonRecyclerAdapter wraps one CommonMultiSeizeAdapter, and that adapter creates its
 * card holders through a RecommendTextPicsItemViewHolderOwner. A card click goes from the card
 * holder to the owner and then back to this holder. Binding rebuilds the nested list only when a
 * different view model object is bound to the row.
 */
package com.pridatra.reader.ui.main.adapter.recommendtp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.recommendtp.adapter.RecommendTextPicsItemViewHolderOwner;
import com.pridatra.reader.ui.main.adapter.recommendtp.vm.TrickFeedRecommendTextPicsVM;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendTextPicsViewHolder extends BaseViewHolder implements RecommendTextPicsItemViewHolderOwner.OnItemViewHolderOwnerClickListener {
    private final Context context;
    private final XTextView titleTx;
    private final XHorizontalRecyclerView itemRv;
    private TrickFeedVM vm;
    private final TrickFeedSeizeAdapter adapter;
    private final CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> itemSeizeAdapter;
    /**
     * Wraps each TrickFeedRecommendTextPics model in its view model. getItemVMList applies it when
     * a row is bound.
     */
    private XFunc1R<TrickFeedRecommendTextPics, TrickFeedRecommendTextPicsVM> vmCreatorFunc = recommend -> new TrickFeedRecommendTextPicsVM(recommend);

    public RecommendTextPicsViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendtp_rl, parent, false));
        this.context = parent.getContext();
        this.adapter = adapter;
        titleTx = (XTextView) itemView.findViewById(R.id.item_recommend_title);
        itemRv = (XHorizontalRecyclerView) itemView.findViewById(R.id.item_recommend_rc);
        // Both horizontal focus neighbours of the list point back at the list itself.
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));

        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        RecommendTextPicsItemViewHolderOwner holderOwner = new RecommendTextPicsItemViewHolderOwner(context, itemSeizeAdapter);
        // every item shares one view type
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
        // The owner reads this listener when a click happens. So it also covers card holders the
        // owner created before this call.
        holderOwner.setItemViewHolderOwnerClickListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The sub-source position indexes the outer feed adapter's own list, not the combined list
        // of all seize adapters.
        TrickFeedVM ivm = adapter.getItem(seizePosition.getSubSourcePosition());
        // Compares object identity. If the same TrickFeedVM is bound again, the title and cards
        // stay as they are. Changes made inside that same instance are therefore not redrawn here.
        if (vm != ivm) {
            vm = ivm;
            titleTx.setText(ivm.getModel().getColumnname());
            itemSeizeAdapter.setList(ivm.getItemVMList(TrickFeedRecommendTextPics.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets the model of a clicked card. The card holder starts the route to the card's link by
     * itself.
     */
    @Override
    public void OnItemViewHolderOwnerClick(TrickFeedRecommendTextPics recommend) {
    }
}
