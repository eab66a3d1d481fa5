package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the company's server behind the app's SharedApi, which cannot be had. It serves the 36 endpoints at
 * /api/<methodName> on an in-memory {@link Store} loaded from seed.json (system property backend.seed, default
 * stubs/server/seed.json), plus uploaded files under /file/p/, /storage/p/, /erp/file/p/, a short H.264 clip
 * (teaching.mp4) for every /video/ path and small pages for other GETs. It answers by path alone, whatever the host:
 * the app reaches it through an HTTP proxy setting.
 */
public class BackendServer {
    private static final String[] FILE_PREFIXES = {"/erp/file/p/", "/file/p/", "/storage/p/"};
    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static Api api;
    private static final AtomicInteger inFlight = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        System.out.println("backend listening on 127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Starts on a fresh Store from the seed; port 0 picks a free port. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.load(System.getProperty("backend.seed", "stubs/server/seed.json"));
        api = new Api(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public static Store store() {
        return store;
    }

    /** Whether a request is being answered (the phone stand-in waits for it to settle). */
    public static boolean busy() {
        return inFlight.get() > 0;
    }

    private static void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/api/")) {
                JsonElement res;
                try {
                    JsonObject p = new JsonObject();
                    List<Map.Entry<String, byte[]>> files = new ArrayList<>();
                    form(p, ex.getRequestURI().getRawQuery());
                    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                    if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), p, files);
                    else {
                        String text = new String(body, StandardCharsets.UTF_8).trim();
                        if (text.startsWith("{")) {
                            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
                        } else form(p, text);
                    }
                    String token = ex.getRequestHeaders().getFirst("token");
                    if (token == null || token.isEmpty()) token = Store.str(p, "token");
                    synchronized (store) {
                        res = api.call(path.substring(5), p, files, token);
                    }
                } catch (RuntimeException e) {
                    JsonObject err = new JsonObject();
                    err.addProperty("code", "0");
                    err.addProperty("msg", "服务器错误：" + e);
                    res = err;
                }
                send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(res).getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (String prefix : FILE_PREFIXES) {
                if (!path.startsWith(prefix)) continue;
                String name = path.substring(prefix.length());
                byte[] f;
                synchronized (store) {
                    f = store.files.get(name);
                }
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.length > 1 && f[0] == (byte) 0x89 && f[1] == 'P' ? "image/png"
                        : f.length > 1 && f[0] == (byte) 0xFF && f[1] == (byte) 0xD8 ? "image/jpeg" : "application/octet-stream", f);
                return;
            }
            if (path.startsWith("/video/")) {
                send(ex, 200, "video/mp4", Files.readAllBytes(Paths.get("stubs/server/teaching.mp4")));
                return;
            }
            String title = path.contains("Protocol") ? "用户协议" : path.contains("Privacy") ? "隐私政策" : path;
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>本页由后端替身提供。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    private static void form(JsonObject p, String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.add(URLDecoder.decode(pair.substring(0, i), "UTF-8"), new JsonPrimitive(URLDecoder.decode(pair.substring(i + 1), "UTF-8")));
        }
    }

    /** Parts with a filename go to files (in order); other parts become parameters. */
    private static void multipart(byte[] body, String boundary, JsonObject p, List<Map.Entry<String, byte[]>> files) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dash, 0);
        while (pos >= 0) {
            int start = pos + dash.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) files.add(new AbstractMap.SimpleEntry<>(file.group(1), content));
            else if (name.find()) p.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
