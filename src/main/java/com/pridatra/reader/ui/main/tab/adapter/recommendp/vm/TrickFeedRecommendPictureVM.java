/*
 * Wraps a TrickFeedRecommendPicture in TrickFeedItemVM; RecommendPictureViewHolder creates these
 * through a constructor reference passed to getItemVMList.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendp.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendPicture;

public class TrickFeedRecommendPictureVM extends TrickFeedItemVM<TrickFeedRecommendPicture> {

    public TrickFeedRecommendPictureVM(@NonNull TrickFeedRecommendPicture model) {
        super(model);
    }
}
