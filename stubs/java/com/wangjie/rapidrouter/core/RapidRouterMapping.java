// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) mapping; written from this project's callers.
package com.wangjie.rapidrouter.core;

import com.wangjie.rapidrouter.core.target.RouterTarget;

import java.util.HashMap;

/**
 * Fills the router's tables: the simple one keyed by "scheme://host", the regular one keyed by a
 * regular expression that the address (without its query) must match.
 */
public abstract class RapidRouterMapping {
    public abstract HashMap<String, RouterTarget> calcSimpleRouterMapper(HashMap<String, RouterTarget> routerMapper);

    public abstract HashMap<String, RouterTarget> calcRegRouterMapper(HashMap<String, RouterTarget> routerMapper);
}
