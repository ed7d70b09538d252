package app.http.request;

/**
 * Request listener.
 */
public interface RequestPlugin {
    /**
     * Intercept the builder.
     *
     * @param builder implementation of RequestBuilder.
     */
    void apply(RequestBuilder<?> builder) throws Throwable;
}
