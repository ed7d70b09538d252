// Stand-in for RapidRouter's (com.github.wangjiegulu:rapidrouter) request object; written from this project's callers.
package com.wangjie.rapidrouter.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wangjie.rapidrouter.core.listener.OnRapidRouterListener;
import com.wangjie.rapidrouter.core.target.RouterTarget;

/**
 * One routing request: the context that starts the target and the address.
 */
public class RouterStuff {
    private final Context context;
    private String uri;

    RouterStuff(Context context) {
        this.context = context;
    }

    public RouterStuff uri(String uri) {
        this.uri = uri;
        return this;
    }

    public String uriAsString() {
        return uri;
    }

    /**
     * Starts the target activity with the address as data and each query parameter as an extra
     * of the type that the mapping declares.
     *
     * @return whether the target was started
     */
    public boolean go() {
        OnRapidRouterListener listener = RapidRouter.getOnRapidRouterListener();
        Uri data = null == uri ? null : Uri.parse(uri);
        RouterTarget target = null == data || !data.isHierarchical() ? null : RapidRouter.findRouterTarget(data);
        if (null == target) {
            if (null != listener) {
                listener.onRouterTargetNotFound(this);
            }
            return false;
        }
        if (null != listener) {
            listener.onRouterGoBefore(this);
        }
        try {
            Intent intent = new Intent(context, target.getTargetClass()).setData(data);
            for (String name : data.getQueryParameterNames()) {
                putExtra(intent, name, target.getParamType(name), data.getQueryParameter(name));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (null != listener) {
                listener.onRouterError(this, e);
            }
            return false;
        }
        if (null != listener) {
            listener.onRouterGoAfter(this);
        }
        return true;
    }

    private static void putExtra(Intent intent, String name, Class type, String value) {
        if (Integer.class == type) {
            intent.putExtra(name, Integer.parseInt(value));
        } else {
            intent.putExtra(name, value);
        }
    }
}
