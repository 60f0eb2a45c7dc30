// Stand-in for the app's remote API host and the ip-api.com lookup service: a local HTTP
// server on 127.0.0.1 serving stubs/apihost/data/ and answering /json/{ip} from data/ip.json.
package apihost;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class LocalApiServer {
    private static final Path DATA = Paths.get("stubs", "apihost", "data").toAbsolutePath().normalize();

    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final HttpServer server;

    private LocalApiServer(HttpServer server) {
        this.server = server;
    }

    public static LocalApiServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalApiServer api = new LocalApiServer(server);
        server.createContext("/", api::handle);
        server.start();
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, TEXT, "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/json/")) {
                String ip = path.substring("/json/".length());
                if (ip.isEmpty()) {
                    ip = ex.getRemoteAddress().getAddress().getHostAddress();
                }
                lookup(ex, ip);
            } else {
                serveFile(ex, path);
            }
        }
    }

    private void lookup(HttpExchange ex, String ip) throws IOException {
        String table = Files.readString(DATA.resolve("ip.json"));
        JsonElement place = new Gson().fromJson(table, JsonObject.class).get(ip);
        if (place == null || !place.isJsonObject()) {
            send(ex, 404, JSON, "{\"status\":\"fail\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The stub's success answer carries only query, country, countryCode, city and timezone,
        // with no "status":"success" field, unlike ip-api.com, which sends that field and more.
        JsonObject out = new JsonObject();
        out.addProperty("query", ip);
        for (String key : new String[] {"country", "countryCode", "city", "timezone"}) {
            out.add(key, place.getAsJsonObject().get(key));
        }
        send(ex, 200, JSON, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = DATA.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
            send(ex, 404, TEXT, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        byte[] body = Files.readAllBytes(file);
        if (name.endsWith(".json")) {
            String text = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl());
            send(ex, 200, JSON, text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", body);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
