package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). The answer of one endpoint, written as the app's envelope (com.ixdera.net.base.Response):
 * <pre>
 * {"total":n,"rows":[...],"data":...,"params":{"status":1,"returnCode":"XZJ-0000","returnMsg":"...","msg":"..."}}
 * </pre>
 * {@code rows} is always present ([] when empty), {@code params} always carries a returnCode, and both returnMsg and
 * msg are filled (some screens toast one, some the other). Keys starting with "_" are the server's own (password
 * hashes and the like) and are never sent; everything sent is a copy, so a handler may return live stored objects.
 * <p>
 * For an endpoint the app declares as {@code Response<String>}, leave data empty (or put a JSON string): the app's
 * plain Gson converter fails on an object there.
 */
public final class Result {

    public static final String OK = "XZJ-0000";
    /** Missing, unknown or stale session token: the app then logs in again silently. */
    public static final String UN_LOGIN = "XZJ-1008";

    private int status = 1;
    private String returnCode = OK;
    private String returnMsg = "操作成功";
    private String msg = "操作成功";
    private String token;
    private Integer currentpage;
    private Integer pagesize;
    private JsonElement data;
    private List<JsonElement> rows = new ArrayList<JsonElement>();
    private int total;
    private final List<String> cookies = new ArrayList<String>();
    private byte[] file;

    private Result() {
    }

    public static Result ok() {
        return new Result();
    }

    public static Result ok(String message) {
        return new Result().msg(message);
    }

    /** Success with a single object (or any JSON value) in data. */
    public static Result data(JsonElement data) {
        Result r = new Result();
        r.data = data;
        return r;
    }

    /** Success with a whole list in rows; total = its size. */
    public static Result rows(List<? extends JsonElement> rows) {
        return rows(rows, rows == null ? 0 : rows.size());
    }

    /** Success with a list in rows and the count of all matches in total. */
    public static Result rows(List<? extends JsonElement> rows, int total) {
        Result r = new Result();
        r.rows = rows == null ? new ArrayList<JsonElement>() : new ArrayList<JsonElement>(rows);
        r.total = total;
        return r;
    }

    /**
     * Success with one page of the list: the app's page is 1-based and rows is the page size (it always sends 20).
     * A missing or 0 page or rows returns the whole list. total is the full count.
     */
    public static Result page(List<? extends JsonElement> all, Request req) {
        List<? extends JsonElement> list = all == null ? Collections.<JsonElement>emptyList() : all;
        int page = req.page();
        int size = req.rows();
        if (page <= 0 || size <= 0) {
            return rows(list, list.size());
        }
        int from = (int) Math.min((long) (page - 1) * size, list.size());
        int to = Math.min(from + size, list.size());
        Result r = rows(list.subList(from, to), list.size());
        r.currentpage = page;
        r.pagesize = size;
        return r;
    }

    /** A file download: these bytes are sent as they are (application/octet-stream), without the envelope. */
    public static Result file(byte[] bytes) {
        Result r = new Result();
        r.file = bytes;
        return r;
    }

    byte[] file() {
        return file;
    }

    /** Business failure with the generic code. */
    public static Result fail(String message) {
        return fail(Fail.GENERIC, message);
    }

    public static Result fail(String code, String message) {
        Result r = new Result();
        r.status = -1;
        r.returnCode = code == null ? Fail.GENERIC : code;
        return r.msg(message);
    }

    /** Sets returnMsg and msg. */
    public Result msg(String message) {
        this.returnMsg = message;
        this.msg = message;
        return this;
    }

    /** Sets the returnCode (user/valiMobile answers status 1 with XZJ-7007 / XZJ-7077). */
    public Result code(String code) {
        this.returnCode = code;
        return this;
    }

    /** Hands out a session token: params.token and the cookies token / JSESSIONID. */
    public Result token(String token) {
        this.token = token;
        cookies.add("token=" + token + "; Path=/; HttpOnly");
        cookies.add("JSESSIONID=" + token + "; Path=/; HttpOnly");
        return this;
    }

    public int status() {
        return status;
    }

    public String returnCode() {
        return returnCode;
    }

    List<String> cookies() {
        return cookies;
    }

    /** The envelope as JSON, with "_" keys stripped and everything copied. */
    public JsonObject toJson() {
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(clean(row));
        }
        out.add("rows", array);
        if (data != null && !data.isJsonNull()) {
            out.add("data", clean(data));
        }
        JsonObject params = new JsonObject();
        params.addProperty("status", status);
        params.addProperty("returnCode", returnCode);
        params.addProperty("returnMsg", returnMsg);
        params.addProperty("msg", msg);
        if (token != null) {
            params.addProperty("token", token);
        }
        if (currentpage != null) {
            params.addProperty("currentpage", currentpage);
            params.addProperty("pagesize", pagesize);
        }
        out.add("params", params);
        return out;
    }

    /** Deep copy without the keys that start with "_". */
    static JsonElement clean(JsonElement e) {
        if (e == null) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    copy.add(entry.getKey(), clean(entry.getValue()));
                }
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(clean(item));
            }
            return copy;
        }
        return e; // primitives and null are immutable
    }
}
