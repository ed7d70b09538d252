/*
 * View model for one recommended text entry; it passes the required non-null model to
 * TrickFeedItemVM and adds nothing else.
 */
package com.pridatra.reader.ui.main.adapter.recommendt.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendText;

public class TrickFeedRecommendTextVM extends TrickFeedItemVM<TrickFeedRecommendText> {
    public TrickFeedRecommendTextVM(@NonNull TrickFeedRecommendText model) {
        super(model);
    }
}
