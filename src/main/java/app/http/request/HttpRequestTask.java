/*
 * Runs one HTTP request described by a RequestBuilder over HttpURLConnection and reports the
 * outcome through the builder's callback. run starts a fresh thread that calls execute, which
 * first lets every registered RequestPlugin edit the builder, then asks the subclass for the final
 * URL and POST body, sends the request, and parses a 200 response into the builder's response
 * object before registered interceptors see it. Success and failure are both handed to the
 * builder's scheduler; on failure the task may move the URL to another domain and run the builder
 * again instead of calling onFailure.
 */
package app.http.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

import ad.exception.AdException;
import ad.response.HttpBaseResponse;
import app.api.ApiUrls;
import app.threading.Scheduler2;
import app.util.device.StreamCloser;

/**
 * Subclasses supply buildUrl and writePostParams; R is the response type the builder creates and
 * fills.
 */
public abstract class HttpRequestTask<R extends HttpBaseResponse> implements Runnable {
    public static final String TAG = HttpRequestTask.class.getSimpleName();

    /**
     * Shared by every step of a run: plugins and the domain switch mutate it, and it supplies the
     * URL, timeouts, headers, callback and scheduler.
     */
    @NonNull
    public RequestBuilder<R> builder;

    public HttpRequestTask(@NonNull RequestBuilder<R> builder) {
        this.builder = builder;
    }

