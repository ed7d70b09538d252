package com.dalsaria.flames.provider.http;

import android.content.Context;

import com.dalsaria.flames.ui.util.Tool;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * The library's HTTP: a GET or a form POST over HttpURLConnection whose JSON reply Gson reads into the given
 * class; a reply other than 2xx is an error. When the setting flames.api.host is set, it replaces the scheme
 * and host of every url.
 */
public class UrlConnectionManager {
    private static final Gson GSON = new Gson();

    /** The parameters that every request carries: channel, app version and the device. */
    public static void initGetParams(Context context, String channel, Map<String, String> params) {
        params.put("channel", channel);
        params.put("packagename", context.getPackageName());
        params.put("vname", Tool.getClientVersionName(context));
        params.put("vcode", String.valueOf(Tool.getClientVersionCode(context)));
        params.put("osversion", Tool.getVersionRelease());
        params.put("sdkint", String.valueOf(Tool.getSDKRelease()));
        params.put("model", Tool.getDeviceName());
        params.put("brand", Tool.getBrandName());
        params.put("mac", Tool.getMacAddress(context));
    }

    public static <T> Observable<T> createGet(String url, Map<String, String> params, Class<T> type) {
        return create("GET", url, params, type);
    }

    public static <T> Observable<T> createPost(String url, Map<String, String> params, Class<T> type) {
        return create("POST", url, params, type);
    }

    private static <T> Observable<T> create(final String method, final String url, final Map<String, String> params,
                                            final Class<T> type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return request(method, url, params, type);
            }
        });
    }

    private static <T> T request(String method, String url, Map<String, String> params, Class<T> type) throws IOException {
        String form = encode(params);
        boolean get = "GET".equals(method);
        String target = host(url) + (get && !form.isEmpty() ? "?" + form : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                T result = GSON.fromJson(reader, type);
                if (result == null) {
                    throw new IOException("empty reply from " + url);
                }
                return result;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
        }
        return form.toString();
    }

    private static String host(String url) {
        String host = System.getProperty("flames.api.host");
        if (host == null || host.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return host + (path < 0 ? "" : url.substring(path));
    }
}
