// Stands in for the app's server: a plain JDK HTTP server that answers the paths of
// http/ApiService from the in-memory data of Store, in the reply shape of the app's beans
// ({"code": "200", "message": ..., "data": ...}).
package com.brimetix.paperbank.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table (path to handler) over one HttpServer bound to 127.0.0.1. Start it with
 * {@link #start(int)} (0 picks a free port) and point the app at {@link #getBaseUrl()} through the
 * system property {@code paperbank.server}. Every reply is HTTP 200 with a JSON body whose
 * {@code code} is a string: "200" on success, "700" when the request needs a user and carries none
 * the server knows (the app treats that as an expired token), "400" for a refused request, with a
 * readable {@code message}. A path with no route gets HTTP 404. The text {@link #SELF} in the seed
 * stands for this server's root URL, known only once it runs: replies carry the URL itself, so
 * the pictures the seed names are loaded from here.
 */
public class StubServer {

    /** One endpoint: reads the decoded request, returns the whole reply object. */
    public interface Handler {
        JsonObject handle(Request request);
    }

    private static final Gson GSON = new Gson();
    /** Seed text for this server's root URL, e.g. "{server}/img/picture.png". */
    public static final String SELF = "{server}/";

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;

    public StubServer() {
        store = Store.load("stubserver/seed.json");
        UserRoutes.register(this, store);
        HomeRoutes.register(this, store);
        ShopRoutes.register(this, store);
        ShredderRoutes.register(this, store);
        MyRoutes.register(this, store);
        WalletRoutes.register(this, store);
        SecurityRoutes.register(this, store);
        AccountRoutes.register(this, store);
        // The one small plain picture the seed's image URLs name.
        file("/img/picture.png", resource("stubserver/picture.png"));
    }

    /** Adds or replaces the handler of a path, e.g. "/admin/auth". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private final Map<String, byte[]> files = new HashMap<>();

    /** Serves bytes at a path as a file (a GET of it answers them), e.g. an update APK or a picture. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The handler of a path, or null: lets a route add to another's path and pass the rest on. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    public Store getStore() {
        return store;
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server's root, e.g. "http://127.0.0.1:40123/", as the app's base URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last SMS code sent to the phone through /admin/sendMes, or null if none was sent. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Ends every session of the user with this phone: their next request that needs a user gets 700. */
    public void expireSession(String phone) {
        store.expire(phone);
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = reply("200", "success");
        reply.add("data", data);
        return reply;
    }

    public static JsonObject fail(String message) {
        return reply("400", message);
    }

    public static JsonObject tokenExpired() {
        return reply("700", "token过期，请重新登录");
    }

    private static JsonObject reply(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // getPath() is decoded, so "/biz/bargain%20" (an ApiService path with a trailing blank)
        // arrives as "/biz/bargain " and is trimmed.
        String path = exchange.getRequestURI().getPath().trim();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (files.containsKey(path)) {
            String type = URLConnection.guessContentTypeFromName(path);
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, files.get(path).length);
            exchange.getResponseBody().write(files.get(path));
            exchange.close();
            return;
        }
        Handler handler = routes.get(path);
        int status = 200;
        JsonObject reply;
        if (handler == null) {
            status = 404;
            reply = reply("404", "no such path: " + path);
        } else {
            try {
                reply = handler.handle(Request.decode(exchange));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply = reply("500", String.valueOf(e));
            }
        }
        byte[] bytes = GSON.toJson(reply).replace(SELF, getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] resource(String name) {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server by hand: {@code StubServer [port]} (no port = a free one). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("paperbank stand-in server at " + server.getBaseUrl()
                + " (run the app with -Dpaperbank.server=" + server.getBaseUrl() + ")");
    }
}
