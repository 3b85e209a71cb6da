// Server replacement: a small stand-in for the app's real backend (MCSWSIAPI.asmx), which can't be had.
// Store: the server's data, all in memory: the seed file read at start, and every record the app
// submits. Tables are lists of JSON objects whose keys are the app's field names; keys that begin
// with "_" are the server's own and never leave it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE_TOKEN = Pattern.compile("^@([dw])([+-]\\d+)?( .*)?$");

    /** A logged-in session: AuthKey → staff and device, idle timeout sliding. */
    static final class Session {
        final String authKey;
        final int staff;
        final String device;
        long lastUse = System.currentTimeMillis();

        Session(String authKey, int staff, String device) {
            this.authKey = authKey;
            this.staff = staff;
            this.device = device;
        }
    }

    static final long SESSION_TIMEOUT_MILLIS = 120 * 60_000L;

    final String baseUrl;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** DeviceCode → {AES key, AES IV}; each ApplyAESEncryptKey replaces the device's pair. */
    final Map<String, String[]> deviceKeys = new HashMap<>();
    /** Attachment GUID → bytes and content type (uploaded photos and seeded images). */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    Store(Path seed, String baseUrl) throws Exception {
        this.baseUrl = baseUrl;
        JsonObject root = resolve(JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
        }
        for (Map.Entry<String, List<JsonObject>> t : tables.entrySet()) {
            for (JsonObject r : t.getValue()) {
                lastIds.merge(t.getKey(), i(r, "ID"), Math::max);
                if (r.has("Items") && r.get("Items").isJsonArray())
                    for (JsonElement it : r.getAsJsonArray("Items"))
                        if (it.isJsonObject()) lastIds.merge(t.getKey() + ".Items", i(it.getAsJsonObject(), "ID"), Math::max);
            }
        }
        for (JsonObject img : table("Images"))
            putFile(s(img, "Guid"), placeholderPng(Color.decode(s(img, "Color"))), "image/png");
    }

    /** Seed values: "{BASE}" becomes the public base URL; "@d-3 09:00:00" a date relative to today, "@w+2" to this week's Monday. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolve(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, resolve(a.get(k)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString().replace("{BASE}", baseUrl);
            Matcher m = DATE_TOKEN.matcher(v);
            if (m.matches()) {
                LocalDate d = m.group(1).equals("w") ? LocalDate.now().with(DayOfWeek.MONDAY) : LocalDate.now();
                if (m.group(2) != null) d = d.plusDays(Integer.parseInt(m.group(2)));
                v = d.format(DATE) + (m.group(3) == null ? "" : m.group(3));
            }
            return new JsonPrimitive(v);
        }
        return e;
    }

    // ---- tables -------------------------------------------------------------------------------

    /** The live rows of a table (created empty when absent). Tests may read it to see what was stored. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized int nextId(String key) {
        return lastIds.merge(key, 1, Integer::sum);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject r : table(table)) if (p.test(r)) return r;
        return null;
    }

    JsonObject byId(String table, long id) {
        return first(table, r -> l(r, "ID") == id);
    }

    synchronized void putFile(String guid, byte[] data, String type) {
        files.put(guid.toLowerCase(), data);
        fileTypes.put(guid.toLowerCase(), type);
    }

    String downloadPrefix() {
        return baseUrl + "/pbmif/Attachment/Download.ashx?Guid=";
    }

    /** Ends every session, as an idle timeout would (the next call answers -100). */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** The session of an AuthKey, refreshed; null when missing, unknown or idle too long. */
    synchronized Session session(String authKey) {
        Session s = authKey == null ? null : sessions.get(authKey);
        if (s == null) return null;
        long now = System.currentTimeMillis();
        if (now - s.lastUse > SESSION_TIMEOUT_MILLIS) {
            sessions.remove(authKey);
            return null;
        }
        s.lastUse = now;
        return s;
    }

    // ---- 4-4-5 periods (F-server.md §5): fiscal year Y starts on the Monday on or before 1 January;
    // its twelve periods last 4, 4, 5 weeks per quarter, the last one running up to the next year's start.

    private static LocalDate fiscalStart(int year) {
        return LocalDate.of(year, 1, 1).with(DayOfWeek.MONDAY);
    }

    private static List<JsonObject> fiscalYear(int year) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate begin = fiscalStart(year);
        for (int n = 1; n <= 12; n++) {
            LocalDate end = n == 12 ? fiscalStart(year + 1).minusDays(1) : begin.plusWeeks(n % 3 == 0 ? 5 : 4).minusDays(1);
            JsonObject p = new JsonObject();
            p.addProperty("ID", year * 100 + n);
            p.addProperty("Name", String.format("%d年%02d月", year, n));
            p.addProperty("BeginDate", begin.format(DATE));
            p.addProperty("EndDate", end.format(DATE));
            out.add(p);
            begin = end.plusDays(1);
        }
        return out;
    }

    /** The period containing the day (null only for days outside the years around it). */
    JsonObject periodOf(LocalDate day) {
        for (int y = day.getYear() - 1; y <= day.getYear() + 1; y++)
            for (JsonObject p : fiscalYear(y))
                if (!day.isBefore(date(s(p, "BeginDate"))) && !day.isAfter(date(s(p, "EndDate")))) return p;
        return null;
    }

    /** Period by ID; 0 = the current one. */
    JsonObject period(int id) {
        if (id == 0) return periodOf(LocalDate.now());
        for (JsonObject p : fiscalYear(id / 100)) if (i(p, "ID") == id) return p;
        return null;
    }

    /** The current period first, then the eleven before it. */
    List<JsonObject> recentPeriods() {
        List<JsonObject> out = new ArrayList<>();
        LocalDate d = LocalDate.now();
        while (out.size() < 12) {
            JsonObject p = periodOf(d);
            out.add(p);
            d = date(s(p, "BeginDate")).minusDays(1);
        }
        return out;
    }

    // ---- value helpers (IDs arrive as numbers or as strings, §1.5) --------------------------------

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    /** Sets key, value pairs on o (strings, numbers, booleans or JSON values) and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonArray a(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean contains(JsonArray arr, long v) {
        for (JsonElement e : arr) if (e.isJsonPrimitive() && e.getAsDouble() == v) return true;
        return false;
    }

    /** The day of a "yyyy-MM-dd[ T]HH:mm[:ss]" value; null when it has none. */
    static LocalDate date(String v) {
        try {
            return LocalDate.parse(v.trim().substring(0, 10), DATE);
        } catch (Exception e) {
            return null;
        }
    }

    /** Day in [begin, end], inclusive; an empty bound is open. */
    static boolean inRange(String value, String begin, String end) {
        LocalDate d = date(value), b = date(begin), e = date(end);
        return d != null && (b == null || !d.isBefore(b)) && (e == null || !d.isAfter(e));
    }

    static boolean isToday(String value) {
        return LocalDate.now().equals(date(value));
    }

    static String today() {
        return LocalDate.now().format(DATE);
    }

    static String now() {
        return LocalDateTime.now().format(DATETIME);
    }

    /** A sent datetime in the stored form "yyyy-MM-dd HH:mm:ss"; fallback when it carries no date. */
    static String datetime(String v, String fallback) {
        if (date(v) == null || v.startsWith("1900-01-01")) return fallback;
        String t = v.trim().replace('T', ' ');
        if (t.length() == 10) return t + " 00:00:00";
        if (t.length() == 16) return t + ":00";
        return t.length() > 19 ? t.substring(0, 19) : t;
    }

    /** A plain one-shape placeholder image (a filled circle), for seeded pictures and icons. */
    static byte[] placeholderPng(Color color) {
        try {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(color);
            g.fillOval(8, 8, 80, 80);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
