/*
 * Wraps a non-null TrickFeedClassify as a TrickFeedItemVM, so classify view holders can read the
 * model back through getModel.
 */
package com.pridatra.reader.ui.main.adapter.classify.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;

public class TrickFeedClassifyVM extends TrickFeedItemVM<TrickFeedClassify> {

    public TrickFeedClassifyVM(@NonNull TrickFeedClassify classify) {
        super(classify);
    }

}
