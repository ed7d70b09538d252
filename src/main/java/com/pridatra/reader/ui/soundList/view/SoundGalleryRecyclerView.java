/*
 * A vertical list that, outside phone mode, zooms the selected category row and its three
 * neighbours on each side. Each leanback child-selection callback schedules an update 50 ms later.
 * That update records the position, runs performTheAnimation and forwards the position to
 * OnChildViewSelectedListener. performTheAnimation hands seven positions to toSize, which
 * recolours the row text and underline and animates the scale; rows further away keep whatever
 * scale and colour they last had.
 */
package com.pridatra.reader.ui.soundList.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.soundList.adapter.SoundGalleryRecyclerViewHolder;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.ResUtil;

public class SoundGalleryRecyclerView extends XVerticalRecyclerView {

    private OnChildViewSelectedListener onChildViewSelectedListener;

    /**
     * Last selected adapter position, written only inside the delayed runnable and read by
     * performTheAnimation and toSize.
     */
    private int selectPosition = 0;

    /**
     * Scales for three, two and one step away and for the selected row. toSize matches these exact
     * values with == to pick a text colour, so any new scale needs a matching branch.
     */
    private final float smallSize = 1.0f;
    private final float normalSize = 1.1f;
    private final float mediumSize = 1.3f;
    private final float largeSize = 1.5f;
    public SoundGalleryRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SoundGalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoundGalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // In phone mode the selection is driven by taps in the adapter, so nothing is
                // animated here.
                if (!Config.isPhone) {
                    // The position is captured from the callback, so each selection's runnable
                    // applies its own position when it runs.
                    parent.postDelayed(() -> {
                        selectPosition = position;
                        performTheAnimation();
                        if (onChildViewSelectedListener != null) {
                            onChildViewSelectedListener.OnChildViewSelectedListener(position);
                        }
                    }, 50);
                }
            }
        });
    }

    public void setOnChildViewSelectedListener(OnChildViewSelectedListener onChildViewSelectedListener){
        this.onChildViewSelectedListener = onChildViewSelectedListener;
    }

    // Scales the selected item largest and shrinks its neighbours step by step.
    private void performTheAnimation(){
        // For selection 10 this gives rows 7 to 13 with scales 1.0, 1.1, 1.3, 1.5, 1.3, 1.1 and
        // 1.0.
        int smallPositionUp = selectPosition - 3;
        int normalPositionUp = selectPosition - 2;
        int mediumPositionUp = selectPosition - 1;
        int mediumPositionDown = selectPosition + 1;
        int normalPositionDown = selectPosition + 2;
        int smallPositionDown = selectPosition + 3;

        toSize(smallPositionUp, smallSize);
        toSize(normalPositionUp, normalSize);
        toSize(mediumPositionUp, mediumSize);
        toSize(selectPosition, largeSize);
        toSize(mediumPositionDown, mediumSize);
        toSize(normalPositionDown, normalSize);
        toSize(smallPositionDown, smallSize);
    }

    private void toSize(int position, float tScale){
        // Null for positions not currently laid out, including negative ones near the top, so
        // those are skipped.
        final RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            if (holder instanceof SoundGalleryRecyclerViewHolder) {
                // The selected row gets the focus colour and a visible underline; others get the
                // colour for their scale and lose the underline.
                if (position == selectPosition) {
                    ((SoundGalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.classify_item_focus_bg));
                    ((SoundGalleryRecyclerViewHolder) holder).lineV.setBackgroundColor(ResUtil.getColor(R.color.classify_item_focus_bg));
                    ((SoundGalleryRecyclerViewHolder) holder).lineV.setVisibility(VISIBLE);
                } else {
                    if (tScale == smallSize){
                        ((SoundGalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.alpha_forty_percent_white_bg));
                    } else if (tScale == normalSize){
                        ((SoundGalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.alpha_fifty_percent_white_bg));
                    } else if (tScale == mediumSize){
                        ((SoundGalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.alpha_sixty_percent_white_bg));
                    }
                    ((SoundGalleryRecyclerViewHolder) holder).lineV.setVisibility(GONE);
                }
            }
            // Pivot at the left edge and vertical centre, so rows grow rightwards without shifting
            // their left side.
            holder.itemView.setPivotX(0);
            holder.itemView.setPivotY(holder.itemView.getHeight() * 0.5f);
            // Scaling applies to any holder type found, over 200 ms.
            holder.itemView.animate().scaleX(tScale).scaleY(tScale).setDuration(200).start();
        }
    }

    /**
     * Receives the adapter position after the zoom has been started for it.
     */
    public interface OnChildViewSelectedListener{
        void OnChildViewSelectedListener(int position);
    }
}
