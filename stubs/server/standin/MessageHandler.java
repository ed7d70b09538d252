package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the message centre's servers (setting flames.api.host): GET /v9/mlst answers the message page
 * of data/flames/mlst.json, with "{host}" made this server's address; POST /mdata/msgtj and /mdata/errtj
 * (message and download statistics) are recorded in LOG; GET /files/NAME serves data/flames/NAME with Range
 * support, at a slow link's pace (about 20 KB/s) so that a download lasts long enough to be paused.
 */
public class MessageHandler implements HttpHandler {
    /** Each request as "METHOD path " then its Range header (files) or its parameters. */
    public static final List<String> LOG = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String range = exchange.getRequestHeaders().getFirst("Range");
        LOG.add(method + " " + path + " " + (path.startsWith("/files/") ? range : StandInServer.params(exchange)));
        if ("GET".equals(method) && path.equals("/v9/mlst")) {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String page = new String(StandInServer.data("flames/mlst.json"), StandardCharsets.UTF_8);
            StandInServer.sendJson(exchange, page.replace("{host}", host));
        } else if ("POST".equals(method) && (path.equals("/mdata/msgtj") || path.equals("/mdata/errtj"))) {
            StandInServer.sendJson(exchange, "{\"code\":0,\"msg\":\"ok\"}");
        } else if ("GET".equals(method) && path.startsWith("/files/") && !path.contains("..")
                && Files.exists(Paths.get("stubs/server/data/flames", path.substring(7)))) {
            byte[] file = StandInServer.data("flames/" + path.substring(7));
            exchange.setStreams(null, new Paced(exchange.getResponseBody()));
            try {
                StandInServer.sendFile(exchange, "application/octet-stream", file);
            } catch (IOException e) {
                // the client stopped reading: a paused download
            }
        } else {
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** Writes 1 KB every 50 ms. */
    private static class Paced extends FilterOutputStream {
        Paced(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            for (int n; len > 0; off += n, len -= n) {
                n = Math.min(1024, len);
                out.write(b, off, n);
                out.flush();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }
}
