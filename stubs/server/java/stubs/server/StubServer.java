package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working stand-in for the app's backend, which can't be had, and for its SMS gateway (codes are printed as
 * "SMS code for &lt;mobile&gt;: &lt;code&gt;" and readable through {@link #lastSmsCode}). It keeps its data in memory
 * ({@link Store}) and computes what the app expects, from the app's own code (see the server-api reading).
 * <p>
 * One HTTP context "/" serves every path of every app host (the paths never clash; point all hosts here, e.g. with
 * the system property xzj.server). Each path goes to the {@link Handler} an area ({@link Routes}) registered for it.
 * The reply is always HTTP 200 with the app's envelope (see {@link Result}): status 1 on success; status -1 with a
 * returnCode and a returnMsg on failure; XZJ-1008 for a missing, unknown or stale session token on an endpoint that
 * needs one; XZJ-404 for an unknown path (logged).
 * <p>
 * Use: {@code String base = StubServer.start(0);} (0 = a free port; returns "http://127.0.0.1:PORT/"), then
 * {@link #stop()}. Each start has a fresh store. Alone: {@code java stubs.server.StubServer [port [host]]} (port
 * 8080 by default) prints its URL and serves until killed. System properties: stub.quiet=true hides the per-call
 * log; stub.data=DIR reads seed files from DIR; stub.sessionTtlMinutes (default 1440).
 * <p>
 * To add an area: write a class implementing {@link Routes} and put it in {@link #areas()}.
 */
public final class StubServer {

    /** The areas, in registration order. Each path may be registered by one area only. */
    static List<Routes> areas() {
        return Arrays.<Routes>asList(
                new AuthRoutes(),
                new AccountRoutes(),
                new MainRoutes(),
                new EnterpriseRoutes(),
                new PartnerRoutes(),
                new ItemRoutes(),
                new PurchaseRoutes(),
                new InRoutes(),
                new SaleRoutes(),
                new OtherWareRoutes(),
                new FinanceRoutes());
    }

    private static final boolean QUIET = Boolean.getBoolean("stub.quiet");
    private static final Gson GSON = new Gson();
    private static StubServer current;

    private final Store store = new Store();
    private final RouteTable routes = new RouteTable();
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    private StubServer() {
    }

    // ------------------------------------------------------------------ public API

    /** Starts a fresh server on 127.0.0.1 (port 0 = any free port), stopping one already running; returns its URL. */
    public static String start(int port) {
        return start("127.0.0.1", port);
    }

    /** Same, on the given interface (e.g. "0.0.0.0" to let a device on the network in). */
    public static synchronized String start(String host, int port) {
        stop();
        StubServer s = new StubServer();
        for (Routes area : areas()) {
            area.register(s.routes, s.store);
        }
        try {
            s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on " + host + ":" + port + ": " + e.getMessage(), e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        String shownHost = "0.0.0.0".equals(host) ? "127.0.0.1" : host;
        s.url = "http://" + shownHost + ":" + s.http.getAddress().getPort() + "/";
        current = s;
        return s.url;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.pool.shutdownNow();
            current = null;
        }
    }

    /** The running server's URL, or null. */
    public static synchronized String url() {
        return current == null ? null : current.url;
    }

    /** The running server's store (for tests that arrange or inspect data), or null. Lock it while using it. */
    public static synchronized Store store() {
        return current == null ? null : current.store;
    }

    /** The last SMS code sent to this mobile by the running server, or null. */
    public static String lastSmsCode(String mobile) {
        Store s = store();
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return Store.str(s.find(Store.SMS_CODES, "mobile", mobile), "code");
        }
    }

    /** Serves alone: args = [port (default 8080) [host (default 127.0.0.1)]]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        String base = start(host, port);
        System.out.println("Stub server listening on " + base);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        try {
            new java.util.concurrent.CountDownLatch(1).await(); // serve until the process is killed
        } catch (InterruptedException e) {
            stop();
        }
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        JsonObject envelope;
        byte[] file = null;
        List<String> cookies = null;
        try {
            String path = normalise(ex.getRequestURI().getRawPath());
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> headers = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
                }
            }
            Map<String, String> cookieMap = parseCookies(ex.getRequestHeaders().get("Cookie"));
            String type = headers.get("content-type");
            boolean jsonBody = (type != null && type.toLowerCase(Locale.ROOT).contains("json"))
                    || body.trim().startsWith("{");
            Map<String, String> form = jsonBody ? new HashMap<String, String>() : parseForm(body);
            Result result;
            synchronized (store) {
                result = dispatch(path, query, form, headers, cookieMap, jsonBody ? body : null);
                envelope = result.toJson();
            }
            cookies = result.cookies();
            file = result.file();
            if (!QUIET) {
                System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + result.status() + " "
                        + result.returnCode());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            envelope = Result.fail("XZJ-500", "服务器内部错误: " + t).toJson();
        }
        byte[] bytes = file != null ? file : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if (cookies != null) {
            for (String c : cookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private Result dispatch(String path, Map<String, String> query, Map<String, String> form,
                            Map<String, String> headers, Map<String, String> cookies, String rawJson) {
        Handler handler = routes.lookup(path);
        if (handler == null) {
            System.err.println("[stub] unknown path: " + path);
            return Result.fail("XZJ-404", "接口不存在: " + path);
        }
        try {
            Request req = new Request(path, query, form, headers, cookies, rawJson, store);
            req.resolveSession();
            if (handler.needsSession() && req.session() == null) {
                return Result.fail(Result.UN_LOGIN, "未能识别该登录凭证");
            }
            Result r = handler.handle(req);
            return r == null ? Result.ok() : r;
        } catch (Fail f) {
            return Result.fail(f.code(), f.getMessage());
        } catch (Exception e) {
            System.err.println("[stub] " + path + " failed:");
            e.printStackTrace();
            return Result.fail("XZJ-500", "服务器内部错误: " + e);
        }
    }

    /** "/user/pwdLogin/" -> "user/pwdLogin". */
    static String normalise(String path) {
        String p = path == null ? "" : decode(path);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!out.containsKey(key)) {
                out.put(key, value);
            }
        }
        return out;
    }

    private static Map<String, String> parseCookies(List<String> headers) {
        Map<String, String> out = new HashMap<String, String>();
        if (headers == null) {
            return out;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    out.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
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

    /**
     * The path table: keys are normalised on put, a path put twice is an error (two areas claiming one path), and
     * lookup falls back to ignoring case (the app has ent/enterprise/InviteCusVen/* and inviteCusVen/* twins).
     */
    private static final class RouteTable extends LinkedHashMap<String, Handler> {

        private static final long serialVersionUID = 1L;

        @Override
        public Handler put(String path, Handler handler) {
            String key = normalise(path);
            if (containsKey(key)) {
                throw new IllegalStateException("path registered twice: " + key);
            }
            return super.put(key, handler);
        }

        @Override
        public void putAll(Map<? extends String, ? extends Handler> all) {
            for (Map.Entry<? extends String, ? extends Handler> e : all.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }

        Handler lookup(String path) {
            Handler h = get(path);
            if (h != null) {
                return h;
            }
            for (Map.Entry<String, Handler> e : entrySet()) {
                if (e.getKey().equalsIgnoreCase(path)) {
                    return e.getValue();
                }
            }
            return null;
        }
    }
}
