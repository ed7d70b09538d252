/*
 * Wraps a TrickFeedNoItdc entry in the shared TrickFeedItemVM base; the constructor only passes
 * the model up.
 */
package com.pridatra.reader.ui.main.tab.adapter.noItdc.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedNoItdc;

public class NoItdcVM extends TrickFeedItemVM<TrickFeedNoItdc> {

    public NoItdcVM(@NonNull TrickFeedNoItdc taskModel) {
        super(taskModel);
    }
}
