/*
 * Feeds sound category names into a RecyclerView and tracks which one is selected. In phone mode
 * the count equals the list size. A tap there moves the selection, refreshes the old and new rows
 * and calls the click listener, and the selected row is coloured. Otherwise the count is
 * effectively endless, positions wrap around the list and taps do nothing here.
 */
package com.pridatra.reader.ui.soundList.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridatra.reader.R;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.response.SoundTypeListResponse;

import java.util.List;

public class SoundGalleryRecyclerViewAdapter extends RecyclerView.Adapter<SoundGalleryRecyclerViewHolder> {

    private final List<SoundTypeListResponse.TypeListBean> list;

    private int selectPosition = 0;

    private OnGalleryRecyclerViewClickListener galleryRecyclerViewClickListener;

    public SoundGalleryRecyclerViewAdapter(List<SoundTypeListResponse.TypeListBean> list){
        this.list = list;
    }

    @Override
    public SoundGalleryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SoundGalleryRecyclerViewHolder viewHolder;
        viewHolder = new SoundGalleryRecyclerViewHolder(parent);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SoundGalleryRecyclerViewHolder holder, int position) {
        // An empty list binds nothing, which matters when the endless count is in effect.
        if (list.size() != 0) {
            SoundTypeListResponse.TypeListBean bean = list.get(position % list.size());
            holder.nameTv.setText(bean.getName());
            // The listener captures the bound position. Notifying both old and new rows lets them
            // rebind with the updated selectPosition; moving from 2 to 5, for example, refreshes
            // rows 2 and 5 only.
            holder.mainRl.setOnClickListener((view) -> {
                if (Config.isPhone) {
                    notifyItemChanged(selectPosition);
                    notifyItemChanged(position);
                    selectPosition = position;
                    if (galleryRecyclerViewClickListener != null) {
                        galleryRecyclerViewClickListener.OnGalleryRecyclerViewClick(position);
                    }
                }
            });
            if (Config.isPhone) {
                if (selectPosition == position) {
                    holder.nameTv.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
                } else {
                    holder.nameTv.setTextColor(ResUtil.getColor(R.color.alpha_forty_percent_white_bg));
                }
            }
        }
    }

    // Outside phone mode the list scrolls endlessly; positions wrap around the data.
    @Override
    public int getItemCount() {
        return !Config.isPhone ? Integer.MAX_VALUE : list.size();
    }

    public List<SoundTypeListResponse.TypeListBean> getList(){
        return list;
    }

    /**
     * Only stores the index; no rows are notified, so colours change when they next bind.
     */
    public void setSelectPosition(int currentSelectItem) {
        selectPosition = currentSelectItem;
    }

    public void setGalleryRecyclerViewClickListener(OnGalleryRecyclerViewClickListener galleryRecyclerViewClickListener){
        this.galleryRecyclerViewClickListener = galleryRecyclerViewClickListener;
    }

    public interface OnGalleryRecyclerViewClickListener{
        void OnGalleryRecyclerViewClick(int selectPosition);
    }
}
