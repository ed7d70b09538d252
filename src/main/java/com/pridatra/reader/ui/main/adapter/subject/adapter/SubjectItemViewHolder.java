/*
 * Shows one subject card inside the horizontal strip. It fills in the new-update badge, background
 * and cover images, the title and up to three sub-item names from a TrickFeedSubject. The card's
 * VM is fetched from the shared inner adapter by sub-position. Focus changes recolour all four
 * text views, and a click routes to the subject's link and then logs its statistics event. Both
 * handlers rely on subject having been set by an earlier bind.
 */
package com.pridatra.reader.ui.main.adapter.subject.adapter;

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
import com.pridatra.reader.ui.main.adapter.subject.vm.TrickFeedSubjectVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class SubjectItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter;

    /**
     * Set on bind and read by onClick. It stays null until a bind finds a VM, and it keeps the
     * previous card's subject when a bind gets no VM.
     */
    private TrickFeedSubject subject;

    private final Context context;

    private final XImageView titleBgIv;
    private final XImageView updateIv;
    private final XImageView coverIv;
    private final XTextView titleTx;
    private final XTextView subitemOneTx;
    private final XTextView subitemTwoTx;
    private final XTextView subitemThreeTx;

    public SubjectItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_item, parent, false));
        this.adapter = adapter;
        this.context = parent.getContext();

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
        // When the safe lookup gives null, the whole bind is skipped, so the views keep whatever
        // the holder showed before.
        TrickFeedSubjectVM vm = adapter.getItemSafe(seizePosition.getSubSourcePosition());
        if (vm != null) {
            this.subject = vm.getModel();
            // data
            if ("1".equals(subject.getIsnew())) {
                updateIv.setVisibility(View.VISIBLE);
            } else {
                updateIv.setVisibility(View.GONE);
            }
            // Both images are loaded into this holder's views through Glide with centre cropping.
            // Glide.with(context) ties the requests to that context.
            Glide.with(context).load(subject.getBgimg()).centerCrop().into(titleBgIv);
            Glide.with(context).load(subject.getTopicsubimg()).centerCrop().into(coverIv);
            titleTx.setText(subject.getTopicname());

            List<TrickFeedSubject.InneritemsBean> items = subject.getInneritems();
            // Only the first three sub-items are shown; extra entries are ignored. With fewer than
            // three, the unfilled text views are left empty.
            subitemOneTx.setText("");
            // All three labels are cleared before the loop, so a recycled holder does not keep
            // names from a card that had more sub-items. For example, after a card with three
            // names, a card with one name shows only the first.
            subitemTwoTx.setText("");
            subitemThreeTx.setText("");
            for (int i = 0; i < items.size(); i++) {
                switch (i) {
                    case 0:
                        subitemOneTx.setText(items.get(i).getName());
                        break;
                    case 1:
                        subitemTwoTx.setText(items.get(i).getName());
                        break;
                    case 2:
                        subitemThreeTx.setText(items.get(i).getName());
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation happens before the analytics event. Both read the subject from the most
        // recent successful bind.
        RapidRouter.with(context).uri(subject.getLink()).go();
        YouMengHelper.onEvent(context, subject.getStatistics());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused cards switch every label to the focus colour, and unfocused cards switch back to
        // white. The four text views always change together.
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
