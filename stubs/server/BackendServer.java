/*
 * Stand-in for the app's backend servers (the hosts that HostConfig and the *Urls classes name):
 * a small working HTTPS server on JDK com.sun.net.httpserver and Gson. Its state is loaded from
 * stubs/server/data.json (or the file that the system property michat.server.data names) and
 * every endpoint computes its answer from that state and the request, in the envelope that
 * BaseResponse reads: {"errno":0,"content":"...","data":...}. Pictures are plain placeholder
 * PNGs that it draws itself under /img/. Its TLS key is the self-signed one (127.0.0.1, localhost)
 * that the build makes in target/stand-in.p12 (build/resources.sh), or the PKCS12 keystore that
 * the system properties michat.server.keystore and michat.server.keystore.password name.
 *
 * Start: BackendServer.start(0) in a test (a free loopback port), or
 * java -cp <classes>:<gson.jar> server.BackendServer [port] [data.json].
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** One endpoint: computes the answer's data (or a {@link Reply}) from the request. */
    public interface Endpoint {
        Object handle(Req req) throws ApiError;
    }

    /** An answer whose envelope carries more top-level keys beside data (lasttime, pagenum...). */
    public static final class Reply {
        final JsonElement data;
        final JsonObject extra = new JsonObject();
        String content = "ok";

        public Reply(JsonElement data) {
            this.data = data;
        }

        public Reply put(String key, Object value) {
            extra.add(key, Json.of(value));
            return this;
        }

        public Reply content(String text) {
            content = text;
            return this;
        }
    }

    private final HttpServer http;
    private final State state;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        Endpoints.register(routes);
        DatingEndpoints.register(routes);
        AccountEndpoints.register(routes);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 and the given port (0: a free one) with the default data. */
    public static BackendServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static BackendServer start(int port, File data) throws IOException {
        State state = State.load(data);
        HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        BackendServer server = new BackendServer(http, state);
        http.start();
        return server;
    }

    /** TLS with the key of the keystore that michat.server.keystore names (default: the build's). */
    private static SSLContext tlsContext() throws IOException {
        char[] password = System.getProperty("michat.server.keystore.password", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("michat.server.keystore", "target/stand-in.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException("no TLS key in the keystore", e);
        }
    }

    public static File defaultDataFile() {
        return new File(System.getProperty("michat.server.data", "stubs/server/data.json"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address that the app's HostConfig/MiChatApplication.HOST must name. */
    public String host() {
        return "127.0.0.1";
    }

    public State state() {
        return state;
    }

    /** The paths that have an endpoint. */
    public java.util.Set<String> paths() {
        return routes.keySet();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8009;
        File data = args.length > 1 ? new File(args[1]) : defaultDataFile();
        BackendServer server = start(port, data);
        System.out.println("backend stand-in on https://" + server.host() + ":" + server.port()
                + " (" + server.routes.size() + " endpoints, data " + data + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] png = state.image(path.substring(5));
                send(ex, 200, "image/png", png);
                return;
            }
            if (path.startsWith("/page/")) {
                JsonObject page = state.page(path.substring(6));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "no such page"
                        : "<html><head><title>" + Json.str(page, "title") + "</title></head><body><h3>" + Json.str(page, "title")
                        + "</h3><p>" + Json.str(page, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, params, files);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String base = "https://" + (hostHeader != null ? hostHeader : host() + ":" + port());
            JsonObject envelope;
            synchronized (state) {
                envelope = answer(new Req(path, params, files, ex.getRequestHeaders(), base, state));
            }
            send(ex, 200, "application/json; charset=utf-8",
                    envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            JsonObject envelope = error(500, "server error: " + t);
            send(ex, 200, "application/json; charset=utf-8",
                    envelope.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(Req req) {
        Endpoint endpoint = routes.get(req.path);
        if (endpoint == null) {
            return error(ApiError.UNKNOWN_PATH, "unknown path " + req.path);
        }
        try {
            Object result = endpoint.handle(req);
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(Json.of(result));
            JsonObject envelope = new JsonObject();
            envelope.addProperty("errno", 0);
            envelope.addProperty("content", reply.content);
            envelope.add("data", reply.data == null ? JsonNull.INSTANCE : reply.data);
            for (Map.Entry<String, JsonElement> e : reply.extra.entrySet()) {
                envelope.add(e.getKey(), e.getValue());
            }
            return envelope;
        } catch (ApiError e) {
            JsonObject envelope = error(e.errno, e.getMessage());
            envelope.add("data", e.data);
            return envelope;
        }
    }

    private static JsonObject error(int errno, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errno", errno);
        envelope.addProperty("content", message);
        envelope.add("data", new JsonObject());
        return envelope;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }
}
