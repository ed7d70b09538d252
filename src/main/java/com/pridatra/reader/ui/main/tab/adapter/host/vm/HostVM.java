/*
 * Wraps a TrickFeedHost model in the shared TrickFeedItemVM base, and adds nothing beyond a
 * constructor that passes the model up.
 */
package com.pridatra.reader.ui.main.tab.adapter.host.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHost;

public class HostVM extends TrickFeedItemVM<TrickFeedHost> {

    public HostVM(@NonNull TrickFeedHost taskModel) {
        super(taskModel);
    }
}
