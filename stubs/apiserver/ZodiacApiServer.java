// Replacement for the app's API server: serves the endpoints of ICallMyApiForApp on 127.0.0.1 from api_data.json,
// and the placeholder images beside it.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Small HTTP server on a free loopback port. Every answer is built from the request and the data
 * file: the two JSON files are GETs, the api/ calls are form POSTs, a GET of a .png beside the data
 * file sends that image, any other request gets 404. Lists are newest first (the higher id is the
 * newer item) and hold at most PAGE_SIZE items. A "thumb" or "avatar" in the data is a file name
 * (or empty); the answers send it as a URL on this server.
 */
public class ZodiacApiServer {
    /**
     * Most items in one list answer. 25 quizzes give pages of 10, 10 and 5, then an empty page.
     */
    private static final int PAGE_SIZE = 10;

    private final HttpServer mServer;
    private final Path mDataFile;
    private JsonObject mData;
    private final Gson mGson = new Gson();
    private final List<String> mRequestLog = Collections.synchronizedList(new ArrayList<>());

    private ZodiacApiServer(HttpServer server, JsonObject data, Path dataFile) {
        mServer = server;
        mData = data;
        mDataFile = dataFile;
    }

    /**
     * Loads /apiserver/api_data.json from the class path and starts answering on 127.0.0.1 at a
     * port the system picks; baseUrl() gives it.
     */
    public static ZodiacApiServer start() throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(
                ZodiacApiServer.class.getResourceAsStream("/apiserver/api_data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        return start(data, null);
    }

    /**
     * Serves the data file at the given path, read again for every request, so items written to
     * it later (a newly published quiz, say) are served from then on.
     */
    public static ZodiacApiServer start(Path dataFile) throws IOException {
        return start(null, dataFile);
    }

    private static ZodiacApiServer start(JsonObject data, Path dataFile) throws IOException {
        ZodiacApiServer apiServer = new ZodiacApiServer(
                HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), data, dataFile);
        apiServer.mServer.createContext("/", apiServer::handle);
        apiServer.mServer.start();
        return apiServer;
    }

    /**
     * For example "http://127.0.0.1:41234/". It ends in '/', as Retrofit needs.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The requests served so far, oldest first, each as method, path and sorted form fields, e.g.
     * "POST /api/dailyzodiacinfo {zodiac=7}".
     */
    public List<String> requestLog() {
        return new ArrayList<>(mRequestLog);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Map<String, String> form = readForm(exchange);
        mRequestLog.add(request + " " + new TreeMap<>(form));
        InputStream image = request.startsWith("GET ") && request.endsWith(".png")
                ? ZodiacApiServer.class.getResourceAsStream("/apiserver" + exchange.getRequestURI().getPath()) : null;
        if (image != null) {
            try (InputStream in = image) {
                send(exchange, "image/png", in.readAllBytes());
            }
            return;
        }
        if (mDataFile != null) {
            mData = mGson.fromJson(new String(Files.readAllBytes(mDataFile), StandardCharsets.UTF_8), JsonObject.class);
        }
        JsonElement answer;
        switch (request) {
            case "GET /tvpt_apps.json":
                answer = mData.get("apps");
                break;
            case "GET /cunghoangdao_app_version.json":
                answer = mData.get("version");
                break;
            case "POST /api/dailyzodiacinfo":
                answer = dailyZodiacInfo(Integer.parseInt(form.get("zodiac")));
                break;
            case "POST /api/quizlist":
                answer = page(mData.getAsJsonArray("quizzes"), form, "id", "title", "thumb");
                break;
            case "POST /api/quizdetail":
                answer = quizDetail(find(mData.getAsJsonArray("quizzes"), form));
                break;
            case "POST /api/storylist":
                answer = page(mData.getAsJsonArray("stories"), form, "id", "author", "link", "thumb", "title");
                break;
            case "POST /api/storydetail":
                answer = storyDetail(find(mData.getAsJsonArray("stories"), form));
                break;
            default:
                answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/json; charset=utf-8",
                mGson.toJson(withImageUrls(answer.deepCopy())).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Makes every non-empty "thumb" and "avatar" file name in the answer a URL on this server, as
     * the real server sends image URLs.
     */
    private JsonElement withImageUrls(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::withImageUrls);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                JsonElement value = object.get(key);
                if ((key.equals("thumb") || key.equals("avatar")) && value.isJsonPrimitive()
                        && !value.getAsString().isEmpty()) {
                    object.addProperty(key, baseUrl() + value.getAsString());
                } else {
                    withImageUrls(value);
                }
            }
        }
        return element;
    }

    /**
     * Decodes an application/x-www-form-urlencoded body (UTF-8). A GET has an empty body and
     * gives an empty map.
     */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], "UTF-8"),
                        parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return form;
    }

    /**
     * Signs 0 to 11 get their reading and today's date as dd/MM/yyyy; any other number gets only
     * "result": false.
     */
    private JsonObject dailyZodiacInfo(int zodiac) {
        JsonArray readings = mData.getAsJsonArray("zodiac");
        JsonObject answer = new JsonObject();
        answer.addProperty("result", zodiac >= 0 && zodiac < readings.size());
        if (zodiac >= 0 && zodiac < readings.size()) {
            answer.addProperty("content", readings.get(zodiac).getAsString());
            answer.addProperty("date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        }
        return answer;
    }

    /**
     * Items whose title contains the keyword (ignoring case; a missing or empty keyword keeps
     * all), newest first. loadType 1 keeps those newer than contentId, 2 those older, and any
     * other value (0) starts at the newest. The first PAGE_SIZE of them are sent, with the given
     * keys only.
     */
    private static JsonObject page(JsonArray items, Map<String, String> form, String... keys) {
        String keyword = form.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        int loadType = Integer.parseInt(form.get("loadType"));
        int contentId = Integer.parseInt(form.get("contentId"));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            int id = item.get("id").getAsInt();
            if ((loadType == 1 && id <= contentId) || (loadType == 2 && id >= contentId)
                    || !item.get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : keys) {
                row.add(key, item.get(key));
            }
            matches.add(row);
        }
        matches.sort(Comparator.comparingInt((JsonObject row) -> row.get("id").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        matches.stream().limit(PAGE_SIZE).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        answer.add("data", data);
        return answer;
    }

    /**
     * The item whose id is the form's contentId, or null.
     */
    private static JsonObject find(JsonArray items, Map<String, String> form) {
        int contentId = Integer.parseInt(form.get("contentId"));
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsInt() == contentId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The quiz page is the data's "quizPage" HTML with the quiz title and content put in. Its
     * dark background "background-color: #100317;" is the one the app swaps.
     */
    private JsonObject quizDetail(JsonObject quiz) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", quiz != null);
        if (quiz != null) {
            JsonObject data = new JsonObject();
            data.addProperty("content", String.format(mData.get("quizPage").getAsString(),
                    quiz.get("title").getAsString(), quiz.get("content").getAsString()));
            answer.addProperty("type", 1);
            answer.add("data", data);
        }
        return answer;
    }

    /**
     * The whole story (id, author, link, thumb, title and content) as "data".
     */
    private static JsonObject storyDetail(JsonObject story) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", story != null);
        if (story != null) {
            answer.add("data", story);
        }
        return answer;
    }
}
