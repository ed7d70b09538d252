/*
 * Supplies the router with its strategies and its mapping tables. The annotation names the mapping
 * HaquRouterMapping, and configRapidRouterMappings returns an instance of that class.
 */
package com.pridatra.reader.application.router;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.wangjie.rapidrouter.api.annotations.RRConfig;
import com.wangjie.rapidrouter.core.RapidRouterMapping;
import com.wangjie.rapidrouter.core.config.RapidRouterConfiguration;
import com.wangjie.rapidrouter.core.strategy.RapidRouterStrategy;
import com.wangjie.rapidrouter.core.strategy.RapidRouterStrategyRegular;
import com.wangjie.rapidrouter.core.strategy.RapidRouterStrategySimple;

@RRConfig(mappingName = "HaquRouterMapping")
public class HaquRouterConfiguration implements RapidRouterConfiguration {

    @Override
    @NonNull
    public RapidRouterStrategy[] configRapidRouterStrategies() {
        // Both a simple and a regular-expression strategy are returned, although HaquRouterMapping
        // fills only the simple table and leaves the regex one empty.
        return new RapidRouterStrategy[] {
                new RapidRouterStrategySimple(),
                new RapidRouterStrategyRegular()
        };
    }

    @Override
    @Nullable
    public RapidRouterMapping[] configRapidRouterMappings() {
        return new RapidRouterMapping[] {
                new HaquRouterMapping()
        };
    }
}
