/*
 * Stand-in for the app's API server, the one Services/ApiService talks to, which can't be had
 * here. A plain HTTP server that answers the five endpoints from a data file (stubs/shows.json),
 * computing each reply from the query and the data.
 *
 * Usage: ApiStubServer [port] [data file], by default 18089 (the port of the app's api_base_url)
 * and stubs/shows.json.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStubServer {

    public static final int DEFAULT_PORT = 18089;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/shows.json");
        start(port, data);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/ with " + data);
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        final JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonArray shows = data.getAsJsonArray("shows");
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/gettopshows":
                    reply.add("Shows", shows(shows, true));
                    break;
                case "/getshows":
                    reply.add("Shows", shows(shows, false));
                    break;
                case "/timings":
                    reply.add("Shows", timings(shows, query.get("Week")));
                    break;
                case "/showdetails":
                    JsonObject details = details(shows, query.get("ShowID"));
                    if (details == null) {
                        status = 404;
                        reply.addProperty("error", "no show with ShowID " + query.get("ShowID"));
                    } else {
                        reply.add("Show", details);
                    }
                    break;
                case "/CheckForAppUpdate":
                    int version = Integer.parseInt(query.get("version"));
                    JsonObject update = new JsonObject();
                    update.addProperty("updateavailable", version < data.get("latestVersion").getAsInt());
                    update.addProperty("mustupdate", version < data.get("lowestAllowedVersion").getAsInt());
                    reply.add("AppUpdate", update);
                    break;
                default:
                    status = 404;
                    reply.addProperty("error", "no such endpoint");
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = new JsonObject();
            reply.addProperty("error", "bad query: " + e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** A show as the app's ShowModel reads it, without the data file's own keys. */
    private static JsonObject show(JsonObject show) {
        JsonObject copy = show.deepCopy();
        copy.remove("Top");
        copy.remove("Timings");
        return copy;
    }

    private static JsonArray shows(JsonArray shows, boolean topOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement e : shows) {
            JsonObject show = e.getAsJsonObject();
            if (!topOnly || show.get("Top").getAsBoolean()) {
                list.add(show(show));
            }
        }
        return list;
    }

    /** One entry per airing on that day, in time order. */
    private static JsonArray timings(JsonArray shows, String week) {
        List<JsonObject> airings = new ArrayList<>();
        for (JsonElement e : shows) {
            JsonObject show = e.getAsJsonObject();
            for (JsonElement t : show.getAsJsonArray("Timings")) {
                JsonObject timing = t.getAsJsonObject();
                if (timing.get("Week").getAsString().equals(week)) {
                    JsonObject airing = new JsonObject();
                    for (String key : new String[] {"ShowID", "Title", "Description", "ThumbImageUrl"}) {
                        airing.add(key, show.get(key));
                    }
                    airing.addProperty("ShowTime", timing.get("FromTime").getAsString() + " - "
                            + timing.get("ToTime").getAsString());
                    airings.add(airing);
                }
            }
        }
        airings.sort(Comparator.comparing(a -> a.get("ShowTime").getAsString()));
        JsonArray list = new JsonArray();
        airings.forEach(list::add);
        return list;
    }

    private static JsonObject details(JsonArray shows, String showId) {
        for (JsonElement e : shows) {
            JsonObject show = e.getAsJsonObject();
            if (show.get("ShowID").getAsString().equals(showId)) {
                JsonArray timings = new JsonArray();
                for (JsonElement t : show.getAsJsonArray("Timings")) {
                    JsonObject timing = t.getAsJsonObject().deepCopy();
                    timing.add("ShowID", show.get("ShowID"));
                    timings.add(timing);
                }
                JsonObject details = new JsonObject();
                details.add("show", show(show));
                details.add("timings", timings);
                return details;
            }
        }
        return null;
    }
}
