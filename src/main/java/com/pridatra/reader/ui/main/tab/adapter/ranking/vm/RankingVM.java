/*
 * Wraps a TrickFeedRanking model in the shared TrickFeedItemVM base, so ranking entries are held
 * the same way as other feed item view models.
 */
package com.pridatra.reader.ui.main.tab.adapter.ranking.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRanking;

public class RankingVM extends TrickFeedItemVM<TrickFeedRanking> {


    public RankingVM(@NonNull TrickFeedRanking model) {
        super(model);
    }
}
