package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). One call from the app, parsed. The app POSTs application/x-www-form-urlencoded with the field {@code jsonData}
 * holding JSON ({@link #json()}); a few calls send other form fields ({@link #param}: sys/soft/get sends
 * softType) or no body at all (json() is then {}). The session token comes as the query parameter {@code token}
 * (the app appends it to every URL); a cookie token / JSESSIONID, a form field token or a header token /
 * "Authorization: Bearer" are accepted too.
 * <p>
 * Values are read leniently because some callers build the JSON by string concatenation: numbers may come as strings,
 * and the text "null" means absent.
 */
public final class Request {

    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final Map<String, String> headers;
    private final Map<String, String> cookies;
    private final JsonObject json;
    private final Store store;
    private JsonObject session;
    private String token;

    Request(String path, Map<String, String> query, Map<String, String> form, Map<String, String> headers,
            Map<String, String> cookies, String rawJson, Store store) {
        this.path = path;
        this.query = query;
        this.form = form;
        this.headers = headers;
        this.cookies = cookies;
        this.store = store;
        String text = rawJson != null ? rawJson : form.get("jsonData");
        this.json = parse(text);
    }

    private static JsonObject parse(String text) {
        if (text == null || text.trim().isEmpty() || "null".equals(text.trim())) {
            return new JsonObject();
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
            if (e.isJsonNull()) {
                return new JsonObject();
            }
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new Fail("XZJ-400", "请求数据格式错误(jsonData 不是 JSON 对象)");
    }

    /** Looks the session up from the token candidates, in order; the first live one wins. */
    void resolveSession() {
        List<String> candidates = new ArrayList<String>();
        candidates.add(query.get("token"));
        candidates.add(cookies.get("token"));
        candidates.add(cookies.get("JSESSIONID"));
        candidates.add(form.get("token"));
        candidates.add(headers.get("token"));
        String auth = headers.get("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            candidates.add(auth.substring(7).trim());
        }
        for (String candidate : candidates) {
            if (candidate == null || candidate.isEmpty()) {
                continue;
            }
            if (token == null) {
                token = candidate;
            }
            JsonObject s = store.session(candidate);
            if (s != null) {
                session = s;
                token = candidate;
                return;
            }
        }
    }

    /** The app's Retrofit path, without leading or trailing "/" (e.g. "user/pwdLogin"). */
    public String path() {
        return path;
    }

    /** The parsed jsonData (or JSON body); {} when there is none. Never null. */
    public JsonObject json() {
        return json;
    }

    public Store store() {
        return store;
    }

    /**
     * A value of jsonData as text: JSON null, absent and the text "null" give null; numbers and booleans give their
     * text; an object or array gives its JSON text. "" stays "" (some filters mean "all" by it).
     */
    public String str(String key) {
        return Store.str(json, key);
    }

    public String str(String key, String fallback) {
        String v = str(key);
        return v == null ? fallback : v;
    }

    /** True when the value is present and not empty. */
    public boolean has(String key) {
        String v = str(key);
        return v != null && !v.isEmpty();
    }

    /** An int from jsonData (int or numeric string), else from the form fields, else the fallback. */
    public int intOr(String key, int fallback) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            v = form.get(key);
        }
        if (v == null || v.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new BigDecimal(v.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A number from jsonData (number or numeric string); null when absent or not a number. */
    public BigDecimal dec(String key) {
        return Store.dec(json, key);
    }

    /** An object inside jsonData, or null. */
    public JsonObject obj(String key) {
        JsonElement e = json.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A list of objects inside jsonData (null-safe: [] when absent). */
    public List<JsonObject> list(String key) {
        JsonElement e = json.get(key);
        if (e == null || !e.isJsonArray()) {
            return Collections.emptyList();
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonObject()) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    /** A plain form field (or, failing that, a query parameter), e.g. softType. */
    public String param(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    /** A request header (name case-insensitive). */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** Page number as the app sends it (1-based); 0 when absent. */
    public int page() {
        return intOr("page", 0);
    }

    /** Page size as the app sends it (always 20 in the app); 0 when absent. */
    public int rows() {
        return intOr("rows", 0);
    }

    /** The free-text search: callers send it as q or as search. null when empty. */
    public String search() {
        String q = str("q");
        if (q == null || q.trim().isEmpty()) {
            q = str("search");
        }
        return q == null || q.trim().isEmpty() ? null : q.trim();
    }

    /** The token this call carried (the live one if any matched), or null. */
    public String token() {
        return token;
    }

    /** The live session row {token, plaUserId, created, lastUsed}, or null. */
    public JsonObject session() {
        return session;
    }

    /** The session's user, or null without a session (for public endpoints). The live stored object. */
    public JsonObject userOrNull() {
        return session == null ? null : store.userById(Store.str(session, "plaUserId"));
    }

    /**
     * The session's user: the live stored object, so changes to it are kept (e.g. defaultEnterpriseCode). Throws
     * XZJ-1008 without a session (never happens inside a handler that needs a session).
     */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new Fail(Result.UN_LOGIN, "未能识别该登录凭证");
        }
        return u;
    }

    /** The session user's id, or null. */
    public String userId() {
        JsonObject u = userOrNull();
        return u == null ? null : Store.str(u, "plaUserId");
    }

    /**
     * The enterprise the call is about: jsonData enterpriseCode, else the session user's defaultEnterpriseCode (some
     * calls carry none). null if neither.
     */
    public String enterpriseCode() {
        String code = str("enterpriseCode");
        if (code != null && !code.isEmpty()) {
            return code;
        }
        JsonObject u = userOrNull();
        String def = u == null ? null : Store.str(u, "defaultEnterpriseCode");
        return def == null || def.isEmpty() ? null : def;
    }

    /** Like {@link #enterpriseCode()} but fails with a message when there is none. */
    public String requireEnterpriseCode() {
        String code = enterpriseCode();
        if (code == null) {
            throw new Fail("缺少企业编码(enterpriseCode)");
        }
        return code;
    }

    /** The value of a required field, or a failure "缺少参数: key". */
    public String require(String key) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail("缺少参数: " + key);
        }
        return v.trim();
    }
}
