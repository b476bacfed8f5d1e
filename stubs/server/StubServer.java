/*
 * Stand-in for the servers the app reaches: the blog API (Blogger v3: posts, posts/search, one
 * post), the blog's label feed (feeds/{id}/posts/default), the file server (uc?export=download:
 * the remote config, the PDFs, the cover image) and the host-page request's server (/co and the
 * page it names). It serves the data files in /server/data/ on 127.0.0.1 at a free port; point the
 * app at it with Config.SERVER_URL = StubServer.start().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps one HttpServer in static fields shared by start, stop and the request threads; every
 * request goes through handle, which picks an answer from the path segments and turns any
 * RuntimeException into a 400 JSON error.
 */
public class StubServer {

    /**
     * API keys the blog API accepts. config.json hands the app "revoked-key-0, valid-key-1", so
     * the first key is refused and the app's key rotation moves on to the second.
     */
    public static final Set<String> ACCEPTED_KEYS = new HashSet<>(Arrays.asList("valid-key-1"));

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static String baseUrl;
    /**
     * Read by handle on each /co request, so a change takes effect on the next request.
     */
    private static boolean hostPageEnabled = false;

    /**
     * Starts the server once and returns its base URL, e.g. http://127.0.0.1:40123.
     */
    public static synchronized String start() {
        // A second call returns the same URL; after stop, a new server is created on a fresh port.
        if (server == null) {
            try {
                // Port 0 lets the system choose a free port, and backlog 0 takes the system
                // default.
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The single root context sends every path to handle.
            server.createContext("/", StubServer::handle);
            server.start();
            // bytes substitutes this value for {SERVER}, so data files can only point back here
            // once it is set.
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            // Delay 0 stops at once without waiting for open exchanges; clearing the field lets
            // start build a new server, while baseUrl keeps the old value until then.
            server.stop(0);
            server = null;
        }
    }

    /**
     * Switches the host-page answer (/co) between the enabled one, whose toUrl is this server's
     * /host/page.html, and the disabled one.
     */
    public static void setHostPageEnabled(boolean enabled) {
        hostPageEnabled = enabled;
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        // "/blogger/v3/blogs/42/posts" splits into "", "blogger", "v3", "blogs", "42", "posts"
        // (six parts, posts at index 5), and "/feeds/42/posts/default" into five.
        String[] parts = path.split("/");
        try {
            if (path.startsWith("/blogger/v3/blogs/") && parts.length >= 6 && parts[5].equals("posts")) {
                blogApi(ex, parts, query);
            } else if (parts.length == 5 && parts[1].equals("feeds") && parts[3].equals("posts") && parts[4].equals("default")) {
                sendJson(ex, 200, labelFeed());
            } else if (path.equals("/uc")) {
                // A missing id becomes the key "null", which gives 404 unless files.json has that
                // key.
                JsonElement name = read("files.json").getAsJsonObject().get(String.valueOf(query.get("id")));
                if (name == null) {
                    sendError(ex, 404, "Not Found");
                } else {
                    send(ex, 200, contentType(name.getAsString()), bytes(name.getAsString()));
                }
            } else if (path.equals("/co")) {
                sendJson(ex, 200, read("co.json").getAsJsonObject().get(hostPageEnabled ? "enabled" : "disabled"));
            } else if (parts.length == 3 && parts[1].equals("host") && StubServer.class.getResource("/server/data/host/" + parts[2]) != null) {
                send(ex, 200, contentType(parts[2]), bytes("host/" + parts[2]));
            } else {
                sendError(ex, 404, "Not Found");
            }
        } catch (RuntimeException e) {
            sendError(ex, 400, "Invalid value: " + e.getMessage());
        }
    }

    // parts: "", "blogger", "v3", "blogs", blogId, "posts" [, "search" | postId]
    private static void blogApi(HttpExchange ex, String[] parts, Map<String, String> query) throws IOException {
        // The key is checked before any data is read: no key gives 403, an unknown key 400.
        String key = query.get("key");
        if (key == null) {
            sendError(ex, 403, "Method doesn't allow unregistered callers. Please use an API key.");
            return;
        }
        if (!ACCEPTED_KEYS.contains(key)) {
            sendError(ex, 400, "API key not valid. Please pass a valid API key.");
            return;
        }
        // posts parses posts.json anew on each call, so removeIf only trims this request's list.
        List<JsonObject> posts = posts(query.get("orderBy"));
        if (parts.length == 6) {
            if (query.get("labels") != null) {
                List<String> labels = Arrays.asList(query.get("labels").split(","));
                // A post stays if it carries any of the comma-separated labels: labels=a,b keeps
                // posts labeled a or b.
                posts.removeIf(post -> labels.stream().noneMatch(label -> post.getAsJsonArray("labels").contains(GSON.toJsonTree(label.trim()))));
            }
            sendPage(ex, posts, query);
        } else if (parts.length == 7 && parts[6].equals("search")) {
            // Every whitespace-separated term must appear, case-insensitively, in the title or in
            // the content with tags replaced by spaces: q="Foo bar" keeps only posts containing
            // both foo and bar.
            String[] terms = query.get("q").toLowerCase(Locale.ROOT).trim().split("\\s+");
            posts.removeIf(post -> {
                String text = (post.get("title").getAsString() + " " + post.get("content").getAsString().replaceAll("<[^>]*>", " ")).toLowerCase(Locale.ROOT);
                return Arrays.stream(terms).anyMatch(term -> !text.contains(term));
            });
            sendPage(ex, posts, query);
        } else {
            for (JsonObject post : posts) {
                // A path with an id segment must match a post's id; any other shape or id ends at
                // 404.
                if (parts.length == 7 && post.get("id").getAsString().equals(parts[6])) {
                    sendJson(ex, 200, post);
                    return;
                }
            }
            sendError(ex, 404, "Not Found");
        }
    }

    // Posts newest first by orderBy ("published", the default, or "updated").
    private static List<JsonObject> posts(String orderBy) {
        // Any orderBy other than "updated", including none, sorts by published.
        String field = "updated".equals(orderBy) ? "updated" : "published";
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : read("posts.json").getAsJsonArray()) {
            JsonObject post = element.getAsJsonObject();
            post.addProperty("kind", "blogger#post");
            posts.add(post);
        }
        // Timestamps are parsed as OffsetDateTime, so posts with different offsets are compared as
        // instants; reversed puts the newest first.
        posts.sort(Comparator.comparing((JsonObject post) -> OffsetDateTime.parse(post.get(field).getAsString())).reversed());
        return posts;
    }

