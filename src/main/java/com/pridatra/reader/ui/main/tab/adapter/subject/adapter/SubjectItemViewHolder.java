/*
 * Renders one subject card inside a subject row: background and cover images loaded with Glide, a
 * title, a "new" badge and up to three inner item names. Binding reads the TrickFeedSubjectVM from
 * the inner CommonMultiSeizeAdapter by sub-source position and keeps its model in subject. The
 * click handler later uses that model to route to the subject's link and log its statistics event.
 * Focus changes recolor all four text views together, switching between a focus color and white.
 */
package com.pridatra.reader.ui.main.tab.adapter.subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.subject.vm.TrickFeedSubjectVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class SubjectItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter;
    private final Context                                     context;
    private final XImageView                                   titleBgIv;
    private final XImageView                                   updateIv;
    private final XImageView                                   coverIv;
    private final XTextView                                    titleTx;
    private final XTextView                                    subitemOneTx;
    private final XTextView                                    subitemTwoTx;
    private final XTextView                                    subitemThreeTx;
    /**
     * Set only by onBindViewHolder when a VM is found, and onClick reads it, so a bind must happen
     * before the card can be clicked.
     */
    private       TrickFeedSubject                             subject;



    public SubjectItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_item, parent, false));
        this.adapter = adapter;
        context = parent.getContext();
        titleBgIv = (XImageView) itemView.findViewById(R.id.view_subject_item_title_bg);
        updateIv = (XImageView) itemView.findViewById(R.id.view_subject_item_update);
        coverIv = (XImageView) itemView.findViewById(R.id.view_subject_item_cover);
        titleTx = (XTextView) itemView.findViewById(R.id.view_subject_item_title);
        subitemOneTx = (XTextView) itemView.findViewById(R.id.view_subject_item_subitem_one);
        subitemTwoTx = (XTextView) itemView.findViewById(R.id.view_subject_item_subitem_two);
        subitemThreeTx = (XTextView) itemView.findViewById(R.id.view_subject_item_subitem_three);
        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // getItemSafe can return null, and then nothing is rebound and the card keeps showing its
        // previous content and subject.
        TrickFeedSubjectVM trickFeedHostVM = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (trickFeedHostVM!=null) {
            this.subject = trickFeedHostVM.getModel();
            // The badge shows only for the exact string "1"; any other value, including null,
            // hides it, and calling equals on the literal avoids a null dereference.
            if ("1".equals(subject.getIsnew())) {
                updateIv.setVisibility(View.VISIBLE);
            } else {
                updateIv.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(subject.getBgimg())
                    .centerCrop()
                    .into(titleBgIv);
            Glide.with(context)
                    .load(subject.getTopicsubimg())
                    .centerCrop()
                    .into(coverIv);
            titleTx.setText(subject.getTopicname());
            // The list is iterated without a null check, so the model must provide a list, though
            // it may be empty.
            List<TrickFeedSubject.InneritemsBean> inneritems = subject.getInneritems();
            // Only indexes 0 to 2 have a label, so extra inner items are ignored. With fewer than
            // three items, the remaining labels are left empty.
            subitemOneTx.setText("");
            subitemTwoTx.setText("");
            subitemThreeTx.setText("");
            for (int i = 0; i < inneritems.size(); i++) {
                switch (i) {
                    case 0:
                        subitemOneTx.setText(inneritems.get(i).getName());
                        break;
                    case 1:
                        subitemTwoTx.setText(inneritems.get(i).getName());
                        break;
                    case 2:
                        subitemThreeTx.setText(inneritems.get(i).getName());
                        break;

                }
            }
        }
    }


    /**
     * The route and the event both come from the subject of the most recent successful bind, so a
     * recycled holder always acts on what it currently shows.
     */
    @Override
    public void onClick(View view) {
        //跳转
        RapidRouter.with(context).uri(subject.getLink()).go();
        YouMengHelper.onEvent(context, subject.getStatistics());

    }

    /**
     * All four text views switch at once, so the title and the three inner labels never show mixed
     * colors.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            titleTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            subitemOneTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            subitemTwoTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            subitemThreeTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            titleTx.setTextColor(ResUtil.getColor(R.color.color_white));
            subitemOneTx.setTextColor(ResUtil.getColor(R.color.color_white));
            subitemTwoTx.setTextColor(ResUtil.getColor(R.color.color_white));
            subitemThreeTx.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }
}
