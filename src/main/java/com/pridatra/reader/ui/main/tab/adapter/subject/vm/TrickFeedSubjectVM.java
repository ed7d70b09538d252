/*
 * Wraps a TrickFeedSubject as a TrickFeedItemVM so subject rows can hold it in their card list; it
 * adds nothing beyond the base class.
 */
package com.pridatra.reader.ui.main.tab.adapter.subject.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;

public class TrickFeedSubjectVM extends TrickFeedItemVM<TrickFeedSubject> {

    public TrickFeedSubjectVM(@NonNull TrickFeedSubject model) {
        super(model);
    }
}
