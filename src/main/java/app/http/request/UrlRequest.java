/*
 * GET executor that sends no body and appends the builder's submit params to the URL's query.
 */
package app.http.request;

import android.net.Uri;
import android.support.annotation.NonNull;

import ad.response.HttpBaseResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 地址请求
 */

public class UrlRequest<R extends HttpBaseResponse> extends HttpRequestTask<R> {

    public UrlRequest(@NonNull RequestBuilder<R> task) {
        super(task);
    }

    @Override
    public void writePostParams(@NonNull StringBuilder paramBuffer) throws Throwable {

    }

    @NonNull
    @Override
    public String buildUrl(@NonNull String url) throws Throwable {
        final RequestBuilder<R> task = getParams();
        final TreeMap<String, String> params = task.getSubmitParams();
        // Existing query parameters are kept, and new ones follow in sorted key order, so url?x=1
        // with b=2 and a=3 becomes url?x=1&a=3&b=2. A null or empty map returns the URL unchanged.
        if (params != null && !params.isEmpty()) {
            final Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.build().toString();
        }
        return url;
    }
}
