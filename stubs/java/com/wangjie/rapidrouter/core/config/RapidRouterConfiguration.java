// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) configuration; written from this project's callers.
package com.wangjie.rapidrouter.core.config;

import com.wangjie.rapidrouter.core.RapidRouterMapping;
import com.wangjie.rapidrouter.core.strategy.RapidRouterStrategy;

/**
 * What RapidRouter.init needs: the strategies, tried in order, and the mappings they are fed.
 */
public interface RapidRouterConfiguration {
    RapidRouterStrategy[] configRapidRouterStrategies();

    RapidRouterMapping[] configRapidRouterMappings();
}