    // The page token is the index of the page's first post.
    private static void sendPage(HttpExchange ex, List<JsonObject> posts, Map<String, String> query) throws IOException {
        // With 25 posts and maxResults 10: token absent gives posts 0 to 9 and nextPageToken "10",
        // then 10 to 19 and "20", then 20 to 24 and no token.
        int max = query.get("maxResults") != null ? Integer.parseInt(query.get("maxResults")) : 10;
        int from = query.get("pageToken") != null ? Integer.parseInt(query.get("pageToken")) : 0;
        int to = Math.min(from + max, posts.size());
        JsonObject page = new JsonObject();
        page.addProperty("kind", "blogger#postList");
        if (to < posts.size()) {
            page.addProperty("nextPageToken", String.valueOf(to));
        }
        page.add("items", GSON.toJsonTree(posts.subList(from, to)));
        sendJson(ex, 200, page);
    }

    // The label feed: every label of the posts once, in alphabetical order.
    private static JsonObject labelFeed() {
        // TreeSet drops duplicate labels and sorts by String order, so uppercase letters come
        // before lowercase.
        Set<String> labels = new TreeSet<>();
        for (JsonElement post : read("posts.json").getAsJsonArray()) {
            for (JsonElement label : post.getAsJsonObject().getAsJsonArray("labels")) {
                labels.add(label.getAsString());
            }
        }
        JsonArray category = new JsonArray();
        for (String label : labels) {
            JsonObject term = new JsonObject();
            term.addProperty("term", label);
            category.add(term);
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("xmlns", "http://www.w3.org/2005/Atom");
        feed.add("category", category);
        // The labels sit under feed.category as objects with a term field, wrapped with version
        // and encoding keys.
        JsonObject answer = new JsonObject();
        answer.addProperty("version", "1.0");
        answer.addProperty("encoding", "UTF-8");
        answer.add("feed", feed);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // A pair without '=' maps to the empty string, a repeated name keeps its last
                // value, and URLDecoder turns '+' into a space.
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static byte[] bytes(String name) {
        // A missing resource gives a null stream, so readAllBytes throws a NullPointerException,
        // which handle answers with 400.
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data/" + name)) {
            byte[] data = in.readAllBytes();
            // Text files name this server as {SERVER}; it stands for the base URL it runs on.
            return name.endsWith(".json") || name.endsWith(".html")
                    ? new String(data, StandardCharsets.UTF_8).replace("{SERVER}", baseUrl).getBytes(StandardCharsets.UTF_8) : data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Goes through bytes, so {SERVER} is already replaced before the JSON is parsed.
     */
    private static JsonElement read(String name) {
        return JsonParser.parseString(new String(bytes(name), StandardCharsets.UTF_8));
    }

    private static String contentType(String name) {
        // Any name that is not .pdf, .png or .html is labeled as JSON.
        return name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
    }

    private static void sendError(HttpExchange ex, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        // The body is {"error":{"code":…,"message":…}}, sent with the same HTTP status as code.
        sendJson(ex, code, answer);
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer treats length 0 as a chunked body, so an empty answer is sent chunked rather
        // than with Content-Length 0.
        ex.sendResponseHeaders(code, body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
