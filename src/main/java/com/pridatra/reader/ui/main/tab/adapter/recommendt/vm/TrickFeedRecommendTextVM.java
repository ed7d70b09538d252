/*
 * Wraps a TrickFeedRecommendText model in a TrickFeedItemVM subclass, so feed code can hold it as
 * a typed item view model.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendt.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendText;

public class TrickFeedRecommendTextVM extends TrickFeedItemVM<TrickFeedRecommendText> {

    public TrickFeedRecommendTextVM(@NonNull TrickFeedRecommendText model) {
        super(model);
    }
}
