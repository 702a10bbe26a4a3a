// Stand-in for the SDK's backend: a loopback HTTP server that serves the config stored for an app key
// (GET /config/<appKey>) and records the body of every POST it gets.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInBackend {
    private static final String CONFIG_PATH = "/config/";
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final List<String> posted = new ArrayList<>();
    private final HttpServer server;

    // Starts on 127.0.0.1 on a free port.
    public StandInBackend() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    // The base URL for the SDK's backend setting.
    public String getBaseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public void setConfig(String appKey, String configJson) {
        this.configs.put(appKey, configJson);
    }

    // The bodies posted so far, oldest first.
    public synchronized List<String> getPosted() {
        return new ArrayList<>(this.posted);
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("POST".equals(method)) {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (this) {
                this.posted.add(body);
            }
            answer(exchange, 200, "{}");
        } else if ("GET".equals(method) && path.startsWith(CONFIG_PATH) && this.configs.containsKey(path.substring(CONFIG_PATH.length()))) {
            answer(exchange, 200, this.configs.get(path.substring(CONFIG_PATH.length())));
        } else {
            answer(exchange, 404, "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
