/*
 * Collects one HTTP request's URL, method, timeouts, headers, several parameter maps, response
 * object, listener and schedulers through chainable setters, then starts it with execute. A
 * MonitorFakeResponse gets DefaultExecutor, and any other response gets the factory that
 * RequestRegistry holds for the method string. The executor is applied to adScheduler, while the
 * failure callback for a request that cannot start is posted on scheduler. Parameter maps are
 * created on first use and are TreeMaps, so keys stay sorted.
 */
package app.http.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import ad.response.HttpBaseResponse;
import ad.response.MonitorFakeResponse;
import app.task.ThreadPools;
import app.threading.Scheduler2;
import app.threading.Schedulers2;
import app.callback.Transformer;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestBuilder<R extends HttpBaseResponse> {
    public static final String TAG = "else";

    /**
     * These strings are the keys RequestRegistry registers factories under, so a method must match
     * one exactly to find an executor.
     */
    public static final String METHOD_GET = "Get";
    public static final String METHOD_POST = "Post";
    /**
     * Both defaults are 30000 ms and replace any non-positive value given to the timeout setters.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 30000;
    public static final int DEFAULT_READ_TIMEOUT = 30000;

    public String url;
    /**
     * Starts as GET. setMethod accepts any string, and one with no registered factory makes
     * execute report a failure.
     */
    public String method = METHOD_GET;
    public int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    public int readTimeout = DEFAULT_READ_TIMEOUT;
    /**
     * Null until addHeader first runs. Values are stored through String.valueOf.
     */
    @Nullable
    public TreeMap<String, String> headers;
    /**
     * True by default. The sign and encrypt setters below all write this one flag.
     */
    public boolean generalParamsEnabled = true;
    @Nullable
    public TreeMap<String, String> params;
    @Nullable
    public TreeMap<String, JSONObject> jsonParams;
    @Nullable
    public TreeMap<String, JSONArray> jsonArrayParams;

    /**
     * Submit params are the ones UrlRequest appends to the URL and FormRequest writes as the body.
     */
    @Nullable
    public TreeMap<String, String> submitParams;
    /**
     * Scheduler the executor is applied to. DIRECT stays only with the no-arg constructor, because
     * the other constructors replace it.
     */
    public Scheduler2 adScheduler = Schedulers2.DIRECT;

    @NonNull
    public R response;
    /**
     * Optional. Without a listener, a request that cannot start ends with no callback.
     */
    @Nullable
    public RequestCallback<R> listener;
    /**
     * Thread for the failure callback that execute posts, MAIN by default.
     */
    public Scheduler2 scheduler = Schedulers2.MAIN;

    public boolean logEnabled;
    public boolean cacheEnabled;
    public boolean followRedirects;

    @VisibleForTesting
    public RequestBuilder() {
    }

    /**
     * Uses the shared network executor from ThreadPools as adScheduler.
     */
    public RequestBuilder(String url, @NonNull R response) {
        this(url, response, Schedulers2.fromExecutor(ThreadPools.netExecutor));
    }

    public RequestBuilder(String url, @NonNull R response, Scheduler2 taskScheduler) {
        this.url = url;
        this.response = response;
        this.adScheduler = taskScheduler;
    }

    @Nullable
    public RequestCallback<R> getListener() {
        return listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public RequestBuilder<R> post() {
        method = METHOD_POST;
        return this;
    }

    public RequestBuilder<R> get() {
        method = METHOD_GET;
        return this;
    }

    @VisibleForTesting
    public HttpRequestTask<?> createExecutor() throws Throwable {
        if (response instanceof MonitorFakeResponse) {
            return new DefaultExecutor((RequestBuilder<MonitorFakeResponse>) this);
        }
        final Transformer<RequestBuilder<?>, HttpRequestTask<?>> executorFactory = RequestRegistry.getInstance().getFactory(method);
        return executorFactory.apply(this);
    }

    /**
     * Any Throwable from building or applying the executor becomes onFailure(-1, ...) posted on
     * scheduler. Exceptions thrown by the listener itself are swallowed.
     */
    public void execute() {
        try {
            createExecutor().applyTo(adScheduler);
        } catch (final Throwable throwable) {
            if (listener != null) {
                scheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onFailure(-1, "请求失败", throwable);
                        } catch (Throwable ex) {
                            // 回调自身的异常被忽略
                        }
                    }
                });
            }
        }
    }

    @Nullable
    public TreeMap<String, String> getHeaders() {
        return headers;
    }

    public RequestBuilder<R> setScheduler(@NonNull Scheduler2 scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /**
     * A repeated key overwrites the earlier value, and a null object is stored as the string
     * "null".
     */
    public RequestBuilder<R> addHeader(String key, Object object) {
        if (headers == null) {
            headers = new TreeMap<>();
        }
        headers.put(key, String.valueOf(object));
        return this;
    }

    public RequestBuilder<R> setGeneralParamsEnabled(boolean generalParamsEnabled) {
        this.generalParamsEnabled = generalParamsEnabled;
        return this;
    }

    /**
     * Unlike addHeader, a null value is skipped rather than stored. Others become strings, so
     * Integer 5 is kept as "5".
     */
    public RequestBuilder<R> addParam(String key, @Nullable Object object) {
        if (object != null) {
            if (params == null) {
                params = new TreeMap<>();
            }
            params.put(key, String.valueOf(object));
        }
        return this;
    }

    public RequestBuilder<R> addSubmitParam(String key, @Nullable Object object) {
        if (object != null) {
            if (submitParams == null) {
                submitParams = new TreeMap<>();
            }
            submitParams.put(key, String.valueOf(object));
        }
        return this;
    }

    /**
     * Stores the JSONObject as given. Null is ignored, and a repeated name replaces the earlier
     * entry.
     */
    public RequestBuilder<R> addJsonParam(String name, @Nullable JSONObject object) {
        if (object != null) {
            if (jsonParams == null) {
                jsonParams = new TreeMap<>();
            }
            jsonParams.put(name, object);
        }
        return this;
    }

    public RequestBuilder<R> addJsonArrayParam(String name, @Nullable JSONArray object) {
        if (object != null) {
            if (jsonArrayParams == null) {
                jsonArrayParams = new TreeMap<>();
            }
            jsonArrayParams.put(name, object);
        }
        return this;
    }

    /**
     * Example: 0 or -5 yields 30000, while 1500 is kept.
     */
    public RequestBuilder<R> setReadTimeout(int readTimeout) {
        this.readTimeout = (readTimeout <= 0) ? DEFAULT_READ_TIMEOUT : readTimeout;
        return this;
    }

    public RequestBuilder<R> setConnectTimeout(int connectTimeout) {
        this.connectTimeout = (connectTimeout <= 0) ? DEFAULT_CONNECT_TIMEOUT : connectTimeout;
        return this;
    }

    @Nullable
    public TreeMap<String, String> getParams() {
        return params;
    }

    @Nullable
    public TreeMap<String, String> getSubmitParams() {
        return submitParams;
    }

    @Nullable
    public TreeMap<String, JSONObject> getJsonParams() {
        return jsonParams;
    }

    @Nullable
    public TreeMap<String, JSONArray> getJsonArrayParams() {
        return jsonArrayParams;
    }

    public boolean isGeneralParamsEnabled() {
        return generalParamsEnabled;
    }

    public String getUrl() {
        return url;
    }

    public RequestBuilder<R> setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public RequestBuilder<R> setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public RequestBuilder<R> setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @NonNull
    public Scheduler2 getScheduler() {
        return scheduler;
    }

    @NonNull
    public R getResponse() {
        return response;
    }

    /**
     * Appears in the AdException message that DefaultExecutor throws on a failing status.
     */
    @Override
    public String toString() {
        return "XRequest{" +
                "url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", connectTimeout=" + connectTimeout +
                ", readTimeout=" + readTimeout +
                ", headers=" + headers +
                ", generalParametersEnable=" + generalParamsEnabled +
                ", parameters=" + params +
                ", parameterJos=" + jsonParams +
                ", parameterJas=" + jsonArrayParams +
                ", submitParameters=" + submitParams +
                ", taskAdScheduler=" + adScheduler +
                ", pendingResponse=" + response +
                ", listener=" + listener +
                '}';
    }

    public RequestBuilder<R> setListener(RequestCallback<R> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * true selects POST and false selects GET.
     */
    public RequestBuilder<R> setPost(boolean post) {
        return post ? post() : get();
    }

    public RequestBuilder<R> asPost() {
        return post();
    }

    public RequestBuilder<R> asGet() {
        return get();
    }

    /**
     * Signing and encryption are the general params: device params, then the AES "key" field.
     */
    public RequestBuilder<R> setSignEnabled(boolean signed) {
        return setGeneralParamsEnabled(signed);
    }

    /**
     * Like setSignEnabled, each alias here writes generalParamsEnabled, so the last call wins.
     */
    public RequestBuilder<R> setSigned(boolean signed) {
        return setGeneralParamsEnabled(signed);
    }

    public RequestBuilder<R> setEncrypt(boolean encrypted) {
        return setGeneralParamsEnabled(encrypted);
    }

    public RequestBuilder<R> setEncrypted(boolean encrypted) {
        return setGeneralParamsEnabled(encrypted);
    }

    /**
     * A retryable request is resent once on the other mirror domain after a failure.
     */
    public RequestBuilder<R> setRetryEnabled(boolean retry) {
        return setLogEnabled(retry);
    }

    public RequestBuilder<R> setRetryable() {
        return setLogEnabled(true);
    }

    /**
     * Only the connect timeout changes. The read timeout keeps its value.
     */
    public RequestBuilder<R> setTimeout(int timeout) {
        return setConnectTimeout(timeout);
    }

    /**
     * Returns the same builder without any validation.
     */
    public RequestBuilder<R> build() {
        return this;
    }

    public RequestBuilder<R> setCallback(RequestCallback<R> callback) {
        return setListener(callback);
    }

    public RequestBuilder<R> addArrayParam(String name, @Nullable JSONArray array) {
        return addJsonArrayParam(name, array);
    }

    /**
     * Static shortcuts for the two constructors. create uses the network executor, and
     * createWithScheduler uses the given scheduler.
     */
    public static <T extends HttpBaseResponse> RequestBuilder<T> create(String url, T response) {
        return new RequestBuilder<>(url, response);
    }

    public static <T extends HttpBaseResponse> RequestBuilder<T> createWithScheduler(String url, T response, Scheduler2 taskScheduler) {
        return new RequestBuilder<>(url, response, taskScheduler);
    }

}
