package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Accounts, sessions and the SMS gateway: every path of the app's LoginApi (user/*, sms/*, sys/soft/get).
 * <p>
 * Users live in {@link Store#USERS}: {plaUserId, mobile, plaUserDesc, plaUserNo, idCardNo, headImgUrl,
 * defaultEnterpriseCode, entryDateTime} plus the private _token (latest session) and _passwordHash/_passwordSalt. Sessions live in
 * {@link Store#SESSIONS}; SMS codes in {@link Store#SMS_CODES}. Seed files (optional): users.json (users with a plain
 * "password", hashed at load) and softReleases.json ({softType, innerVersion, version, versionDesc, versionLongDesc,
 * downloadUrl, releaseTime, softReleaseId}).
 * <p>
 * SMS codes have 4 digits, because every SMS screen of the app refuses a code whose length is not 4. A code is valid
 * for 5 minutes and 5 tries; sms/valiMobileCode marks the mobile verified for 10 minutes, which user/regist and
 * user/reSetPwd (forgot-password flow) require. A code is used up by user/regist, user/reSetPwd and user/smsLogin.
 */
public final class AuthRoutes implements Routes {

    static final String NOT_REGISTERED = "XZJ-7007";
    static final String ALREADY_REGISTERED = "XZJ-7077";

    private static final long CODE_TTL = 5 * 60_000L;
    private static final long VERIFIED_TTL = 10 * 60_000L;
    private static final int CODE_TRIES = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        for (JsonObject u : store.seedInto(Store.USERS, "users.json")) {
            if (u.has("password")) {
                setPassword(u, Store.str(u, "password"));
                u.remove("password");
            }
            if (!u.has("plaUserId")) {
                u.addProperty("plaUserId", store.newId("U", Store.USERS, "plaUserId"));
            }
        }
        store.seedInto("softReleases", "softReleases.json");

