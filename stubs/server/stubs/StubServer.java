package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (README, "Stand-ins"): a small HTTP server on this machine that
 * answers every API path (api/, imapi/, imlocapi/, locapi/, museapi/, anyplace_api/navigation/) by
 * its last segment. A name with a data file stubs/data/NAME.json answers that file's records,
 * keeping those whose fields equal the request's parameters of the same name; a name without one
 * is an action (record, check_login, set_beacon...): it is kept in {@link #received} and answered
 * with the parameters it got. Answers use the app's envelope {result, error_message, data}.
 */
public final class StubServer {
    private final HttpServer server;
    private final Path data;
    /** Actions received, in order, by name. */
    public final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();

    public StubServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's setting points at, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject answer = new JsonObject();
        Path file = data.resolve(name + ".json");
        int status = 200;
        if (Files.exists(file)) {
            answer.addProperty("result", "true");
            answer.add("data", select(JsonParser.parseString(Files.readString(file)), params));
        } else if (name.isEmpty()) {
            status = 404;
            answer.addProperty("result", "false");
            answer.addProperty("error_message", "no such API: " + path);
        } else {
            synchronized (received) {
                received.computeIfAbsent(name, k -> new ArrayList<>()).add(params);
            }
            answer.addProperty("result", "true");
            answer.add("data", new Gson().toJsonTree(params));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The records of an array whose fields match the parameters they share; anything else as it is. */
    private static JsonElement select(JsonElement all, Map<String, String> params) {
        if (!all.isJsonArray()) return all;
        JsonArray kept = new JsonArray();
        for (JsonElement record : all.getAsJsonArray()) {
            boolean keep = true;
            if (record.isJsonObject()) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    JsonElement field = record.getAsJsonObject().get(p.getKey());
                    if (field != null && field.isJsonPrimitive() && !field.getAsString().equals(p.getValue())) keep = false;
                }
            }
            if (keep) kept.add(record);
        }
        return kept;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** java stubs.StubServer [port] [data dir]: serves until stopped. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("stub server at " + s.url());
    }
}
