// The server stand-in's places, for the stand-in of the map search SDK (stubs/java/com/amap/api/services): the
// places (name, address, latitude, longitude) are seeded from stubs/server/data/places.json. GET places/search.json
// finds those whose name or address holds the keyword, within the radius (metres) of a point when one is given, nearest
// first, a page at a time (size, page from 0); places/address.json gives the address of the place nearest a point
// within the radius.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Places {
    private final List<JsonObject> places = new ArrayList<>();

    Places() {
        java.nio.file.Path seed = Paths.get("stubs/server/data/places.json");
        try (Reader r = new InputStreamReader(Files.exists(seed) ? Files.newInputStream(seed)
                : Places.class.getResourceAsStream("/places.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) places.add(e.getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonObject answer(String path, JsonObject q) {
        JsonObject out = new JsonObject();
        String keyword = q.has("keyword") ? q.get("keyword").getAsString() : "";
        boolean around = q.has("latitude");
        double lat = around ? q.get("latitude").getAsDouble() : 0, lng = around ? q.get("longitude").getAsDouble() : 0;
        double radius = q.has("radius") ? q.get("radius").getAsDouble() : Double.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            boolean named = p.get("name").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword);
            if (named && (!around || metres(p, lat, lng) <= radius)) found.add(p);
        }
        if (around) found.sort(Comparator.comparingDouble(p -> metres(p, lat, lng)));
        if (path.equals("places/address.json")) {
            if (found.isEmpty()) out.addProperty("error", "附近没有地点");
            else out.addProperty("address", found.get(0).get("address").getAsString());
            return out;
        }
        int size = q.has("size") ? q.get("size").getAsInt() : 20, page = q.has("page") ? q.get("page").getAsInt() : 0;
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) rows.add(found.get(i));
        out.add("places", rows);
        return out;
    }

    /** The distance between a place and a point, over the earth's surface. */
    private static double metres(JsonObject p, double lat, double lng) {
        double f1 = Math.toRadians(lat), f2 = Math.toRadians(p.get("latitude").getAsDouble());
        double df = f2 - f1, dl = Math.toRadians(p.get("longitude").getAsDouble() - lng);
        double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
