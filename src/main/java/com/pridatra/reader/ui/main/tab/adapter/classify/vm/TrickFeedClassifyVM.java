/*
 * Wraps a TrickFeedClassify model as the item view model type the classify adapters hold, adding
 * nothing beyond passing it to TrickFeedItemVM.
 */
package com.pridatra.reader.ui.main.tab.adapter.classify.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;

public class TrickFeedClassifyVM extends TrickFeedItemVM<TrickFeedClassify> {


    public TrickFeedClassifyVM(@NonNull TrickFeedClassify model) {
        super(model);
    }
}
