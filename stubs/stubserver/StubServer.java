// Stands in for the app's backend: a small local replacement server (JDK HttpServer + Gson) that does the real work on
// data it keeps in memory: catalogue, AI tasks (with a renderer stand-in), check-in, points, account and SMS login,
// goods and orders (billing always answers unpaid), and file storage for uploads and placeholder media.
// Start: java -cp <classes>:<gson jar> stubserver.StubServer [port]   (or -Dstub.port=N; default 8088; 127.0.0.1 only)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The replacement backend. Every API answer is {@code {"code":0,"msg":"ok","data":...}} with HTTP 200; an error has a
 * code other than 0 and a msg. The user comes from the {@code token} header, issued by SMS login.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8088;
    private static final int MAX_BODY = 50 * 1024 * 1024;
    private static final List<StubServer> RUNNING = new CopyOnWriteArrayList<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final StubBackend backend;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final List<String> path;
        final Map<String, List<String>> query;
        final String token;
        final byte[] body;
        final Map<String, String> vars = new LinkedHashMap<>();

        Req(String method, List<String> path, Map<String, List<String>> query, String token, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.token = token;
            this.body = body;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qAll(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) {
                    if (!part.isBlank()) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }

        int qInt(String name, int dflt) {
            return StubBackend.parseInt(q(name), name, dflt);
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                throw StubBackend.bad("a JSON body is required");
            }
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) {
                    throw StubBackend.bad("the body must be a JSON object");
                }
                return e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw StubBackend.bad("malformed JSON body");
            }
        }
    }

    private interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(List<String> path, Map<String, String> vars) {
            if (path.size() != pattern.length) {
                return false;
            }
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    found.put(p.substring(1, p.length() - 1), path.get(i));
                } else if (!p.equals(path.get(i))) {
                    return false;
                }
            }
            vars.putAll(found);
            return true;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        StubCatalogue catalogue;
        try {
            catalogue = StubCatalogue.load(baseUrl);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        backend = new StubBackend(catalogue, baseUrl);
        AtomicInteger n = new AtomicInteger();
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port) and returns it, running. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            RUNNING.add(s);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port + ": " + e.getMessage(), e);
        }
    }

    public void stop() {
        RUNNING.remove(this);
        http.stop(0);
        executor.shutdownNow();
    }

    /** {@code http://localhost:<port>/} */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The last SMS code "sent" to the phone by any running server (tests), or null. */
    public static String lastSmsCode(String phone) {
        for (StubServer s : RUNNING) {
            String code = s.backend.lastSmsCode(phone);
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    /**
     * Test code only (the app has no way to reach it): marks the order paid and grants what its goods give (VIP days,
     * points). False when no running server holds an unpaid order with that number.
     */
    public static boolean markOrderPaid(String orderId) {
        for (StubServer s : RUNNING) {
            if (s.backend.markOrderPaid(orderId)) {
                return true;
            }
        }
        return false;
    }

    /** Tests: finishes every pending or running task of every running server now; returns how many. */
    public static int completeAllTasks() {
        int n = 0;
        for (StubServer s : RUNNING) {
            n += s.backend.completeAllTasks();
        }
        return n;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : Integer.getInteger("stub.port", DEFAULT_PORT);
        StubServer s = start(port);
        System.out.println("[stub-server] listening on " + s.getBaseUrl() + " (127.0.0.1 only)");
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        forever.await();
    }

    // ------------------------------------------------------------------------------------------------ routes

    private void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    private void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    private void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, h));
    }

    private void registerRoutes() {
        StubBackend b = backend;
        // the app's AiApi
        get("ai-camera/channels/list", r -> b.tabs());
        get("ai/home/list/v2/{tabId}", r -> b.homeModules(r.vars.get("tabId")));
        get("ai/home/hotWords", r -> b.hotWords());
        get("ai/home/tags", r -> b.tags());
        get("ai/home/templates/random-two", r -> b.randomTemplates());
        get("ai/home/templates/trial-configs", r -> b.trialConfigs());
        get("ai/home/templates/{id}", r -> b.template(r.vars.get("id"), r.q("capabilityType")));
        get("ai/home/search", r -> b.search(r.q("keyword")));
        post("ai/task/submit", r -> b.submitTask(r.token, r.json()));
        post("ai/task/incentive-videos", r -> b.watchReward(r.token, r.json()));
        get("ai/task/list", r -> b.taskList(r.token, r.q("userId"), r.qInt("page", 1), r.qInt("size", 20)));
        delete("ai/task/user-logout/{userId}", r -> b.deleteUserTasks(r.token, r.vars.get("userId")));
        get("upload/cos/sts", r -> b.cosCredentials(r.token));
        get("ai/img/portrait/list", r -> b.pagedTemplates("portraits", r.qInt("page", 1), r.qInt("size", 20), null));
        get("ai/video/dance/list", r -> b.pagedTemplates("dances", r.qInt("page", 1), r.qInt("size", 20), r.q("name")));
        get("video/hot_dance/list", r -> b.pagedTemplates("hotDances", r.qInt("page", 1), r.qInt("size", 20), null));
        // CheckInApi
        post("checkin/checkin", r -> b.checkIn(r.token, r.json()));
        get("checkin/unchecked-days", r -> b.uncheckedDays(r.token, r.q("yearMonth")));
        get("checkin/weekly/{userId}", r -> b.weekly(r.token, r.vars.get("userId"), r.qAll("dateArray")));
        // PointsApi
        get("user-centre/app/account-point/flow/page", r -> b.pointsFlow(r.token,
                StubBackend.parseBool(r.q("pointCondition"), "pointCondition"),
                r.qInt("page", 1), r.qInt("pageSize", Integer.MIN_VALUE)));
        get("pay-centre/app/goods-point/group-test/type/not", r -> b.videoCosts());
        // the framework's AhzyApi
        post("user-centre/app/sms/send", r -> b.sendSms(r.json()));
        post("user-centre/app/login/sms", r -> b.smsLogin(r.json()));
        post("user-centre/app/user/bind-phone", r -> b.bindPhone(r.token, r.json()));
        get("user-centre/app/user/info", r -> b.currentUser(r.token));
        post("user-centre/app/user/logout", r -> b.logout(r.token));
        post("user-centre/app/user/delete", r -> b.deleteAccount(r.token));
        get("user-centre/app/account-point", r -> b.accountPoint(r.token));
        post("user-centre/app/account-point/consume", r -> b.consumePoints(r.token, r.json()));
        get("user-centre/app/reward/unlocked", r -> b.rewardUnlocked(r.token));
        post("customer-service/service-id", r -> b.customerServiceId(r.token));
        get("user-centre/app/config", r -> b.appConfig());
        get("pay-centre/app/goods", r -> b.goods(r.qAll("types")));
        post("pay-centre/app/order", r -> b.createOrder(r.token, r.json()));
        get("pay-centre/app/order/{orderNo}/status", r -> b.orderStatus(r.vars.get("orderNo")));
    }

    // ------------------------------------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (rawPath.startsWith("/storage/")) {
                storage(ex, method, decodePath(rawPath.substring("/storage/".length())));
                return;
            }
            if (rawPath.startsWith("/media/")) {
                media(ex, method, decodePath(rawPath.substring("/media/".length())), query);
                return;
            }
            List<String> path = new ArrayList<>();
            for (String seg : rawPath.split("/")) {
                if (!seg.isEmpty()) {
                    path.add(decodePath(seg));
                }
            }
            byte[] body = readBody(ex);
            Req req = new Req(method, path, query, ex.getRequestHeaders().getFirst("token"), body);
            answer(ex, route(req));
        } catch (RuntimeException e) {
            System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            answer(ex, envelope(500, "server error: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> vars = new LinkedHashMap<>();
            if (route.matches(req.path, vars)) {
                pathKnown = true;
                if (route.method.equals(req.method)) {
                    req.vars.putAll(vars);
                    try {
                        return envelope(0, "ok", route.handler.handle(req));
                    } catch (StubBackend.ApiException e) {
                        return envelope(e.code, e.getMessage(), null);
                    }
                }
            }
        }
        return pathKnown ? envelope(405, "method not allowed", null)
                : envelope(404, "no such endpoint: /" + String.join("/", req.path), null);
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data
                : gson.toJsonTree(data));
        return o;
    }

    private void answer(HttpExchange ex, JsonObject envelope) throws IOException {
        JsonObject out = envelope;
        if (out.get("data").isJsonNull()) {
            out = out.deepCopy();
            out.remove("data");
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void storage(HttpExchange ex, String method, String key) throws IOException {
        try {
            StubBackend.checkKey(key);
        } catch (StubBackend.ApiException e) {
            answer(ex, envelope(e.code, e.getMessage(), null));
            return;
        }
        switch (method) {
            case "PUT":
            case "POST": {
                byte[] body = readBody(ex);
                backend.put(key, body);
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                answer(ex, envelope(0, "ok", backend.storageUrl(key)));
                return;
            }
            case "GET":
            case "HEAD": {
                byte[] bytes = backend.get(key);
                if (bytes == null) {
                    raw(ex, method, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    raw(ex, method, 200, StubMedia.contentType(key), bytes);
                }
                return;
            }
            default:
                raw(ex, method, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void media(HttpExchange ex, String method, String path, Map<String, List<String>> query) throws IOException {
        Map<String, String> single = new LinkedHashMap<>();
        query.forEach((k, v) -> single.put(k, v.isEmpty() ? "" : v.get(0)));
        byte[] bytes = method.equals("GET") || method.equals("HEAD") ? StubMedia.media(path, single) : null;
        if (bytes == null) {
            raw(ex, method, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            raw(ex, method, 200, StubMedia.contentType(path), bytes);
        }
    }

    private static void raw(HttpExchange ex, String method, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                if (out.size() + n > MAX_BODY) {
                    throw StubBackend.bad("body too large");
                }
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** Percent-decoding of a path ('+' stays '+'). */
    private static String decodePath(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
