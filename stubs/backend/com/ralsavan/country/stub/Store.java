// Stand-in for the marketplace backend that can't be had: its in-memory data, seeded from stubs/backend/data.json.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Store {

    /** 相对于项目根目录 (mvn test 的工作目录) 的数据文件 */
    public static final String DATA_FILE = "stubs/backend/data.json";

    /** 各集合 ("users", "products", ...), 每个是对象数组 */
    private final JsonObject mData;

    public Store(JsonObject data) {
        mData = data;
    }

    /** 每次都重新读取数据文件, 所以每个 Store 从同样的种子数据开始 */
    public static Store load() throws IOException {
        Path file = Paths.get(DATA_FILE);
        InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : Store.class.getClassLoader().getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("no " + DATA_FILE + " in " + Paths.get("").toAbsolutePath() + " nor data.json on the class path");
        }
        JsonObject data;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        // 其余种子文件 data-*.json (按工作划分) 并入: 同名集合的对象接在后面
        Path dir = file.getParent();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> more = Files.newDirectoryStream(dir, "data-*.json")) {
                for (Path extra : more) {
                    try (Reader r = Files.newBufferedReader(extra, StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                            if (data.has(e.getKey()) && data.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                                data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                            } else {
                                data.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
            }
        }
        return new Store(data);
    }

    /** 名为 name 的集合, 没有时新建一个空的 */
    public synchronized JsonArray list(String name) {
        if (!mData.has(name) || !mData.get(name).isJsonArray()) {
            mData.add(name, new JsonArray());
        }
        return mData.getAsJsonArray(name);
    }

    /** 集合中 field 的值 (按字符串比较) 等于 value 的第一个对象, 没有时为 null */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 加入集合, 赋予新 id (已有最大 id + 1) */
    public synchronized JsonObject add(String name, JsonObject obj) {
        long max = 0;
        for (JsonElement e : list(name)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Long.parseLong(id.getAsString()));
                } catch (NumberFormatException ignored) {
                    // 非数字 id 不参与编号
                }
            }
        }
        obj.addProperty("id", max + 1);
        list(name).add(obj);
        return obj;
    }

    /** 第 pageNo 页 (从 1 开始), 每页 pageSize 个 */
    public static JsonArray page(JsonArray list, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(pageNo - 1, 0) * pageSize;
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** {"code":1,"message":"success","data":data} (data 为 null 时不带 data) */
    public static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", "success");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** {"code":0,"message":message} */
    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", message);
        return reply;
    }
}
