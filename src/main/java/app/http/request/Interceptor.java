/*
 * Contract for a step that receives a request builder together with its response object and may
 * throw.
 */
package app.http.request;

import ad.response.HttpBaseResponse;

public interface Interceptor {
    void intercept(RequestBuilder<?> requestBuilder, HttpBaseResponse response) throws Throwable;
}
