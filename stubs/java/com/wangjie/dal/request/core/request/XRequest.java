// Stand-in for dal_request's XRequest (com.wangjie.dal.request, not served by any registry); written from this project's callers.
package com.wangjie.dal.request.core.request;

import android.util.Log;

import com.google.gson.Gson;
import com.wangjie.dal.request.XHttpManager;
import com.wangjie.dal.request.core.interceptor.IRequestInterceptor;
import com.wangjie.dal.request.core.interceptor.IResponseInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * One HTTP request as a cold
 * Observable. On subscribe it runs XHttpManager's request interceptors, sends the submit parameters (the
 * query string of a GET, the form body of a POST) through HttpURLConnection, hands the body's bytes to
 * the origin-response interceptor, parses them with the request's Gson (or a default one) and runs the
 * response interceptors. The parameters reach the submit parameters only through an interceptor.
 */
public class XRequest {
    private static final String TAG = "XRequest";
    private static final Gson DEFAULT_GSON = new Gson();
    private static final int TIMEOUT_MILLIS = 30000;

    private final String url;
    private String method = "GET";
    private Gson gson;
    private final TreeMap<String, String> parameters = new TreeMap<>();
    private TreeMap<String, String> submitParameters = new TreeMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public XRequest(String url) {
        this.url = url;
    }

    public XRequest get() {
        method = "GET";
        return this;
    }

    public XRequest post() {
        method = "POST";
        return this;
    }

    /** A null value is left out. */
    public XRequest addParameter(String key, Object value) {
        if (value != null) {
            parameters.put(key, String.valueOf(value));
        }
        return this;
    }

    public XRequest addHeader(String key, Object value) {
        if (value != null) {
            headers.put(key, String.valueOf(value));
        }
        return this;
    }

    public XRequest gson(Gson gson) {
        this.gson = gson;
        return this;
    }

    public TreeMap<String, String> getParameters() {
        return parameters;
    }

    public void setSubmitParameters(TreeMap<String, String> submitParameters) {
        this.submitParameters = submitParameters;
    }

    /** Errors reach the observer only while it is subscribed. */
    public <T> Observable<T> observable(final Class<T> clazz) {
        return Observable.create(emitter -> {
            T response;
            try {
                response = execute(clazz);
            } catch (Throwable t) {
                emitter.tryOnError(t);
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        });
    }

    private <T> T execute(Class<T> clazz) throws Throwable {
        XHttpManager manager = XHttpManager.getInstance();
        for (IRequestInterceptor interceptor : manager.getRequestInterceptors()) {
            interceptor.onRequestIntercept(this);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> parameter : submitParameters.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
        }
        boolean post = "POST".equals(method);
        String target = post || query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        byte[] body;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
        } finally {
            connection.disconnect();
        }
        if (manager.getOriginResponseInterceptor() != null) {
            body = manager.getOriginResponseInterceptor().onOriginResponseIntercept(this, body);
        }
        String json = new String(body, "UTF-8");
        if (manager.isDebug()) {
            Log.d(TAG, method + " " + target + " -> " + json);
        }
        T response = (gson != null ? gson : DEFAULT_GSON).fromJson(json, clazz);
        if (response == null) {
            throw new IOException("Empty response from " + target);
        }
        for (IResponseInterceptor interceptor : manager.getResponseInterceptors()) {
            interceptor.onResponseIntercept(this, response);
        }
        return response;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
