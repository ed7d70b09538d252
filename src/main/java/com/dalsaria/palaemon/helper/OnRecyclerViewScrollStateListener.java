package com.dalsaria.palaemon.helper;

import android.support.v7.widget.RecyclerView;

public abstract class OnRecyclerViewScrollStateListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onRecyclerViewScrollStateChanged(recyclerView, newState);
    }

    public abstract void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState);
}
