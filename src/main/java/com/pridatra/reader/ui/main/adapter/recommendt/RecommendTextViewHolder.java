/*
 * Renders a titled column of recommended text entries as rows of up to three. On bind it gets the
 * column VM from the adapter. Only when that VM differs from the last bound one does it clear the
 * container, set the title, and wrap the entries through vmCreatorFunc. Each full triple becomes a
 * row, and one or two leftover entries form a final partial row. Only the topmost row hides its
 * divider, and every row reports its clicks to this holder.
 */
package com.pridatra.reader.ui.main.adapter.recommendt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XLinearLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.recommendt.vm.TrickFeedRecommendTextVM;
import com.pridatra.reader.ui.main.view.ItemRecommendTextRowView;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendText;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

import java.util.List;

public class RecommendTextViewHolder extends BaseViewHolder
        implements ItemRecommendTextRowView.OnItemRowViewClickListener {
    private final Context context;
    private final TrickFeedSeizeAdapter adapter;
    private final XTextView titleTx;
    private final XLinearLayout mainLl;
    /**
     * Last bound column VM, compared by reference rather than equals to decide whether rows need
     * rebuilding.
     */
    private TrickFeedVM vm;
    /**
     * Factory that getItemVMList uses to wrap each raw TrickFeedRecommendText in its VM.
     */
    private XFunc1R<TrickFeedRecommendText, TrickFeedRecommendTextVM> vmCreatorFunc = fModel -> new TrickFeedRecommendTextVM(fModel);


    public RecommendTextViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendt_rl, parent, false));
        context = parent.getContext();
        this.adapter = adapter;
        titleTx = (XTextView) itemView.findViewById(R.id.item_recommend_text_title);
        mainLl = (XLinearLayout) itemView.findViewById(R.id.item_recommend_text_ll);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Rows are only built when the bound VM changes. Rebinding the same VM keeps the rows
        // already built. A new VM clears mainLl before adding its own rows.
        if (vm != itemVM) {
            vm = itemVM;
            mainLl.removeAllViews();
            titleTx.setText(itemVM.getModel().getColumnname());

            List<TrickFeedRecommendTextVM> recommendTextVMList = itemVM.getItemVMList(TrickFeedRecommendText.class, vmCreatorFunc);

            // With an empty list no rows are built, but the container is still cleared and the
            // title set.
            int subn = recommendTextVMList.size();
            /**
             * 展示的一行有三个，处理方式是：
             * 1. 将3的倍数按照三个一组进行生成一行
             * 2. 不是3的倍数的额外生成一行
             */
            int _n = subn % 3;
            // Example: 8 entries give _n = 2 and subn = 6, so the loop builds rows from entries
            // 0-2 and 3-5 and the partial row takes entries 6 and 7.
            subn = subn - _n;

            // Stays true until the first row is added, so only the top row hides its divider.
            boolean isFirst = true;
            for (int i = 0; i < subn; i += 3) {
                ItemRecommendTextRowView RecommendTextRowView = new ItemRecommendTextRowView(context);
                RecommendTextRowView.setTextDataLeft(recommendTextVMList.get(i).getModel())
                        .setTextDataCenter(recommendTextVMList.get(i + 1).getModel())
                        .setTextDataRight(recommendTextVMList.get(i + 2).getModel());
                mainLl.addView(RecommendTextRowView);
                if (isFirst) {
                    isFirst = false;
                    RecommendTextRowView.hideLine();
                }
                RecommendTextRowView.setItemRowViewClickListener(this);
            }

            if (_n != 0) {
                ItemRecommendTextRowView RecommendTextRowView = new ItemRecommendTextRowView(context);
                // _n is 1 or 2, so only the left and centre slots are filled and the right slot of
                // a partial row stays empty.
                for (int i = 0; i < _n; i++) {
                    switch (i) {
                        case 0:
                            RecommendTextRowView.setTextDataLeft(recommendTextVMList.get(subn + i).getModel());
                            break;
                        case 1:
                            RecommendTextRowView.setTextDataCenter(recommendTextVMList.get(subn + i).getModel());
                            break;
                    }
                }
                mainLl.addView(RecommendTextRowView);
                // Still true only when there were fewer than three entries, which makes the
                // partial row the top row.
                if (isFirst) {
                    RecommendTextRowView.hideLine();
                }
                RecommendTextRowView.setItemRowViewClickListener(this);
            }
        }
    }

    @Override
    public void OnItemRowViewClick(TrickFeedRecommendText recommend) {

    }


}
