// Stand-in for the marketplace backend that can't be had: reading a request's fields and picking, sorting and paging stored objects.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class Query {

    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Query() {
    }

    /** 数字字段 (数字或数字文本), 没有或为空时为 def */
    static long num(JsonObject obj, String name, long def) {
        JsonElement e = obj == null ? null : obj.get(name);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().trim().isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static double dbl(JsonObject obj, String name) {
        JsonElement e = obj == null ? null : obj.get(name);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    /** 文本字段, 没有时为 null */
    static String str(JsonObject obj, String name) {
        JsonElement e = obj == null ? null : obj.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** 集合中满足 test 的对象 */
    static List<JsonObject> where(Store store, String name, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            if (test.test(e.getAsJsonObject())) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    /** field 的值 (按字符串比较) 等于 value */
    static Predicate<JsonObject> eq(String field, Object value) {
        return o -> String.valueOf(value).equals(str(o, field));
    }

    static Comparator<JsonObject> byNum(String field) {
        return Comparator.comparingDouble(o -> dbl(o, field));
    }

    static Comparator<JsonObject> byText(String field) {
        return Comparator.comparing(o -> String.valueOf(str(o, field)));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** 按请求的 pageNo/pageSize 取一页; pageSize 为 0 或没有时取全部 */
    static JsonArray page(List<JsonObject> list, long pageNo, long pageSize) {
        return pageSize <= 0 ? array(list) : Store.page(array(list), (int) pageNo, (int) pageSize);
    }

    /** HomePageAMPMarketResultEntity.Page 的形式 */
    static JsonObject pageInfo(int totalCount, long pageNo, long pageSize) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageNum", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", totalCount);
        page.addProperty("totalPage", pageSize <= 0 ? 1 : (totalCount + pageSize - 1) / pageSize);
        return page;
    }

    static String date(long millis) {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(millis));
    }

    /** 只取 fields 中列出的字段 */
    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        if (from != null) {
            for (String f : fields) {
                if (from.has(f)) {
                    to.add(f, from.get(f));
                }
            }
        }
        return to;
    }
}
