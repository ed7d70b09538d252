/*
 * Process-wide registry that maps method strings to executor factories and keeps lists of
 * RequestPlugin listeners and Interceptors. RequestBuilder.createExecutor asks it for the factory
 * that matches the builder's method. The constructor registers GET to UrlRequest and POST to
 * FormRequest. Both lists start empty and are returned as the live lists, so callers see later
 * additions and can change them.
 */
package app.http.request;

import android.support.annotation.NonNull;

import ad.exception.AdException;
import app.callback.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RequestRegistry {
    /**
     * The instance is built when InstanceHolder is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static RequestRegistry INSTANCE = new RequestRegistry();

        public static RequestRegistry getInstance() {
            return INSTANCE;
        }
    }

    public HashMap<String, Transformer<RequestBuilder<?>, HttpRequestTask<?>>> factories = new HashMap<>();
    public List<RequestPlugin> listeners = new ArrayList<>();
    public List<Interceptor> interceptors = new ArrayList<>();

    public RequestRegistry() {
        factories.put(RequestBuilder.METHOD_GET, new Transformer<RequestBuilder<?>, HttpRequestTask<?>>() {
            @Override
            public HttpRequestTask<?> apply(RequestBuilder<?> requestBuilder) {
                return new UrlRequest<>(requestBuilder);
            }
        });
        factories.put(RequestBuilder.METHOD_POST, new Transformer<RequestBuilder<?>, HttpRequestTask<?>>() {
            @Override
            public HttpRequestTask<?> apply(RequestBuilder<?> requestBuilder) {
                return new FormRequest<>(requestBuilder);
            }
        });
    }

    public static RequestRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    @NonNull
    public Transformer<RequestBuilder<?>, HttpRequestTask<?>> getFactory(String method) throws Throwable {
        final Transformer<RequestBuilder<?>, HttpRequestTask<?>> executorFactory = factories.get(method);
        if (executorFactory == null) {
            throw new AdException("");
        }
        return executorFactory;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public RequestRegistry addListener(RequestPlugin listener) {
        // An entry already present by equals is not added again, so each plugin appears once, in
        // order of first registration.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public RequestRegistry addInterceptor(Interceptor interceptor) {
        // Same duplicate rule as addListener, applied to interceptors.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
        return this;
    }

    public List<RequestPlugin> getListenerList() {
        return listeners;
    }
}
