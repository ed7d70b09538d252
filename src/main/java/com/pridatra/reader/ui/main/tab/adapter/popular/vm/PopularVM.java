/*
 * Wraps one TrickFeedPopular model as the view model that the popular holders read through
 * getModel.
 */
package com.pridatra.reader.ui.main.tab.adapter.popular.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedPopular;

/**
 * <p>描述：热度 </p>
 */
public class PopularVM extends TrickFeedItemVM<TrickFeedPopular> {

    public PopularVM(@NonNull TrickFeedPopular model) {
        super(model);
    }

}
