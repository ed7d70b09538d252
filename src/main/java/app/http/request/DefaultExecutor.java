/*
 * Executor for MonitorFakeResponse requests. It sends no body and leaves the URL as given. On a
 * good status it copies the HTTP status and the text of both the success and error streams into
 * the response object that the builder holds.
 */
package app.http.request;

import android.support.annotation.NonNull;

import ad.exception.AdException;
import ad.response.MonitorFakeResponse;

import java.net.HttpURLConnection;

public class DefaultExecutor extends HttpRequestTask<MonitorFakeResponse> {

    public DefaultExecutor(@NonNull RequestBuilder<MonitorFakeResponse> task) {
        super(task);
    }

    @Override
    public void writePostParams(@NonNull StringBuilder paramBuffer) throws Throwable {

    }

    @NonNull
    @Override
    public String buildUrl(@NonNull String url) throws Throwable {
        return url;
    }

    @Override
    public void isSuccess() throws Throwable {

    }

    @Override
    public MonitorFakeResponse handleResponse(HttpURLConnection conn, int responseCode) throws Throwable {
        return execute(conn, responseCode);
    }

    public  MonitorFakeResponse execute(HttpURLConnection conn, int responseCode) throws Throwable {

        final MonitorFakeResponse monitorFakeResponse = builder.getResponse();
        // A non-positive code, or any code of 400 and up, throws AdException with the status, the
        // error-stream text and the builder's toString. The response object is then left unfilled.
        if (responseCode <= 0 || responseCode >= 400) {
            final StringBuilder errorStream = readStream(conn.getErrorStream());
            throw new AdException("ResponseCode: " + responseCode + ", " +
                    "errorStream: " + errorStream.toString() + ", request: " + builder, null);
        }
        monitorFakeResponse.setCode(responseCode);

        // Both streams are read on success, so any error text is kept next to the body.
        final StringBuilder succeedStream = readStream(conn.getInputStream());
        final StringBuilder errorStream = readStream(conn.getErrorStream());
        monitorFakeResponse.setSucceedStr(succeedStream.toString());
        monitorFakeResponse.setErrorStr(errorStream.toString());
        return monitorFakeResponse;
    }


}
