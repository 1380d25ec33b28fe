// Stand-in for the marketplace backend that can't be had: a loopback server for the app's JSON-over-POST calls.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    /** 接口根路径的前缀: apiRoot() = http://127.0.0.1:port/mall-api */
    public static final String API_PREFIX = "/mall-api";

    /** 上传的文件经 GET 取回的路径前缀: apiRoot() 之外的 /files/<n>/<文件名> */
    public static final String FILES_PREFIX = "/files/";

    /** multipart 请求中每个文件项的地址都放在 body 的这一项: {"项名": ["http://.../files/1/a.png", ...]} */
    public static final String UPLOADED_FILES = "_files";

    /** 处理一个接口: body 为请求的 "body" (没有时为空对象), header 为请求的 "header" */
    public interface Handler {
        JsonElement handle(JsonObject body, JsonObject header) throws Exception;
    }

    /** 处理带 id 后缀的接口, 如 "/activity/view/12": rest = "12" */
    public interface PrefixHandler {
        JsonElement handle(String rest, JsonObject body, JsonObject header) throws Exception;
    }

    /** 手机版网页 (不在 API_PREFIX 下) 的一页: query 为网址的查询参数, 返回 HTML, null 时为 404 */
    public interface PageHandler {
        String handle(Map<String, String> query) throws Exception;
    }

    private final HttpServer mServer;
    private final Store mStore;
    private final Map<String, Handler> mHandlers = new ConcurrentHashMap<>();
    private final Map<String, PrefixHandler> mPrefixHandlers = new ConcurrentHashMap<>();
    /** 上传的文件, 按地址中的 "<n>/<文件名>" */
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private final Map<String, PageHandler> mPages = new ConcurrentHashMap<>();

    private BackendStub(HttpServer server, Store store) {
        mServer = server;
        mStore = store;
    }

    /** 在 127.0.0.1:port 上启动 (port 0 = 任一空闲端口), 数据取自 data.json, 接口由 Endpoints 注册 */
    public static BackendStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendStub stub = new BackendStub(server, Store.load());
        Endpoints.registerAll(stub, stub.mStore);
        server.createContext("/", stub::serve);
        server.start();
        return stub;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String apiRoot() {
        return "http://127.0.0.1:" + port() + API_PREFIX;
    }

    /** 手机版网页的根地址 (应用的 SharedPreferencesUtils.KEY_COUNTRY_MOBILE_URL) */
    public String mobileRoot() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return mStore;
    }

    public void stop() {
        mServer.stop(0);
    }

    public void register(String path, Handler h) {
        mHandlers.put(normalise(path), h);
    }

    /** prefix 如 "/activity/view/": 以它开头的路径都交给 h, 余下部分作为 rest */
    public void registerPrefix(String prefix, PrefixHandler h) {
        mPrefixHandlers.put(normalise(prefix) + "/", h);
    }

    /** 手机版网页, 如 "/goods/detail" */
    public void registerPage(String path, PageHandler h) {
        mPages.put(normalise(path), h);
    }

    /** "ad/getAds", "/ad/getAds", "//ad/getAds/" 都成为 "/ad/getAds" */
    static String normalise(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        PageHandler page = mPages.get(normalise(exchange.getRequestURI().getPath()));
        if (page != null) {
            servePage(exchange, page);
            return;
        }
        int status = 200;
        JsonElement reply;
        try {
            String path = normalise(exchange.getRequestURI().getPath());
            if (path.startsWith(FILES_PREFIX) && mFiles.containsKey(path.substring(FILES_PREFIX.length()))) {
                byte[] file = mFiles.get(path.substring(FILES_PREFIX.length()));
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            if (path.equals(API_PREFIX) || path.startsWith(API_PREFIX + "/")) {
                path = normalise(path.substring(API_PREFIX.length()));
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject files = new JsonObject();
            JsonObject request = type != null && type.startsWith("multipart/")
                    ? parseMultipart(type, exchange.getRequestBody(), files) : parse(exchange.getRequestBody());
            JsonObject body = request.has("body") && request.get("body").isJsonObject()
                    ? request.getAsJsonObject("body") : new JsonObject();
            if (files.size() > 0) {
                body.add(UPLOADED_FILES, files);
            }
            JsonObject header = request.has("header") && request.get("header").isJsonObject()
                    ? request.getAsJsonObject("header") : new JsonObject();
            Handler handler = mHandlers.get(path);
            String prefix = null;
            for (String p : mPrefixHandlers.keySet()) {
                if (path.startsWith(p) && (prefix == null || p.length() > prefix.length())) {
                    prefix = p;
                }
            }
            if (handler != null) {
                reply = handler.handle(body, header);
            } else if (prefix != null) {
                reply = mPrefixHandlers.get(prefix).handle(path.substring(prefix.length()), body, header);
            } else {
                status = 404;
                reply = Store.fail("no such interface: " + path);
            }
        } catch (Exception e) {
            status = 500;
            reply = Store.fail(String.valueOf(e));
        }
        send(exchange, status, "application/json", String.valueOf(reply));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void servePage(HttpExchange exchange, PageHandler page) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String html;
        try {
            html = page.handle(query);
        } catch (Exception e) {
            html = null;
        }
        send(exchange, html == null ? 404 : 200, "text/html", html == null ? "<html><body>Not found</body></html>" : html);
    }

    /** 空请求体 (JsonNull) 或非对象时为空对象 */
    private static JsonObject parse(InputStream in) {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * multipart 表单 (OkHttpCore.doPostFiles, RetrofitCore.buildPostJsonAndFiles): "jsonData" 项是 JSON 请求,
     * 每个文件项存起来, 其地址按项名放进 files
     */
    private JsonObject parseMultipart(String type, InputStream in, JsonObject files) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) {
            return new JsonObject();
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            all.write(buf, 0, n);
        }
        // ISO-8859-1 keeps one char per byte, so the file bytes survive the split
        String data = new String(all.toByteArray(), StandardCharsets.ISO_8859_1);
        JsonObject request = new JsonObject();
        for (String part : data.split("\r\n--" + Pattern.quote(m.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            byte[] content = part.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                String key = (mFiles.size() + 1) + "/" + fileName.group(1);
                mFiles.put(key, content);
                if (!files.has(name.group(1))) {
                    files.add(name.group(1), new JsonArray());
                }
                files.getAsJsonArray(name.group(1)).add("http://127.0.0.1:" + port() + FILES_PREFIX + key);
            } else if (name.group(1).equals("jsonData")) {
                JsonElement e = JsonParser.parseString(new String(content, StandardCharsets.UTF_8));
                request = e.isJsonObject() ? e.getAsJsonObject() : request;
            }
        }
        return request;
    }

    /** 单独运行: java ... BackendStub [port], 默认端口 8089, 一直运行到被结束 */
    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(stub.apiRoot());
    }
}
