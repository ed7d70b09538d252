/*
 * Holds one category row: its name text, container and underline view. Focus changes recolour the
 * name and underline between white and the focus colour. SoundGalleryRecyclerView also reaches
 * into these public views to style the selected row.
 */
package com.pridatra.reader.ui.soundList.adapter;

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

public class SoundGalleryRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {

    public final XTextView nameTv;
    public final XRelativeLayout mainRl;
    /**
     * The underline whose colour follows focus here and whose visibility SoundGalleryRecyclerView
     * toggles for the selected row.
     */
    public final XView lineV;

    public SoundGalleryRecyclerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.sound_type_item_view, parent, false));
        mainRl = (XRelativeLayout) itemView.findViewById(R.id.sound_type_item_view_main);
        nameTv = (XTextView) itemView.findViewById(R.id.sound_type_item_view_name);
        lineV = (XView) itemView.findViewById(R.id.sound_type_item_view_line);

        ((XRelativeLayout)itemView).setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            nameTv.setTextColor(ResUtil.getColor(R.color.color_white));
            lineV.setBackgroundColor(ResUtil.getColor(R.color.color_white));
        } else {
            nameTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            lineV.setBackgroundColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        }
    }
}
