/*
 * Shows one article row with its name and author in a focus-driven list, and opens the article's
 * link when the row is clicked. The constructor inflates the row layout, finds the two text views
 * and registers this holder as the row's click and focus listener. Each bind stores the article
 * taken from the shared adapter list in a field, and the click handler reads that field, so a
 * click goes to whatever was bound last. Focus changes only recolor the two labels.
 */
package com.pridatra.reader.ui.periodical.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.Article;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

public class ArticleViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private final Context context;
    private final MultiSeizeAdapter<Article> adapter;
    private final XTextView nameTx;
    private final XTextView authorTx;
    private Article bean;

    public ArticleViewHolder(ViewGroup parent, MultiSeizeAdapter<Article> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_view, parent, false));
        context = parent.getContext();
        this.adapter = adapter;

        nameTx = itemView.findViewById(R.id.content_item_view_name);
        authorTx = itemView.findViewById(R.id.content_item_view_author);

        itemView.setOnClickListener(this);
        ((XRelativeLayout) itemView).setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnFocusChangeListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The position is wrapped by the list size, so positions past the end repeat the list:
        // with 5 items, position 7 shows item 2. An empty list makes the modulo divide by zero and
        // throw.
        bean = adapter.getItem(seizePosition.getSubSourcePosition() % adapter.getList().size());
        if (bean != null) {
            nameTx.setText(bean.getName());
            authorTx.setText(bean.getAuthor());
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the bean from the last bind, so a click before any bind, or after a null item,
        // does nothing.
        if (bean == null) {
            return;
        }
        RapidRouter.with(context).uri(bean.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            nameTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            authorTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            nameTx.setTextColor(ResUtil.getColor(R.color.color_white));
            authorTx.setTextColor(ResUtil.getColor(R.color.alpha_seventy_percent_white_bg));
        }
    }
}
