/*
 * View model that wraps a TrickFeedHasItdc with the shared TrickFeedItemVM base and adds nothing
 * of its own.
 */
package com.pridatra.reader.ui.main.tab.adapter.hasItdc.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHasItdc;

public class HasItdcVM extends TrickFeedItemVM<TrickFeedHasItdc> {

    public HasItdcVM(@NonNull TrickFeedHasItdc model) {
        super(model);
    }
}
