// Stands in for the app's backend (part of the local replacement server): the seed catalogue (tabs, home modules,
// templates and styles, dances, hot words, tags, trial and cost configs, goods), read from catalogue.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The read-only catalogue. Media paths ({@code /media/...}) are made absolute with the server's base URL. */
final class StubCatalogue {
    static final String RESOURCE = "/stubserver/catalogue.json";
    static final String SOURCE_PATH = "stubs/stubserver/catalogue.json";

    private final JsonObject root;
    /** Top-level templates by id. */
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    /** Styles (entries of a photo template's list) by id, already filled from their template. */
    private final Map<String, JsonObject> styles = new LinkedHashMap<>();
    /** Search keywords by template id (kept out of the answers). */
    private final Map<String, List<String>> keywords = new LinkedHashMap<>();

    private StubCatalogue(JsonObject root) {
        this.root = root;
        for (JsonElement e : array("templates")) {
            JsonObject t = e.getAsJsonObject();
            String id = str(t, "id");
            List<String> words = new ArrayList<>();
            if (t.has("keywords")) {
                for (JsonElement w : t.remove("keywords").getAsJsonArray()) {
                    words.add(w.getAsString());
                }
            }
            keywords.put(id, words);
            if ("one_img_to_one_img".equals(str(t, "capabilityType")) && t.has("list")) {
                for (JsonElement se : t.getAsJsonArray("list")) {
                    JsonObject s = se.getAsJsonObject();
                    for (String key : new String[]{"capabilityType", "domainId", "capabilityId", "businessScenariosId",
                            "moduleName", "cost"}) {
                        if (!s.has(key) && t.has(key)) {
                            s.add(key, t.get(key).deepCopy());
                        }
                    }
                    styles.put(str(s, "id"), s);
                }
            }
            templates.put(id, t);
        }
    }

