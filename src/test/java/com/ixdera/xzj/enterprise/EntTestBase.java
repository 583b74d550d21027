package com.ixdera.xzj.enterprise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.common.CommonAddressActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;

import stubs.server.EnterpriseRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Users with or without an enterprise, and the gestures the enterprise tests share. */
abstract class EntTestBase extends AppTestBase {

    /** A registered user (a copy, with a live session token); with a name, also its enterprise, the default. */
    static JsonObject newUser(String mobile, String entName) {
        Store s = StubServer.store();
        synchronized (s) {
            JsonObject u = new JsonObject();
            u.addProperty("plaUserId", s.newId("U", Store.USERS, "plaUserId"));
            u.addProperty("mobile", mobile);
            u.addProperty("plaUserDesc", "用户" + mobile.substring(7));
            s.add(Store.USERS, u);
            if (entName != null) {
                EnterpriseRoutes.createEnterprise(s, u, entName);
            }
            JsonObject copy = Store.copy(u);
            copy.addProperty("token", s.openSession(u));
            return copy;
        }
    }

    /** Stores the user in the app as a login does. */
    static JsonObject signIn(JsonObject u) {
        PlaUserVo vo = new Gson().fromJson(u, PlaUserVo.class);
        LoginManager.getInstance().saveUserAndToken(vo, vo.getMobile(), "123456");
        return u;
    }

    static String entOf(JsonObject u) {
        return Store.str(u, "defaultEnterpriseCode");
    }

    static List<JsonObject> stored(String collection, Predicate<JsonObject> test) {
        synchronized (StubServer.store()) {
            return StubServer.store().filter(collection, test);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, as if two seconds after the last one (the app and its bindings drop quicker taps). */
    static void click(Activity a, int id) {
        openTapGuards();
        a.findViewById(id).performClick();
    }

    static void tapRow(ListView lv, int position) {
        lv.performItemClick(null, position, position);
    }

    /** Taps a view inside the list row that shows the text. */
    static void tapInRow(ListView lv, String text, int id) {
        lv.getAdapter().getView(indexOf(lv, text), null, lv).findViewById(id).performClick();
    }

    /** Keeps the controller, for screens that reload on return. */
    static <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Calls the server as the app does (form field jsonData, the session token), as another user. */
    static String post(String path, JsonObject user, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", Store.str(user, "token"));
        c.getOutputStream().write(("jsonData=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Follows the region picker the caller opened, taps province, city and district, and hands the result back. */
    void pickRegion(Activity caller, String... names) {
        CommonAddressActivity picker = follow(CommonAddressActivity.class);
        ListView lv = picker.findViewById(R.id.lv_address);
        for (String name : names) {
            waitFor("area " + name, () -> indexOf(lv, name) >= 0);
            tapRow(lv, indexOf(lv, name));
        }
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The row of a list whose item view shows the text, or -1. */
    static int indexOf(ListView lv, String text) {
        for (int i = 0; lv != null && lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
