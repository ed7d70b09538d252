package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in of the content server (setting panda.api.host): answers the app's content API from
 * data/panda.json by the request's parameters, counts article reads, and serves the pictures and chapter
 * audio that the data links to under /media/. An id it does not hold gets a failure response (code 404).
 */
public class ContentHandler implements HttpHandler {
    private static final int JOKES_PER_PAGE = 10;
    private static final int SOUNDS_PER_PAGE = 2;

    private JsonObject data;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (path.startsWith("media/")) {
            StandInServer.sendFile(exchange, path.endsWith(".png") ? "image/png" : "audio/wav", StandInServer.data(path));
            return;
        }
        JsonElement answer;
        synchronized (this) {
            answer = answer(path, StandInServer.params(exchange));
        }
        if (answer == null) {
            StandInServer.send(exchange, 404, "text/plain", ("No endpoint " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            StandInServer.sendJson(exchange, answer.toString());
        }
    }

    private JsonElement answer(String path, Map<String, String> params) throws IOException {
        if (data == null) {
            String json = new String(StandInServer.data("panda.json"), StandardCharsets.UTF_8);
            data = JsonParser.parseString(json.replace("{host}", StandInServer.host("panda.api.host"))).getAsJsonObject();
        }
        switch (path) {
            case "v1/top/recmd":
            case "v2/top/recmd":
                return data.getAsJsonObject("home").getAsJsonObject(path.substring(0, 2));
            case "v1/list/anylook":
                return essays(all("articles", null, null), "items");
            case "v1/list/catearticle":
                return essays(all("articles", "cateid", params.get("cateid")), "items");
            case "v1/list/cate":
                return with("items", data.get("cates"));
            case "v1/topic/subtopic": {
                JsonObject topic = find("topics", "id", params.get("topicid"));
                return topic == null ? failure("topic", params.get("topicid")) : with("items", topic.get("subtopics"));
            }
            case "v1/topic/article": {
                JsonObject list = essays(all("articles", "topicsubid", params.get("topicsubid")), "items");
                list.addProperty("articletotal", list.getAsJsonArray("items").size());
                list.addProperty("topicid", params.get("topicid"));
                list.addProperty("topicsubid", params.get("topicsubid"));
                return list;
            }
            case "v1/detail/article":
                return article(params.get("id"), params.get("type"));
            case "v1/detail/articleview": {
                JsonObject article = find("articles", "id", params.get("id"));
                if (article == null || !article.get("type").getAsString().equals(params.get("type"))) {
                    return failure("article", params.get("id"));
                }
                article.addProperty("view", article.get("view").getAsInt() + 1);
                JsonObject quantity = new JsonObject();
                quantity.addProperty("view", article.get("view").getAsString());
                quantity.addProperty("like", article.get("like").getAsString());
                return quantity;
            }
            case "v2/joke/index": {
                int after = params.containsKey("jokeid") ? Integer.parseInt(params.get("jokeid")) : 0;
                JsonArray all = data.getAsJsonArray("jokes");
                if (after >= all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt()) {
                    after = 0;
                }
                JsonArray jokes = new JsonArray();
                for (JsonElement joke : all) {
                    if (joke.getAsJsonObject().get("id").getAsInt() > after && jokes.size() < JOKES_PER_PAGE) {
                        jokes.add(joke);
                    }
                }
                return with("jokeList", jokes);
            }
            case "v2/list/hot":
                return sounds(all("books", "hot", "true"), 0, Integer.MAX_VALUE);
            case "v2/list/cate":
                return with("data", data.get("soundCates"));
            case "v2/list/catearticle": {
                JsonArray books = all("books", "cateid", params.get("cateid"));
                int page = Math.max(1, params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1);
                JsonObject list = sounds(books, (page - 1) * SOUNDS_PER_PAGE, SOUNDS_PER_PAGE);
                list.addProperty("pagetotal", (books.size() + SOUNDS_PER_PAGE - 1) / SOUNDS_PER_PAGE);
                list.addProperty("articletotal", books.size());
                return list;
            }
            case "v2/detail/article":
                return book(params.get("id"));
            case "v2/list/subscribearticle": {
                JsonArray parts = new JsonArray();
                for (String id : params.getOrDefault("id", "").split(",")) {
                    if (!id.isEmpty()) {
                        JsonObject book = find("books", "id", id);
                        parts.add(book == null ? "0" : String.valueOf(chapters(book)));
                    }
                }
                return with("detail", parts);
            }
            default:
                return null;
        }
    }

    /** The article with its neighbours in the data's order: their ids, types (columns) and names. */
    private JsonObject article(String id, String type) {
        JsonArray articles = data.getAsJsonArray("articles");
        for (int i = 0; i < articles.size(); i++) {
            JsonObject article = articles.get(i).getAsJsonObject();
            if (article.get("id").getAsString().equals(id) && article.get("type").getAsString().equals(type)) {
                JsonObject read = new JsonObject();
                for (String key : new String[]{"name", "author", "view", "type", "content"}) {
                    read.addProperty(key, article.get(key).getAsString());
                }
                read.addProperty("arlength", article.get("content").getAsString().length());
                neighbour(read, "prev", "prior", i > 0 ? articles.get(i - 1).getAsJsonObject() : null);
                neighbour(read, "next", "next", i + 1 < articles.size() ? articles.get(i + 1).getAsJsonObject() : null);
                return read;
            }
        }
        return failure("article", id);
    }

    private static void neighbour(JsonObject read, String idPrefix, String columnPrefix, JsonObject article) {
        read.addProperty(idPrefix + "id", article == null ? "" : article.get("id").getAsString());
        read.addProperty(columnPrefix + "column", article == null ? "" : article.get("type").getAsString());
        read.addProperty(columnPrefix + "columnname", article == null ? "" : article.get("name").getAsString());
    }

    /** The book's details, part = its number of chapters, and its chapter groups. */
    private JsonObject book(String id) {
        JsonObject book = find("books", "id", id);
        if (book == null) {
            return failure("book", id);
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "name", "author", "player", "typename", "status", "content", "img"}) {
            detail.add(key, book.get(key));
        }
        detail.addProperty("part", String.valueOf(chapters(book)));
        JsonObject details = with("detail", detail);
        details.add("chapterList", book.get("chapterList"));
        return details;
    }

