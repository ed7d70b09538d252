/*
 * Two-pane chapter picker for the play screen. The left list shows chapter groups and the right
 * grid shows the items of the selected group, six per row. setChapterList fills both lists, and a
 * selection in the left list (delayed on TV, by click on phone) swaps the grid's data, while D-pad
 * up and down in the grid step between groups. chapterList, selectPosition and lastSelectChapter
 * are shared by all these paths, and a grid click reports a flat index built from the group and
 * item position. setUpdateNumb flags the newest items as updated across the trailing groups.
 */
package com.pridatra.reader.ui.play.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.dalsaria.palaemon.axis.Axis;
import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintViewChild;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.play.view.adapter.CatalogViewHolderOwner;
import com.pridatra.reader.ui.play.view.adapter.IndexesViewHolderOwner;
import com.pridatra.reader.util.Config;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;

import java.util.List;

/**
 * Groups are taken to hold 30 items each, the size used both in the click index and in
 * setUpdateNumb.
 */
public class CatalogView extends XRelativeLayout implements CatalogViewHolderOwner.OnCatalogViewHolderOwnerClickListener, IndexesViewHolderOwner.OnIndexesViewHolderOwnerClickListener {

    private XVerticalRecyclerView indexesRcv;
    private XVerticalRecyclerView catalogRcv;

    private CommonMultiSeizeAdapter<PlayDetailsResponse.Chapter> indexesSeizeAdapter;
    private CommonMultiSeizeAdapter<ChapterItem> catalogSeizeAdapter;

    /**
     * Chapter groups behind the left list; null until setChapterList gets a non-empty list, and
     * every key and selection path reads group contents from it.
     */
    List<PlayDetailsResponse.Chapter> chapterList;
    /**
     * Index of the group shown in the grid; -1 until a group is selected, and it is multiplied by
     * 30 in the click index.
     */
    public int selectPosition = -1;
    /**
     * Grid position saved on D-pad down and restored on the next D-pad up, so stepping back to a
     * group returns to the saved column.
     */
    private int lastChapterPosition;

    private OnCatalogViewItemClickListener onCatalogViewItemClickListener;

    private OnFocusOutListener onFocusOutListener;
    private DalsariaPalaemonFocusPaintViewChild paintViewChild;
    /**
     * The group whose selected flag is set; it is cleared before another group is flagged.
     */
    private PlayDetailsResponse.Chapter lastSelectChapter;

    public CatalogView(Context context) {
        super(context);
        initView(context);
    }

    public CatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Pending delayed selection from the left list, kept so a newer selection can cancel it.
     */
    private Runnable requestRunnable;

