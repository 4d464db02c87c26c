/*
 * Stand-in for the dispatch app's backend server (the host behind HttpService/HttpApi) and for the
 * Aliyun OSS storage server that OssService uploads to. Plain JDK HttpServer + Gson, bound to
 * 127.0.0.1, with in-memory state seeded from seed.json on the classpath. Api.java holds the
 * endpoints; this file holds the HTTP plumbing, tokens, SMS codes, OSS objects, pages and the APK.
 * Point the app at it with HttpService.getInstance().changeBaseUrl(server.baseUrl()).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Every request goes through one catch-all context. PUT is treated as an OSS upload. Other methods
 * go first to Api.call, and when that returns null, GET and HEAD fall back to generated pages, the
 * placeholder package or stored objects. Unlike Aliyun OSS, buckets are never created or checked
 * here. Any first path segment is taken as a bucket name, and a key in an unknown bucket gives
 * NoSuchKey, where OSS would answer NoSuchBucket.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Api api;
    /** "mobile|type" -> last code issued; valid codes also carry their expiry. */
    private final Map<String, String> issued = new HashMap<>();
    private final Map<String, Long> validUntil = new HashMap<>();
    /** STS security token -> access key id issued with it. */
    private final Map<String, String> sts = new HashMap<>();
    /** "bucket/key" -> stored object (bytes and content type). */
    private final Map<String, Object[]> objects = new HashMap<>();

    private BackendServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        api = new Api(this, seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code issued to this mobile for this business type, or null. */
    public synchronized String smsCode(String mobile, String type) {
        return issued.get(mobile + "|" + type);
    }

    /** Publishes a new app version, as the operators would; forced = the app must update. */
    public synchronized void publishVersion(String versionCode, String versionName, boolean forced) {
        JsonObject v = api.seed.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("forceUpdateFlag", forced ? 1 : 0);
    }

    /** The push registration id the rider's app last saved (delivery/registration): where pushes to the rider go. */
    public String registrationId(String riderId) {
        synchronized (api) {
            for (JsonElement r : api.seed.getAsJsonArray("riders"))
                if (riderId.equals(Api.str(r.getAsJsonObject(), "id"))) return Api.str(r.getAsJsonObject(), "registrationId");
        }
        return null;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    // ---- SMS codes, tokens, STS ----

    synchronized String issueSms(String mobile, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        issued.put(mobile + "|" + type, code);
        validUntil.put(mobile + "|" + type, System.currentTimeMillis() + api.cfg("smsMinutes").getAsLong() * 60000);
        System.out.println("SMS " + mobile + " type " + type + ": " + code);
        return code;
    }

    /** Accepts a code once: it must be the last one issued for mobile and type, and unexpired. */
    synchronized boolean useSms(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        Long until = validUntil.get(key);
        if (code == null || until == null || until < System.currentTimeMillis() || !code.equals(issued.get(key))) return false;
        validUntil.remove(key);
        return true;
    }

    synchronized JsonObject issueSts() {
        String keyId = "STS." + hex(8), token = hex(32);
        sts.put(token, keyId);
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", keyId);
        // The secret is handed to the client but never stored, so this stub has nothing to verify
        // request signatures with, unlike OSS.
        o.addProperty("accessKeySecret", hex(16));
        o.addProperty("securityToken", token);
        // The expiration is only reported back. A token stays in sts and keeps working until the
        // server stops, whereas OSS rejects requests signed with an expired STS token.
        o.addProperty("expiration", Api.time(System.currentTimeMillis() + 3600000L));
        return o;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("PUT")) {
                ossPut(ex, path, body);
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
            Object[] r = api.call(method, path, query, json, ex.getRequestHeaders().getFirst("token"));
            if (r != null) {
                send(ex, (Integer) r[0], "application/json; charset=UTF-8", GSON.toJson((JsonElement) r[1]).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") || method.equals("HEAD")) {
                serveFile(ex, path);
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] page = api.page(path);
        if (page != null) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + page[0] + "</title></head><body><h3>" + page[0] + "</h3><p>" + page[1] + "</p></body></html>";
            send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("app/download/dispatch.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else {
            Object[] obj;
            synchronized (this) {
                obj = objects.get(path);
            }
            if (obj == null) send(ex, 404, "application/xml", ossError("NoSuchKey", "The specified key does not exist."));
            else send(ex, 200, (String) obj[1], (byte[]) obj[0]);
        }
    }

    /** OSS PutObject, path-style: PUT /bucket/key, signed with STS credentials from getStsToken. */
    private void ossPut(HttpExchange ex, String path, byte[] body) throws IOException {
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String keyId;
        synchronized (this) {
            keyId = token == null ? null : sts.get(token);
        }
        // Only the access key id in the Authorization header is matched against the security
        // token, and the signature after the colon is ignored. OSS recomputes that signature from
        // the request and the key secret and refuses a mismatch with SignatureDoesNotMatch.
        if (keyId == null || auth == null || !auth.startsWith("OSS " + keyId + ":")) {
            send(ex, 403, "application/xml", ossError("InvalidAccessKeyId", "The security token you provided is invalid."));
            return;
        }
        // A key ending in a slash is refused here, though OSS accepts such keys as directory-like
        // objects.
        if (path.indexOf('/') <= 0 || path.endsWith("/")) {
            send(ex, 400, "application/xml", ossError("InvalidObjectName", "The specified object is not valid."));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (this) {
            objects.put(path, new Object[]{body, type == null ? "application/octet-stream" : type});
        }
        String etag;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) sb.append(String.format("%02X", b));
            etag = "\"" + sb + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ex.getResponseHeaders().set("ETag", etag);
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        ex.sendResponseHeaders(200, -1);
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + hex(12) + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small placeholder package: a zip with a manifest naming the offered version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            JsonObject v = api.seed.getAsJsonObject("version");
            zip.write(("Manifest-Version: 1.0\nPackage: com.belbeto.dispatch\nVersion-Code: " + v.get("versionCode").getAsString()
                    + "\nVersion-Name: " + v.get("versionName").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
        }
        return q;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
