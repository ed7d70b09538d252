package com.pridatra.reader.application.router;

import android.net.Uri;

import com.dalsaria.xlog.XLog;
import com.wangjie.rapidrouter.core.RouterStuff;
import com.wangjie.rapidrouter.core.listener.OnRapidRouterListener;

/**
 * Logs every route: an address of the app's own schemes that no screen takes, and a screen that
 * failed to start, as errors.
 */
public class HaquRouterGlobalListener implements OnRapidRouterListener {
    private static final String TAG = HaquRouterGlobalListener.class.getSimpleName();

    @Override
    public void onRouterGoBefore(RouterStuff routerStuff) {
        XLog.i(TAG, "go: " + routerStuff.uriAsString());
    }

    @Override
    public void onRouterGoAfter(RouterStuff routerStuff) {
        XLog.i(TAG, "started: " + routerStuff.uriAsString());
    }

    @Override
    public void onRouterTargetNotFound(RouterStuff routerStuff) {
        String uri = routerStuff.uriAsString();
        if (uri != null && RouterProtocol.isDalsariaMarketScheme(Uri.parse(uri))) {
            XLog.e(TAG, "no screen for " + uri);
        } else {
            XLog.e(TAG, "not an address of the app: " + uri);
        }
    }

    @Override
    public void onRouterError(RouterStuff routerStuff, Throwable throwable) {
        XLog.e(TAG, "failed to start " + routerStuff.uriAsString(), throwable);
    }
}
