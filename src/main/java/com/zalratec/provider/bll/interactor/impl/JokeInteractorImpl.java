/*
 * Loads a joke by id over HTTP and keeps a single reading-progress integer in the PrefsHelper
 * bound under the name PREFS_PANDA. The request returns an Observable, while the progress getter
 * and setter are plain method calls on the caller's thread.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.JokeInteractor;
import com.zalratec.provider.dal.net.http.response.JokeResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.dal.prefs.PrefsHelper;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public class JokeInteractorImpl extends BaseInteractor implements JokeInteractor {

    @Inject
    XRequestCreator xRequestCreator;
    @Inject
    @Named("PREFS_PANDA")
    PrefsHelper globalPrefsHelper;
    /**
     * There is one key for all jokes, because the id is not part of it, so saving progress for one
     * joke replaces the value stored for any other.
     */
    private final String READING_PROGRESS = "readingProgress";

    public JokeInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<JokeResponse> requestJoke(String id) {
        // The id is sent unchanged as the jokeid query parameter, and this chain does not apply
        // checkResponseDefault.
        return xRequestCreator.createRequest(WebApi.Joke.JOKE)
                .get()
                .addParameter("jokeid", id)
                .observable(JokeResponse.class)
                .compose(RxCompat.subscribeOnNet());
    }

    @Override
    public int getReadingProgress() {
        // Returns 0 when no progress has been saved yet.
        return globalPrefsHelper.getInt(READING_PROGRESS, 0);
    }

    @Override
    public void saveReadingProgress(int progress) {
        globalPrefsHelper.putInt(READING_PROGRESS, progress).commit();
    }
}
