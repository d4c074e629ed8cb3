// Stand-in for the app's server (it can't be had): a small HTTP server on this machine that
// answers NetManager from what it is sent and from the data files in stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Locale;

/**
 * Every call is a POST of a JSON object to /api/NAME and answers {"code":200,"msg":"ok","data":...},
 * or another code with the message to show:
 * config (config.json, with appDomainUrl set to the address the call reached), log (a report line
 * stored in events.jsonl), user/info (the caller's user in users.jsonl, made on first call),
 * feedback (stored in feedback.jsonl; empty text refused), recommend (videos.json paged by the
 * cursor, the offset of the next page; past the end it answers 404), search (videos.json
 * filtered by keyword, 20 a page) and lyrics (lyrics.json by song name, then singer).
 * Data files are read on each call; stored lines go to the store folder, and count tells how many.
 * GET /media/NAME answers the bytes of the data folder's media/NAME (the videos and covers that
 * videos.json names), or 404 when there is no such file.
 */
public final class TjServer {
    static final int SEARCH_PAGE = 20;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Path data;
    private final Path store;

    private TjServer(HttpServer http, Path data, Path store) {
        this.http = http;
        this.data = data;
        this.store = store;
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static TjServer start(int port, Path data, Path store) throws IOException {
        Files.createDirectories(store);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TjServer server = new TjServer(http, data, store);
        http.createContext("/api/", server::handle);
        http.createContext("/media/", server::media);
        http.start();
        return server;
    }

    /** The base URL that NetManager's appDomainUrl takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Lines stored under kind: "feedback", "events" or "users". */
    public int count(String kind) throws IOException {
        return lines(kind).size();
    }

    /** Usage: TjServer [port [dataDir [storeDir]]]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        Path store = Paths.get(args.length > 2 ? args[2] : "target/server-store");
        System.out.println(start(port, data, store).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            answer = answer(name, in, exchange);
        } catch (RuntimeException e) {
            answer = fail(400, "请求有误: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (answer != null) os.write(out);
        }
    }

    private void media(HttpExchange exchange) throws IOException {
        Path file = data.resolve("media").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        byte[] out = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    private JsonObject answer(String name, JsonObject in, HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        switch (name) {
            case "config": {
                JsonObject config = readData("config.json");
                config.getAsJsonObject("dataDictionary").addProperty("appDomainUrl", base);
                return ok(config);
            }
            case "log":
                return ok(stored("events", in));
            case "user/info":
                return ok(user(text(in, "userId"), text(in, "deviceId")));
            case "feedback": {
                if (text(in, "content").isBlank()) return fail(400, "反馈内容不能为空");
                return ok(stored("feedback", in));
            }
            case "recommend":
                return recommend(text(in, "cursor"), base);
            case "search":
                return search(text(in, "keyword"), in.has("page") ? in.get("page").getAsInt() : 1, base);
            case "lyrics":
                return lyrics(text(in, "name"), text(in, "author"));
            default:
                return null;
        }
    }

    private JsonObject recommend(String cursor, String base) throws IOException {
        int offset = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        JsonObject file = readData("videos.json");
        JsonArray videos = file.getAsJsonArray("videos");
        if (offset >= videos.size()) return fail(404, "没有更多视频了");
        int end = Math.min(videos.size(), offset + file.get("pageSize").getAsInt());
        JsonArray songs = new JsonArray();
        for (int i = offset; i < end; i++) songs.add(videos.get(i));
        JsonObject page = new JsonObject();
        page.add("songs", withBase(songs, base));
        page.addProperty("cursor", String.valueOf(end));
        return ok(page);
    }

    private JsonObject search(String keyword, int page, String base) throws IOException {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return fail(400, "请输入搜索内容");
        JsonArray found = new JsonArray();
        for (JsonElement e : readData("videos.json").getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if ((text(v, "title") + "\n" + text(v, "author")).toLowerCase(Locale.ROOT).contains(key)) found.add(v);
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * SEARCH_PAGE; i >= 0 && i < Math.min(found.size(), page * SEARCH_PAGE); i++) {
            out.add(found.get(i));
        }
        return ok(withBase(out, base));
    }

    private JsonObject lyrics(String name, String author) throws IOException {
        JsonObject best = null;
        for (JsonElement e : readData("lyrics.json").getAsJsonArray("lyrics")) {
            JsonObject l = e.getAsJsonObject();
            if (!text(l, "name").equalsIgnoreCase(name.trim())) continue;
            if (best == null || text(l, "author").equalsIgnoreCase(author.trim())) best = l;
        }
        if (best == null) return fail(404, "未找到歌词");
        return ok(best);
    }

    /** Copies of the videos with their relative cover and video paths made into URLs of this server. */
    private static JsonArray withBase(JsonArray videos, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : videos) {
            JsonObject v = e.deepCopy().getAsJsonObject();
            for (String key : new String[] {"cover", "videoUrl"}) {
                if (!text(v, key).isEmpty() && !text(v, key).contains("://")) v.addProperty(key, base + text(v, key));
            }
            out.add(v);
        }
        return out;
    }

    /** The user stored for this id or device; a new one (next number, its invite code) otherwise. */
    private synchronized JsonObject user(String userId, String deviceId) throws IOException {
        for (String line : lines("users")) {
            JsonObject u = JsonParser.parseString(line).getAsJsonObject();
            if (!userId.isEmpty() ? text(u, "userId").equals(userId)
                    : !deviceId.isEmpty() && text(u, "deviceId").equals(deviceId)) {
                return u;
            }
        }
        int number = 100001 + lines("users").size();
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(number));
        u.addProperty("inviteCode", Integer.toString(number, 36).toUpperCase(Locale.ROOT));
        u.addProperty("nickName", "用户" + number);
        u.addProperty("headImage", "");
        u.addProperty("deviceId", deviceId);
        append("users", u);
        return u;
    }

    /** Appends the sent object with its time to kind's file and answers its number there. */
    private synchronized JsonObject stored(String kind, JsonObject in) throws IOException {
        in.addProperty("time", System.currentTimeMillis());
        append(kind, in);
        JsonObject out = new JsonObject();
        out.addProperty("id", lines(kind).size());
        return out;
    }

    private void append(String kind, JsonObject line) throws IOException {
        Files.writeString(store.resolve(kind + ".jsonl"), gson.toJson(line) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private List<String> lines(String kind) throws IOException {
        Path file = store.resolve(kind + ".jsonl");
        return Files.exists(file) ? Files.readAllLines(file, StandardCharsets.UTF_8) : List.of();
    }

    private JsonObject readData(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "ok");
        out.add("data", data);
        return out;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }
}
