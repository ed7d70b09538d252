/*
 * POST executor that writes the builder's submit params as a URL-encoded form body and leaves the
 * URL unchanged.
 */
package app.http.request;

import android.net.Uri;
import android.support.annotation.NonNull;

import ad.response.HttpBaseResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 表单请求
 */
public class FormRequest<R extends HttpBaseResponse> extends HttpRequestTask<R> {

    public FormRequest(@NonNull RequestBuilder<R> task) {
        super(task);
    }

    @Override
    public void writePostParams(@NonNull StringBuilder paramBuffer) throws Throwable {
        final RequestBuilder<R> task = getParams();
        final TreeMap<String, String> params = task.getSubmitParams();
        // Null or empty submit params leave the body empty. Keys come out in TreeMap order with
        // values encoded by Uri.Builder, so b=1 and a=x y give a=x%20y&b=1.
        if (params != null && !params.isEmpty()) {
            final Uri.Builder uriBuilder = new Uri.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            final String query = uriBuilder.build().getEncodedQuery();
            paramBuffer.append(query);
        }
    }

    @NonNull
    @Override
    public String buildUrl(@NonNull String url) throws Throwable {
        return url;
    }
}
