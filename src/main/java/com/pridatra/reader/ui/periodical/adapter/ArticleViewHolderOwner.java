/*
 * Factory that the seize adapter uses to create article rows. Each holder it creates gets the same
 * adapter, and the holder reads the article to show from that adapter on every bind.
 */
package com.pridatra.reader.ui.periodical.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalratec.provider.dal.net.http.entity.Article;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class ArticleViewHolderOwner extends ViewHolderOwner {
    private final MultiSeizeAdapter<Article> adapter;

    public ArticleViewHolderOwner(Context context, MultiSeizeAdapter<Article> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        ArticleViewHolder holder = new ArticleViewHolder(parent, adapter);
        return holder;
    }
}
