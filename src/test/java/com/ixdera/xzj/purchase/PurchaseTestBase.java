package com.ixdera.xzj.purchase;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.ItemRoutes;
import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in buyer (own enterprise, default delivery address) and helpers to reach its suppliers and screens. */
abstract class PurchaseTestBase extends AppTestBase {
    protected String buyer;

    protected static Store store() {
        return StubServer.store();
    }

    /** A JsonObject from key/value pairs. */
    protected static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : new Gson().toJsonTree(v));
        }
        return o;
    }

    /** A new user with their own enterprise, signed in as the login screen leaves it (saveUserAndToken). */
    protected void signIn() {
        Store s = store();
        synchronized (s) {
            String mobile = "139" + (10000000 + s.list(Store.USERS).size());
            JsonObject u = s.add(Store.USERS, obj("plaUserId", s.newId("U", Store.USERS, "plaUserId"), "mobile", mobile,
                    "plaUserDesc", mobile));
            buyer = EnterpriseRoutes.createEnterprise(s, u, "买家商行");
            s.add(EnterpriseRoutes.ADDRESSES, obj("enterpriseCode", buyer, "deliveryAddressId", s.newId("A"),
                    "linkPerson", "王五", "mobile", mobile, "province", "浙江省", "city", "杭州市", "county", "西湖区",
                    "detailAddress", "文三路1号", "isDefault", "Y"));
            JsonObject c = Store.copy(u);
            c.addProperty("token", s.openSession(u));
            LoginManager.getInstance().saveUserAndToken(vo(c, PlaUserVo.class), mobile, "123456");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** The buyer's supplier record; a platform one is linked to a new enterprise that sells the items (else the buyer does). */
    protected EntOrgVo supplier(boolean platform, String... items) {
        Store s = store();
        synchronized (s) {
            String ent = buyer;
            if (platform) {
                ent = EnterpriseRoutes.createEnterprise(s, s.add(Store.USERS, obj("plaUserId", s.newId("U"))), "供货商行");
            }
            for (int i = 0; i < items.length; i++) {
                ItemRoutes.addItem(s, ent, items[i], "个", String.valueOf(5 + i), String.valueOf(10 + i));
            }
            String id = PartnerRoutes.addPartner(s, buyer, "V", platform ? "供货商行" : "本地批发部", platform ? ent : null);
            return vo(s.find(PartnerRoutes.PARTNERS, "orgId", id), EntOrgVo.class);
        }
    }

    /** An intent with plain extras (args = false) or with them in the "arguments" bundle, as skipActivity sends. */
    protected Intent intent(Class<?> cls, boolean args, Object... kv) {
        Bundle b = new Bundle();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Boolean) b.putBoolean((String) kv[k], (Boolean) v);
            else if (v instanceof Integer) b.putInt((String) kv[k], (Integer) v);
            else b.putSerializable((String) kv[k], (Serializable) v);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        return args ? i.putExtra("arguments", b) : i.putExtras(b);
    }

    /** From the quick menu's supplier picker (要货 100001, 进货 100002): taps the first supplier. */
    protected <A extends Activity> A fromSuppliers(int tag, Class<A> next) {
        tile(tag == 100001 ? "要货" : "进货");
        return firstSupplier(follow(Cus_SupSelectActivity.class), next);
    }

    /** From the app's start: the main screen's 开单 popup, then the named tile. */
    protected void tile(String name) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        quickMenu(launch(MainActivity.class), name);
    }

    /** 单据列表 → the tab → its only document. */
    protected void fromList(int tab) {
        tile("单据列表");
        OrderListActivity list = follow(OrderListActivity.class);
        list.findViewById(tab).performClick();
        ListView docs = list.findViewById(com.ixdera.xzj.R.id.lv_item);
        waitRows(docs, 1);
        tapRow(docs, 0);
    }

    /** Taps the first supplier of the picker and follows to the screen it opens. */
    protected <A extends Activity> A firstSupplier(Cus_SupSelectActivity cs, Class<A> next) {
        ListView lv = cs.findViewById(com.ixdera.xzj.R.id.lv_select);
        waitRows(lv, 1);
        tapRow(lv, 0);
        waitFor(next.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(next);
    }

    protected <A extends Activity> A open(Class<A> cls, boolean args, Object... kv) {
        return launch(cls, intent(cls, args, kv));
    }

    protected static <T> T vo(JsonElement json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    protected static ArrayList<Object> empty() {
        return new ArrayList<>();
    }

    /** Waits for an order screen's address and its default delivery mode, which come in separate replies. */
    protected void waitOrderReady(Activity edit) {
        waitText(edit, "文三路1号");
        waitFor("delivery mode", () -> {
            PurOrderVo order = ReflectionHelpers.getField(edit, "purOrderVo");
            return order != null && order.getDeliveryMode() != null;
        });
    }

    protected void waitText(Activity a, String text) {
        waitFor(text, () -> texts(a.getWindow().getDecorView()).contains(text));
    }

    protected void waitRows(ListView lv, int n) {
        waitFor(n + " rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= n);
    }

    /** Taps the view with that id in row i of the list. */
    protected void clickInRow(ListView lv, int i, int id) {
        lv.getAdapter().getView(i, null, lv).findViewById(id).performClick();
    }

    protected void tapRow(ListView lv, int i) {
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    /** Edits the line's quantity in the line dialog (DialogItemSelect) and confirms. */
    protected void setQty(String qty) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(com.ixdera.xzj.R.id.et_main_number)).setText(qty);
        d.findViewById(com.ixdera.xzj.R.id.btn_qd).performClick();
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = find(((ViewGroup) v).getChildAt(i), text);
            if (c != null) return c;
        }
        return null;
    }

    /** A user's tap, seconds after the last: no double-tap guard (the app's, ButterKnife's) swallows it. */
    protected void click(Activity a, int id) {
        openTapGuards();
        a.findViewById(id).performClick();
    }

    protected List<JsonObject> stored(String coll) {
        synchronized (store()) {
            return store().ofEnterprise(coll, buyer);
        }
    }

    protected static void assertAmount(int expected, JsonObject o, String field) {
        assertEquals(field, 0, new BigDecimal(expected).compareTo(Store.decOr0(o, field)));
    }
}
