// Stand-in for RapidRouter (com.github.wangjiegulu:rapidrouter), the app's URI router; written from this project's callers.
package com.wangjie.rapidrouter.core;

import android.content.Context;
import android.net.Uri;

import com.wangjie.rapidrouter.core.config.RapidRouterConfiguration;
import com.wangjie.rapidrouter.core.listener.OnRapidRouterListener;
import com.wangjie.rapidrouter.core.strategy.RapidRouterStrategy;
import com.wangjie.rapidrouter.core.target.RouterTarget;

/**
 * Entry of the router: init once with a configuration, then
 * {@code RapidRouter.with(context).uri("scheme://host?k=v").go()}.
 */
public final class RapidRouter {
    private static RapidRouterStrategy[] strategies = new RapidRouterStrategy[0];
    private static OnRapidRouterListener onRapidRouterListener;

    private RapidRouter() {
    }

    /**
     * Hands the configuration's mappings to each of its strategies.
     */
    public static void init(RapidRouterConfiguration configuration) {
        RapidRouterMapping[] mappings = configuration.configRapidRouterMappings();
        RapidRouterStrategy[] configured = configuration.configRapidRouterStrategies();
        for (RapidRouterStrategy strategy : configured) {
            strategy.onRapidRouterMappings(null == mappings ? new RapidRouterMapping[0] : mappings);
        }
        strategies = configured;
    }

    public static void setOnRapidRouterListener(OnRapidRouterListener listener) {
        onRapidRouterListener = listener;
    }

    public static RouterStuff with(Context context) {
        return new RouterStuff(context);
    }

    static OnRapidRouterListener getOnRapidRouterListener() {
        return onRapidRouterListener;
    }

    /**
     * The first target that a strategy finds, in the configured order; null when none does.
     */
    static RouterTarget findRouterTarget(Uri uri) {
        for (RapidRouterStrategy strategy : strategies) {
            RouterTarget target = strategy.findRouterTarget(uri);
            if (null != target) {
                return target;
            }
        }
        return null;
    }
}
