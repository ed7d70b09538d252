// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) listener; written from this project's callers.
package com.wangjie.rapidrouter.core.listener;

import com.wangjie.rapidrouter.core.RouterStuff;

/**
 * Told about every go(): before the target starts, after it started, when no strategy knows the
 * address, and when starting it failed.
 */
public interface OnRapidRouterListener {
    void onRouterGoBefore(RouterStuff routerStuff);

    void onRouterGoAfter(RouterStuff routerStuff);

    void onRouterTargetNotFound(RouterStuff routerStuff);

    void onRouterError(RouterStuff routerStuff, Throwable throwable);
}
