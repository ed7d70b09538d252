/*
 * Marks every request body as UTF-8 JSON by adding a Content-Type header to the builder before the
 * request is sent.
 */
package app.http.plugin;

import app.http.request.RequestBuilder;
import app.http.request.RequestPlugin;

/**
 * 头内容
 */
public class ContentTypePlugin implements RequestPlugin {
    @Override
    public void apply(RequestBuilder builder) throws Throwable {
        builder.addHeader("Content-Type", "application/json;charset=utf-8");
    }
}
