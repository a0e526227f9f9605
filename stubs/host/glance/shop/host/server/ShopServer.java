/*
 * Stand-in for the shop's PHP back end (a server that can't be had here): a small HTTP server on
 * 127.0.0.1 that answers the routes the app calls (`index.php?...&r=<route>`, `api.php?...&r=<route>`
 * and bare paths) with the JSON shape that BaseResponse / BaseListResponse read. Its state lives in
 * memory, seeded from stubs/data/shop.json; every answer is computed from the request and that
 * state by the route groups (CommonRoutes, ...). Sign-in is not rebuilt: the server issues no
 * sessions, so a request that carries any X-Csrf-Token is answered with status 401.
 * Settings: shop.server.port (default 0, any free port), shop.server.data (the seed file). Once
 * started it sets shop.server.url, which the app's ApiModule reads as its base URL.
 */
package glance.shop.host.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ShopServer {

    /** Answers one route from the request and the server's state; returns the response's result. */
    public interface Route {
        Object handle(Request request, JsonObject state);
    }

    /** A refused request: answered with this status and message, and no result. */
    public static class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }

        public Refusal(String message) {
            this(0, message);
        }
    }

    private static ShopServer instance;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Path dataDir;
    private JsonObject state;

    private ShopServer() throws IOException {
        Path data = Paths.get(System.getProperty("shop.server.data", "stubs/data/shop.json"));
        dataDir = data.toAbsolutePath().getParent();
        state = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        int port = Integer.parseInt(System.getProperty("shop.server.port", "0"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        CommonRoutes.register(this);
        AddressRoutes.register(this);
        ShopHomeRoutes.register(this);
        UserRoutes.register(this);
        GoodsRoutes.register(this);
        CartRoutes.register(this);
        GroupBuyRoutes.register(this);
        CreateOrderRoutes.register(this);
        OrderRoutes.register(this);
        http.start();
        System.setProperty("shop.server.url", url());
    }

    /** Starts the server once per process; later calls return the running one. */
    public static synchronized ShopServer start() throws IOException {
        if (instance == null) {
            instance = new ShopServer();
        }
        return instance;
    }

    /** Puts the state back to the seed, so that one run's changes don't reach the next. */
    public synchronized void reset() throws IOException {
        Path data = Paths.get(System.getProperty("shop.server.data", "stubs/data/shop.json"));
        state = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    /** Where util.uploader keeps the uploaded files; they are served under /uploads/. */
    static Path uploads() throws IOException {
        return Files.createDirectories(Paths.get(System.getProperty("java.io.tmpdir"), "shop-server-uploads"));
    }

    public synchronized JsonObject state() {
        return state;
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/") || path.startsWith("/uploads/")) {
                Path file = (path.startsWith("/images/") ? dataDir.resolve("images") : uploads())
                        .resolve(Paths.get(path).getFileName().toString());
                send(exchange, Files.exists(file) ? 200 : 404, "image/png", Files.exists(file) ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            Request request = new Request(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            String name = request.param("r");
            if (name == null) {
                name = path.substring(path.indexOf("/app/") < 0 ? 1 : path.indexOf("/app/") + 5);
            }
            Route route = routes.get(name);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = new JsonObject();
            String token = exchange.getRequestHeaders().getFirst("X-Csrf-Token");
            if (token != null && !token.isEmpty()) {
                body.addProperty("status", 401);
                body.addProperty("message", "登录已过期, 请重新登录");
            } else {
                try {
                    Object result;
                    synchronized (this) {
                        result = route.handle(request, state);
                    }
                    body.addProperty("status", 1);
                    body.addProperty("message", "success");
                    body.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                } catch (Refusal refusal) {
                    body.addProperty("status", refusal.status);
                    body.addProperty("message", refusal.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The query and form fields of one request, and the files of a multipart body. */
    public static class Request {
        private final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Request(String query, String contentType, byte[] body) {
            parseForm(query);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                Multipart.parse(contentType, body, params, files);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public long longParam(String name, long fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value.trim());
        }

        public Map<String, byte[]> files() {
            return files;
        }
    }
}
