package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in of the ad service that the embedded ad SDK talks to (not rebuilt: a plain stand-in
 * answering from data/ad.json, where "{host}" is this server). It reads each request's parameters
 * from the AES "key" field under the secret of the request's "appkey", answers the SDK's endpoints,
 * records every request it gets, and serves the media files of data/ad-media.
 */
public class AdHandler implements HttpHandler {

    /** The requests received, in order: the path and the parameters, "key" decoded. */
    public static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();

    public static class Request {
        public final String path;
        public final JsonObject params;

        Request(String path, JsonObject params) {
            this.path = path;
            this.params = params;
        }
    }

    /** The parameters of the requests received at the path ending in endpoint. */
    public static List<JsonObject> received(String endpoint) {
        List<JsonObject> found = new ArrayList<>();
        for (Request request : REQUESTS) {
            if (request.path.endsWith(endpoint)) {
                found.add(request.params);
            }
        }
        return found;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String text = new String(StandInServer.data("ad.json"), StandardCharsets.UTF_8);
            JsonObject data = JsonParser.parseString(text.replace("{host}", StandInServer.host("euthenia.api.host"))).getAsJsonObject();
            if (path.startsWith("/media/")) {
                // the exit ad's apps, app1.apk to app6.apk, are one APK
                String name = path.substring(7).replaceFirst("^app\\d+\\.apk$", "app.apk");
                JsonElement type = data.getAsJsonObject("media").get(name);
                if (type == null) {
                    StandInServer.send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    StandInServer.sendFile(exchange, type.getAsString(), StandInServer.data("ad-media/" + name));
                }
                return;
            }
            JsonObject params = params(exchange, data);
            REQUESTS.add(new Request(path, params));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "getMaterials.do":
                    materials(data, params, answer);
                    break;
                case "liveReveal.do":
                    liveReveal(data, params, answer);
                    break;
                case "sdkSwitch.do":
                    JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(params.get("appkey").getAsString());
                    answer.addProperty("status", app.get("sdkSwitch").getAsInt());
                    answer.addProperty("nexttime", System.currentTimeMillis() + data.get("sdkSwitchNextCheckMillis").getAsLong());
                    break;
                case "transmitResult.do":
                    answer.add("deleteids", new JsonArray());
                    answer.addProperty("isSuspicious", 0);
                    break;
                case "doClick.do":
                    answer.addProperty("isSuspicious", 0);
                    break;
                case "reportAppResult":
                    answer.add("packagename", params.get("apppackage"));
                    break;
                default:
                    // deviceRegister.do, doAppJump.do, diskAuth.do and the monitor URLs: a plain answer
                    break;
            }
            StandInServer.sendJson(exchange, answer.toString());
        } catch (Exception e) {
            StandInServer.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The plain parameters, with those of the AES "key" field laid over them. */
    private static JsonObject params(HttpExchange exchange, JsonObject data) throws Exception {
        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> entry : StandInServer.params(exchange).entrySet()) {
            params.addProperty(entry.getKey(), entry.getValue());
        }
        JsonObject app = params.has("appkey") && params.has("key")
                ? data.getAsJsonObject("apps").getAsJsonObject(params.get("appkey").getAsString()) : null;
        if (app != null) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] secret = app.get("secret").getAsString().getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 16), "AES"));
            byte[] json = cipher.doFinal(Base64.getDecoder().decode(params.get("key").getAsString()));
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /** The ads of the asked position, with their placements. */
    private static void materials(JsonObject data, JsonObject params, JsonObject answer) {
        JsonArray ads = new JsonArray();
        JsonArray placements = new JsonArray();
        for (JsonElement ad : data.getAsJsonArray("ads")) {
            if (ad.getAsJsonObject().get("adposition").getAsString().equals(params.get("adposition").getAsString())) {
                ads.add(ad);
                placements.add(placementOf(data, ad.getAsJsonObject().get("adid")));
            }
        }
        answer.add("adkey", data.get("adkey"));
        answer.add("appicon", data.get("appicon"));
        answer.add("appiconmd5", data.get("appiconmd5"));
        answer.add("placements", placements);
        answer.add("ads", ads);
    }

    /**
     * The exit position gets the apps; another gets its first ad that is open now, among the asked
     * adids if any, as one ad with its placement's sign, caps and monitors and its first content.
     */
    private static void liveReveal(JsonObject data, JsonObject params, JsonObject answer) {
        String position = params.get("adposition").getAsString();
        if ("6".equals(position)) {
            answer.add("apps", data.get("exitApps"));
            return;
        }
        List<String> adids = params.has("adids") && !params.get("adids").getAsString().isEmpty()
                ? Arrays.asList(params.get("adids").getAsString().split(",")) : null;
        long now = System.currentTimeMillis();
        for (JsonElement element : data.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            if (ad.get("adposition").getAsString().equals(position) && (adids == null || adids.contains(ad.get("adid").getAsString()))
                    && ad.get("opendate").getAsLong() <= now && now <= ad.get("closedate").getAsLong()) {
                JsonObject placement = placementOf(data, ad.get("adid"));
                for (String name : new String[]{"adsign", "freqtype", "dailyfreq", "totalfreq", "monitors"}) {
                    ad.add(name, placement.get(name));
                }
                ad.add("content", ad.getAsJsonArray("content").get(0));
                answer.add("adkey", data.get("adkey"));
                answer.add("appicon", data.get("appicon"));
                answer.add("appiconmd5", data.get("appiconmd5"));
                answer.add("ad", ad);
                return;
            }
        }
    }

    private static JsonObject placementOf(JsonObject data, JsonElement adid) {
        for (JsonElement placement : data.getAsJsonArray("placements")) {
            if (placement.getAsJsonObject().get("adid").equals(adid)) {
                return placement.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no placement for ad " + adid);
    }
}
