// Stand-in for the app's own server, which cannot be had: a small working replacement on the JDK's
// HTTP server and Gson, state in memory (seeded from /server-seed.json), served on 127.0.0.1 only.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server, stood in: every path is an endpoint name (Url's constant names, "update" too),
 * every reply HTTP 200 {"success", "resultCode", "resultData"}, the user's token in the header "token"
 * (missing or unknown where a user is needed: HTTP 401), seeded and uploaded files under /files/.
 * <p>
 * Seeded users, every password 123456:
 * <pre>
 *   13800000001  王建国  专家      (u1)
 *   13800000002  李秀英  专家      (u2)
 *   13800000003  张伟    专家      (u3)
 *   13800000004  赵铁柱  作业人员  (u4, fields 一号大棚 f1 and 二号水田 f2)
 *   13800000005  陈小明  普通用户  (u5)
 * </pre>
 * Login: POST /login with the header token = "phone|secret", secret the password or the last login
 * code (getCode type "2"). SMS codes are printed to System.out (the SMS gateway's stand-in).
 */
public class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: returns resultData (null for none); throws Fail for a business error. */
    interface Route {
        JsonElement handle(Req r) throws Exception;
    }

    /** A business error: HTTP 200, success false, the message as resultCode. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** No user behind the token where one is needed: HTTP 401. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("登录已失效，请重新登录");
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    public StandInServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        state = new State(baseUrl());
        new Account(state).addTo(routes);
        new Mine(state).addTo(routes);
        new Experts(state).addTo(routes);
        new Info(state).addTo(routes);
        new Farm(state).addTo(routes);
        new Sign(state).addTo(routes);
        new News(state).addTo(routes);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent for phone and type ("1" register, "2" login, "3" password), or null. */
    public String lastCode(String phone, String type) {
        synchronized (state) {
            return state.lastCode(phone, type);
        }
    }

    public State state() {
        return state;
    }

    /** The next request to this endpoint fails with HTTP 503, as a lost connection would. */
    public void failNext(String endpoint) {
        failing.add(endpoint);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("Server stand-in at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
                return;
            }
            Route route = routes.get(path.substring(1));
            if (route == null) {
                send(ex, 404, envelope(false, "接口不存在: " + path, null));
                return;
            }
            if (failing.remove(path.substring(1))) {
                send(ex, 503, envelope(false, "服务暂不可用", null));
                return;
            }
            Req req = new Req(ex, state);
            JsonElement data;
            synchronized (state) {
                data = route.handle(req);
            }
            send(ex, 200, envelope(true, req.okMessage, data));
        } catch (Unauthorized e) {
            send(ex, 401, envelope(false, e.getMessage(), null));
        } catch (Fail e) {
            send(ex, 200, envelope(false, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(false, "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(boolean success, String resultCode, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("resultCode", resultCode);
        if (data != null && !data.isJsonNull()) o.add("resultData", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = null;
        String type = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.contains("..")) {
            synchronized (state) {
                State.Upload up = state.uploads.get(name);
                if (up != null) {
                    data = up.data;
                    type = up.contentType;
                }
            }
            if (data == null) {
                try (InputStream in = StandInServer.class.getResourceAsStream("/files/" + name)) {
                    if (in != null) data = readAll(in);
                }
            }
        }
        if (data == null) {
            send(ex, 404, envelope(false, "文件不存在", null));
            return;
        }
        if (type == null || type.isEmpty() || type.equals("application/octet-stream")) type = contentType(name);
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4") || n.endsWith(".m4v")) return "video/mp4";
        if (n.endsWith(".3gp")) return "video/3gpp";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** resultData {"list": [...], "total": n} for pageNum (0 or missing = 1) and pageSize (default 10). */
    static JsonObject page(List<JsonObject> all, Req r) {
        int num = r.i("pageNum", 1);
        int size = r.i("pageSize", 10);
        if (num <= 0) num = 1;
        if (size <= 0) size = 10;
        JsonArray list = new JsonArray();
        long from = (long) (num - 1) * size;
        for (long i = from; i < all.size() && i < from + size; i++) list.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    // ---- one request ----

    /** An uploaded file part. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    /** The request: query, JSON body or form fields merged into p; multipart file parts in files. */
    static final class Req {
        final String method;
        final JsonObject p = new JsonObject();
        final String token;
        final List<Part> files = new ArrayList<>();
        private final State st;
        /** resultCode of a successful reply; handlers may set it. */
        String okMessage = "操作成功";

        Req(HttpExchange ex, State st) throws IOException {
            this.st = st;
            method = ex.getRequestMethod();
            token = ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            if (body.length == 0) return;
            if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, boundary(ct));
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        p.add(e.getKey(), e.getValue());
                    }
                } catch (JsonParseException | IllegalStateException e) {
                    throw new Fail("请求格式错误");
                }
            } else if (ct.contains("x-www-form-urlencoded")) {
                parseForm(text);
            }
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                p.addProperty(k, v);
            }
        }

        private static String boundary(String ct) {
            for (String piece : ct.split(";")) {
                piece = piece.trim();
                if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    String b = piece.substring("boundary=".length());
                    if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) b = b.substring(1, b.length() - 1);
                    return b;
                }
            }
            throw new Fail("请求格式错误");
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int he = indexOf(body, headEnd, start);
                if (he < 0) break;
                int end = indexOf(body, next, he + 4);
                if (end < 0) break;
                Part part = new Part();
                for (String line : new String(body, start, he - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring("content-type:".length()).trim();
                    }
                }
                part.data = Arrays.copyOfRange(body, he + 4, end);
                if (part.fileName != null) {
                    files.add(part);
                } else if (part.name != null) {
                    p.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
                }
                pos = end + 2;
            }
        }

        private static String param(String header, String key) {
            for (String piece : header.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) {
                    String v = piece.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        /** The parameter as a trimmed string, "" when missing or null. */
        String s(String key) {
            JsonElement e = p.get(key);
            if (e == null || e instanceof JsonNull) return "";
            return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }

        /** A required parameter: Fail(message) when empty. */
        String need(String key, String message) {
            String v = s(key);
            if (v.isEmpty()) throw new Fail(message);
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A JSON array of strings, or a comma-joined string, as a list without empty items. */
        List<String> strs(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (!x.isJsonNull() && !x.getAsString().trim().isEmpty()) out.add(x.getAsString().trim());
                }
            } else {
                for (String x : s(key).split(",")) {
                    if (!x.trim().isEmpty()) out.add(x.trim());
                }
            }
            return out;
        }

        JsonObject obj(String key) {
            JsonElement e = p.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        /** The token's user, or null. */
        JsonObject userOrNull() {
            String id = token == null ? null : st.tokens.get(token);
            return id == null ? null : st.users.get(id);
        }

        /** The token's user; HTTP 401 without one. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Unauthorized();
            return u;
        }

        String userId() {
            return State.str(user(), "userId");
        }
    }
}
