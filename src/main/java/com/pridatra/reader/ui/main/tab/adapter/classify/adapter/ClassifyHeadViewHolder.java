/*
 * Shows the head cell of a horizontal classify row as two image tiles, each filled from the bound
 * model's image URLs and each opening a link from that model when clicked. The constructor sets
 * focus backgrounds, click handling and D-pad focus routing once, and onBindViewHolder later
 * stores the model in classify for onClick to read. A right key press on the cell moves focus to
 * the title of the list's second child.
 */
package com.pridatra.reader.ui.main.tab.adapter.classify.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.classify.vm.TrickFeedClassifyVM;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class ClassifyHeadViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final Context context;
    private final XImageView casualIv;
    private final XImageView jokeIv;
    private CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter;
    private XHorizontalRecyclerView parentRcV;
    private TrickFeedClassify classify;

    /**
     * parentRcV is the horizontal list holding this head; the right-key handler below reads its
     * children at key time, not at construction.
     */
    public ClassifyHeadViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter, XHorizontalRecyclerView parentRcV) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_classify_head, parent, false));
        this.adapter = adapter;
        this.parentRcV = parentRcV;
        context = parent.getContext();
        casualIv = (XImageView) itemView.findViewById(R.id.view_classify_casual);
        jokeIv = (XImageView) itemView.findViewById(R.id.view_classify_joke);

        casualIv.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        jokeIv.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        casualIv.setOnClickListener(this);
        jokeIv.setOnClickListener(this);

        casualIv.setFocusUpId(R.id.activity_main_tab_boutique_rdv);
        // Each tile names itself as its left focus target, so left presses are pointed back at the
        // same tile rather than off the row.
        casualIv.setFocusLeftView(casualIv);
        jokeIv.setFocusLeftView(jokeIv);
        jokeIv.setFocusUpView(casualIv);
        // Moving right jumps to the title of the next classify column
        ((XRelativeLayout) itemView).setPalaemonKeyListener((view, keyCode, keyEvent) -> {
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // getChildAt counts attached children only, so index 1 is the column right after
                // the head only while the head is child 0. The key is reported as handled even
                // when no child or title is found.
                View child = parentRcV.getChildAt(1);
                if(null != child){
                    View tv = child.findViewById(R.id.view_classify_item_title);
                    if(null != tv){
                        tv.requestFocus();
                    }
                }
                result = true;
            }
            return result;
        });

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The sub-source position indexes this adapter's own list; when getItemSafe yields null
        // nothing is rebound and the old images and classify stay.
        TrickFeedClassifyVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            this.classify = vm.getModel();
            Glide.with(context).load(classify.getImg()).centerCrop().
                    into(casualIv);
            Glide.with(context).load(classify.getImg2())
                    .centerCrop()
                    .into(jokeIv);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity: the casual tile logs "click_kankan" and routes to
        // getLink, the joke tile logs "click_joke" and routes to getLink2.
        if (v == casualIv) {
            YouMengHelper.onEvent(context, "click_kankan");
            RapidRouter.with(context).uri(classify.getLink()).go();
        } else if (v == jokeIv) {
            YouMengHelper.onEvent(context, "click_joke");
            RapidRouter.with(context).uri(classify.getLink2()).go();
        }
    }

}
