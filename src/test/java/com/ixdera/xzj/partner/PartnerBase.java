package com.ixdera.xzj.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.mvp.activity.enterprise.Cus_SupEditActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Function;

import stubs.server.EnterpriseRoutes;
import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in user with an enterprise, partner records, and the gestures the partner tests share. */
abstract class PartnerBase extends AppTestBase {
    private static int seq;

    /** Click guards kept in statics (ButterKnife's, the bind button's 2 s window) start open in each test. */
    @Before
    public void clicksEnabled() {
        openTapGuards();
    }

    /** A new user owning a new enterprise (its default), with a live session ("token"). */
    static JsonObject newUser(String entName) {
        return stored(s -> {
            JsonObject u = new JsonObject();
            u.addProperty("plaUserId", s.newId("U", Store.USERS, "plaUserId"));
            u.addProperty("mobile", String.format("1370000%04d", ++seq));
            u.addProperty("plaUserDesc", entName + "老板");
            s.add(Store.USERS, u);
            EnterpriseRoutes.createEnterprise(s, u, entName);
            u.addProperty("token", s.openSession(u));
            return u;
        });
    }

    /** A new user and enterprise, stored in the app as a login leaves them; returns the enterprise code. */
    static String signIn(String entName) {
        return signIn(newUser(entName));
    }

    static String signIn(JsonObject user) {
        PlaUserVo vo = new Gson().fromJson(user, PlaUserVo.class);
        LoginManager.getInstance().saveUserAndToken(vo, vo.getMobile(), "123456");
        return vo.getDefaultEnterpriseCode();
    }

    static String addPartner(String ent, String type, String name) {
        return stored(s -> PartnerRoutes.addPartner(s, ent, type, name, null));
    }

    /** Reads or writes the store under its lock. */
    static <T> T stored(Function<Store, T> read) {
        Store s = StubServer.store();
        synchronized (s) {
            return read.apply(s);
        }
    }

    static String field(String orgId, String key) {
        return stored(s -> Store.str(s.find(PartnerRoutes.PARTNERS, "orgId", orgId), key));
    }

    /** The record as the partners list hands it to the editor. */
    static EntOrgVo vo(String orgId) {
        return stored(s -> new Gson().fromJson(s.find(PartnerRoutes.PARTNERS, "orgId", orgId), EntOrgVo.class));
    }

    /** The editor as the partners tab opens it: role 1 customer / 2 supplier; no record = add. */
    Cus_SupEditActivity editor(int role, EntOrgVo vo) {
        Bundle b = new Bundle();
        b.putInt("role", role);
        b.putInt("type", vo == null ? 1 : 2);
        b.putSerializable("vo", vo);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Cus_SupEditActivity.class);
        return launch(Cus_SupEditActivity.class, i.putExtra("arguments", b));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, after what the main thread still had to do (ButterKnife re-enables clicks there). */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** The dialog on top, or null. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The app's alert (support library) on top. */
    static AlertDialog alert() {
        return (AlertDialog) dialog();
    }

    /** Taps the row of a list (or of the top dialog's list, when lv is null) that shows the text. */
    static void tap(ListView lv, String text) {
        ListView l = lv == null ? alert().getListView() : lv;
        l.performItemClick(null, indexOf(l, text), 0);
    }

    /** The first row of a list whose view shows the text, or -1. */
    static int indexOf(ListView lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    void waitForRow(ListView lv, String text) {
        waitFor("row " + text, () -> indexOf(lv, text) >= 0);
    }
}