    /**
     * Hands a response to notifySuccess; called from run's worker thread once execute returns.
     */
    public static void deliverResult(HttpRequestTask task, HttpBaseResponse res) {
        task.notifySuccess(res);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Moves the request URL onto the fallback domain; returns true if the request should be sent again.
     */
    private boolean updateCookieDomain() {
        // Only a URL containing the mirror host while the builder's log flag is set is rewritten
        // with ApiUrls.replaceDomain and reported as retryable; in every other case the URL stays
        // as it was and false is returned.
        String url = builder.getUrl();
        boolean isMirrorUrl = isMirrorHost(url);
        String newRoot = isMirrorUrl ? ".mirror.example" : ".origin.example";
        String rootUrl = ApiUrls.replaceDomain(builder.getUrl(), newRoot);
        String bUrl = builder.isCacheEnabled() ? ApiUrls.replaceDomain(builder.getUrl(), newRoot) : rootUrl;
        if (isMirrorUrl && builder.isLogEnabled()) {
            builder.setUrl(bUrl);
            return true;
        }
        return false;
    }

    public static boolean switchDomain(HttpRequestTask task) {
        return task.updateCookieDomain();
    }

    private boolean isMirrorHost(String url) {
        return url.contains(".mirror.example");
    }

    public void isSuccess() throws Throwable {
        // Plugins run in registry order against the same builder, so a plugin that reads params
        // sees only what earlier plugins added; the first one that throws aborts execute.
        List<RequestPlugin> plugins = RequestRegistry.getInstance().getListenerList();
        for (RequestPlugin listener : plugins) {
            listener.apply(builder);
        }
    }

    @NonNull
    public RequestBuilder<R> getParams() {
        return builder;
    }


    @Override
    public void run() {
        // Network work is moved off the caller's thread; any Throwable from execute, including
        // plugin and parse errors, is routed to notifyFailure instead of escaping the thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    R response = execute();
                    deliverResult(HttpRequestTask.this, response);
                } catch (Throwable throwable) {
                    notifyFailure(throwable);
                }
            }
        }).start();
    }

    /**
     * Disconnect connection.
     */
    private void disconnectQuietly(@Nullable HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Apply to Scheduler.
     */
    public void applyTo(Scheduler2 scheduler2) {
        // The scheduler decides where run is called, but run itself still spawns its own thread
        // for the request.
        scheduler2.execute(this);
    }

    /**
     * Execute the task and return result.
     */
    //网络请求
    @VisibleForTesting
    public R execute() throws Throwable {
        HttpURLConnection connection = null;
        HttpBaseResponse response;
        BufferedWriter out = null;

        try {

            // Plugins must run before buildUrl so the headers, params and submit params they add
            // are in place when the URL and body are built.
            isSuccess();

            String url = buildUrl(builder.getUrl());
            String getUrl = "get url = " + url;

            connection = openConnection(url);
            // openConnection returns null for any scheme other than http or https, e.g. ftp, and
            // that is turned into an AdException here.
            if (connection == null) {
                throw new AdException("OpenConnection failed(URLConnection is null, protocol must be `http` or `https`).");
            }
            connection.setConnectTimeout(builder.getConnectTimeout());
            connection.setReadTimeout(builder.getReadTimeout());
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setDoInput(true);

            String method = builder.getMethod();
            connection.setRequestMethod(method.toUpperCase(Locale.ENGLISH));
            // Output is enabled only when the method equals RequestBuilder.METHOD_POST;
            // setDoOutput must come before connect, since URLConnection rejects it once connected.
            connection.setDoOutput(RequestBuilder.METHOD_POST.equals(method));

            TreeMap<String, String> headerMap = builder.getHeaders();
            if (headerMap != null && !headerMap.isEmpty()) {
                Set<Map.Entry<String, String>> entrySet = headerMap.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.connect();

            // Write post parameters.
            switch (method) {
                // The body is written only when the method string is exactly "Post"; an empty
                // result from writePostParams writes nothing.
                case "Post":
                    OutputStream outputStream = connection.getOutputStream();
                    out = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    StringBuilder builder = new StringBuilder();
                    writePostParams(builder);
                    String postParams = "post params = " + builder.toString();
                    if (builder.length() > 0) {
                        out.write(builder.toString());
                        out.flush();
                    }
                    break;
                default:
                    break;
            }

            // response handle.
            int responseCode = connection.getResponseCode();
            // Reading the status code waits for the response; anything other than 200 becomes an
            // AdException in handleResponse.
            response = handleResponse(connection, responseCode);
        } finally {
            // Runs even when a step throws, closing the writer first and then dropping the
            // connection.
            StreamCloser.close(out);
            disconnectQuietly(connection);
        }

        return (R) response;
    }

    @NonNull
    public abstract String buildUrl(@NonNull String url) throws Throwable;

    /**
     * Write post parameters.
     */

    public abstract void writePostParams(@NonNull StringBuilder out) throws Throwable;

    @Nullable
    private HttpURLConnection openConnection(String originUrl) throws Throwable {
        HttpURLConnection connection = null;
        URL url = new URL(originUrl);

        final String protocol = url.getProtocol();
        if ("http".equalsIgnoreCase(protocol)) {
            connection = (HttpURLConnection) url.openConnection();
        } else if ("https".equalsIgnoreCase(protocol)) {
            HttpsURLConnection sslConnect = (HttpsURLConnection) url.openConnection();

            connection = sslConnect;
        }

        return connection;
    }

    public R handleResponse(HttpURLConnection connection, int responseCode) throws Throwable {
        if (HttpURLConnection.HTTP_OK == responseCode) {
            return parseResponse(connection);
        } else {
            // The message carries the status, the error stream text (empty when there is none) and
            // the builder's string form; its toString later becomes the message passed to
            // onFailure.
            throw new AdException("ResponseCode: " + responseCode + ", errorStream: " + readStream(connection.getErrorStream()).toString() +
                    ", request: " + builder, null);
        }
    }

    public R parseResponse(HttpURLConnection connection) throws Throwable {
        StringBuilder stringBuilder = readStream(connection.getInputStream());
        final String res = stringBuilder.toString();

        // The builder's response object is filled in place from the body text, then handed to
        // every registered interceptor, which may inspect or alter it before it is returned.
        R response = builder.getResponse();
        response.parse(res, response.getClass());
        List<Interceptor> interceptors = RequestRegistry.getInstance().getInterceptors();
        for (Interceptor interceptor : interceptors) {
            interceptor.intercept(builder, response);
        }

        return response;
    }

    @NonNull
    public StringBuilder readStream(InputStream inputStream) throws IOException {
        StringBuilder content = new StringBuilder();
        if (inputStream != null) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
                String line;
                // readLine strips line endings, so a body of "a\nb" comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
            } finally {
                StreamCloser.close(reader);
            }
        }
        return content;
    }

    /**
     * Notify that task has failed.
     */
    @VisibleForTesting
    public void notifyFailure(final Throwable throwable) {
        final RequestCallback callback = builder.getListener();
        if (callback != null) {
            // Failure handling runs on the builder's scheduler, not on the worker thread.
            builder.getScheduler().execute(new Runnable() {
                public void run() {

                    try {
                        getTag();
                        builder.getUrl();

                        String errorMsg = "onFailed ---"+builder.getUrl()+"throwable="+throwable;
                        // A retryable domain switch re-sends through builder.execute and
                        // suppresses onFailure; otherwise the callback gets the AdException's
                        // error code, or -1 for any other Throwable.
                        if (switchDomain(HttpRequestTask.this)) {
                            builder.execute();
                        } else {
                            if (throwable instanceof AdException) {
                                AdException adEx = (AdException) throwable;
                                callback.onFailure(adEx.getErrorCode(), throwable.toString(), throwable);
                            } else {
                                callback.onFailure(-1, "有些不对劲", throwable);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions thrown by onFailure or by the resend are caught and dropped,
                        // so nothing propagates out of the scheduled runnable.
                        getTag();
                    } catch (Throwable e) {
                        getTag();
                    }
                }
            });
        }
    }

    /**
     * Notify that task has been success.
     */
    private void notifySuccess(R response) {
        final RequestCallback<R> callback = builder.getListener();
        if (callback != null) {
            builder.getScheduler().execute(new Runnable() {
                public void run() {
                    try {
                        // If onSuccess throws, the same request goes through notifyFailure, so a
                        // callback error can trigger a domain-switch resend or an onFailure after
                        // onSuccess.
                        callback.onSuccess(response);
                    } catch (Throwable throwable) {
                        getTag();
                        notifyFailure(throwable);
                    }
                }
            });
        }
    }
}
