package com.zalratec.provider.bll.interactor.base;

import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.inject.interactor.ProviderUserInteractorComponent;
import com.zalratec.provider.dal.net.http.response.BaseHttpResponse;

import io.reactivex.ObservableTransformer;

/**
 * What the interactors share: the current user's graph, and the check that turns a response the
 * server marks as failed into an error.
 */
public abstract class BaseInteractor {

    protected ProviderUserInteractorComponent getProviderUserInteractorComponent() {
        return ProviderApplication.getInstance().providerUserInteractorComponent;
    }

    /** A response with a code other than 0 is a failure: it ends the stream with an error. */
    protected <T extends BaseHttpResponse> ObservableTransformer<T, T> checkResponseDefault() {
        return upstream -> upstream.map(response -> {
            Integer code = response.getCode();
            if (code != null && code != 0) {
                throw new Exception("Response code " + code + ": " + response.getMessage());
            }
            return response;
        });
    }
}
