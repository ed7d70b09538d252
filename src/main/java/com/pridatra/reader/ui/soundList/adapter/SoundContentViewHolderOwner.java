/*
 * Supplies SoundContentViewHolder instances to the seize adapter, passing each one the adapter and
 * hot flag given at construction.
 */
package com.pridatra.reader.ui.soundList.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalratec.provider.dal.net.http.entity.SoundEssay;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class SoundContentViewHolderOwner extends ViewHolderOwner {

    private final MultiSeizeAdapter<SoundEssay> adapter;
    private final boolean isHot;

    public SoundContentViewHolderOwner(Context context, MultiSeizeAdapter<SoundEssay> adapter, boolean isHot) {
        super(context);
        this.adapter = adapter;
        this.isHot = isHot;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // Every holder shares this owner's adapter, so binding reads items from that one list.
        final SoundContentViewHolder holder = new SoundContentViewHolder(parent, adapter, isHot);
        return holder;
    }
}
