/*
 * View model for one recommended picture; it passes the required non-null model to TrickFeedItemVM
 * and adds nothing else.
 */
package com.pridatra.reader.ui.main.adapter.recommendp.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;

public class TrickFeedRecommendPictureVM extends TrickFeedItemVM<TrickFeedRecommendPicture> {
    public TrickFeedRecommendPictureVM(@NonNull TrickFeedRecommendPicture model) {
        super(model);
    }
}
