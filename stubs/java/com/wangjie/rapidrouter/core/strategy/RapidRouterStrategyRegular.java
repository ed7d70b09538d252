// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) regular strategy; written from this project's callers.
package com.wangjie.rapidrouter.core.strategy;

import android.net.Uri;

import com.wangjie.rapidrouter.core.RapidRouterMapping;
import com.wangjie.rapidrouter.core.target.RouterTarget;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Regular-expression keys of the mappings' regular tables, matched against the whole address
 * without its query and fragment.
 */
public class RapidRouterStrategyRegular implements RapidRouterStrategy {
    private final HashMap<Pattern, RouterTarget> mapper = new HashMap<>();

    @Override
    public void onRapidRouterMappings(RapidRouterMapping[] mappings) {
        for (RapidRouterMapping mapping : mappings) {
            for (Map.Entry<String, RouterTarget> entry : mapping.calcRegRouterMapper(new HashMap<>()).entrySet()) {
                mapper.put(Pattern.compile(entry.getKey()), entry.getValue());
            }
        }
    }

    @Override
    public RouterTarget findRouterTarget(Uri uri) {
        String address = uri.buildUpon().clearQuery().fragment(null).build().toString();
        for (Map.Entry<Pattern, RouterTarget> entry : mapper.entrySet()) {
            if (entry.getKey().matcher(address).matches()) {
                return entry.getValue();
            }
        }
        return null;
    }
}
