package com.ixdera.xzj.partner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.Cus_SupEditActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Before;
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

    /** The editor as a user opens it on the main screen's 伙伴 tab: role 1 customer / 2 supplier; 新增 from its menu when name is null, else the record's row. */
    Cus_SupEditActivity editor(int role, String name) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_tab_gay);
        click(main, role == 1 ? R.id.gay_rb_customer : R.id.gay_rb_suppliers);
        if (name == null) {
            tapMenu(main, R.id.btn_add);
            tap(null, "新增");
        } else {
            ListView lv = main.findViewById(R.id.gay_lv);
            waitForRow(lv, name);
            tap(lv, name);
        }
        return follow(Cus_SupEditActivity.class);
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
