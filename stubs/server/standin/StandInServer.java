package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Local stand-in of the servers that the app and its libraries talk to: one JDK HTTP server per service on
 * 127.0.0.1, each answering from its data file under stubs/server/data. start() points the settings that the
 * code reads its hosts from (panda.api.host, flames.api.host, euthenia.api.host) at them.
 */
public class StandInServer {
    /** This class loader's servers: each Robolectric sandbox has its own handlers and records. */
    private static final Map<String, String> hosts = new LinkedHashMap<>();
    private static boolean started;

    /** Starts the servers, or points the settings back at them after another sandbox's start. */
    public static synchronized void start() throws IOException {
        if (started) {
            for (Map.Entry<String, String> host : hosts.entrySet()) {
                System.setProperty(host.getKey(), host.getValue());
            }
            return;
        }
        started = true;
        serve("panda.api.host", new ContentHandler());
        serve("flames.api.host", new MessageHandler());
        serve("euthenia.api.host", new AdHandler());
    }

    private static void serve(String setting, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        hosts.put(setting, "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty(setting, hosts.get(setting));
    }

    /** The base URL that a setting points at, after start(). */
    public static String host(String setting) {
        return System.getProperty(setting);
    }

    public static byte[] data(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs/server/data", name));
    }

    /** The query string's parameters, then those of a form body. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A file, or the part of it that a "Range: bytes=from-[to]" header asks for. */
    public static void sendFile(HttpExchange exchange, String contentType, byte[] file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(exchange, 200, contentType, file);
            return;
        }
        String[] bounds = range.substring(6).split("-", -1);
        int from = Integer.parseInt(bounds[0]);
        int to = bounds[1].isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(bounds[1]), file.length - 1);
        byte[] part = new byte[Math.max(0, to - from + 1)];
        System.arraycopy(file, from, part, 0, part.length);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        send(exchange, 206, contentType, part);
    }
}
