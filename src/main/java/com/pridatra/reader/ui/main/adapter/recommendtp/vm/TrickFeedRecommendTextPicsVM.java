/*
 * Wraps a TrickFeedRecommendTextPics entity in the generic TrickFeedItemVM and adds nothing of its
 * own, so all model access goes through the base class.
 */
package com.pridatra.reader.ui.main.adapter.recommendtp.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendTextPics;

public class TrickFeedRecommendTextPicsVM extends TrickFeedItemVM<TrickFeedRecommendTextPics> {

    public TrickFeedRecommendTextPicsVM(@NonNull TrickFeedRecommendTextPics objectEntity) {
        super(objectEntity);
    }

}
