/*
 * Holds the views of one catalog row: the layout, its name text and an underline view, all public
 * so the adapter and the gallery view set them directly. Its focus listener paints the text and
 * underline in the focus colour while the row has focus, and white otherwise. The focus background
 * is transparent, so colour is the only focus cue.
 */
package com.pridatra.reader.ui.subject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.control.view.XView;
import com.pridatra.reader.util.ResUtil;

public class GalleryRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {

    public final XRelativeLayout mainRl;
    public final XTextView nameTv;
    /**
     * Underline below the name. The gallery view shows it only on the selected row and hides it on
     * the others.
     */
    public final XView lineV;

    public GalleryRecyclerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_item_view, parent, false));
        mainRl = itemView.findViewById(R.id.catalog_item_view_main);
        nameTv = itemView.findViewById(R.id.catalog_item_view_name);
        lineV = itemView.findViewById(R.id.catalog_item_view_line);
        ((XRelativeLayout) itemView)
                .setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // On focus loss the text and underline both return to plain white, overriding any dimmed
        // shade the gallery view gave them.
        if (!hasFocus) {
            nameTv.setTextColor(ResUtil.getColor(R.color.color_white));
            lineV.setBackgroundColor(ResUtil.getColor(R.color.color_white));
        } else {
            nameTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            lineV.setBackgroundColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        }

    }
}
