/*
 * Instance methods that forward to RequestBuilder's static create and createWithScheduler, so
 * builders can be obtained through an object instead of static calls.
 */
package app.http.request;

import ad.response.HttpBaseResponse;
import app.threading.Scheduler2;

public class RequestFactory {

    public <T extends HttpBaseResponse> RequestBuilder<T> create(String url, T t) {
        return RequestBuilder.create(url, t);
    }

    public <T extends HttpBaseResponse> RequestBuilder<T> createWithScheduler(String url, T response, Scheduler2 taskScheduler) {
        return RequestBuilder.createWithScheduler(url, response, taskScheduler);
    }

}
