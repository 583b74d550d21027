/*
 * Before each test, signs in a new user of a new enterprise in the stub server's store, with its
 * first warehouse, one customer and two items, and keeps their ids in fields the tests read. The
 * helpers build the intents the sale screens are opened with, read stock and stored documents back
 * under the store's lock, and wait on the UI for rows, toasts and the warehouse name.
 */
package com.ixdera.xzj.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;


import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.InRoutes;
import stubs.server.ItemRoutes;
import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user of a new enterprise with two items, and the steps the area's tests share. */
public abstract class SaleBase extends AppTestBase {

    protected static final Gson GSON = new Gson();
    /**
     * Set by signIn: ent is the enterprise code, ware the id of its first warehouse, tea and cup
     * the item ids, cus the customer partner id.
     */
    protected String ent, ware, tea, cup, cus;

    /** A signed-in user whose new enterprise has its default warehouse and two items. */
    @Before
    public void signIn() {
        Store s = StubServer.store();
        // A phone number that changes from run to run: a nanoTime of 1234567890123 gives 67890123,
        // so 13967890123.
        String mobile = "139" + System.nanoTime() % 100000000;
        PlaUserVo vo;
        synchronized (s) {
            JsonObject u = new JsonObject();
            u.addProperty("plaUserId", s.newId("U"));
            u.addProperty("mobile", mobile);
            u.addProperty("plaUserDesc", "张三");
            s.add(Store.USERS, u);
            ent = EnterpriseRoutes.createEnterprise(s, u, "好运商贸");
            // Takes the first warehouse stored for the new enterprise; the tests treat it as the
            // default one.
            ware = Store.str(s.ofEnterprise(EnterpriseRoutes.WAREHOUSES, ent).get(0), "wareId");
            // The token goes on the copy, and only the copy is turned into the PlaUserVo that
            // LoginManager saves.
            JsonObject json = Store.copy(u);
            json.addProperty("token", s.openSession(u));
            vo = GSON.fromJson(json, PlaUserVo.class);
        }
        synchronized (s) {
            cus = PartnerRoutes.addPartner(s, ent, "C", "王记超市", null);
        }
        // The item picker prices tea at 30 and cup at 8, as SaleTest's total of 128 = 4 × 30 + 1 ×
        // 8 shows.
        tea = ItemRoutes.addItem(s, ent, "绿茶", "盒", "20", "30");
        cup = ItemRoutes.addItem(s, ent, "茶杯", "个", "5", "8");
        LoginManager.getInstance().saveUserAndToken(vo, mobile, "pwd123");
    }

    /**
     * ioPrice and salPrice both get price and the unit is always 个, so a line carries one price
     * for whichever field a screen reads.
     */
    protected EntItemVo line(String itemId, String desc, double qty, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", itemId);
        o.addProperty("itemDesc", desc);
        o.addProperty("unitCode", "个");
        o.addProperty("ioQty", qty);
        o.addProperty("ioPrice", price);
        o.addProperty("salPrice", price);
        return GSON.fromJson(o, EntItemVo.class);
    }

    /** What ItemSelectActivity hands on: the customer and the picked lines. */
    protected Intent picked(Class<?> cls, EntItemVo... lines) {
        // The lines go into an ArrayList so the ITEMS extra can be put as Serializable, next to
        // the customer under CUS_VEN.
        EntOrgVo org = GSON.fromJson("{orgId:'" + cus + "',orgDesc:'王记超市'}", EntOrgVo.class);
        List<EntItemVo> list = new ArrayList<>();
        for (EntItemVo l : lines) {
            list.add(l);
        }
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("CUS_VEN", org)
                .putExtra("ITEMS", (Serializable) list);
    }

    protected BigDecimal stock(String itemId) {
        synchronized (StubServer.store()) {
            return InRoutes.stockOf(StubServer.store(), ent, ware, itemId);
        }
    }

    /**
     * Fails the test unless the enterprise has exactly one document in the collection, for example
     * when a slip is stored twice.
     */
    protected JsonObject only(String collection) {
        synchronized (StubServer.store()) {
            List<JsonObject> all = StubServer.store().ofEnterprise(collection, ent);
            assertEquals(1, all.size());
            return all.get(0);
        }
    }

    /** A user's tap: seconds apart, so the app's double-tap guard never swallows it. */
    protected void click(Activity a, int id) {
        openTapGuards();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's one-click-per-frame guard reset
        a.findViewById(id).performClick();
    }

    /** Waits until this text has been toasted, whatever came after it. */
    protected void toasted(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected void waitWare(Activity a) {
        TextView w = a.findViewById(R.id.tv_ware);
        waitFor("default warehouse", () -> "默认仓库".equals(w.getText().toString()));
    }

    protected ListView rows(Activity a, int id, int n) {
        ListView lv = a.findViewById(id);
        // Waits for exactly n rows, not at least n, so a list that still shows too many rows keeps
        // the wait going.
        waitFor(n + " rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
        return lv;
    }

    /**
     * The order_tag goes inside the arguments bundle, the form in which these tests open
     * OrderListActivity.
     */
    protected Intent orderList(int orderTag) {
        Bundle b = new Bundle();
        b.putInt("order_tag", orderTag);
        return new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("arguments", b);
    }

}