    /**
     * Loads the catalogue: system property {@code stub.catalogue} (a file), else the class path resource
     * {@code /stubserver/catalogue.json}, else {@code stubs/stubserver/catalogue.json} under the working directory or
     * above the compiled classes.
     */
    static StubCatalogue load(String baseUrl) throws IOException {
        JsonObject json;
        String prop = System.getProperty("stub.catalogue");
        if (prop != null && !prop.isBlank()) {
            json = parse(Files.newInputStream(Paths.get(prop)));
        } else {
            InputStream in = StubCatalogue.class.getResourceAsStream(RESOURCE);
            if (in == null) {
                Path file = findSourceFile();
                if (file == null) {
                    throw new IOException("catalogue not found: set -Dstub.catalogue=<file> or put " + SOURCE_PATH
                            + " under the working directory");
                }
                in = Files.newInputStream(file);
            }
            json = parse(in);
        }
        return new StubCatalogue(absolute(json, baseUrl).getAsJsonObject());
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static Path findSourceFile() {
        Path cwd = Paths.get("").toAbsolutePath();
        for (Path p = cwd; p != null; p = p.getParent()) {
            Path f = p.resolve(SOURCE_PATH);
            if (Files.isRegularFile(f)) {
                return f;
            }
        }
        try {
            Path classes = Paths.get(StubCatalogue.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = classes; p != null; p = p.getParent()) {
                Path f = p.resolve(SOURCE_PATH);
                if (Files.isRegularFile(f)) {
                    return f;
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source location: nothing more to try
        }
        return null;
    }

    /** Replaces every string starting with "/media/" by the same path under the base URL. */
    private static JsonElement absolute(JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                entry.setValue(absolute(entry.getValue(), baseUrl));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), baseUrl));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/media/")) {
                return new JsonPrimitive(baseUrl + s.substring(1));
            }
        }
        return e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key, int dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }

    JsonArray array(String key) {
        JsonElement e = root.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject object(String key) {
        JsonElement e = root.get(key);
        return e == null || !e.isJsonObject() ? new JsonObject() : e.getAsJsonObject();
    }

    int integer(String key, int dflt) {
        return integer(root, key, dflt);
    }

    boolean bool(String key, boolean dflt) {
        JsonElement e = root.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsBoolean();
    }

    String string(String key, String dflt) {
        JsonElement e = root.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    /** The tabs, sorted by {@code sort}. */
    JsonArray tabs() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("tabs")) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Integer.compare(integer(a, "sort", 0), integer(b, "sort", 0)));
        JsonArray out = new JsonArray();
        list.forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    boolean hasTab(String tabId) {
        for (JsonElement e : array("tabs")) {
            if (tabId.equals(str(e.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /** The modules of a tab: {moduleName, showType, data}; "items" (template ids) are resolved into data. */
    JsonArray modules(String tabId) {
        JsonArray out = new JsonArray();
        JsonElement mods = object("modules").get(tabId);
        if (mods == null || !mods.isJsonArray()) {
            return out;
        }
        for (JsonElement e : mods.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("moduleName", str(m, "moduleName"));
            o.addProperty("showType", integer(m, "showType", 1));
            JsonArray data = m.has("data") ? m.getAsJsonArray("data").deepCopy() : new JsonArray();
            if (m.has("items")) {
                for (JsonElement id : m.getAsJsonArray("items")) {
                    JsonObject t = templates.get(id.getAsString());
                    if (t != null) {
                        data.add(t.deepCopy());
                    }
                }
            }
            o.add("data", data);
            out.add(o);
        }
        return out;
    }

    /** A template or a style by id, a copy; null when unknown. */
    JsonObject template(String id) {
        JsonObject t = templates.get(id);
        if (t == null) {
            t = styles.get(id);
        }
        return t == null ? null : t.deepCopy();
    }

    /** Copies of the top-level templates of the given capability types. */
    List<JsonObject> templatesOfType(String... types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : templates.values()) {
            for (String type : types) {
                if (type.equals(str(t, "capabilityType"))) {
                    out.add(t.deepCopy());
                }
            }
        }
        return out;
    }

    /** Templates listed by id under the given key (e.g. "dances"). */
    List<JsonObject> listed(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : array(key)) {
            JsonObject t = templates.get(id.getAsString());
            if (t != null) {
                out.add(t.deepCopy());
            }
        }
        return Collections.unmodifiableList(out);
    }

    /** Templates (no banners) whose name, module name or keywords contain the keyword, case-insensitive. */
    List<JsonObject> search(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        if (k.isEmpty()) {
            return out;
        }
        for (Map.Entry<String, JsonObject> e : templates.entrySet()) {
            JsonObject t = e.getValue();
            if ("banner".equals(str(t, "capabilityType"))) {
                continue;
            }
            boolean hit = str(t, "name").toLowerCase(Locale.ROOT).contains(k)
                    || str(t, "moduleName").toLowerCase(Locale.ROOT).contains(k);
            for (String w : keywords.getOrDefault(e.getKey(), List.of())) {
                hit |= w.toLowerCase(Locale.ROOT).contains(k);
            }
            if (hit) {
                out.add(t.deepCopy());
            }
        }
        return out;
    }

    /** One goods item by id, or null. */
    JsonObject goods(long id) {
        for (JsonElement e : array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("id") && g.get("id").getAsLong() == id) {
                return g.deepCopy();
            }
        }
        return null;
    }

    /** The video cost for a resolution such as "720P" (case-insensitive), or -1. */
    int videoCost(String resolution) {
        for (JsonElement e : array("videoCosts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "name").equalsIgnoreCase(resolution.trim())) {
                return integer(c, "point", 0);
            }
        }
        return -1;
    }

    /** The trial allowance of a config key ("img-trial"/"video-trial"), 0 when absent. */
    int trialCount(String configKey) {
        for (JsonElement e : array("trialConfigs")) {
            JsonObject c = e.getAsJsonObject();
            if (configKey.equals(str(c, "configKey"))) {
                return integer(c, "count", 0);
            }
        }
        return 0;
    }
}
