/*
 * Renders one feed row as a title plus a horizontal strip of text-and-picture cards. The
 * constructor inflates the row layout and builds a nested adapter chain: a CommonRecyclerAdapter
 * holds a CommonMultiSeizeAdapter, and that adapter's single view holder owner creates the card
 * holders and reports their clicks back to this holder. On bind, the row's TrickFeedVM is looked
 * up in the outer TrickFeedSeizeAdapter. Its child items are then converted to
 * TrickFeedRecommendTextPicsVM through vmCreatorFunc before the strip is refreshed.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendtp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.recommendtp.adapter.RecommendTextPicsItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.recommendtp.vm.TrickFeedRecommendTextPicsVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendTextPicsViewHolder extends BaseViewHolder implements RecommendTextPicsItemViewHolderOwner.OnItemViewHolderOwnerClickListener {

    private final Context context;
    private final XTextView titleTx;
    private final XHorizontalRecyclerView itemRv;

    private final CommonMultiSeizeAdapter<TrickFeedRecommendTextPicsVM> itemSeizeAdapter;

    private final TrickFeedSeizeAdapter adapter;
    /**
     * Last bound row view model. It is compared by reference in onBindViewHolder, so rebinding the
     * same row skips reloading the title and cards.
     */
    private TrickFeedVM vm;
    /**
     * Turns each child TrickFeedRecommendTextPics model into its card view model when
     * getItemVMList builds the strip's list.
     */
    private XFunc1R<TrickFeedRecommendTextPics, TrickFeedRecommendTextPicsVM> vmCreatorFunc = TrickFeedRecommendTextPicsVM::new;

    public RecommendTextPicsViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendtp_rl, parent, false));
        context = parent.getContext();
        this.adapter = adapter;
        titleTx = itemView.findViewById(R.id.item_recommend_title);
        itemRv = itemView.findViewById(R.id.item_recommend_rc);


        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);

        itemRv.setItemSpacing(ResUtil.px2GonX(30));

        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // The owner gets the same itemSeizeAdapter, so each card holder reads its view model from
        // the list set in onBindViewHolder.
        RecommendTextPicsItemViewHolderOwner holderOwner = new RecommendTextPicsItemViewHolderOwner(context, itemSeizeAdapter);
        // all items share a single view type
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
        // Clicks travel from the card holder to the holder owner and then to this holder's
        // OnItemViewHolderOwnerClick.
        holderOwner.setItemViewHolderOwnerClickListener(this);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // getSubSourcePosition gives this row's index within the TrickFeedSeizeAdapter's own list,
        // not within the whole recycler.
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        if (vm != itemVM) {
            this.vm = itemVM;
            titleTx.setText(itemVM.getModel().getColumnname());
            // getItemVMList maps each child model of type TrickFeedRecommendTextPics through
            // vmCreatorFunc. notifyDataSetChanged then redraws the strip with the new list.
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedRecommendTextPics.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnItemViewHolderOwnerClick(TrickFeedRecommendTextPics recommend) {

    }
}
