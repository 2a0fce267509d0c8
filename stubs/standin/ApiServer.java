/*
 * Stand-in for the app's HTTP server, which is not to be had here: a small JSON server on this machine
 * (JDK com.sun.net.httpserver, JSON by Gson). It answers each path under /xcgj-app-ws/ws/0.1 that the app
 * calls, with the JSON shape that the request's bean parses, and keeps what the app sends (accounts,
 * cars, fences, fuel records, orders ...) in memory. What only the car box would report comes from
 * stubs/standin/box-data.json. ApiUrls.BASE_URL (system property lecheng.server.url) points the app here.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    public static final String PREFIX = "/xcgj-app-ws/ws/0.1";
    static final Gson GSON = new Gson();

    /** One request as the routes see it. */
    public static class Call {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<String, String>();
        public JsonObject body = new JsonObject();
        public Map<String, String> headers = new HashMap<String, String>();
        /** The body as it came (a multipart upload is read from here). */
        public byte[] raw = new byte[0];
        /** The logged-in account, from the session cookie, or null. */
        public Store.Account account;

        public String param(String key) {
            if (query.containsKey(key)) {
                return query.get(key);
            }
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** What a route answers: the HTTP status, a JSON body, and a cookie to set. */
    public static class Answer {
        final int status;
        final byte[] body;
        String type = "application/json; charset=utf-8";
        String cookie;
        /** Where a redirect (302) sends the client. */
        String location;
        /** Milliseconds between 4 KB pieces of the body, as a download over a slow network arrives. */
        int pace;

        Answer(int status, String body) {
            this.status = status;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        Answer(String type, byte[] body) {
            this.status = 200;
            this.type = type;
            this.body = body;
        }

        public static Answer ok(Object bean) {
            return new Answer(200, bean instanceof String ? (String) bean : GSON.toJson(bean));
        }

        /** The app reads a 400 body with its quotes stripped and parses what is inside as JSON. */
        public static Answer error(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return new Answer(400, "\"" + o + "\"");
        }

        public static Answer unauthorized() {
            return new Answer(401, "\"{}\"");
        }

        public Answer withCookie(String value) {
            cookie = value;
            return this;
        }
    }

    public interface Route {
        Answer handle(Call call) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<String, Boolean>();
    public Store store;
    public final JsonObject boxData;
    /** Hands a new message for a user id (the app's push JSON) on to the push stand-in, when one runs. */
    public java.util.function.BiConsumer<String, String> push = (userId, body) -> { };

    public ApiServer(int port, String boxDataPath) throws IOException {
        boxData = JsonParser.parseReader(Files.newBufferedReader(Paths.get(boxDataPath), StandardCharsets.UTF_8))
                .getAsJsonObject();
        store = new Store(boxData);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Routes.register(this);
    }

    /** A path that needs a logged-in account: without one it answers 401, as the server did. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path that anybody may call. */
    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    /** Forgets all that the app has sent: the accounts, sessions and each area's records start again from the data file. */
    public synchronized void reset() {
        store = new Store(boxData);
        routes.clear();
        open.clear();
        Routes.register(this);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            Call call = read(ex);
            String path = call.path.startsWith(PREFIX) ? call.path.substring(PREFIX.length()) : call.path;
            Route route = routes.get(path);
            if (path.startsWith("/files/")) {
                // Placeholder pictures that answers point at: the app's own drawables.
                answer = new Answer("image/png", Files.readAllBytes(Paths.get("src/main/res/drawable", path.substring(7))));
            } else if (route == null) {
                answer = new Answer(404, "\"{}\"");
            } else if (call.account == null && !open.containsKey(path)) {
                answer = Answer.unauthorized();
            } else {
                synchronized (store) {
                    answer = route.handle(call);
                }
            }
        } catch (Exception e) {
            answer = Answer.error(String.valueOf(e.getMessage()));
        }
        byte[] out = answer.body;
        ex.getResponseHeaders().add("Content-Type", answer.type);
        if (answer.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", "cdtAppOrMicroCookie=" + answer.cookie + "; Path=/");
        }
        if (answer.location != null) {
            ex.getResponseHeaders().add("Location", answer.location);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(answer.status, head ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = 0; !head && i < out.length; i += 4096) {
                os.write(out, i, Math.min(4096, out.length - i));
                os.flush();
                sleep(answer.pace);
            }
        }
    }

    private Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        call.method = ex.getRequestMethod();
        call.path = ex.getRequestURI().getPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    call.query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            call.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String type = call.headers.get("content-type");
        byte[] raw = readAll(ex.getRequestBody());
        call.raw = raw;
        if (raw.length > 0 && type != null && type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                call.body = e.getAsJsonObject();
            } else {
                call.body.add("items", e);
            }
        }
        String cookie = call.headers.get("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && "cdtAppOrMicroCookie".equals(kv[0])) {
                    call.account = store.session(kv[1]);
                }
            }
        }
        return call;
    }

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
