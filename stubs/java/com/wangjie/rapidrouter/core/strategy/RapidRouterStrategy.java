// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) strategy type; written from this project's callers.
package com.wangjie.rapidrouter.core.strategy;

import android.net.Uri;

import com.wangjie.rapidrouter.core.RapidRouterMapping;
import com.wangjie.rapidrouter.core.target.RouterTarget;

/**
 * One way of finding the target of an address in the tables that the mappings give.
 */
public interface RapidRouterStrategy {
    void onRapidRouterMappings(RapidRouterMapping[] mappings);

    /**
     * @return the target, or null when this strategy knows none for the address
     */
    RouterTarget findRouterTarget(Uri uri);
}
