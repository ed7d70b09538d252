/*
 * Binds a list of categories into rows, and on phones tracks one selected row that is drawn in the
 * focus colour while the rest are dimmed. On non-phone devices it reports an effectively endless
 * item count and wraps positions onto the list, so the categories repeat as the user scrolls. A
 * phone tap moves the selection, refreshes the old and new rows, and passes the tapped position to
 * the registered listener.
 */
package com.pridatra.reader.ui.subject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridatra.reader.R;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.Category;

import java.util.List;

public class GalleryRecyclerViewAdapter extends RecyclerView.Adapter<GalleryRecyclerViewHolder> {

    private final List<Category> list;

    /**
     * Adapter position of the highlighted row on phones. It starts at the first row and is changed
     * by taps or by setSelectPosition.
     */
    private int selectPosition = 0;

    public GalleryRecyclerViewAdapter(List<Category> list) {
        this.list = list;
    }

    @Override
    public GalleryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryRecyclerViewHolder viewHolder = new GalleryRecyclerViewHolder(parent);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GalleryRecyclerViewHolder holder, int position) {
        // An empty list binds nothing, which also keeps the modulo below from dividing by zero.
        if (list.size() == 0) {
            return;
        }
        // Wrapping maps the endless count back onto the list: with 4 categories, position 9 shows
        // category 1.
        Category bean = list.get(position % list.size());

        holder.nameTv.setText(bean.getName());
        holder.mainRl.setOnClickListener(v -> {
            if (Config.isPhone) {
                // Both the old and the new row are rebound so the colour branch below repaints
                // them. selectPosition must still hold the old index when the first call is made.
                notifyItemChanged(selectPosition);
                notifyItemChanged(position);
                selectPosition = position;
                if (galleryRecyclerViewClickListener != null) {
                    galleryRecyclerViewClickListener.OnGalleryRecyclerViewClick(position);
                }
            }
        });
        // Only phones colour rows by selection here. On other devices the colours come from the
        // holder's focus listener and the gallery view's animation.
        if (Config.isPhone) {
            if (selectPosition == position) {
                holder.nameTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                holder.nameTv.setTextColor(ResUtil.getColor(R.color.alpha_forty_percent_white_bg));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE on non-phone devices gives a list with no end. Together with the wrap
        // in onBindViewHolder, this repeats the categories.
        return Config.isPhone ? list.size() : Integer.MAX_VALUE;
    }

    public List<Category> getList() {
        return list;
    }

    /**
     * Only stores the index and refreshes no rows, so the colours change only at the next bind.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    private OnGalleryRecyclerViewClickListener galleryRecyclerViewClickListener;

    public void setGalleryRecyclerViewClickListener(OnGalleryRecyclerViewClickListener galleryRecyclerViewClickListener) {
        this.galleryRecyclerViewClickListener = galleryRecyclerViewClickListener;
    }

    public interface OnGalleryRecyclerViewClickListener {
        void OnGalleryRecyclerViewClick(int position);
    }
}