        routes.put("user/valiMobile", Handler.open(this::valiMobile));
        routes.put("sms/sendValidateCode", Handler.open(this::sendValidateCode));
        routes.put("sms/valiMobileCode", Handler.open(this::valiMobileCode));
        routes.put("user/regist", Handler.open(this::regist));
        routes.put("user/pwdLogin", Handler.open(this::pwdLogin));
        routes.put("user/smsLogin", Handler.open(this::smsLogin));
        routes.put("user/reSetPwd", Handler.open(this::reSetPwd));
        routes.put("user/sysLogout", Handler.open(this::sysLogout));
        routes.put("sys/soft/get", Handler.open(this::softGet));
        routes.put("user/info", this::info);
        routes.put("user/update", this::update);
    }

    // ------------------------------------------------------------------ endpoints

    /** {mobile} -> always status 1; returnCode XZJ-7077 when registered, XZJ-7007 when not. */
    private Result valiMobile(Request req) {
        String mobile = mobile(req);
        if (store.userByMobile(mobile) != null) {
            return Result.ok("该手机号已经存在").code(ALREADY_REGISTERED);
        }
        return Result.ok("该手机号还未注册").code(NOT_REGISTERED);
    }

    /** {mobile} -> a new 4-digit code for that mobile, printed to stdout (the SMS gateway's stand-in). */
    private Result sendValidateCode(Request req) {
        String mobile = mobile(req);
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        JsonObject sms = store.find(Store.SMS_CODES, "mobile", mobile);
        if (sms == null) {
            sms = store.add(Store.SMS_CODES, new JsonObject());
            sms.addProperty("mobile", mobile);
        }
        long now = System.currentTimeMillis();
        sms.addProperty("code", code);
        sms.addProperty("sentAt", now);
        sms.addProperty("expiresAt", now + CODE_TTL);
        sms.addProperty("attempts", 0);
        sms.addProperty("verifiedUntil", 0L);
        System.out.println("SMS code for " + mobile + ": " + code);
        return Result.ok("验证码已发送");
    }

    /** {mobile, captcha} -> status 1 and the mobile verified for 10 minutes, or -1 "验证码错误". */
    private Result valiMobileCode(Request req) {
        String mobile = mobile(req);
        JsonObject sms = checkCode(mobile, req.str("captcha"));
        sms.addProperty("verifiedUntil", System.currentTimeMillis() + VERIFIED_TTL);
        return Result.ok("验证成功");
    }

    /** {mobile, password} after a verified SMS code (or with a right captcha) -> data = new user with token. */
    private Result regist(Request req) {
        String mobile = mobile(req);
        String password = password(req);
        if (store.userByMobile(mobile) != null) {
            throw new Fail(ALREADY_REGISTERED, "该手机号已经存在");
        }
        if (!verified(mobile)) {
            if (req.has("captcha")) {
                checkCode(mobile, req.str("captcha"));
            } else {
                throw new Fail("请先验证手机号");
            }
        }
        consumeVerification(mobile);
        JsonObject user = new JsonObject();
        user.addProperty("plaUserId", store.newId("U", Store.USERS, "plaUserId"));
        user.addProperty("mobile", mobile);
        user.addProperty("plaUserDesc", mobile);
        user.addProperty("entryDateTime", Store.now());
        setPassword(user, password);
        store.add(Store.USERS, user);
        return loggedIn(user, "注册成功");
    }

    /** {mobile, password} -> data = user with a fresh token; unregistered XZJ-7007; wrong password -1. */
    private Result pwdLogin(Request req) {
        String mobile = req.str("mobile");
        String password = req.str("password");
        if (mobile == null || mobile.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Fail("请输入手机号和密码");
        }
        JsonObject user = store.userByMobile(mobile.trim());
        if (user == null) {
            throw new Fail(NOT_REGISTERED, "该手机号还未注册");
        }
        if (!passwordMatches(user, password)) {
            throw new Fail("账号或密码错误");
        }
        return loggedIn(user, "登录成功");
    }

    /** {mobile, captcha} -> data = user with a fresh token; the code is used up. */
    private Result smsLogin(Request req) {
        String mobile = mobile(req);
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            throw new Fail(NOT_REGISTERED, "该手机号还未注册");
        }
        checkCode(mobile, req.str("captcha"));
        store.removeIf(Store.SMS_CODES, s -> mobile.equals(Store.str(s, "mobile")));
        return loggedIn(user, "登录成功");
    }

    /**
     * {mobile, password (new)} -> allowed for the session user's own mobile, or for a mobile verified by SMS
     * (forgot password). Ends every session of that user.
     */
    private Result reSetPwd(Request req) {
        String mobile = mobile(req);
        String password = password(req);
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            throw new Fail(NOT_REGISTERED, "该手机号还未注册");
        }
        JsonObject me = req.userOrNull();
        boolean own = me != null && Store.is(me, "plaUserId", Store.str(user, "plaUserId"));
        if (!own && !verified(mobile)) {
            throw new Fail("请先验证手机号");
        }
        consumeVerification(mobile);
        setPassword(user, password);
        store.closeSessionsOf(Store.str(user, "plaUserId"));
        return Result.ok("密码修改成功，请重新登录");
    }

    /** No body -> ends the session of the token, if any. Always status 1. */
    private Result sysLogout(Request req) {
        if (req.session() != null) {
            store.closeSession(req.token());
        }
        return Result.ok("退出成功");
    }

    /** No body -> data = the session user, with the session's token. */
    private Result info(Request req) {
        return Result.data(view(req.user(), req.token()));
    }

    /**
     * Patches the session user with what the account screens send, each checked first: plaUserDesc (1-20 chars),
     * plaUserNo (6-16 letters/digits, not taken by another user), idCardNo (15 or 18 chars), mobile + captcha (the
     * code sent to the new mobile, which must be free), defaultEnterpriseCode (an enterprise the user is a member
     * of; "" clears it), headImgUrl.
     */
    private Result update(Request req) {
        JsonObject me = req.user();
        String myId = Store.str(me, "plaUserId");
        JsonObject changes = new JsonObject();

        if (req.str("plaUserDesc") != null) {
            String desc = req.str("plaUserDesc").trim();
            if (desc.isEmpty() || desc.length() > 20) {
                throw new Fail("昵称须为1-20个字符");
            }
            changes.addProperty("plaUserDesc", desc);
        }
        if (req.str("plaUserNo") != null) {
            String no = req.str("plaUserNo").trim();
            if (!no.matches("[0-9A-Za-z]{6,16}")) {
                throw new Fail("账号须为6-16位字母和数字");
            }
            JsonObject other = store.find(Store.USERS, u -> no.equalsIgnoreCase(Store.str(u, "plaUserNo"))
                    && !Store.is(u, "plaUserId", myId));
            if (other != null) {
                throw new Fail("该账号已被使用");
            }
            changes.addProperty("plaUserNo", no);
        }
        if (req.str("idCardNo") != null) {
            String id = req.str("idCardNo").trim();
            if (id.length() != 15 && id.length() != 18) {
                throw new Fail("身份证号格式不正确");
            }
            changes.addProperty("idCardNo", id);
        }
        boolean newMobile = false;
        if (req.str("mobile") != null && !req.str("mobile").trim().equals(Store.str(me, "mobile"))) {
            String mobile = mobile(req);
            if (store.userByMobile(mobile) != null) {
                throw new Fail(ALREADY_REGISTERED, "该手机号已经存在");
            }
            checkCode(mobile, req.str("captcha"));
            changes.addProperty("mobile", mobile);
            newMobile = true;
        }
        if (req.str("defaultEnterpriseCode") != null) {
            String code = req.str("defaultEnterpriseCode").trim();
            if (!code.isEmpty()) {
                if (store.find(Store.ENTERPRISES, "enterpriseCode", code) == null) {
                    throw new Fail("企业不存在");
                }
                JsonObject member = store.find(Store.MEMBERS, m -> code.equals(Store.str(m, "enterpriseCode"))
                        && myId.equals(Store.str(m, "userId")));
                if (member == null) {
                    throw new Fail("您不是该企业的成员");
                }
            }
            changes.addProperty("defaultEnterpriseCode", code);
        }
        if (req.str("headImgUrl") != null) {
            changes.addProperty("headImgUrl", req.str("headImgUrl"));
        }
        if (changes.size() == 0) {
            throw new Fail("没有可修改的内容");
        }
        if (newMobile) {
            final String mobile = Store.str(changes, "mobile");
            store.removeIf(Store.SMS_CODES, s -> mobile.equals(Store.str(s, "mobile")));
        }
        Store.patch(me, changes);
        return Result.ok("修改成功");
    }

    /** Form field softType (default androidapp) -> data = the release with the highest innerVersion. */
    private Result softGet(Request req) {
        String type = req.param("softType");
        if (type == null || type.isEmpty()) {
            type = req.str("softType", "androidapp");
        }
        final String softType = type;
        JsonObject best = null;
        for (JsonObject r : store.filter("softReleases", r -> softType.equals(Store.str(r, "softType")))) {
            if (best == null || Store.decOr0(r, "innerVersion").compareTo(Store.decOr0(best, "innerVersion")) > 0) {
                best = r;
            }
        }
        if (best == null) {
            return Result.fail("暂无版本信息");
        }
        // a relative downloadUrl (a file this server keeps) is sent as an address on the host the app called
        JsonObject out = Store.copy(best);
        String url = Store.str(out, "downloadUrl");
        if (url != null && !url.isEmpty() && !url.contains("://") && req.header("host") != null) {
            out.addProperty("downloadUrl", "http://" + req.header("host") + "/" + url);
        }
        return Result.data(out);
    }

    // ------------------------------------------------------------------ helpers

    /** The user as the app reads it (PlaUserVo), with the given token. */
    static JsonObject view(JsonObject user, String token) {
        JsonObject v = (JsonObject) Result.clean(user);
        if (token != null) {
            v.addProperty("token", token);
        }
        return v;
    }

    private Result loggedIn(JsonObject user, String message) {
        String token = store.openSession(user);
        return Result.data(view(user, token)).token(token).msg(message);
    }

    private static String mobile(Request req) {
        String mobile = req.str("mobile");
        if (mobile == null || mobile.trim().isEmpty()) {
            throw new Fail("请输入手机号");
        }
        mobile = mobile.trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(Request req) {
        String password = req.str("password");
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new Fail("请输入6-16位的密码");
        }
        return password;
    }

    /** Checks a code against the last one sent to the mobile; returns its record or fails. */
    private JsonObject checkCode(String mobile, String captcha) {
        JsonObject sms = store.find(Store.SMS_CODES, "mobile", mobile);
        if (sms == null || Store.str(sms, "code") == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() > sms.get("expiresAt").getAsLong()) {
            throw new Fail("验证码已过期，请重新获取");
        }
        int attempts = sms.get("attempts").getAsInt();
        if (attempts >= CODE_TRIES) {
            throw new Fail("验证码错误次数过多，请重新获取");
        }
        if (captcha == null || !captcha.trim().equals(Store.str(sms, "code"))) {
            sms.addProperty("attempts", attempts + 1);
            throw new Fail("验证码错误");
        }
        return sms;
    }

    private boolean verified(String mobile) {
        JsonObject sms = store.find(Store.SMS_CODES, "mobile", mobile);
        return sms != null && sms.has("verifiedUntil")
                && sms.get("verifiedUntil").getAsLong() >= System.currentTimeMillis();
    }

    /** The code is used up, as after user/smsLogin. */
    private void consumeVerification(String mobile) {
        store.removeIf(Store.SMS_CODES, s -> mobile.equals(Store.str(s, "mobile")));
    }

    private static void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        String saltHex = hex(salt);
        user.addProperty("_passwordSalt", saltHex);
        user.addProperty("_passwordHash", hash(saltHex, password));
    }

    private static boolean passwordMatches(JsonObject user, String password) {
        String salt = Store.str(user, "_passwordSalt");
        String hash = Store.str(user, "_passwordHash");
        return salt != null && hash != null && MessageDigest.isEqual(
                hash.getBytes(StandardCharsets.UTF_8), hash(salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
