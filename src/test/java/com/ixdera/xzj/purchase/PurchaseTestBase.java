package com.ixdera.xzj.purchase;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.ItemRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in buyer with an enterprise, a delivery address and a supplier partner; helpers to drive lists. */
abstract class PurchaseTestBase extends AppTestBase {
    private static int seq;
    protected String buyer;

    protected Store store() {
        return StubServer.store();
    }

    /** A new user with their own enterprise, signed in on the device as the login screen would leave it. */
    protected String signIn() {
        Store s = store();
        synchronized (s) {
            String mobile = "139" + String.format("%08d", ++seq + (int) (System.nanoTime() % 1000) * 1000);
            JsonObject u = user(s, mobile);
            buyer = EnterpriseRoutes.createEnterprise(s, u, "买家商行");
            JsonObject a = new JsonObject();
            a.addProperty("enterpriseCode", buyer);
            a.addProperty("deliveryAddressId", s.newId("A"));
            a.addProperty("linkPerson", "王五");
            a.addProperty("mobile", mobile);
            a.addProperty("province", "浙江省");
            a.addProperty("city", "杭州市");
            a.addProperty("county", "西湖区");
            a.addProperty("detailAddress", "文三路1号");
            a.addProperty("isDefault", "Y");
            s.add(EnterpriseRoutes.ADDRESSES, a);
            JsonObject withToken = Store.copy(u);
            withToken.addProperty("token", s.openSession(u));
            PlaUserVo vo = new Gson().fromJson(withToken, PlaUserVo.class);
            LoginManager.getInstance().saveUserAndToken(vo, mobile, "123456");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        return buyer;
    }

    private static JsonObject user(Store s, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("plaUserId", s.newId("U", Store.USERS, "plaUserId"));
        u.addProperty("mobile", mobile);
        u.addProperty("plaUserDesc", mobile);
        return s.add(Store.USERS, u);
    }

    /** The buyer's supplier record; with platform = true it is linked to a new enterprise selling the items. */
    protected EntOrgVo supplier(boolean platform, String... items) {
        Store s = store();
        synchronized (s) {
            String ent = platform ? EnterpriseRoutes.createEnterprise(s, user(s, "138" + System.nanoTime() % 100000000), "供货商行") : buyer;
            for (int i = 0; i < items.length; i++) {
                ItemRoutes.addItem(s, ent, items[i], "个", String.valueOf(5 + i), String.valueOf(10 + i));
            }
            JsonObject p = new JsonObject();
            p.addProperty("enterpriseCode", buyer);
            p.addProperty("orgId", s.newId("O"));
            p.addProperty("orgCode", "V01");
            p.addProperty("orgDesc", platform ? "供货商行" : "本地批发部");
            p.addProperty("orgType", "V");
            if (platform) p.addProperty("refEnt", ent);
            s.add("partners", p);
            return new Gson().fromJson(p, EntOrgVo.class);
        }
    }

    protected Intent intent(Class<?> cls, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) extras[k], (Boolean) v);
            else i.putExtra((String) extras[k], (Serializable) v);
        }
        return i;
    }

    /** An intent carrying its extras in the "arguments" bundle, as skipActivity builds it. */
    protected Intent args(Class<?> cls, Object... extras) {
        Bundle b = new Bundle();
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Boolean) b.putBoolean((String) extras[k], (Boolean) v);
            else if (v instanceof Integer) b.putInt((String) extras[k], (Integer) v);
            else b.putSerializable((String) extras[k], (Serializable) v);
        }
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("arguments", b);
    }

    protected static ArrayList<Object> empty() {
        return new ArrayList<>();
    }

    protected void waitRows(final ListView lv, final int n) {
        waitFor(n + " rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= n);
    }

    /** Clicks the view with that id inside row i of the list, as a finger on that row would. */
    protected void clickInRow(ListView lv, int i, int id) {
        lv.getAdapter().getView(i, null, lv).findViewById(id).performClick();
    }

    protected void tapRow(ListView lv, int i) {
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A user's tap. Taps are seconds apart, so neither the app's double-tap guard nor ButterKnife's (re-armed by a
     * posted task that a previous test may have left unrun) swallows one.
     */
    protected void click(Activity a, int id) {
        set(com.ixdera.utils.DoubleClickUtils.class, "lastClickTime", 0L);
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        a.findViewById(id).performClick();
    }

    private static void set(Class<?> c, String field, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected List<JsonObject> stored(String coll) {
        synchronized (store()) {
            return store().ofEnterprise(coll, buyer);
        }
    }
}
