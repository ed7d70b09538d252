/*
 * Renders a feed row as a head image on the left and a two-row horizontal grid of entries. On
 * bind, the row's TrickFeedVM from the outer adapter is turned into PopularVM entries for the
 * inner adapter, and the first entry's image fills the head view. Clicking the head routes to that
 * first entry's link and logs a fixed event. The constructor wires D-pad focus between the head
 * and the grid, and upward to the view with id activity_main_tab_video_rdv.
 */
package com.pridatra.reader.ui.main.tab.adapter.popular;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.popular.adapter.PopularItemViewHolder;
import com.pridatra.reader.ui.main.tab.adapter.popular.vm.PopularVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedPopular;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class PopularViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final Context context;
    private final CommonMultiSeizeAdapter<PopularVM> itemSeizeAdapter;
    private XHorizontalRecyclerView itemRv;
    private final XImageView headView;
    private TrickFeedSeizeAdapter adapter;
    private TrickFeedVM vm;
    /**
     * Wraps each TrickFeedPopular entry as a PopularVM when getItemVMList builds the inner list.
     */
    private XFunc1R<TrickFeedPopular, PopularVM> vmCreatorFunc = model -> new PopularVM(model);
    /**
     * First entry of the last row that was bound with a non-empty list; a click on the head uses
     * its link.
     */
    private TrickFeedPopular mTrickFeed;

    public PopularViewHolder(ViewGroup viewGroup, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_popular_rl, viewGroup, false));
        context = viewGroup.getContext();
        this.adapter = adapter;
        itemRv = itemView.findViewById(R.id.item_popular_rl);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));
        // Entries are laid out in two rows.
        itemRv.setNumRows(2);
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        itemSeizeAdapter.setGetItemType(t -> -214340);
        // Entries are typed by their model's getInnerType(), and only type 2 has an owner
        // registered below.
        itemSeizeAdapter.setGetItemType(it -> it.getModel().getInnerType());
        itemSeizeAdapter.addSupportViewHolder(2, new ViewHolderOwner(context) {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                // Each item holder gets the inner adapter, to read its PopularVM, and the grid
                // view itself.
                PopularItemViewHolder holder = new PopularItemViewHolder(parent, itemSeizeAdapter, itemRv);
                return holder;
            }
        });
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
        headView = itemView.findViewById(R.id.view_popular_head);
        headView.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        // 列表内按右键时拦截，不让焦点移出
        itemRv.setOnRecyclerViewPalaomenListener(keyCode -> keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
        // Up from the grid or from the head goes to the view with id activity_main_tab_video_rdv;
        // left from the grid goes to the head.
        itemRv.setFocusUpId(R.id.activity_main_tab_video_rdv);
        itemRv.setFocusLeftView(headView);
        headView.setFocusRightView(itemRv);
        headView.setFocusUpId(R.id.activity_main_tab_video_rdv);
        // The head names itself as its own left target and the grid as its right one.
        headView.setFocusLeftView(headView);
        headView.setOnClickListener(this);
        // Pressing right on the head selects the first grid entry. The listener returns false, so
        // it does not report the key as handled.
        headView.setOnPalaemonKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT&& itemRv!=null) {
                itemRv.setSelectedPosition(0);
            }
            return false;
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Identity check: binding the same TrickFeedVM again skips rebuilding the list and
        // reloading the head image.
        if (vm != itemVM) {
            vm = itemVM;
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedPopular.class, vmCreatorFunc));
            // The head image comes from the first entry and is skipped for an empty item list; a
            // non-TrickFeedPopular first entry fails the cast.
            TrickFeed feed = itemVM.getModel();
            TrickFeedPopular trickFeed = feed.getItems().isEmpty() ? null : (TrickFeedPopular) feed.getItems().get(0);
            if (trickFeed != null) {
                mTrickFeed = trickFeed;
                Glide.with(context)
                        .load(trickFeed.getImg())
                        .centerCrop()
                        .into(headView);

            }
            // The refresh runs after the list is replaced, whether or not a head image was loaded.
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the head view has this listener; the null check also skips the click until a first
        // entry has been bound.
        if (view == headView && mTrickFeed != null) {
            RapidRouter.with(context).uri(mTrickFeed.getLink()).go();
            // The event is logged after navigation is requested.
            YouMengHelper.onEvent(context, "click_rebo");
        }
    }
}
