// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) simple strategy; written from this project's callers.
package com.wangjie.rapidrouter.core.strategy;

import android.net.Uri;

import com.wangjie.rapidrouter.core.RapidRouterMapping;
import com.wangjie.rapidrouter.core.target.RouterTarget;

import java.util.HashMap;

/**
 * Exact match of "scheme://host" in the mappings' simple tables.
 */
public class RapidRouterStrategySimple implements RapidRouterStrategy {
    private final HashMap<String, RouterTarget> mapper = new HashMap<>();

    @Override
    public void onRapidRouterMappings(RapidRouterMapping[] mappings) {
        for (RapidRouterMapping mapping : mappings) {
            mapping.calcSimpleRouterMapper(mapper);
        }
    }

    @Override
    public RouterTarget findRouterTarget(Uri uri) {
        return mapper.get(uri.getScheme() + "://" + uri.getHost());
    }
}
