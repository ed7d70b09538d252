/*
 * A view model for a trick feed subject: it wraps a TrickFeedSubject in the generic trick feed
 * item view model.
 */
package com.pridatra.reader.ui.main.adapter.subject.vm;

import android.support.annotation.NonNull;

import com.pridatra.reader.ui.main.vm.TrickFeedItemVM;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;

public class TrickFeedSubjectVM extends TrickFeedItemVM<TrickFeedSubject> {
    public TrickFeedSubjectVM(@NonNull TrickFeedSubject model) {
        super(model);
    }
}
