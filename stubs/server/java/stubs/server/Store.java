package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in (see StubServer). The stand-in backend's data, in memory, one instance per server start. Every collection is a named list of Gson
 * JsonObjects whose keys are the app's JSON field names, so an area keeps its own records without entity classes
 * ({@code store.list("warehouses")}); records of all enterprises share one list and carry their enterpriseCode.
 * Handlers run one at a time (the server locks the store around each call), so plain lists are enough.
 * <p>
 * Keys starting with "_" are private to the server and never sent (see {@link Result}).
 * <p>
 * Seed files: {@code <name>.json} holding a JSON array, read from the folder named by the system property
 * {@code stub.data}, else the folder stubs/server/data (run from the project root), else the classpath under
 * "stubdata/" (the Maven build copies stubs/server/data there for tests). See {@link #seedInto}.
 */
public final class Store {

    /**
     * Users {plaUserId, mobile, plaUserDesc, plaUserNo, idCardNo, headImgUrl, defaultEnterpriseCode, entryDateTime} and
     * the private _token (latest session), _passwordHash, _passwordSalt. Kept by AuthRoutes.
     */
    public static final String USERS = "users";
    /** Sessions {token, plaUserId, created, lastUsed} (times in ms). */
    public static final String SESSIONS = "sessions";
    /** SMS codes {mobile, code, sentAt, expiresAt, attempts, verifiedUntil} (times in ms). */
    public static final String SMS_CODES = "smsCodes";
    /** Enterprises {enterpriseCode, enterpriseDesc, ...}, kept by EnterpriseRoutes. */
    public static final String ENTERPRISES = "enterprises";
    /** Memberships {enterpriseCode, userId, userDesc, mobile, roleCode, roleDesc, orgId, ...}, kept by EnterpriseRoutes. */
    public static final String MEMBERS = "entUsers";

    /** Session lifetime after its last use, in minutes (system property stub.sessionTtlMinutes, default one day). */
    private final long sessionTtlMillis = Long.getLong("stub.sessionTtlMinutes", 24 * 60) * 60_000L;

    private final Map<String, List<JsonObject>> collections = new HashMap<String, List<JsonObject>>();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();
    private final Set<String> seeded = new HashSet<String>();

    // ------------------------------------------------------------------ collections

    /** The named collection, created empty on first use. The live list: add, remove and edit in place. */
    public List<JsonObject> list(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            collections.put(name, list);
        }
        return list;
    }

    /** Appends a record and returns it. */
    public JsonObject add(String name, JsonObject record) {
        list(name).add(record);
        return record;
    }

    /** The first record whose field equals the value (as text), or null. */
    public JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The first record matching, or null. */
    public JsonObject find(String name, Predicate<JsonObject> test) {
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** The records matching, in stored order (a new list; the records themselves are live). */
    public List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The records of one enterprise (field enterpriseCode). */
    public List<JsonObject> ofEnterprise(String name, String enterpriseCode) {
        return filter(name, o -> enterpriseCode != null && enterpriseCode.equals(str(o, "enterpriseCode")));
    }

    /** Removes the records matching; returns how many. */
    public int removeIf(String name, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonObject> it = list(name).iterator(); it.hasNext(); ) {
            if (test.test(it.next())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ identifiers

    /** A new opaque id: prefix + 6-digit sequence of that prefix, e.g. newId("U") = "U000001". */
    public String newId(String prefix) {
        return prefix + String.format(Locale.ROOT, "%06d", next(prefix));
    }

    /** Like {@link #newId(String)}, skipping ids the collection already holds in that field (e.g. seeded ones). */
    public String newId(String prefix, String collection, String field) {
        String id;
        do {
            id = newId(prefix);
        } while (find(collection, field, id) != null);
        return id;
    }

    /** A new bill number: prefix + yyyyMMdd + 4-digit sequence of that prefix and day, e.g. "SO201801020001". */
    public String billNo(String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        return prefix + day + String.format(Locale.ROOT, "%04d", next("bill:" + prefix + day));
    }

    private int next(String key) {
        Integer n = counters.get(key);
        n = n == null ? 1 : n + 1;
        counters.put(key, n);
        return n;
    }

    // ------------------------------------------------------------------ seed files

    /**
     * Loads {@code file} (a JSON array of objects) into the collection once per store, and returns the collection.
     * A missing file leaves it as it is.
     */
    public List<JsonObject> seedInto(String collection, String file) {
        if (seeded.add(collection + "<-" + file)) {
            JsonElement e = seed(file);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        list(collection).add(item.getAsJsonObject());
                    }
                }
            } else if (e != null) {
                System.err.println("[stub] seed file " + file + " is not a JSON array; ignored");
            }
        }
        return list(collection);
    }

    /** The parsed content of a seed file, or null when there is no such file. */
    public JsonElement seed(String file) {
        try (InputStream in = openSeed(file)) {
            if (in == null) {
                return null;
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new JsonParser().parse(reader);
        } catch (IOException | JsonParseException e) {
            throw new IllegalStateException("cannot read seed file " + file + ": " + e.getMessage(), e);
        }
    }

    private static InputStream openSeed(String file) throws IOException {
        String dir = System.getProperty("stub.data");
        if (dir != null && !dir.isEmpty()) {
            File f = new File(dir, file);
            return f.isFile() ? new FileInputStream(f) : null;
        }
        File f = new File("stubs/server/data", file);
        if (f.isFile()) {
            return new FileInputStream(f);
        }
        ClassLoader cl = Store.class.getClassLoader();
        return cl == null ? null : cl.getResourceAsStream("stubdata/" + file);
    }

    // ------------------------------------------------------------------ users and sessions

    public JsonObject userById(String plaUserId) {
        return find(USERS, "plaUserId", plaUserId);
    }

    public JsonObject userByMobile(String mobile) {
        return find(USERS, "mobile", mobile);
    }

    /** Opens a session for the user and returns its new token (also kept as the user's private _token). */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.addProperty("plaUserId", str(user, "plaUserId"));
        s.addProperty("created", now);
        s.addProperty("lastUsed", now);
        add(SESSIONS, s);
        user.addProperty("_token", token);
        return token;
    }

    /** The live session of a token (its use time refreshed), or null when unknown, closed or expired. */
    public JsonObject session(String token) {
        JsonObject s = find(SESSIONS, "token", token);
        if (s == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (now - s.get("lastUsed").getAsLong() > sessionTtlMillis || userById(str(s, "plaUserId")) == null) {
            closeSession(token);
            return null;
        }
        s.addProperty("lastUsed", now);
        return s;
    }

    /** Ends one session (the user's _token is cleared if it was this one). */
    public void closeSession(String token) {
        if (token == null) {
            return;
        }
        JsonObject s = find(SESSIONS, "token", token);
        if (s != null) {
            JsonObject user = userById(str(s, "plaUserId"));
            if (user != null && token.equals(str(user, "_token"))) {
                user.remove("_token");
            }
            list(SESSIONS).remove(s);
        }
    }

    /** Ends every session of a user. */
    public void closeSessionsOf(String plaUserId) {
        removeIf(SESSIONS, s -> plaUserId != null && plaUserId.equals(str(s, "plaUserId")));
        JsonObject user = userById(plaUserId);
        if (user != null) {
            user.remove("_token");
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    /** A field as text: absent, JSON null and "null" give null; an object or array gives its JSON text. */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return "null".equals(v) ? null : v;
    }

    /** A field as a number (number or numeric text), or null. */
    public static BigDecimal dec(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A field as a number, 0 when absent. */
    public static BigDecimal decOr0(JsonObject o, String key) {
        BigDecimal d = dec(o, key);
        return d == null ? BigDecimal.ZERO : d;
    }

    /** True when the field equals the value as text (null-safe). */
    public static boolean is(JsonObject o, String key, String value) {
        String v = str(o, key);
        return value == null ? v == null : value.equals(v);
    }

    /** True when q is empty or is found, ignoring case, in one of the fields. */
    public static boolean matches(JsonObject o, String q, String... fields) {
        if (q == null || q.trim().isEmpty()) {
            return true;
        }
        String needle = q.trim().toLowerCase(Locale.ROOT);
        for (String field : fields) {
            String v = str(o, field);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** A deep copy (with the "_" keys too). */
    public static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /**
     * Copies the given fields from source to target where the source has a non-null value (all fields when none are
     * named). Returns target.
     */
    public static JsonObject patch(JsonObject target, JsonObject source, String... fields) {
        if (fields.length == 0) {
            for (Map.Entry<String, JsonElement> e : source.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().startsWith("_")) {
                    target.add(e.getKey(), e.getValue());
                }
            }
        } else {
            for (String f : fields) {
                JsonElement v = source.get(f);
                if (v != null && !v.isJsonNull()) {
                    target.add(f, v);
                }
            }
        }
        return target;
    }

    /** A JSON number from a BigDecimal (null gives 0). */
    public static JsonPrimitive num(BigDecimal d) {
        return new JsonPrimitive(d == null ? BigDecimal.ZERO : d);
    }

    /** A JSON array of the given objects. */
    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" (the app's timestamp form, e.g. entryDateTime). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Today as "yyyy-MM-dd" (the app's date form, e.g. billDate). */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }
}
