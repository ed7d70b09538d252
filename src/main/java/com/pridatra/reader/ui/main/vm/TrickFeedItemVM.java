/*
 * A generic view model base for trick feed items; T limits the wrapped model to TrickFeedItem
 * subtypes.
 */
package com.pridatra.reader.ui.main.vm;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedItem;

public class TrickFeedItemVM<T extends TrickFeedItem> extends VM<T> {
    public TrickFeedItemVM(@NonNull T model) {
        super(model);
    }
}
