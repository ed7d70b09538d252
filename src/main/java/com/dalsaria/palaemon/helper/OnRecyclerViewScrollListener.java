package com.dalsaria.palaemon.helper;

import com.dalsaria.palaemon.leanback.BaseGridView;

/**
 * Told the distance of each smooth scroll that a grid's layout manager starts.
 */
public interface OnRecyclerViewScrollListener {
    void onRequestSmoothScroll(BaseGridView baseGridView, int dx, int dy);
}