    private void initView(Context context) {
        inflate(context, R.layout.view_catalog, this);
        setFocusable(false);
        indexesRcv = findViewById(R.id.view_catalog_indexes);
        catalogRcv = findViewById(R.id.view_catalog_catalog);

        // The indexes list's left and the catalog grid's right point back at themselves, so
        // horizontal focus stays inside this view and only moves between the two lists.
        indexesRcv.setFocusLeftView(indexesRcv);
        indexesRcv.setFocusRightView(catalogRcv);
        catalogRcv.setFocusRightView(catalogRcv);
        catalogRcv.setFocusLeftView(indexesRcv);
        indexesRcv.setNumColumns(1);
        // Phones get a six-column grid layout manager; setNumColumns(6) below applies on every
        // device.
        if (Config.isPhone) {
            catalogRcv.setLayoutManager(new GridLayoutManager(context, 6));
        }
        catalogRcv.setNumColumns(6);
        //左边选集列表
        indexesSeizeAdapter = new CommonMultiSeizeAdapter<>();
        IndexesViewHolderOwner iHolderOwner = new IndexesViewHolderOwner(context, indexesSeizeAdapter);
        // Each adapter returns one constant item type mapped to a single holder owner, so every
        // row in a list uses the same layout.
        indexesSeizeAdapter.setGetItemType(iLayoutItem -> -214340);
        indexesSeizeAdapter.addSupportViewHolder(-214340, iHolderOwner);
        CommonRecyclerAdapter iContentAdapter = CommonRecyclerAdapter.single(indexesSeizeAdapter);
        indexesRcv.setAdapter(iContentAdapter);
        iHolderOwner.setOnIndexesViewHolderOwnerClickListener(this);
        //右边 第几集列表
        catalogSeizeAdapter = new CommonMultiSeizeAdapter<>();
        CatalogViewHolderOwner cHolderOwner = new CatalogViewHolderOwner(context, catalogSeizeAdapter);
        catalogSeizeAdapter.setGetItemType(itemsBean -> -214340);
        catalogSeizeAdapter.addSupportViewHolder(-214340, cHolderOwner);
        CommonRecyclerAdapter cContentAdapter = CommonRecyclerAdapter.single(catalogSeizeAdapter);
        catalogRcv.setAdapter(cContentAdapter);
        cHolderOwner.setOnCatalogViewHolderOwnerClickListener(this);

        indexesRcv.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // On TV, moving the highlight in the left list loads that group after 50 ms, and
                // each new selection removes the pending runnable, so holding the key loads only
                // the group it stops on. Phones load a group on click instead, in
                // indexesViewHolderOwnerClick.
                if (!Config.isPhone) {
                    if (selectPosition != position) {
                        if (requestRunnable != null) {
                            indexesRcv.removeCallbacks(requestRunnable);
                        }
                        requestRunnable = () -> {
                            if (chapterList != null) {
                                indexesRcvSelected(position);
                            }
                        };
                        indexesRcv.postDelayed(requestRunnable, 50);
                    }
                }

            }
        });

        // Up on the left list hands focus out through onFocusUpOut, and left is consumed so focus
        // cannot leave to the left; other keys return false and get the default handling.
        indexesRcv.setOnRecyclerViewPalaomenListener(event -> {
            boolean result = false;
            switch (event) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (onFocusOutListener != null) {
                        onFocusOutListener.onFocusUpOut();
                    }
                    result = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    result = true;
                    break;
            }
            return result;
        });

        catalogRcv.setOnRecyclerViewPalaomenListener(event -> {
            boolean result = false;
            switch (event) {
                // Up on the first group reports focus-out and returns false, leaving the key
                // unconsumed; otherwise the previous group is selected and the grid returns to
                // lastChapterPosition.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (selectPosition == 0) {
                        if (onFocusOutListener != null) {
                            onFocusOutListener.onFocusUpOut();
                        }
                        return result;
                    }
                    selectPosition--;
                    setSelectPosition(selectPosition);
                    PlayDetailsResponse.Chapter previousChapter = chapterList.get(selectPosition);
                    indexesRcv.setSelectedPosition(selectPosition);
                    catalogRcv.setSelectedPosition(lastChapterPosition);
                    catalogSeizeAdapter.setList(previousChapter.getItems());
                    catalogSeizeAdapter.notifyDataSetChanged();
                    result = true;
                    break;
                // Down saves the grid position, then steps to the next group and clamps past the
                // end. With 3 groups and selectPosition 2, it becomes 3, setSelectPosition ignores
                // it, the clamp sets 2 again, and the last group reloads with the grid at position
                // 0.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    lastChapterPosition = catalogRcv.getSelectedPosition();
                    if (selectPosition < chapterList.size()) {
                        selectPosition++;
                        setSelectPosition(selectPosition);
                        if (selectPosition > chapterList.size() - 1) {
                            selectPosition = chapterList.size() - 1;
                        }
                        PlayDetailsResponse.Chapter chapter = chapterList.get(selectPosition);
                        indexesRcv.setSelectedPosition(selectPosition);
                        catalogRcv.setSelectedPosition(0);
                        catalogSeizeAdapter.setList(chapter.getItems());
                        catalogSeizeAdapter.notifyDataSetChanged();
                        result = true;
                    }
                    break;

            }
            return result;
        });
    }

    /**
     * Flags the group as selected, records it in selectPosition and shows its items in the grid;
     * setSelectPosition skips bad indexes, but the get below still needs position inside
     * chapterList.
     */
    private void indexesRcvSelected(int position) {
        setSelectPosition(position);
        PlayDetailsResponse.Chapter chapter = chapterList.get(position);
        selectPosition = position;
        catalogSeizeAdapter.setList(chapter.getItems());
        catalogSeizeAdapter.notifyDataSetChanged();
    }

    public void setOnCatalogViewItemClickListener(OnCatalogViewItemClickListener onCatalogViewItemClickListener) {
        this.onCatalogViewItemClickListener = onCatalogViewItemClickListener;
    }

    public void setOnFocusOutListener(OnFocusOutListener onFocusOutListener) {
        this.onFocusOutListener = onFocusOutListener;
    }

    /**
     * A null or empty list is ignored and the previous groups stay. Phones select group 0 at once,
     * which also fills the grid; on TV the grid shows group 0's items without changing
     * selectPosition, leaving that to the left list's selection listener.
     */
    public void setChapterList(List<PlayDetailsResponse.Chapter> chapterList) {
        if (chapterList == null || chapterList.size() == 0) return;
        this.chapterList = chapterList;
        indexesSeizeAdapter.setList(chapterList);
        if (Config.isPhone) {
            indexesRcvSelected(0);
        } else {
            catalogSeizeAdapter.setList(chapterList.get(0).getItems());
            indexesSeizeAdapter.notifyDataSetChanged();
            catalogSeizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新数字
     */
    public void setUpdateNumb(int all, int newSize) {
        // all is the total item count and newSize the number of newest items; nothing is flagged
        // when newSize is 0 or less. lastPageSize is the count in the last group of 30, so all 75
        // gives 74 % 30 + 1 = 15.
        if (newSize > 0) {
            int pageMaxSize = 30;

            int lastPageSize = (all - 1) % pageMaxSize + 1;
            List<ChapterItem> items;
            if (all > pageMaxSize) {
                // newPage counts the trailing groups that hold new items. With all 75 and newSize
                // 40: ceil(25 / 30) + 1 = 2, noAllPage 25, noAllPageUpdate 30 - 25 = 5, so the
                // last group is flagged whole and the one before it from index 5 to 29, 40 items
                // in all. With newSize 10: ceil(-5 / 30) + 1 = 1 and noAllPage -5, so only indexes
                // 5 to 14 of the last group are flagged.
                int newPage = (int) Math.ceil((newSize - lastPageSize) * 1.0f / pageMaxSize) + 1;


                int noAllPage = newSize - lastPageSize;
                int noAllPageUpdate = pageMaxSize - ((noAllPage - 1) % pageMaxSize + 1);

                for (int i = 1; i <= newPage; i++) {
                    items = chapterList.get(chapterList.size() - i).getItems();
                    // Every group but the last must hold 30 items, since the partial branch counts
                    // down from index 29.
                    if (i == newPage && noAllPage > 0) {
                        for (int j = 29; j >= noAllPageUpdate; j--) {
                            items.get(j).setUpdate(true);
                        }
                    } else if (noAllPage < 0) {
                        for (int j = lastPageSize - 1; j >= lastPageSize - newSize; j--) {
                            items.get(j).setUpdate(true);
                        }
                    } else {
                        for (ChapterItem item : items) {
                            item.setUpdate(true);
                        }
                    }
                }

                // The grid is refreshed here only when newPage equals the number of groups.
                if (newPage == chapterList.size()) {
                    catalogSeizeAdapter.notifyDataSetChanged();
                }

            } else {
                // With 30 items or fewer there is one group and lastPageSize equals all, so all 20
                // and newSize 5 flag indexes 15 to 19; this branch does not refresh the grid.
                items = chapterList.get(0).getItems();
                for (int j = all - 1; j >= lastPageSize - newSize; j--) {
                    items.get(j).setUpdate(true);
                }
            }

        }
    }

    public void setFocus() {
        catalogRcv.requestFocus();
    }

    public void notifyDataChange() {
        catalogSeizeAdapter.notifyDataSetChanged();
    }

    /**
     * Out-of-range positions and a missing list are ignored, which the D-pad down clamp relies on.
     * Otherwise the previous group's flag is cleared before the new one is set, so through this
     * method only one group stays flagged, and the left list is redrawn.
     */
    private void setSelectPosition(int position) {
        if (position < 0 || chapterList == null || position >= chapterList.size()) return;
        if (lastSelectChapter != null) {
            lastSelectChapter.setSelected(false);
        }
        lastSelectChapter = chapterList.get(position);
        lastSelectChapter.setSelected(true);
        indexesSeizeAdapter.notifyDataSetChanged();
    }

    public List<PlayDetailsResponse.Chapter> getChapterList() {
        return chapterList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an exact Axis.scaleY(710).
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Axis.scaleY(710), MeasureSpec.EXACTLY));
    }

    /**
     * Turns a grid position into a flat index across groups of 30: group 2, item 4 gives 2 * 30 +
     * 4 = 64.
     */
    @Override
    public void onCatalogViewHolderOwnerClick(int position) {
        if (onCatalogViewItemClickListener != null)
            onCatalogViewItemClickListener.OnCatalogViewItemClick(selectPosition * 30 + position);
    }

    @Override
    public void indexesViewHolderOwnerClick(int position) {
        // Only phones load a group on click; TV loads it from the delayed selection listener.
        if (Config.isPhone) {
            indexesRcvSelected(position);
        }
    }

    /**
     * Receives the flat item index built in onCatalogViewHolderOwnerClick.
     */
    public interface OnCatalogViewItemClickListener {
        void OnCatalogViewItemClick(int position);

    }

    /**
     * Called when up is pressed on the left list or on the first group in the grid.
     */
    public interface OnFocusOutListener {
        void onFocusUpOut();
    }
}
