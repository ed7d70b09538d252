package com.pridatra.reader.application.configuration.network.interceptor.response;

import com.pridatra.reader.application.PandaReaderApplication;
import com.wangjie.dal.request.core.interceptor.IResponseInterceptor;
import com.wangjie.dal.request.core.request.XRequest;
import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.dal.db.model.User;
import com.zalratec.provider.dal.net.http.ResponseCode;
import com.zalratec.provider.dal.net.http.response.BaseHttpResponse;

/**
 * When the server says the user's token has expired, the user is logged out: no user is saved as the
 * current one and the cached login is dropped, so later requests go without the token.
 */
public class ResponseTokenExpiresInterceptor implements IResponseInterceptor {

    @Override
    public void onResponseIntercept(XRequest request, Object response) throws Throwable {
        if (response instanceof BaseHttpResponse) {
            Integer code = ((BaseHttpResponse) response).getCode();
            if (code != null && code == ResponseCode.ERROR_TOKEN_EXPIRES) {
                PandaReaderApplication.instance.appComponent.providerGlobalInteractor().saveGlobalCurrentLoginUserIdSync(User.USER_NOT_LOGIN_USER_ID);
                ProviderApplication.getInstance().providerUserInteractorComponent.providerCurrentLoginCache().clear();
            }
        }
    }
}
