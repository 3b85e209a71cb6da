// Server replacement: a small stand-in for the app's real backend (MCSWSIAPI.asmx), which can't be had.
// StubServer: the HTTP side. It listens on 127.0.0.1 only and serves the SOAP 1.2 call endpoint
// /pbmif/MCSWSIAPI.asmx (F-server.md §1), attachments by GUID, placeholder static images, the APK
// download and the web pages of IsHttp modules (§4). Run: java -cp <classes>:<gson.jar> stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    public static final int DEFAULT_PORT = 18089;
    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    static final String SERVICE_NS = "http://api.example/DataInterface/";
    static final String EXPIRED = "长时间未操作，请重新登录！";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PACK = Pattern.compile("<(?:[\\w.-]+:)?RequestPackJson\\b[^>]*>(.*?)</(?:[\\w.-]+:)?RequestPackJson\\s*>",
            Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static StubServer running;

    private final HttpServer http;
    private final Store store;
    private final String baseUrl;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(Path.of("stubs/server/seed.json"), baseUrl);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once per JVM (port 0 picks a free one); later calls return the running one. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (Exception e) {
                throw new IllegalStateException("stub server could not start on port " + port + ": " + e, e);
            }
        }
        return running;
    }

    /** PUBLIC_BASE_URL: http://127.0.0.1:&lt;port&gt;. The app's API base is baseUrl() + "/pbmif/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The server's data, for tests that check what the app stored. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Server replacement listening at " + s.baseUrl() + "/pbmif/MCSWSIAPI.asmx");
    }

    // ---- routing ----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/pbmif/mcswsiapi.asmx") && ex.getRequestMethod().equalsIgnoreCase("POST")) {
                soap(ex);
            } else if (path.equals("/pbmif/attachment/download.ashx")) {
                String guid = q.getOrDefault("guid", "").toLowerCase();
                byte[] data;
                String type;
                synchronized (store) {
                    data = store.files.get(guid);
                    type = store.fileTypes.get(guid);
                }
                if (data == null) send(ex, 404, "text/plain; charset=utf-8", bytes("附件不存在"));
                else send(ex, 200, type, data);
            } else if (path.startsWith("/pbmif/static/") && path.matches(".*\\.(png|jpg)")) {
                // Any .png or .jpg path under /pbmif/static/ gets a generated circle whose hue
                // comes from the path's hash, so no such path ever gives 404. A .jpg request is
                // answered with PNG bytes and an image/png type, unlike a static file server,
                // which would send the stored file as image/jpeg.
                send(ex, 200, "image/png", Store.placeholderPng(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f)));
            } else if (path.startsWith("/pbmif/apk/")) {
                apk(ex, ex.getRequestURI().getPath());
            } else if (path.equals("/pbmif/web/page.aspx")) {
                String html;
                synchronized (store) {
                    html = Pages.render(store, q);
                }
                send(ex, 200, "text/html; charset=utf-8", bytes(html));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", bytes("Not found: " + ex.getRequestURI().getPath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Query parameters, names lower-cased, values URL-decoded. */
    static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                out.put(k.toLowerCase(), v);
            }
        }
        return out;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** The APK named by a stored version record: a stand-in package (a zip) the real build can't provide. */
    private void apk(HttpExchange ex, String path) throws IOException {
        JsonObject version = null;
        synchronized (store) {
            for (JsonObject v : store.table("AppVersions"))
                if (Store.s(v, "AppDownloadURL").toLowerCase().endsWith(path.toLowerCase())) version = v;
        }
        if (version == null) {
            send(ex, 404, "text/plain; charset=utf-8", bytes("安装包不存在"));
            return;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("assets/version.json"));
            zip.write(bytes(GSON.toJson(version)));
            zip.closeEntry();
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\"");
        // Unlike a real APK, this zip holds only assets/version.json, with no AndroidManifest.xml,
        // code or signature, so Android's package installer would not install it.
        send(ex, 200, "application/vnd.android.package-archive", buf.toByteArray());
    }

    // ---- SOAP -------------------------------------------------------------------------------------

    private void soap(HttpExchange ex) throws IOException {
        String xml = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = PACK.matcher(xml);
        m.find();
        // The pack is cut out of the envelope with a text pattern and only the listed entities and
        // numeric references are decoded, so a CDATA section is not unwrapped as an XML parser
        // such as ASMX's would do. A body without a RequestPackJson element throws here and gets
        // handle's plain-text 500, not a SOAP fault envelope.
        JsonObject pack = JsonParser.parseString(unescape(m.group(1))).getAsJsonObject();
        String result = GSON.toJson(call(pack));
        String body = "<CallResponse xmlns=\"" + SERVICE_NS + "\"><CallResult>" + escape(result) + "</CallResult></CallResponse>";
        send(ex, 200, "application/soap+xml; charset=utf-8", bytes(envelope(body)));
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"" + SOAP12 + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String unescape(String s) {
        Matcher m = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|lt|gt|amp|quot|apos);").matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String e = m.group(1);
            String r = e.startsWith("#x") ? new String(Character.toChars(Integer.parseInt(e.substring(2), 16)))
                    : e.startsWith("#") ? new String(Character.toChars(Integer.parseInt(e.substring(1))))
                    : e.equals("lt") ? "<" : e.equals("gt") ? ">" : e.equals("amp") ? "&" : e.equals("quot") ? "\"" : "'";
            m.appendReplacement(out, Matcher.quoteReplacement(r));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** One WSIRequestPack → its WSIResultPack (§1.4-1.7, §1.10). */
    JsonObject call(JsonObject pack) {
        String method = Store.s(pack, "Method");
        JsonObject out = new JsonObject();
        out.addProperty("Method", method);
        out.addProperty("Sequence", Store.i(pack, "Sequence"));
        out.addProperty("Return", 0);
        out.addProperty("ReturnInfo", "");
        out.addProperty("Result", "");
        synchronized (store) {
            Methods.Method m = Methods.TABLE.get(method);
            if (m == null) return fail(out, -1, "未知的方法: " + method);
            Store.Session session = null;
            String[] key = null;
            if (!Methods.ANONYMOUS.contains(method)) {
                session = store.session(Store.s(pack, "AuthKey"));
                if (session == null) return fail(out, -100, EXPIRED);
                key = store.deviceKeys.get(session.device);
            }
            String params = Store.s(pack, "Params").trim();
            boolean encrypted = false;
            JsonObject p;
            try {
                String json;
                if ("Y".equalsIgnoreCase(Store.s(pack, "CompressFlag"))) {
                    encrypted = true;
                    json = Crypto.gunzipBase64(Crypto.aesDecrypt(key, params));
                } else if (params.isEmpty() || params.startsWith("{") || params.startsWith("[")) {
                    json = params;
                } else {
                    encrypted = true;
                    json = Crypto.aesDecrypt(key, params);
                }
                JsonElement e = json.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(json);
                p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return session != null ? fail(out, -100, EXPIRED) : fail(out, -1, "参数无法解析: " + e.getMessage());
            }
            Methods.Call c = new Methods.Call(store, p, session);
            try {
                Object r = m.run(c);
                String text = r instanceof String ? (String) r : r == null ? "null" : GSON.toJson(clean((JsonElement) r));
                out.addProperty("Return", c.ret);
                out.addProperty("ReturnInfo", c.info);
                out.addProperty("Result", encrypted ? Crypto.aesEncrypt(key, text) : text);
            } catch (Methods.Fail f) {
                return fail(out, f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return fail(out, -2, "服务器处理出错: " + e);
            }
        }
        return out;
    }

    private static JsonObject fail(JsonObject out, int code, String info) {
        out.addProperty("Return", code);
        out.addProperty("ReturnInfo", info);
        out.addProperty("Result", "");
        return out;
    }

    /** A copy without the server's own "_" keys and without nulls (§1.8). */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
                if (!m.getKey().startsWith("_") && !m.getValue().isJsonNull()) o.add(m.getKey(), clean(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement x = it.next();
                if (!x.isJsonNull()) a.add(clean(x));
            }
            return a;
        }
        return e;
    }
}
