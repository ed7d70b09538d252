/*
 * Callbacks from a tab scrap to its owner: grid scroll distance, child selection with position,
 * and the up-key edge notice.
 */
package com.pridatra.reader.ui.main.helper;

import com.dalsaria.palaemon.leanback.BaseGridView;
import com.pridatra.reader.ui.main.tab.view.Scrap;

public interface OnTabScrapListener {
    void onScrapScrolled( BaseGridView recyclerView, int dy);

    void onTabScrapChildSelected( BaseGridView parent, int pos, Scrap scrap);

    boolean onTabScrapRecyclerViewEdgeUp(int keyCode);  //recycleview 第一个Item向上键通知
}
