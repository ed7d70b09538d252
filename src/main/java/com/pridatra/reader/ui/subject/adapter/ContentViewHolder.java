/*
 * Shows one essay's name and author in an inflated row, drawn from the shared adapter's list, and
 * opens the essay's link when the row is clicked. Binding stores the current essay in a field that
 * the click handler later reads. Focus changes recolour both texts.
 */
package com.pridatra.reader.ui.subject.adapter;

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
import com.zalratec.provider.dal.net.http.entity.Essay;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

public class ContentViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private final Context context;
    private final XTextView nameTx;
    private final XTextView authorTx;
    /**
     * Set on each bind and read by onClick. It stays null until the first bind, and also after a
     * bind whose item came back null.
     */
    private Essay bean;
    /**
     * Holds the shared list and is used only to look up this row's item at bind time.
     */
    private final MultiSeizeAdapter<Essay> adapter;

    public ContentViewHolder(ViewGroup parent, MultiSeizeAdapter<Essay> adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_view, parent, false));
        this.context = parent.getContext();
        this.adapter = adapter;
        nameTx = itemView.findViewById(R.id.content_item_view_name);
        authorTx = itemView.findViewById(R.id.content_item_view_author);
        itemView.setOnClickListener(this);
        ((XRelativeLayout) itemView)
                .setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT.get());
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The sub-source position is wrapped by the list size, so positions past the end cycle
        // back: with 5 essays, position 12 binds essay 2.
        bean = adapter.getItem(seizePosition.getSubSourcePosition() % adapter.getList().size());
        if (bean != null) {
            nameTx.setText(bean.getName());
            authorTx.setText(bean.getAuthor());
        }
    }

    @Override
    public void onClick(View v) {
        // Uses whatever bean the last bind stored. If that bind got a null item, this click does
        // nothing.
        if (bean == null) {
            return;
        }
        // The essay's link is handed to the router as a URI, using the context taken from the
        // parent when the holder was built.
        RapidRouter.with(context).uri(bean.getLink()).go();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // While focused, both texts take the focus colour. On losing focus the name goes back to
        // white and the author to the separate alpha_seventy_percent_white_bg colour.
        if (hasFocus) {
            nameTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            authorTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            nameTx.setTextColor(ResUtil.getColor(R.color.color_white));
            authorTx.setTextColor(ResUtil.getColor(R.color.alpha_seventy_percent_white_bg));
        }
    }
}
