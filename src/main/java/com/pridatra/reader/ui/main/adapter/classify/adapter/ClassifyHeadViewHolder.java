/*
 * Builds the head tile of a horizontal classify row: an image loaded from the bound
 * TrickFeedClassify that, when clicked, routes to that entry's link and logs a "click_kankan"
 * event. The holder shares the list adapter so it can look up its model by sub-source position. It
 * also keeps the row's XHorizontalRecyclerView so that a right D-pad press can move focus into the
 * neighbouring item's title button.
 */
package com.pridatra.reader.ui.main.adapter.classify.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalsaria.palaemon.interfaces.PalaemonKeyListener;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.classify.vm.TrickFeedClassifyVM;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class ClassifyHeadViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final Context context;
    /**
     * Shared with the item holders; onBindViewHolder reads the model from it by sub-source
     * position rather than receiving the model directly.
     */
    private CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter;
    private XHorizontalRecyclerView parentRcV;

    private XImageView main;
    /**
     * Set on each bind that finds an item, and read by onClick; a bind that finds no item leaves
     * the previously bound model in place.
     */
    private TrickFeedClassify classify;

    public ClassifyHeadViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter, XHorizontalRecyclerView parentRcV) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_classify_head, parent, false));
        this.adapter = adapter;
        this.parentRcV = parentRcV;

        context = parent.getContext();
        main = (XImageView) itemView.findViewById(R.id.view_classify_head_bg);

        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnClickListener(this);

        ((XRelativeLayout) itemView).setPalaemonKeyListener(new PalaemonKeyListener() {

            @Override
            public boolean onPalaemonKeyListener(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // the right key is always consumed, focus moves to the next item's title if present
                    result = true;
                    // getChildAt(1) is the second child currently laid out in the recycler, not
                    // adapter position 1; when fewer than two children are attached it returns
                    // null and focus stays where it is.
                    View view = parentRcV.getChildAt(1);
                    if (view != null) {
                        //右
                        View first = view.findViewById(R.id.view_classify_item_title);
                        if (first != null) {
                            first.requestFocus();
                        }
                    }
                }
                return result;
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedClassifyVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm == null) {
            return;
        }
        classify = vm.getModel();
        // centerCrop scales the image to fill the tile and trims whatever overflows.
        Glide.with(context).load(classify.getImg()).centerCrop().into(main);
    }

    @Override
    public void onClick(View view) {
        RapidRouter.with(context).uri(classify.getLink()).go();
        YouMengHelper.onEvent(context,"click_kankan");
    }
}
