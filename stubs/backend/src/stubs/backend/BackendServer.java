// Stand-in replacement for the app's backend HTTP API (api.service.example), which can't be had
// here. A small working server on the JDK's HttpServer, for the start command and the tests; it is
// not part of the app.
//
// Seeded accounts (also in data.json): user id CN100001, password (PIN) 1234; user id CN100002,
// password 5678. The app sends the lowercase MD5 hex of the PIN at login.
//
// Start: BackendServer.start(port) (0 = a free port) or start(port, dataFile); then port(),
// baseUrl() ("http://127.0.0.1:<port>/") and stop(). Command line: java stubs.backend.BackendServer
// <port> [data.json]. Without a data file it reads the class path resource /stubs/backend/data.json,
// else stubs/backend/data.json under the working directory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /** A business error: HTTP 200 with status "failure", its message and errorCode. */
    static final class Fail extends RuntimeException {
        final String code;
        private static final long serialVersionUID = 1L;
        Fail(String message, String code) { super(message); this.code = code; }
    }

    /** A reply sent as it is, without the {status, message, data} envelope. */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw json(JsonElement e) { return new Raw(200, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8)); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: method, path, decoded query, JSON body, raw body, and the signed-in user. */
    static final class Req {
        String method, path, auth, type; Map<String, String> query = new HashMap<>(); byte[] raw; JsonElement body = JsonNull.INSTANCE;
        Store.Account user; String token;
        String q(String k) { String v = query.get(k); return v == null ? "" : v; }
        JsonObject obj() { if (!body.isJsonObject()) throw new Fail("A JSON object body is required", "bad_request"); return body.getAsJsonObject(); }
        String s(String k) { return str(obj(), k); }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final byte[] secret = new byte[32];
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final java.util.Set<String> open = new java.util.HashSet<>();

    private BackendServer(int port, JsonObject data) throws IOException {
        RANDOM.nextBytes(secret);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(this, data);
        Accounts.register(this);
        Exams.register(this);
        route("GET", "/files/*", true, r -> Docs.serve(this, r));
        route("GET", "/upload/*", true, r -> Docs.download(this, r));
        route("PUT", "/upload/*", true, r -> Docs.upload(this, r));
        http.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        log("backend stand-in listening on " + baseUrl());
    }

    public static BackendServer start(int port) throws IOException { return start(port, null); }

    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, JsonParser.parseString(readData(dataFile)).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("BASE_URL=" + s.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    private volatile String stopAfter;

    /** Stops the server once it has answered a request to this path: the backend is lost between two requests. */
    public void stopAfter(String path) { stopAfter = path; }

    /** Lines the server logged so far (OTPs stand in for SMS here). */
    public List<String> log() { synchronized (log) { return new ArrayList<>(log); } }

    /** The push token registered for a user ("" when none or unregistered), or null for no such user. */
    public String fcmToken(String userId) { synchronized (store) { Store.Account a = store.accounts.get(userId); return a == null ? null : a.fcmToken; } }

    /** The last OTP logged for a key ("signup:<mobile>", "reset:<user id>", "delete:<user id>"), or null. */
    public String lastOtp(String key) { synchronized (store) { String[] o = store.otps.get(key); return o == null ? null : o[0]; } }

    void log(String line) { log.add(line); System.out.println("[backend] " + line); }

    private static String readData(String dataFile) throws IOException {
        if (dataFile != null) return Files.readString(Paths.get(dataFile));
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubs/backend/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Paths.get("stubs/backend/data.json"));
    }

    /** Adds a route; a path ending in "/*" matches that prefix. Open routes need no Bearer token. */
    void route(String method, String path, boolean isOpen, Handler h) {
        String key = method + " " + (path.endsWith("*") ? path.substring(0, path.length() - 1) : path);
        (path.endsWith("*") ? prefixRoutes : routes).put(key, h);
        if (isOpen) open.add(key);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        r.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.type = ex.getRequestHeaders().getFirst("Content-Type");
        Raw out;
        try (InputStream in = ex.getRequestBody()) {
            r.raw = in.readAllBytes();
            out = dispatch(r);
        } catch (Exception e) {
            log("error on " + r.method + " " + r.path + ": " + e);
            out = Raw.json(envelope("failure", "Internal error: " + e.getMessage(), JsonNull.INSTANCE, "internal"));
            out = new Raw(500, out.type, out.body);
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
        if (r.path.equals(stopAfter)) stop();
    }

    private Raw dispatch(Req r) throws Exception {
        String key = r.method + " " + r.path;
        Handler h = routes.get(key);
        if (h == null) for (Map.Entry<String, Handler> e : prefixRoutes.entrySet())
            if (key.startsWith(e.getKey())) { h = e.getValue(); key = e.getKey(); break; }
        if (h == null) return new Raw(404, "application/json; charset=UTF-8",
                GSON.toJson(envelope("failure", "No such endpoint: " + r.method + " " + r.path, JsonNull.INSTANCE, "not_found")).getBytes(StandardCharsets.UTF_8));
        boolean json = r.raw.length > 0 && !key.startsWith("PUT /upload/");
        synchronized (store) {
            if (!open.contains(key)) {
                String token = r.auth != null && r.auth.startsWith("Bearer ") ? r.auth.substring(7).trim() : "";
                r.user = store.userForToken(token);
                if (r.user == null) {
                    log("401 " + r.method + " " + r.path);
                    return new Raw(401, "application/json; charset=UTF-8", GSON.toJson(envelope("failure", "Session expired, please log in again", JsonNull.INSTANCE, "unauthorized")).getBytes(StandardCharsets.UTF_8));
                }
                r.token = token;
            }
            try {
                if (json) r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                Object res = h.handle(r);
                return res instanceof Raw ? (Raw) res : Raw.json(envelope("success", "OK", res == null ? JsonNull.INSTANCE : GSON.toJsonTree(res), ""));
            } catch (Fail f) {
                log("failure on " + r.method + " " + r.path + ": " + f.getMessage());
                return Raw.json(envelope("failure", f.getMessage(), JsonNull.INSTANCE, f.code));
            } catch (com.google.gson.JsonParseException e) {
                return Raw.json(envelope("failure", "The request body is not valid JSON", JsonNull.INSTANCE, "bad_request"));
            }
        }
    }

    static JsonObject envelope(String status, String message, JsonElement data, String code) {
        JsonObject o = obj("status", status, "message", message, "data", data, "code", "success".equals(status) ? "200" : code,
                "total_pages", 1, "current_page", 1);
        o.addProperty("errorCode", code);
        return o;
    }

    // ---- small helpers shared by the handlers ----

    /** A JSON object from key/value pairs; values may be JSON elements, strings, numbers, booleans, lists or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        try { return e == null || e.isJsonNull() ? def : e.getAsInt(); } catch (RuntimeException x) { return def; }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    static JsonObject sub(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    String hmac(String s) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(m.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String randomId(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
