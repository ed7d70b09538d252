/*
 * Shows one recommended-picture row: a column title and a nested horizontal list of pictures. The
 * constructor builds the inner adapter chain once. On each bind, the holder takes the row's
 * TrickFeedVM from the outer TrickFeedSeizeAdapter, converts its TrickFeedRecommendPicture entries
 * to view models through vmCreatorFunc, and hands them to the inner seize adapter. The holder also
 * registers itself with the item holder owner as the picture click listener.
 */
package com.pridatra.reader.ui.main.adapter.recommendp;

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
import com.pridatra.reader.ui.main.adapter.recommendp.adapter.RecommendPictureItemViewHolderOwner;
import com.pridatra.reader.ui.main.adapter.recommendp.vm.TrickFeedRecommendPictureVM;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class RecommendPictureViewHolder extends BaseViewHolder implements RecommendPictureItemViewHolderOwner.OnItemViewHolderOwnerClickListener {
    /**
     * Passed to getItemVMList, which uses it to turn each TrickFeedRecommendPicture model into its
     * view model.
     */
    private XFunc1R<TrickFeedRecommendPicture, TrickFeedRecommendPictureVM> vmCreatorFunc = model -> new TrickFeedRecommendPictureVM(model);
    private final Context context;
    private final XTextView titleTx;
    private final XHorizontalRecyclerView itemRv;
    private final CommonMultiSeizeAdapter<TrickFeedRecommendPictureVM> itemSeizeAdapter;
    private final TrickFeedSeizeAdapter adapter;
    /**
     * Last bound row model; onBindViewHolder compares it by reference, so binding the same
     * instance again skips rebuilding the title and inner list.
     */
    private TrickFeedVM vm;

    public RecommendPictureViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendp_rl, parent, false));
        context = parent.getContext();
        this.adapter = adapter;
        titleTx = (XTextView) itemView.findViewById(R.id.item_recommend_picture_title);
        itemRv = (XHorizontalRecyclerView) itemView.findViewById(R.id.item_recommend_picture_rc);
        // Both horizontal focus targets of the list are set to the list itself.
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));

        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        RecommendPictureItemViewHolderOwner holderOwner = new RecommendPictureItemViewHolderOwner(context, itemSeizeAdapter);
        // Every inner item maps to the single type -214340, which the next line registers with the
        // picture holder owner; the two values must match for inner holders to be created.
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        // The multi-seize adapter feeds the CommonRecyclerAdapter, and it is that adapter the
        // RecyclerView is given.
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
        holderOwner.setItemViewHolderOwnerClickListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        if (vm == itemVM) {
            return;
        }
        vm = itemVM;
        titleTx.setText(itemVM.getModel().getColumnname());
        // The new list replaces the old one, and notifyDataSetChanged makes the inner list rebind
        // all of its items.
        itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedRecommendPicture.class, vmCreatorFunc));
        itemSeizeAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemViewHolderOwnerClick(TrickFeedRecommendPicture recommendPicture) {

    }
}
