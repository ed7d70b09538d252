package com.pridatra.reader.application.configuration.network.interceptor.request;

import com.wangjie.dal.request.core.interceptor.IRequestInterceptor;
import com.wangjie.dal.request.core.request.XRequest;
import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.inject.interactor.ProviderUserInteractorComponent;
import com.zalratec.provider.bll.interactor.cache.CurrentLoginCache;

/**
 * Sends the logged-in user's token as the utoken header; a request of no logged-in user goes without.
 */
public class RequestHeaderInterceptor implements IRequestInterceptor {

    @Override
    public void onRequestIntercept(XRequest request) throws Throwable {
        ProviderUserInteractorComponent component = ProviderApplication.getInstance().providerUserInteractorComponent;
        if (component == null) {
            return;
        }
        CurrentLoginCache currentLoginCache = component.providerCurrentLoginCache();
        if (currentLoginCache.isLogin()) {
            request.addHeader("utoken", currentLoginCache.getUtoken());
        }
    }
}