    private static int chapters(JsonObject book) {
        int count = 0;
        for (JsonElement chapter : book.getAsJsonArray("chapterList")) {
            count += chapter.getAsJsonObject().getAsJsonArray("items").size();
        }
        return count;
    }

    /** The entries of a list in the data whose key has the value (all of them for a null key). */
    private JsonArray all(String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (key == null || element.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    private JsonObject find(String list, String key, String value) {
        JsonArray found = all(list, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonObject essays(JsonArray articles, String key) {
        JsonArray essays = new JsonArray();
        for (JsonElement element : articles) {
            JsonObject article = element.getAsJsonObject();
            JsonObject essay = new JsonObject();
            essay.add("name", article.get("name"));
            essay.add("author", article.get("author"));
            essay.addProperty("link", "panda://app.article?id=" + article.get("id").getAsString()
                    + "&type=" + article.get("type").getAsString());
            essays.add(essay);
        }
        JsonObject list = with(key, essays);
        list.addProperty("articletotal", String.valueOf(essays.size()));
        return list;
    }

    private static JsonObject sounds(JsonArray books, int from, int count) {
        JsonArray sounds = new JsonArray();
        for (int i = from; i < books.size() && i - from < count; i++) {
            JsonObject book = books.get(i).getAsJsonObject();
            JsonObject sound = new JsonObject();
            sound.add("title", book.get("name"));
            sound.add("author", book.get("author"));
            sound.add("img", book.get("img"));
            sound.addProperty("link", "panda://app.details?id=" + book.get("id").getAsString());
            sounds.add(sound);
        }
        return with("data", sounds);
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject failure(String what, String id) {
        JsonObject failure = new JsonObject();
        failure.addProperty("code", 404);
        failure.addProperty("message", "No " + what + " " + id);
        return failure;
    }
}
