/*
 * Renders one feed section as a title above a horizontal list of picture cards. The constructor
 * inflates the layout and builds a nested CommonRecyclerAdapter around a CommonMultiSeizeAdapter,
 * whose only view type is served by RecommendPictureItemViewHolderOwner. It then registers itself
 * as that owner's click listener. On bind it reads the section's TrickFeedVM from the outer
 * TrickFeedSeizeAdapter. Only when that view model differs from the one last bound does it reset
 * the title and the inner list of TrickFeedRecommendPictureVM items.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendp;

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
import com.pridatra.reader.ui.main.tab.adapter.recommendp.adapter.RecommendPictureItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.recommendp.vm.TrickFeedRecommendPictureVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendPictureViewHolder extends BaseViewHolder implements RecommendPictureItemViewHolderOwner.OnItemViewHolderOwnerClickListener {

    private final Context context;
    private final XTextView titleTx;
    private final XHorizontalRecyclerView itemRv;
    /**
     * View model from the previous bind, compared by reference in onBindViewHolder to decide
     * whether the inner list must be rebuilt.
     */
    private TrickFeedVM vm;
    private final TrickFeedSeizeAdapter adapter;
    private final CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> itemSeizeAdapter;

    /**
     * Handed to getItemVMList so each TrickFeedRecommendPicture in the section is wrapped in its
     * own view model.
     */
    private XFunc1R<TrickFeedRecommendPicture, TrickFeedRecommendPictureVM> vmCreatorFunc = TrickFeedRecommendPictureVM::new;

    public RecommendPictureViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendp_rl, parent, false));
        context = parent.getContext();
        this.adapter = adapter;
        titleTx = itemView.findViewById(R.id.item_recommend_picture_title);
        itemRv = itemView.findViewById(R.id.item_recommend_picture_rc);
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        RecommendPictureItemViewHolderOwner holderOwner = new RecommendPictureItemViewHolderOwner(context, itemSeizeAdapter);
        // Every inner item reports the same type constant, and the next line registers holderOwner
        // under that same value, so all cards come from holderOwner; the two values must stay
        // equal.
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);

        holderOwner.setItemViewHolderOwnerClickListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The sub-source position indexes into the outer adapter's items, not into this holder's
        // inner list.
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // A rebind to the same TrickFeedVM skips resetting the title and reloading the inner list;
        // a different one replaces the items and refreshes the inner adapter.
        if (vm != itemVM) {
            vm = itemVM;
            titleTx.setText(itemVM.getModel().getColumnname());
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedRecommendPicture.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnItemViewHolderOwnerClick(TrickFeedRecommendPicture recommendPicture) {

    }
}
