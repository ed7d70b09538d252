// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) route target; written from this project's callers.
package com.wangjie.rapidrouter.core.target;

import java.util.HashMap;

/**
 * The activity that an address opens, with the declared type of each query parameter (String when not declared).
 */
public class RouterTarget {
    private final Class targetClass;
    private final HashMap<String, Class> params;

    public RouterTarget(Class targetClass, HashMap<String, Class> params) {
        this.targetClass = targetClass;
        this.params = params;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public Class getParamType(String name) {
        Class type = null == params ? null : params.get(name);
        return null == type ? String.class : type;
    }
}
