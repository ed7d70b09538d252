/*
 * Renders one feed section as a title above a vertical stack of text rows, with up to three
 * entries per row. On bind it fetches the section's TrickFeedVM from the outer
 * TrickFeedSeizeAdapter and converts its items to TrickFeedRecommendTextVM. It then builds fresh
 * ItemRecommendTextRowView children in mainLl. Each row registers this holder as its click
 * listener.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XLinearLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.recommendt.vm.TrickFeedRecommendTextVM;
import com.pridatra.reader.ui.main.tab.theStory.view.ItemRecommendTextRowView;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendText;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class RecommendTextViewHolder extends BaseViewHolder implements ItemRecommendTextRowView.OnItemRowViewClickListener {

    private final Context context;
    private final XTextView titleTx;
    private final XLinearLayout mainLl;
    private final TrickFeedSeizeAdapter adapter;
    /**
     * View model from the previous bind, compared by reference so repeated binds of the same
     * section do not rebuild rows.
     */
    private TrickFeedVM vm;
    /**
     * Entries per row; the full-row loop reads i, i+1 and i+2, so it depends on this being 3.
     */
    private int column = 3;

    /**
     * Passed to getItemVMList to wrap each TrickFeedRecommendText in its view model.
     */
    private XFunc1R<TrickFeedRecommendText, TrickFeedRecommendTextVM> vmCreatorFunc = TrickFeedRecommendTextVM::new;

    public RecommendTextViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendt_rl, parent, false));
        context = parent.getContext();
        this.adapter = adapter;

        titleTx = itemView.findViewById(R.id.item_recommend_text_title);
        mainLl = itemView.findViewById(R.id.item_recommend_text_ll);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Rows are added only when the bound view model changes; a different view model replaces
        // the rows already in mainLl.
        if (vm != itemVM) {
            vm = itemVM;
            mainLl.removeAllViews();
            titleTx.setText(itemVM.getModel().getColumnname());
            List<TrickFeedRecommendTextVM> recommendTextVMList = itemVM.getItemVMList(TrickFeedRecommendText.class, vmCreatorFunc);
            int size = recommendTextVMList.size();

            // Full rows of three first, then one partial row for the remainder
            int singular_last = size % column;
            // Example: 7 entries give singular_last = 1 and size = 6, so the loop builds rows from
            // indexes 0–2 and 3–5, and the partial row puts index 6 on the left.
            size -= singular_last;
            // Only the topmost row hides its line; the flag carries past the loop, so with fewer
            // than three entries the partial row is the one that hides it.
            boolean isFirst = true;
            for (int i = 0; i <  size; i += column) {
                ItemRecommendTextRowView rowView = new ItemRecommendTextRowView(context);
                rowView.setTextDataLeft(recommendTextVMList.get(i).getModel())
                        .setTextDataCenter(recommendTextVMList.get(i+1).getModel())
                        .setTextDataRight(recommendTextVMList.get(i+2).getModel());
                mainLl.addView(rowView);
                if (isFirst) {
                    isFirst = false;
                    rowView.hideLine();
                }
                rowView.setItemRowViewClickListener(this);
            }
            // With an empty list neither block runs, leaving mainLl cleared and only the title
            // set.
            if (singular_last != 0) {
                ItemRecommendTextRowView rowView = new ItemRecommendTextRowView(context);
                // With three columns the remainder is 1 or 2, so only the left and center slots
                // are filled and the right slot stays unset.
                for (int i = 0; i < singular_last; i++) {
                    switch (i) {
                        case 0:
                            rowView.setTextDataLeft(recommendTextVMList.get(size+i).getModel());
                            break;
                        case 1:
                            rowView.setTextDataCenter(recommendTextVMList.get(size+i).getModel());
                            break;
                    }
                }
                mainLl.addView(rowView);
                if (isFirst) {
                    rowView.hideLine();
                }
                rowView.setItemRowViewClickListener(this);
            }
        }

    }

    @Override
    public void OnItemRowViewClick(TrickFeedRecommendText recommend) {

    }
}
