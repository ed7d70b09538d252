/*
 * Wraps a TrickFeedRecommendTextPics card model in a TrickFeedItemVM subclass.
 * RecommendTextPicsViewHolder builds one per card through its constructor reference.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendtp.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;

public class TrickFeedRecommendTextPicsVM extends TrickFeedItemVM<TrickFeedRecommendTextPics> {

    public TrickFeedRecommendTextPicsVM(@NonNull TrickFeedRecommendTextPics model) {
        super(model);
    }
}
