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
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (README, "Stand-ins"): a small HTTP server on this machine that
 * answers every API path (api/, imapi/, imlocapi/, locapi/, museapi/, anyplace_api/navigation/) by
 * its last segment. A name with a data file stubs/data/NAME.json answers that file's records,
 * keeping those whose fields equal the request's parameters of the same name, or whose list field
 * holds the value (lat and lng are the caller's position and filter nothing), or, for a data object
 * keyed by zones, that zone's entry ({} for a zone without one); a data file in a folder named as the path's prefix
 * (imapi/NAME.json) answers that prefix alone, for a name the app reads in two shapes. A name
 * without one is an action (record, set_beacon...): it is kept in {@link #received} and answered
 * with the parameters it got. Answers use the app's envelope {result, error_message, data}.
 * <p>
 * Computed answers: get_event keeps, inside each category, the events that match the search (e_id, q in
 * title or content, begin/end as yyyyMMdd or yyyy/MM/dd against the schedule dates, zone, area, target, fee,
 * form, featured=Y); get_floor keeps on each floor the places matching keyword (in the name) and
 * category (ac_id). Members: fb_login, google_login and login take the parameter JSON {id, name,
 * email}, sign the member in (one account per provider and id) and answer the member with a new
 * login_token; check_login, get_user_info, logout and revoke_user need a live login_token, else
 * they answer result "false" with an error_message. Stamps: generate_task_qr gives a signed-in
 * member a code for a task that expires in 300 s (the code carries its expiry), wf_task_qr (sent
 * signed in) refuses an expired code and stamps a live one once for that member; get_task
 * marks ta_done, get_user_info counts seal_num from those stamps and names a member's sites (so) as
 * get_user_info.json lists them by the member's google_id or fb_id, and get_user_seal_status adds
 * to each stamp set's seal_num the member's stamped tasks of that set (ss_id). Missions:
 * get_mission_complete keeps the nine-grid cell (code) a member (u_id) completed in a mission (m_id);
 * get_nine_grid marks those cells ng_complete and the grid Is_finish "Y" once min_num_complete are.
 * <p>
 * get_ninegrid_marketing, get_event_schedule_relation_ap_id, get_user_level, get_zone_info and get_ar_guider answer one object:
 * the first matching record, else {}. get_navi_route_xy and get_navi_nearby_type (no data file)
 * answer a route computed from get_floor.json, see {@link #route}. get_user_task_log_pdf answers a
 * one-page PDF of the stamp sets in get_user_task_log.json stamped within the dates asked.
 * <p>
 * Files the app downloads (AR content, the AR target collection) are served as they are from
 * stubs/data/files/ under /files/; "${backend}" in a data file stands for this server's address.
 * The data's days are written relative to the day the server started ({@link #today}), so they
 * stay ahead of or behind the phone's clock: "${today+4}" is the day four days on (yyyy-MM-dd),
 * "${today-15 yyyy/MM/dd}" one written in the given pattern, "${today+15 epoch}" that day's first
 * second in Unix seconds.
 */
public final class StubServer {
    private final HttpServer server;
    private final Path data;
    /** Actions received, in order, by name. */
    public final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    /** Members by provider and id, and the member each live login token belongs to. */
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    /** The task ids each member (by u_id) has a stamp for. */
    private final Map<String, List<String>> stamps = new LinkedHashMap<>();
    /** The nine-grid cells (codes) each member has completed, by "u_id/m_id". */
    private final Map<String, List<String>> cells = new LinkedHashMap<>();
    private int tokens;
    /** The day the data's relative days ("${today+N}") count from. */
    public final LocalDate today = LocalDate.now();
    private static final Pattern DAY = Pattern.compile("\\$\\{today([+-]\\d+)? ?([^}]*)\\}");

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

    /** A data file's text, its "${backend}" and relative days filled in. */
    private String read(Path file) throws IOException {
        Matcher m = DAY.matcher(Files.readString(file).replace("${backend}", url()));
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            LocalDate day = today.plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
            String format = m.group(2).isEmpty() ? "yyyy-MM-dd" : m.group(2);
            m.appendReplacement(text, format.equals("epoch") ? String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
                    : day.format(DateTimeFormatter.ofPattern(format)));
        }
        return m.appendTail(text).toString();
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
        String dir = path.substring(0, path.lastIndexOf('/'));
        Path file = data.resolve(dir.substring(dir.lastIndexOf('/') + 1)).resolve(name + ".json");
        if (dir.isEmpty() || !Files.exists(file)) file = data.resolve(name + ".json");
        int status = 200;
        if (path.startsWith("/files/") && Files.isRegularFile(data.resolve(path.substring(1)))) {
            byte[] bytes = Files.readAllBytes(data.resolve(path.substring(1)));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        if (name.equals("get_user_task_log_pdf")) {
            byte[] pdf = pdf(taskLog(JsonParser.parseString(read(data.resolve("get_user_task_log.json"))), params));
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
            return;
        }
        if (name.endsWith("login") && !name.equals("check_login")) {
            signIn(name, params.get("parameter"), answer);
        } else if (name.equals("check_login") || name.equals("get_user_info") || name.equals("logout") || name.equals("revoke_user")) {
            member(name, params.get("login_token"), answer);
        } else if (name.equals("generate_task_qr") || name.equals("wf_task_qr")) {
            stamp(name, params, answer);
        } else if (name.equals("get_navi_route_xy") || name.equals("get_navi_nearby_type")) {
            route(name, params, answer);
        } else if (Files.exists(file)) {
            answer.addProperty("result", "true");
            JsonElement all = select(JsonParser.parseString(read(file)), params);
            if (name.equals("get_event")) all = events(all, params);
            if (name.equals("get_task")) all = done(all, params.get("login_token"));
            if (name.equals("get_floor")) all = pois(all, params);
            if (name.equals("get_mission_complete") && params.containsKey("code")) complete(params);
            if (name.equals("get_nine_grid")) all = grid(all, params);
            if (name.equals("get_user_seal_status")) all = seals(all, params.get("login_token"));
            if (ONE.contains(name) && all.isJsonArray()) all = all.getAsJsonArray().isEmpty() ? new JsonObject() : all.getAsJsonArray().get(0);
            answer.add("data", all);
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

    /**
     * The lines of get_user_task_log_pdf: the name asked for, the dates, then each stamp set whose
     * stamp time (trwf_timestamp) falls between start_date and end_date (yyyy-MM-dd, inclusive).
     */
    private static List<String> taskLog(JsonElement log, Map<String, String> params) {
        String start = params.getOrDefault("start_date", ""), end = params.getOrDefault("end_date", "9999");
        List<String> lines = new ArrayList<>(List.of(params.getOrDefault("user_name", ""), start + " - " + end));
        for (JsonElement site : log.getAsJsonObject().getAsJsonArray("user_seal_set_record")) {
            for (JsonElement set : site.getAsJsonObject().getAsJsonArray("seal_set")) {
                String time = string(set.getAsJsonObject(), "trwf_timestamp");
                if (time.compareTo(start) >= 0 && time.substring(0, Math.min(10, time.length())).compareTo(end) <= 0) {
                    lines.add(string(set.getAsJsonObject(), "c_site_name") + ": " + string(set.getAsJsonObject(), "ss_name") + ", " + time);
                }
            }
        }
        return lines;
    }

    /** A one-page PDF (Helvetica, one line each) of the given lines. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
            "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Names the app reads as one object: answered with the first matching record, else {}. */
    private static final List<String> ONE = List.of("get_ninegrid_marketing", "get_event_schedule_relation_ap_id", "get_user_level", "get_zone_info", "get_ar_guider");

    /** Where the caller stands: sent along with a request, never a filter. */
    private static final List<String> POSITIONS = List.of("lat", "lng");

    /** The zones the app asks for (HouseType); an object with an entry object for one of them is keyed by zones. */
    private static final List<String> ZONES = List.of("ntsec", "nmmst", "nmns", "nmmba", "nstm", "tsf");

    /**
     * The records of an array whose fields match the parameters they share (a list field holding the
     * value asked); of an object keyed by zones, the zone asked for ({} for a zone without an entry);
     * anything else as it is.
     */
    private static JsonElement select(JsonElement all, Map<String, String> params) {
        String zone = params.getOrDefault("zone", "");
        if (all.isJsonObject() && ZONES.stream().anyMatch(z -> all.getAsJsonObject().get(z) instanceof JsonObject))
            return all.getAsJsonObject().get(zone) instanceof JsonObject entry ? entry : new JsonObject();
        if (!all.isJsonArray()) return all;
        JsonArray kept = new JsonArray();
        for (JsonElement record : all.getAsJsonArray()) {
            boolean keep = true;
            if (record.isJsonObject()) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (POSITIONS.contains(p.getKey())) continue;
                    JsonElement field = record.getAsJsonObject().get(p.getKey());
                    if (field != null && field.isJsonPrimitive() && !field.getAsString().equals(p.getValue())) keep = false;
                    if (field != null && field.isJsonArray() && !has(record.getAsJsonObject(), p.getKey(), p.getValue())) keep = false;
                }
            }
            if (keep) kept.add(record);
        }
        return kept;
    }

    /** Signs in the member the login JSON names, making the account on its first login. */
    private synchronized void signIn(String provider, String parameter, JsonObject answer) {
        JsonObject who = null;
        try {
            who = JsonParser.parseString(parameter).getAsJsonObject();
        } catch (RuntimeException e) {
            // no or broken JSON: refused below
        }
        String id = who != null && who.has("id") ? who.get("id").getAsString() : "";
        if (id.isEmpty()) {
            answer.addProperty("result", "false");
            answer.addProperty("error_message", "login needs an id");
            return;
        }
        JsonObject member = members.get(provider + ":" + id);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("u_id", members.size() + 1);
            if (provider.equals("fb_login")) member.addProperty("fb_id", id);
            if (provider.equals("google_login")) member.addProperty("google_id", id);
            member.add("favorite_pois", new JsonArray());
            member.add("favorite_master_trip", new JsonArray());
            members.put(provider + ":" + id, member);
        }
        if (who.has("name")) member.addProperty("user_name", who.get("name").getAsString());
        if (who.has("email")) member.addProperty("user_email", who.get("email").getAsString());
        String token = "token-" + member.get("u_id").getAsInt() + "-" + (++tokens);
        member.addProperty("login_token", token);
        sessions.put(token, member);
        answer.addProperty("result", "true");
        answer.add("data", member);
    }

    /** The calls that act for the member a live login token names. */
    private synchronized void member(String name, String token, JsonObject answer) throws IOException {
        JsonObject member = token == null ? null : sessions.get(token);
        if (member == null) {
            answer.addProperty("result", "false");
            answer.addProperty("error_message", "login required");
            return;
        }
        JsonObject data = member;
        if (name.equals("get_user_info")) {
            data = new JsonObject();
            data.add("name", member.get("user_name"));
            data.addProperty("reward_state", 0);
            data.addProperty("seal_num", stamps.getOrDefault(member.get("u_id").getAsString(), List.of()).size());
            data.addProperty("sa", 0);
            data.add("so", new JsonArray());
            Path staff = this.data.resolve("get_user_info.json");
            if (Files.exists(staff)) {
                for (JsonElement e : JsonParser.parseString(Files.readString(staff)).getAsJsonArray()) {
                    JsonObject site = e.getAsJsonObject();
                    String by = site.has("google_id") ? "google_id" : "fb_id";
                    if (site.get(by).equals(member.get(by))) data.add("so", site.get("so"));
                }
            }
        } else if (name.equals("logout") || name.equals("revoke_user")) {
            sessions.remove(token);
            if (name.equals("revoke_user")) members.values().remove(member);
            data = new JsonObject();
            data.addProperty("u_id", member.get("u_id").getAsString());
            data.add("name", member.get("user_name"));
        }
        answer.addProperty("result", "true");
        answer.add("data", data);
    }

    /**
     * generate_task_qr gives the signed-in member a code for a task (ta_id of get_task.json);
     * wf_task_qr, sent by a signed-in scanner, stamps that task for the code's member, once.
     */
    private synchronized void stamp(String name, Map<String, String> params, JsonObject answer) throws IOException {
        JsonObject member = params.get("login_token") == null ? null : sessions.get(params.get("login_token"));
        String error = null;
        JsonElement data = null;
        if (member == null) {
            error = "login required";
        } else if (name.equals("generate_task_qr")) {
            JsonObject task = task(params.get("ta_id"));
            if (task == null) {
                error = "no such task";
            } else {
                JsonObject qr = new JsonObject();
                qr.add("title", task.get("ta_title"));
                qr.add("desc", task.get("ta_intro"));
                long expires = System.currentTimeMillis() / 1000 + 300;
                qr.addProperty("qr", "task-" + params.get("ta_id") + "-" + member.get("u_id").getAsString() + "-" + expires);
                qr.addProperty("expired_unix_timestamp", expires);
                data = qr;
            }
        } else {
            String[] code = String.valueOf(params.get("qr")).split("-");
            JsonObject task = code.length == 4 && code[0].equals("task") && code[3].matches("\\d+") ? task(code[1]) : null;
            if (task == null) {
                error = "unknown code";
            } else if (Long.parseLong(code[3]) < System.currentTimeMillis() / 1000) {
                error = "code expired";
            } else {
                List<String> done = stamps.computeIfAbsent(code[2], k -> new ArrayList<>());
                if (done.contains(code[1])) {
                    error = "already stamped";
                } else {
                    done.add(code[1]);
                    data = new com.google.gson.JsonPrimitive("stamped: " + task.get("ta_title").getAsString());
                }
            }
        }
        answer.addProperty("result", error == null ? "true" : "false");
        if (error != null) answer.addProperty("error_message", error);
        else answer.add("data", data);
    }

    private JsonObject task(String taId) throws IOException {
        for (JsonElement t : JsonParser.parseString(read(data.resolve("get_task.json"))).getAsJsonArray()) {
            if (t.getAsJsonObject().get("ta_id").getAsString().equals(taId)) return t.getAsJsonObject();
        }
        return null;
    }

    /** Marks ta_done on the tasks the member of the login token has a stamp for. */
    private synchronized JsonElement done(JsonElement tasks, String token) {
        JsonObject member = token == null ? null : sessions.get(token);
        if (member == null || !tasks.isJsonArray()) return tasks;
        List<String> done = stamps.getOrDefault(member.get("u_id").getAsString(), List.of());
        JsonArray marked = new JsonArray();
        for (JsonElement t : tasks.getAsJsonArray()) {
            JsonObject copy = t.getAsJsonObject().deepCopy();
            if (done.contains(copy.get("ta_id").getAsString())) copy.addProperty("ta_done", 1);
            marked.add(copy);
        }
        return marked;
    }

    /** Keeps the cell (code) the member (u_id) completed in the mission (m_id). */
    private synchronized void complete(Map<String, String> params) {
        List<String> done = cells.computeIfAbsent(params.get("u_id") + "/" + params.get("m_id"), k -> new ArrayList<>());
        if (!done.contains(params.get("code"))) done.add(params.get("code"));
    }

    /** The nine-grid with the member's completed cells of the mission marked, finished once min_num_complete are. */
    private synchronized JsonElement grid(JsonElement grid, Map<String, String> params) {
        if (!grid.isJsonObject()) return grid;
        List<String> done = cells.getOrDefault(params.get("u_id") + "/" + params.get("m_id"), List.of());
        JsonObject marked = grid.getAsJsonObject().deepCopy();
        int count = 0;
        for (JsonElement cell : marked.getAsJsonArray("nine_grid")) {
            boolean complete = done.contains(string(cell.getAsJsonObject(), "code"));
            cell.getAsJsonObject().addProperty("ng_complete", complete);
            if (complete) count++;
        }
        marked.addProperty("Is_finish", count >= marked.get("min_num_complete").getAsInt() ? "Y" : "N");
        return marked;
    }

    /** Counts, for each stamp set (ss_id key), the tasks of get_task.json stamped for the login token's member. */
    private synchronized JsonElement seals(JsonElement status, String token) throws IOException {
        JsonObject member = token == null ? null : sessions.get(token);
        if (member == null || !status.isJsonObject()) return status;
        List<String> done = stamps.getOrDefault(member.get("u_id").getAsString(), List.of());
        JsonObject counted = status.getAsJsonObject().deepCopy();
        for (JsonElement t : JsonParser.parseString(read(data.resolve("get_task.json"))).getAsJsonArray()) {
            JsonObject set = counted.getAsJsonObject(string(t.getAsJsonObject(), "ss_id"));
            if (set != null && done.contains(string(t.getAsJsonObject(), "ta_id"))) {
                set.addProperty("seal_num", set.get("seal_num").getAsInt() + 1);
            }
        }
        return counted;
    }

    /**
     * A route (Path list) from the caller (lat, lng on floor f) to a place of get_floor.json: for
     * get_navi_route_xy the place p, for get_navi_nearby_type the nearest whose name holds type or
     * whose ac_id is type, on floor f first. A floor change adds a point on the place's floor.
     */
    private void route(String name, Map<String, String> params, JsonObject answer) throws IOException {
        double lat = Double.parseDouble(params.getOrDefault("lat", "0")), lng = Double.parseDouble(params.getOrDefault("lng", "0"));
        int floor;
        try {
            floor = Integer.parseInt(params.getOrDefault("f", ""));
        } catch (NumberFormatException e) {
            floor = -1;
        }
        String type = params.getOrDefault("type", "").toLowerCase();
        JsonObject best = null;
        int bestFloor = 0;
        double bestCost = Double.MAX_VALUE;
        for (JsonElement f : JsonParser.parseString(Files.readString(data.resolve("get_floor.json"))).getAsJsonArray()) {
            int number = f.getAsJsonObject().get("number").getAsInt();
            for (JsonElement e : f.getAsJsonObject().getAsJsonArray("pois")) {
                JsonObject poi = e.getAsJsonObject();
                boolean wanted = name.equals("get_navi_route_xy") ? string(poi, "id").equals(params.get("p"))
                        : !type.isEmpty() && (string(poi, "name").toLowerCase().contains(type) || string(poi, "ac_id").equals(type));
                double cost = (number == floor ? 0 : 1) + Math.hypot(poi.get("lat").getAsDouble() - lat, poi.get("lng").getAsDouble() - lng);
                if (wanted && cost < bestCost) {
                    best = poi;
                    bestFloor = number;
                    bestCost = cost;
                }
            }
        }
        if (best == null) {
            answer.addProperty("result", "false");
            answer.addProperty("error_message", "no such place");
            return;
        }
        JsonArray path = new JsonArray();
        path.add(point(floor < 0 ? bestFloor : floor, lat, lng, -1));
        if (floor >= 0 && floor != bestFloor) path.add(point(bestFloor, lat, lng, -1));
        path.add(point(bestFloor, best.get("lat").getAsDouble(), best.get("lng").getAsDouble(), best.get("id").getAsInt()));
        answer.addProperty("result", "true");
        answer.add("data", path);
    }

    private static JsonObject point(int floor, double lat, double lon, int poiId) {
        JsonObject p = new JsonObject();
        p.addProperty("floor_number", floor);
        p.addProperty("lat", lat);
        p.addProperty("lon", lon);
        p.addProperty("poi_id", poiId);
        return p;
    }

    /** Keeps on each floor the places whose name holds the keyword and whose category (ac_id) is asked. */
    private static JsonElement pois(JsonElement floors, Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "").toLowerCase();
        String category = params.getOrDefault("category", "");
        if (!floors.isJsonArray() || (keyword.isEmpty() && category.isEmpty())) return floors;
        JsonArray kept = new JsonArray();
        for (JsonElement floor : floors.getAsJsonArray()) {
            JsonObject copy = floor.getAsJsonObject().deepCopy();
            JsonArray pois = new JsonArray();
            for (JsonElement poi : copy.getAsJsonArray("pois")) {
                JsonObject o = poi.getAsJsonObject();
                if (string(o, "name").toLowerCase().contains(keyword)
                        && (category.isEmpty() || category.equals(string(o, "ac_id")))) pois.add(poi);
            }
            copy.add("pois", pois);
            kept.add(copy);
        }
        return kept;
    }

    /** Keeps, in each category, the events the search parameters match; drops emptied categories. */
    private static JsonElement events(JsonElement all, Map<String, String> params) {
        if (!all.isJsonArray()) return all;
        JsonArray kept = new JsonArray();
        for (JsonElement category : all.getAsJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement event : category.getAsJsonObject().getAsJsonArray("list")) {
                if (matches(event.getAsJsonObject(), params)) list.add(event);
            }
            if (list.size() == 0) continue;
            JsonObject copy = category.getAsJsonObject().deepCopy();
            copy.add("list", list);
            kept.add(copy);
        }
        return kept;
    }

    private static boolean matches(JsonObject event, Map<String, String> params) {
        String id = params.get("e_id");
        if (id != null && !id.isEmpty() && !id.equals(string(event, "e_id"))) return false;
        String q = params.get("q");
        if (q != null && !q.isEmpty()) {
            String text = (string(event, "title") + " " + string(event, "content")).toLowerCase();
            if (!text.contains(q.toLowerCase())) return false;
        }
        if ("Y".equals(params.get("featured")) && !event.get("featured").getAsBoolean()) return false;
        if (params.containsKey("zone") && !has(event, "zone", params.get("zone"))) return false;
        for (String field : new String[] {"target", "fee", "form"}) {
            String value = params.get(field);
            if (value != null && !value.isEmpty() && !value.equals(string(event, field))) return false;
        }
        String area = params.get("area");
        if (area != null && !area.isEmpty()) {
            boolean any = false;
            for (String a : area.split(",")) any |= has(event, "area", a);
            if (!any) return false;
        }
        // The app sends dates as yyyyMMdd or yyyy/MM/dd.
        String begin = strip(params.get("begin")), end = strip(params.get("end"));
        if ((begin != null && !begin.isEmpty()) || (end != null && !end.isEmpty())) {
            boolean any = false;
            for (JsonElement s : event.getAsJsonArray("schedule")) {
                String[] range = string(s.getAsJsonObject(), "date").replace("/", "").split("-");
                String from = range[0], to = range[range.length - 1];
                any |= (end == null || end.isEmpty() || from.compareTo(end) <= 0)
                        && (begin == null || begin.isEmpty() || to.compareTo(begin) >= 0);
            }
            if (!any) return false;
        }
        return true;
    }

    private static String strip(String date) {
        return date == null ? null : date.replace("/", "");
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean has(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement v : e.getAsJsonArray()) if (v.getAsString().equals(value)) return true;
        return false;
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
