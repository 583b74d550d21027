/*
 * Drives the login, registration, SMS-code, password-reset, logout and silent re-login screens end
 * to end against a stub server, then checks the server store and saved preferences. Each test
 * seeds users through the statically imported account helpers and launches a screen. It types into
 * fields, taps with `click` and waits with `awaitStart` or a toast wait. The store is shared with
 * the server, so every direct read or write of it holds its lock. Started intents are only peeked
 * by `awaitStart`, so a later `follow` can still take them.
 */
package com.ixdera.xzj.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.account.AccountInfoActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.activity.login.RegisterActivity;
import com.ixdera.xzj.mvp.activity.login.ResetPwdActivity;
import com.ixdera.xzj.mvp.activity.login.SmCodeValidateActivity;
import com.ixdera.xzj.mvp.activity.login.SmLoginActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.Store;
import stubs.server.StubServer;

import static com.ixdera.xzj.account.AccountTest.newUser;
import static com.ixdera.xzj.account.AccountTest.post;
import static com.ixdera.xzj.account.AccountTest.signIn;
import static com.ixdera.xzj.account.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    // ------------------------------------------------------------------ jobs

    @Test
    public void registerThenBackToLogin() {
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.et_phone_no, "13900000001");
        // Asking for a code makes the stub server record one for this mobile, and `smsCode` polls
        // for it.
        click(a, R.id.tv_get_sm);
        String code = smsCode("13900000001");
        type(a, R.id.et_msg_code, code);
        type(a, R.id.et_pwd, "abc123");
        type(a, R.id.et_pwd2, "abc123");
        click(a, R.id.btn_register);
        awaitStart(LoginActivity.class);
        assertNotNull(user("13900000001"));
        // A direct password login with the new credentials must report status 1, which proves the
        // account works outside the UI.
        assertEquals(1, post("user/pwdLogin", "{mobile:'13900000001',password:'abc123'}").getAsJsonObject("params").get("status").getAsInt());
    }

    @Test
    public void passwordLoginRoutesByDefaultEnterprise() {
        newUser("13900000002", "E1");
        login("13900000002", "abc123");
        awaitStart(MainActivity.class);
        // The token saved in shared preferences must be the one the store holds for the user, so
        // the login really stored the server's session.
        assertEquals(Store.str(user("13900000002"), "_token"), sp().getString("token", ""));
        assertEquals("E1", LoginManager.getInstance().getDefaultEnterpriseCode());

        // no default enterprise and no pending invite: create an enterprise first
        newUser("13900000003", null);
        login("13900000003", "abc123");
        Intent next = awaitStart(EnterpriseInfoActivity.class);
        assertTrue(next.getBooleanExtra("firstAdd", false) && next.getBooleanExtra("isAdd", false));
    }

    @Test
    public void smsLogin() {
        newUser("13900000004", "E1");
        SmLoginActivity a = launch(SmLoginActivity.class);
        type(a, R.id.et_phone_no, "13900000004");
        click(a, R.id.tv_get_sm);
        type(a, R.id.et_msg_code, smsCode("13900000004"));
        click(a, R.id.btn_login);
        awaitStart(MainActivity.class);
        assertEquals(Store.str(user("13900000004"), "_token"), sp().getString("token", ""));
        // A second read of the code must find nothing, since a successful login consumes it.
        assertNull("the code is used up", StubServer.lastSmsCode("13900000004"));
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        newUser("13900000005", "E1");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        SmCodeValidateActivity v = follow(SmCodeValidateActivity.class);
        type(v, R.id.et_phone_no, "13900000005");
        click(v, R.id.tv_get_sm);
        type(v, R.id.et_msg_code, smsCode("13900000005"));
        click(v, R.id.btn_login);
        awaitStart(ResetPwdActivity.class);
        // `follow` takes the started reset screen so its fields can be filled in.
        ResetPwdActivity r = follow(ResetPwdActivity.class);
        type(r, R.id.et_pwd_first, "xyz789");
        // Moves focus to the second field the way a user would before it is typed into.
        r.findViewById(R.id.et_pwd_second).requestFocus();
        type(r, R.id.et_pwd_second, "xyz789");
        click(r, R.id.btn_complete);
        awaitStart(LoginActivity.class);
        // Consumes the pending login start so `login` below opens a fresh screen and later waits
        // see only new starts.
        follow(LoginActivity.class);
        // The old password must now fail, then the new one must succeed.
        login("13900000005", "abc123");
        waitForToast("账号或密码错误");
        login("13900000005", "xyz789");
        awaitStart(MainActivity.class);
    }

    @Test
    public void logOutEndsTheSession() {
        // The user is signed in through the helpers with no enterprise, so the main screen opens
        // straight away.
        String token = Store.str(signIn(newUser("13900000006", null)), "_token");
        MainActivity m = launch(MainActivity.class);
        click(m, R.id.btn_logout);
        waitForToast("退出成功");
        // Advances the idle main looper by two seconds so work that the logout posts with a delay
        // runs before the login start is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitStart(LoginActivity.class);
        assertNull(sessionOf(token));
        assertTrue(m.isFinishing());
    }

    @Test
    public void staleTokenLogsInSilentlyAndRepeatsTheRequest() {
        JsonObject u = signIn(newUser("13900000007", null));
        String old = Store.str(u, "_token");
        Store s = StubServer.store();
        // The store is shared with the stub server's threads, so it is mutated only under its
        // lock.
        synchronized (s) {
            // Ending the session server-side leaves the app holding a token the server no longer
            // accepts.
            s.closeSession(old);
        }
        launch(AccountInfoActivity.class);
        // Passes once the app has logged in again and holds a token that differs from the closed
        // one.
        waitFor("user/info repeated", () -> LoginManager.getInstance().getUser().getToken() != null
                && !old.equals(LoginManager.getInstance().getUser().getToken()));
        assertEquals(sp().getString("token", ""), LoginManager.getInstance().getUser().getToken());
        // The new token must be saved and must name a live session, not just differ from the old
        // one.
        assertNotNull(sessionOf(sp().getString("token", "")));
    }

    @Test
    public void aStaleSessionWhosePasswordWasResetElsewhereSaysWhyTheSilentLoginFailed() {
        newUser("13900000012", "E1");
        login("13900000012", "abc123");
        awaitStart(MainActivity.class);
        MainActivity m = follow(MainActivity.class);
        // reset on another phone, which also ends this session
        post("sms/sendValidateCode", "{mobile:'13900000012'}");
        post("sms/valiMobileCode", "{mobile:'13900000012',captcha:'" + smsCode("13900000012") + "'}");
        post("user/reSetPwd", "{mobile:'13900000012',password:'xyz789'}");
        // Opening account info sends a request with the ended session, and the silent re-login
        // with the saved old password must fail visibly.
        m.onNavigationItemSelected(((NavigationView) m.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_camera));
        follow(AccountInfoActivity.class);
        waitForToast("账号或密码错误");
    }

    // ------------------------------------------------------------------ error paths

    @Test
    public void loginMessages() {
        newUser("13900000008", null);
        LoginActivity a = launch(LoginActivity.class);
        // With both fields empty the first check complains about the phone number. With only the
        // phone filled, the password check fires next.
        click(a, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_account, "13900000008");
        click(a, R.id.btn_login);
        assertEquals("请输入密码", toast());
        login("13900000008", "wrong1");
        waitForToast("账号或密码错误");
        login("13900000009", "abc123");
        waitForToast("该手机号还未注册");
        // None of the failing attempts may have started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void smsCodeRules() {
        newUser("13900000010", null);
        // unregistered phone: SMS login sends no code (XZJ-7007)
        SmLoginActivity a = launch(SmLoginActivity.class);
        type(a, R.id.et_phone_no, "13900000011");
        click(a, R.id.tv_get_sm);
        waitForToast("该手机号还未注册");
        assertNull(StubServer.lastSmsCode("13900000011"));
        // registered phone: register sends no code (XZJ-7077)
        RegisterActivity r = launch(RegisterActivity.class);
        type(r, R.id.et_phone_no, "13900000010");
        click(r, R.id.tv_get_sm);
        waitForToast("该手机号已经存在");
        assertNull(StubServer.lastSmsCode("13900000010"));
        // wrong code, then a stale one
        type(a, R.id.et_phone_no, "13900000010");
        click(a, R.id.tv_get_sm);
        // The code-sent toast is awaited first so the later wrong-code toast is not confused with
        // it.
        waitForToast("验证码已发送"); // the send's reply comes first, so it can't hide the login's
        String code = smsCode("13900000010");
        // Picks a code sure to differ from the real one: if the real code is "0000" it types
        // "1111", otherwise "0000".
        type(a, R.id.et_msg_code, code.equals("0000") ? "1111" : "0000");
        click(a, R.id.btn_login);
        waitForToast("验证码错误");
        Store s = StubServer.store();
        synchronized (s) {
            // An expiry of 0 lies before any current time, so the next check with the right code
            // must report it expired.
            s.find(Store.SMS_CODES, "mobile", "13900000010").addProperty("expiresAt", 0L);
        }
        type(a, R.id.et_msg_code, code);
        click(a, R.id.btn_login);
        waitForToast("验证码已过期，请重新获取");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject sessionOf(String token) {
        // Reads the session under the store lock. A closed or unknown token yields whatever
        // `session` returns for a miss, which the tests expect to be null.
        Store s = StubServer.store();
        synchronized (s) {
            return s.session(token);
        }
    }

    /**
     * Always launches a new login screen, so it can be called after an earlier failed attempt or
     * after another screen.
     */
    private void login(String mobile, String pwd) {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_account, mobile);
        type(a, R.id.et_pwd, pwd);
        click(a, R.id.btn_login);
    }

    private String smsCode(final String mobile) {
        // Blocks until the stub server holds a code for this mobile, then reads it again to return
        // it.
        waitFor("SMS code for " + mobile, () -> StubServer.lastSmsCode(mobile) != null);
        return StubServer.lastSmsCode(mobile);
    }

    private Intent awaitStart(Class<? extends Activity> cls) {
        // A one-element array lets the lambda hand the matching intent out to the caller.
        final Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            // Peeking leaves the intent queued, so callers may still `follow` it. Only the queue's
            // head is checked, so it must be the awaited class.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(cls.getName());
        });
        return next[0];
    }

    /**
     * Sets the text directly, with no key events, replacing any earlier value.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps as a user does, seconds after the last tap. */
    private static void click(Activity a, int id) {
        // Idling before the tap lets pending work finish. Idling after runs whatever the click
        // handler posted, so results are ready when `click` returns.
        openTapGuards();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
