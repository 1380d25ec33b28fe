// Stand-in for the marketplace backend that can't be had: a loopback server for the app's JSON-over-POST calls.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    /** 接口根路径的前缀: apiRoot() = http://127.0.0.1:port/mall-api */
    public static final String API_PREFIX = "/mall-api";

    /** 处理一个接口: body 为请求的 "body" (没有时为空对象), header 为请求的 "header" */
    public interface Handler {
        JsonElement handle(JsonObject body, JsonObject header) throws Exception;
    }

    /** 处理带 id 后缀的接口, 如 "/activity/view/12": rest = "12" */
    public interface PrefixHandler {
        JsonElement handle(String rest, JsonObject body, JsonObject header) throws Exception;
    }

    private final HttpServer mServer;
    private final Store mStore;
    private final Map<String, Handler> mHandlers = new ConcurrentHashMap<>();
    private final Map<String, PrefixHandler> mPrefixHandlers = new ConcurrentHashMap<>();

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

    /** "ad/getAds", "/ad/getAds", "//ad/getAds/" 都成为 "/ad/getAds" */
    static String normalise(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            String path = normalise(exchange.getRequestURI().getPath());
            if (path.equals(API_PREFIX) || path.startsWith(API_PREFIX + "/")) {
                path = normalise(path.substring(API_PREFIX.length()));
            }
            JsonObject request = parse(exchange);
            JsonObject body = request.has("body") && request.get("body").isJsonObject()
                    ? request.getAsJsonObject("body") : new JsonObject();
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
        byte[] out = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** 空请求体 (JsonNull) 或非对象时为空对象 */
    private static JsonObject parse(InputStream in) {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * JSON 请求, 或 multipart 表单 (OkHttpCore.doPostFiles): 表单项 "jsonData" 为请求 JSON,
     * 每个文件项以 "upload/文件名" 加入 body 中与项同名的数组
     */
    private static JsonObject parse(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            return parse(exchange.getRequestBody());
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject request = new JsonObject();
        JsonObject files = new JsonObject();
        for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (file.find()) {
                if (!files.has(name.group(1))) {
                    files.add(name.group(1), new JsonArray());
                }
                files.getAsJsonArray(name.group(1)).add("upload/" + file.group(1));
            } else if ("jsonData".equals(name.group(1))) {
                request = parse(new ByteArrayInputStream(content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        if (!request.has("body") || !request.get("body").isJsonObject()) {
            request.add("body", new JsonObject());
        }
        for (Map.Entry<String, JsonElement> e : files.entrySet()) {
            request.getAsJsonObject("body").add(e.getKey(), e.getValue());
        }
        return request;
    }

    /** 单独运行: java ... BackendStub [port], 默认端口 8089, 一直运行到被结束 */
    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(stub.apiRoot());
    }
}
