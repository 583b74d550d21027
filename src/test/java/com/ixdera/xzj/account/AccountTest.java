package com.ixdera.xzj.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.account.AccountInfoActivity;
import com.ixdera.xzj.mvp.activity.account.ChangeBindPhoneActivity;
import com.ixdera.xzj.mvp.activity.account.IDIdentityActivity;
import com.ixdera.xzj.mvp.activity.account.NameSettingActivity;
import com.ixdera.xzj.mvp.activity.account.PhoneNumberActivity;
import com.ixdera.xzj.mvp.activity.account.UserNameActivity;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.activity.login.ResetPwdActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void changeDisplayName() {
        signIn(newUser("13800000001", "E1"));
        AccountInfoActivity info = openInfo();
        click(info, R.id.ll_name);
        NameSettingActivity n = follow(NameSettingActivity.class);
        type(n, R.id.et_new_phone, "张三");
        click(n, R.id.ll_confirm);
        waitForToast("修改成功");
        assertEquals("张三", Store.str(user("13800000001"), "plaUserDesc"));
        waitForText(openInfo(), R.id.tv_name, "张三");
    }

    @Test
    public void accountIdIsSetOnceAndUnique() {
        signIn(newUser("13800000002", "E1"));
        click(openInfo(), R.id.ll_account);
        UserNameActivity u = follow(UserNameActivity.class);
        type(u, R.id.et_new_phone, "abcdef");
        click(u, R.id.ll_confirm);
        assertEquals("账号格式不合格", toast());
        type(u, R.id.et_new_phone, "zhang01");
        click(u, R.id.ll_confirm);
        waitForToast("修改成功");
        AccountInfoActivity info = openInfo();
        waitForText(info, R.id.tv_account, "zhang01");
        click(info, R.id.ll_account);
        assertNull("set once: the row opens nothing now", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // another user asks for the same ID
        signIn(newUser("13800000003", "E1"));
        click(openInfo(), R.id.ll_account);
        u = follow(UserNameActivity.class);
        type(u, R.id.et_new_phone, "ZHANG01");
        click(u, R.id.ll_confirm);
        waitForToast("该账号已被使用");
        assertNull(Store.str(user("13800000003"), "plaUserNo"));
    }

    @Test
    public void idCardNumber() {
        signIn(newUser("13800000004", "E1"));
        AccountInfoActivity info = openInfo();
        waitForText(info, R.id.tv_real_name, "未认证");
        click(info, R.id.ll_identify);
        IDIdentityActivity a = follow(IDIdentityActivity.class);
        type(a, R.id.et_new_phone, "1234567890");
        click(a, R.id.ll_confirm);
        assertEquals("身份证格式不正确", toast());
        type(a, R.id.et_new_phone, "11010519491231002X");
        click(a, R.id.ll_confirm);
        waitForToast("修改成功");
        assertEquals("11010519491231002X", Store.str(user("13800000004"), "idCardNo"));
        waitForText(openInfo(), R.id.tv_real_name, "已认证");
    }

    @Test
    public void changeBoundPhoneThenSignInWithIt() {
        signIn(newUser("13800000005", "E1"));
        newUser("13800000006", null);
        click(openInfo(), R.id.ll_bind_tel);
        PhoneNumberActivity p = follow(PhoneNumberActivity.class);
        assertEquals("13800000005", text(p, R.id.tv_phone_no));
        click(p, R.id.ll_change_bind_phone);
        ChangeBindPhoneActivity c = follow(ChangeBindPhoneActivity.class);
        type(c, R.id.et_new_phone, "13800000006");
        click(c, R.id.tv_have);
        waitForToast("该手机号已经存在");
        assertNull(StubServer.lastSmsCode("13800000006"));
        type(c, R.id.et_new_phone, "13800000007");
        click(c, R.id.tv_have);
        type(c, R.id.et_verify, smsCode("13800000007"));
        click(c, R.id.ll_confirm);
        awaitStart(LoginActivity.class);
        assertEquals("13800000007", Store.str(user("13800000007"), "mobile"));
        login("13800000005", "abc123");
        waitForToast("该手机号还未注册");
        login("13800000007", "abc123");
        awaitStart(MainActivity.class);
    }

    @Test
    public void resetPasswordFromAccountInfo() {
        signIn(newUser("13800000008", "E1"));
        click(openInfo(), R.id.ll_pwd_reset);
        ResetPwdActivity r = follow(ResetPwdActivity.class);
        type(r, R.id.et_pwd_first, "new456");
        r.findViewById(R.id.et_pwd_second).requestFocus();
        type(r, R.id.et_pwd_second, "new456");
        click(r, R.id.btn_complete);
        awaitStart(LoginActivity.class);
        login("13800000008", "abc123");
        waitForToast("账号或密码错误");
        login("13800000008", "new456");
        awaitStart(MainActivity.class);
    }

    // ------------------------------------------------------------------ helpers (shared with the other account tests)

    static JsonObject newUser(String mobile, String ent) {
        post("sms/sendValidateCode", "{mobile:'" + mobile + "'}");
        post("user/regist", "{mobile:'" + mobile + "',password:'abc123',captcha:'" + StubServer.lastSmsCode(mobile) + "'}");
        JsonObject u = user(mobile);
        if (ent != null) {
            synchronized (StubServer.store()) {
                u.addProperty("defaultEnterpriseCode", ent);
            }
        }
        return u;
    }

    /** Stores the user as LoginManager.saveUserAndToken does after a login (password abc123). */
    static JsonObject signIn(JsonObject u) {
        JsonObject c = Store.copy(u);
        c.addProperty("token", Store.str(u, "_token"));
        PlaUserVo vo = new Gson().fromJson(c, PlaUserVo.class);
        LoginManager.getInstance().saveUserAndToken(vo, vo.getMobile(), "abc123");
        return u;
    }

    static JsonObject user(String mobile) {
        synchronized (StubServer.store()) {
            return StubServer.store().userByMobile(mobile);
        }
    }

    static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("jsonData=" + URLEncoder.encode(new JsonParser().parse(json).toString(), "UTF-8")).getBytes("UTF-8"));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(in.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    private AccountInfoActivity openInfo() {
        AccountInfoActivity a = launch(AccountInfoActivity.class);
        waitFor("user/info", () -> text(a, R.id.tv_tel).length() > 0);
        return a;
    }

    private void login(String mobile, String pwd) {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_account, mobile);
        type(a, R.id.et_pwd, pwd);
        click(a, R.id.btn_login);
    }

    private String smsCode(String mobile) {
        waitFor("SMS code for " + mobile, () -> StubServer.lastSmsCode(mobile) != null);
        return StubServer.lastSmsCode(mobile);
    }

    Intent awaitStart(Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next[0] != null && next[0].getComponent() != null && !next[0].getComponent().getClassName().equals(cls.getName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(cls.getName());
        });
        return next[0];
    }

    void waitForText(Activity a, int id, String want) {
        waitFor(want, () -> want.equals(text(a, id)));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps as a user does, past the app's 2-second double-tap guard. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
