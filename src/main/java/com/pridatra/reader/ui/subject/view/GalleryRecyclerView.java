/*
 * Vertical list that, on non-phone devices, magnifies the selected category row and a fading band
 * of neighbours around it. When the leanback selection callback fires, it waits 50 ms, records the
 * position, rescales and recolours rows up to three places away, and then reports the position to
 * its own listener. Rows are looked up by adapter position, so only rows currently laid out are
 * changed.
 */
package com.pridatra.reader.ui.subject.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.subject.adapter.GalleryRecyclerViewHolder;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.ResUtil;

public class GalleryRecyclerView extends XVerticalRecyclerView {

    /**
     * Position from the most recent delayed selection run. toSize compares against it to pick the
     * highlighted row.
     */
    private int selectPosition = 0;


    /**
     * Scale by distance from the selection: three rows away 1.0, two rows 1.1, one row 1.3, the
     * selected row 1.5. toSize also picks the text colour from these exact values.
     */
    private final float smallSize = 1.0f;
    private final float normalSize = 1.1f;
    private final float mediumSize = 1.3f;
    private final float largeSize = 1.5f;


    public GalleryRecyclerView(Context context) {
        super(context);
        initView();
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Called from every constructor, so the selection hook is installed however the view is
     * created.
     */
    private void initView() {

        setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, final int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // Phones skip this path, because there the adapter's tap handling does the
                // highlighting.
                if (!Config.isPhone) {
                    // Each selection posts its own delayed run with the position it received. The
                    // state update, animation and listener call all happen in that run, not in the
                    // callback itself.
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


    private OnChildViewSelectedListener onChildViewSelectedListener;

    public void setOnChildViewSelectedListener(OnChildViewSelectedListener onChildViewSelectedListener) {
        this.onChildViewSelectedListener = onChildViewSelectedListener;
    }

    public interface OnChildViewSelectedListener {
        void OnChildViewSelectedListener(int position);
    }


    private void performTheAnimation() {
        // Example: a selection at 10 gives rows 7 and 13 scale 1.0, rows 8 and 12 scale 1.1, rows
        // 9 and 11 scale 1.3, and row 10 scale 1.5. Rows further out keep whatever scale they last
        // got, and negative positions simply find no holder.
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

    private void toSize(int position, float tScale) {
        // Null when no row is laid out at that position, including off-screen or negative
        // positions. In that case nothing is changed.
        RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            if (holder instanceof GalleryRecyclerViewHolder) {
                if (position == selectPosition) {
                    ((GalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.classify_item_focus_bg));
                    ((GalleryRecyclerViewHolder) holder).lineV.setBackgroundColor(ResUtil.getColor(R.color.classify_item_focus_bg));
                    ((GalleryRecyclerViewHolder) holder).lineV.setVisibility(View.VISIBLE);
                } else {
                    // The float comparisons hold because every call passes one of the constant
                    // fields, whose values match these literals exactly. The 1.5 value never
                    // reaches this branch, since only the selected row is given it.
                    if (tScale == 1.0f) {
                        ((GalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.alpha_forty_percent_white_bg));
                    } else if (tScale == 1.1f) {
                        ((GalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.alpha_fifty_percent_white_bg));
                    } else if (tScale == 1.3f) {
                        ((GalleryRecyclerViewHolder) holder).nameTv.setTextColor(getResources().getColor(R.color.alpha_sixty_percent_white_bg));
                    }
                    ((GalleryRecyclerViewHolder) holder).lineV.setVisibility(View.GONE);
                }
            }
            // The pivot sits on the left edge halfway down, so rows grow rightward from their
            // vertical centre and stay aligned on the left.
            holder.itemView.setPivotX(0);
            holder.itemView.setPivotY(holder.itemView.getHeight() * 0.5f);
            // Scaling is animated over 200 ms for every holder found, whatever its type. Only the
            // colouring needs the gallery holder.
            holder.itemView.animate().scaleX(tScale).scaleY(tScale).setDuration(200).start();
        }
    }


}
