/*
 * Runs the account, invitation and update screens against StubServer. Users and enterprises are
 * made through its HTTP routes by post, newUser and owner; signIn stores one user as the signed-in
 * user, and click and type drive the screens. Network replies arrive on the main looper, so checks
 * wait through waitFor, then read both the screen and the store. Reads and writes of store data
 * hold the store's lock because the server answers on its own threads. The static helpers are
 * shared with other test classes.
 */
package com.ixdera.xzj.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.account.*;
import com.ixdera.xzj.mvp.activity.common.AboutActivity;
import com.ixdera.xzj.mvp.activity.common.ProtocolActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.activity.login.ResetPwdActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.update.DownLoadService;
import com.ixdera.xzj.ui.dialog.DialogForAppUpdate;
import com.ixdera.xzj.ui.dialog.DialogForAppUpdateProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import stubs.server.MainRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void changeDisplayName() {
        // Registers the user with E1 as its default enterprise, then stores that user as the
        // signed-in one.
        signIn(newUser("13800000001", "E1"));
        AccountInfoActivity info = openInfo();
        click(info, R.id.ll_name);
        NameSettingActivity n = follow(NameSettingActivity.class);
        type(n, R.id.et_new_phone, "张三");
        click(n, R.id.ll_confirm);
        waitForToast("修改成功");
        // Reads the saved name straight from the store; the reopened info screen must then show it
        // again from the user/info reply.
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
        // Checked straight after the click, with no wait for a server reply.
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
        // The same ID in upper case counts as taken.
        type(u, R.id.et_new_phone, "ZHANG01");
        click(u, R.id.ll_confirm);
        waitForToast("该账号已被使用");
        // The refused user is left with no account ID in the store.
        assertNull(Store.str(user("13800000003"), "plaUserNo"));
    }

    @Test
    public void idCardNumber() {
        signIn(newUser("13800000004", "E1"));
        AccountInfoActivity info = openInfo();
        waitForText(info, R.id.tv_real_name, "未认证");
        click(info, R.id.ll_identify);
        IDIdentityActivity a = follow(IDIdentityActivity.class);
        // Too short for an ID card number.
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
        // Registered only so that its mobile is already in use.
        newUser("13800000006", null);
        click(openInfo(), R.id.ll_bind_tel);
        PhoneNumberActivity p = follow(PhoneNumberActivity.class);
        assertEquals("13800000005", text(p, R.id.tv_phone_no));
        click(p, R.id.ll_change_bind_phone);
        ChangeBindPhoneActivity c = follow(ChangeBindPhoneActivity.class);
        type(c, R.id.et_new_phone, "13800000006");
        // tv_have asks for an SMS code; the first attempt is refused because the number is taken.
        click(c, R.id.tv_have);
        waitForToast("该手机号已经存在");
        type(c, R.id.et_new_phone, "13800000007");
        click(c, R.id.tv_have);
        type(c, R.id.et_verify, smsCode("13800000007"));
        click(c, R.id.ll_confirm);
        // Changing the bound phone ends at the login screen.
        awaitStart(LoginActivity.class);
        assertEquals("13800000007", Store.str(user("13800000007"), "mobile"));
        // The old mobile is no longer registered, and the new one signs in with the unchanged
        // password.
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
        // both erased (the second with its clear icon): 完成 sends no empty password
        type(r, R.id.et_pwd_first, "");
        // The clear icon empties the second field.
        click(r, R.id.iv_input_status_second);
        click(r, R.id.btn_complete);
        assertEquals("请输入符合规则的密码", toast());
        type(r, R.id.et_pwd_first, "new456");
        type(r, R.id.et_pwd_second, "new456");
        click(r, R.id.btn_complete);
        awaitStart(LoginActivity.class);
        // The old password is now rejected.
        login("13800000008", "abc123");
        waitForToast("账号或密码错误");
        login("13800000008", "new456");
        awaitStart(MainActivity.class);
    }

    @Test
    public void invitationsAcceptRefuseAndResend() {
        // Both owners invite the same third user; owner returns the enterprise code of the first
        // one.
        String x = owner("13800000011", "甲商行", "13800000013");
        owner("13800000012", "乙商行", "13800000013");
        signIn(user("13800000013"));
        MeInviteMsgActivity m = launch(MeInviteMsgActivity.class);
        click(m, R.id.tv_invite_receive);
        ListView lv = (ListView) m.findViewById(R.id.sv_lv_side_slip);
        waitFor("received invitations", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // row inflates a new view from the adapter, so the tap reaches the adapter's button
        // listener rather than a row on screen.
        row(lv, "邀请方：甲商行").findViewById(R.id.btn_invite_accept).performClick();
        waitFor("accepted", () -> rowText(lv, "邀请方：甲商行").contains("已接受！"));
        row(lv, "邀请方：乙商行").findViewById(R.id.btn_invite_avoid).performClick();
        waitFor("refused", () -> rowText(lv, "邀请方：乙商行").contains("已拒绝！"));
        JsonObject b = user("13800000013");
        // Accepting made the inviting enterprise the user's default and added a member record for
        // the user.
        assertEquals(x, Store.str(b, "defaultEnterpriseCode"));
        synchronized (StubServer.store()) {
            assertTrue(StubServer.store().find(Store.MEMBERS, e -> Store.is(e, "enterpriseCode", x)
                    && Store.is(e, "userId", Store.str(b, "plaUserId"))) != null);
        }
        // the refused sender sees it on the sent tab and invites again
        signIn(user("13800000012"));
        // Opened without a tab tap, the screen lists sent invitations.
        ListView sent = (ListView) launch(MeInviteMsgActivity.class).findViewById(R.id.sv_lv_side_slip);
        waitFor("sent invitations", () -> sent.getAdapter() != null && sent.getAdapter().getCount() == 1);
        View r = row(sent, "受邀方：13800000013");
        assertTrue(texts(r).contains("成员邀请"));
        r.findViewById(R.id.tv_invite_again).performClick();
        waitFor("pending again", () -> {
            synchronized (StubServer.store()) {
                // Status "0" marks the resent invitation as pending again.
                return Store.is(StubServer.store().find(MainRoutes.INVITES, "enterpriseName", "乙商行"), "status", "0");
            }
        });
    }

    @Test
    public void acceptingABindInviteCreatesOrChoosesTheCompany() {
        String x = owner("13800000015", "丙商行", "13800000014");
        // Inserted straight into the store next to the invitation owner() sends, so the invitee's
        // list holds two.
        JsonObject inv = new JsonParser().parse("{userInviteId:'IC1',enterpriseCode:'" + x + "',enterpriseName:'丙商行',"
                + "beInviteMobile:'13800000014',status:'0',targer:'C',entryDateTime:'2099-01-01 10:00:00'}").getAsJsonObject();
        synchronized (StubServer.store()) {
            StubServer.store().add(MainRoutes.INVITES, inv);
        }
        signIn(user("13800000014"));
        MeInviteMsgActivity m = launch(MeInviteMsgActivity.class);
        click(m, R.id.tv_invite_receive);
        ListView lv = (ListView) m.findViewById(R.id.sv_lv_side_slip);
        waitFor("received invitations", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // no company yet: the dialog offers to create one
        row(lv, "客户邀请").findViewById(R.id.btn_invite_accept).performClick();
        waitFor("create-company dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("创建", ok.getText().toString());
        ok.performClick();
        // The enterprise screen opens in its add mode.
        assertTrue(awaitStart(EnterpriseInfoActivity.class).getBooleanExtra("isAdd", false));
        // with a company: choose it, then take the no-role card (a new supplier record for the inviter)
        post("ent/enterprise/enterprises/create?token=" + Store.str(user("13800000014"), "_token"), "{enterpriseDesc:'丁商行'}");
        row(lv, "客户邀请").findViewById(R.id.btn_invite_accept).performClick();
        waitFor("company dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_company) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((ListView) d.findViewById(R.id.lv_company)).performItemClick(null, 0, 0);
        d.findViewById(R.id.btn_ok).performClick();
        waitFor("role dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_card) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_card).performClick();
        waitFor("bound", () -> rowText(lv, "客户邀请").contains("已接受！"));
        // Read from the object that was added to the store, which the bind has filled in.
        assertEquals("丁商行", Store.str(inv, "refEntEnterpriseDesc"));
    }

    @Test
    public void updateCheckCurrentThenNewerDownloadsTheFileItNames() throws Exception {
        AboutActivity a = launch(AboutActivity.class);
        assertEquals("当前版本:1.0", text(a, R.id.tv_version));
        assertNotNull("QR code", ((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable());
        click(a, R.id.ll_update);
        waitForToast("已经是最新版本");
        // No dialog appears while the app is current.
        assertNull(ShadowDialog.getLatestDialog());
        // a newer release is published
        synchronized (StubServer.store()) {
            // innerVersion 2 marks this release as newer; softFiles holds the body that the
            // download route serves under that file name.
            StubServer.store().add("softReleases", new JsonParser().parse("{softReleaseId:'SR2',softType:'androidapp',innerVersion:2,"
                    + "version:'1.1',versionLongDesc:'修复了打印问题',downloadUrl:'soft/download?fileName=xzj-1.1.apk'}").getAsJsonObject());
            StubServer.store().add("softFiles", new JsonParser().parse("{fileName:'xzj-1.1.apk',content:'package 1.1'}").getAsJsonObject());
        }
        click(a, R.id.ll_update);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogForAppUpdate);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("修复了打印问题"));
        d.findViewById(R.id.bt_update).performClick();
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The download URL is the server URL followed by the release's downloadUrl, and it is also
        // kept in the app's preferences.
        assertEquals(StubServer.url() + "soft/download?fileName=xzj-1.1.apk", svc.getStringExtra("url"));
        assertEquals(svc.getStringExtra("url"), sp().getString("url_download", ""));
        // Robolectric only records the start request, so the service is created and started here
        // from the recorded intent.
        Robolectric.buildService(DownLoadService.class, svc).create().startCommand(0, 1);
        // the service opens the progress screen, feeds it, and opens the installer on the downloaded file
        List<Intent> progress = new ArrayList<>();
        Intent[] install = new Intent[1];
        waitFor("installer", () -> {
            // Drains every recorded start: an intent with no component is the installer, and the
            // others are progress screen updates.
            for (Intent n; (n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (n.getComponent() == null) {
                    install[0] = n;
                } else {
                    progress.add(n);
                }
            }
            return install[0] != null && progress.size() == 2;
        });
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/update.apk");
        // through the app's FileProvider, which the installer is let read
        assertEquals("content", install[0].getData().getScheme());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(install[0].getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The size is 11 because "package 1.1" is 11 bytes in UTF-8.
            assertEquals("update.apk 11", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " " + c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("package 1.1", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        ActivityController<DialogForAppUpdateProgress> p = Robolectric.buildActivity(DialogForAppUpdateProgress.class, progress.get(0)).setup();
        // The second progress intent arrives as a new intent and switches the title to the
        // finished state.
        p.newIntent(progress.get(1));
        assertEquals("下载完成", text(p.get(), R.id.tv_title));
    }

    @Test
    public void agreement() {
        click(launch(AboutActivity.class), R.id.ll_use_protocol);
        assertTrue(text(follow(ProtocolActivity.class), R.id.tv_protocol).startsWith("用户使用协议"));
    }

    // ------------------------------------------------------------------ helpers (shared with the login and print tests)

    public static JsonObject newUser(String mobile, String ent) {
        // Asks for a code first, because registration needs the code the server recorded for that
        // mobile.
        post("sms/sendValidateCode", "{mobile:'" + mobile + "'}");
        post("user/regist", "{mobile:'" + mobile + "',password:'abc123',captcha:'" + StubServer.lastSmsCode(mobile) + "'}");
        JsonObject u = user(mobile);
        // With a null enterprise the user is left with no default enterprise.
        if (ent != null) {
            synchronized (StubServer.store()) {
                u.addProperty("defaultEnterpriseCode", ent);
            }
        }
        return u;
    }

    /** Stores the user as LoginManager.saveUserAndToken does after a login (password abc123). */
    public static JsonObject signIn(JsonObject u) {
        // Works on a copy so that adding "token" does not touch the stored user; the password
        // matches the one newUser registers with.
        JsonObject c = Store.copy(u);
        c.addProperty("token", Store.str(u, "_token"));
        PlaUserVo vo = new Gson().fromJson(c, PlaUserVo.class);
        LoginManager.getInstance().saveUserAndToken(vo, vo.getMobile(), "abc123");
        return u;
    }

    public static JsonObject user(String mobile) {
        synchronized (StubServer.store()) {
            return StubServer.store().userByMobile(mobile);
        }
    }

    public static JsonObject post(String path, String json) {
        try {
            // Any failure, including an error status that makes getInputStream throw, becomes an
            // AssertionError naming the path.
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // Gson parses the lenient single-quoted JSON used in the tests and prints it as
                // standard JSON, sent URL-encoded in the form field jsonData.
                out.write(("jsonData=" + URLEncoder.encode(new JsonParser().parse(json).toString(), "UTF-8")).getBytes("UTF-8"));
            }
            // The \A delimiter makes next() return the whole response body.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(in.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** A user with an enterprise of that name (the default one) who invites the mobile, as the enterprise screens do. */
    static String owner(String mobile, String ent, String invitee) {
        // The invitee is registered first so that the invitation has someone to reach.
        newUser(invitee, null);
        JsonObject u = newUser(mobile, null);
        String token = Store.str(u, "_token");
        String code = post("ent/enterprise/enterprises/create?token=" + token, "{enterpriseDesc:'" + ent + "'}")
                .getAsJsonObject("data").get("enterpriseCode").getAsString();
        synchronized (StubServer.store()) {
            u.addProperty("defaultEnterpriseCode", code);
        }
        // The send route must report status 1.
        assertEquals(1, post("ent/invite/user/send?token=" + token, "{beInviteMobile:'" + invitee + "'}")
                .getAsJsonObject("params").get("status").getAsInt());
        return code;
    }

    /** The list row showing this text, or null. */
    static View row(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Builds each row anew from the adapter, so matching works whether or not the row is
            // on screen.
            View v = lv.getAdapter().getView(i, null, lv);
            if (texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    static String rowText(ListView lv, String text) {
        // Returns "" for a missing row, so waits that call contains() keep polling instead of
        // failing on null.
        return row(lv, text) == null ? "" : texts(row(lv, text));
    }

    private AccountInfoActivity openInfo() {
        AccountInfoActivity a = launch(AccountInfoActivity.class);
        // A filled phone field shows that the user/info reply has arrived.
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

    /** Waits for the app to start that activity, skipping others it started. */
    Intent awaitStart(Class<? extends Activity> cls) {
        // An array so that the lambda can hand the matching intent back.
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            // Discards starts of other activities until the wanted one or none is left.
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && !next[0].getComponent().getClassName().equals(cls.getName()));
            return next[0] != null;
        });
        return next[0];
    }

    void waitForText(Activity a, int id, String want) {
        waitFor(want, () -> want.equals(text(a, id)));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps as a user does, past the app's 2-second double-tap guard (which reads the real clock). */
    public static void click(Activity a, int id) {
        openTapGuards();
        // 2100 ms is past the 2-second guard; the idle afterwards runs the work the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
