package com.ixdera.xzj.purchase;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.order.purchase.B_GroupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_MergeOrderActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.MergeOrderActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.NOrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.N_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_OrderEditActivity;
import com.ixdera.xzj.service.OrderLocService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseOrderTest extends PurchaseTestBase {

    @Test
    public void ordersFromPlatformSupplierSavesEditsAndExecutesWithItsLocation() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        System.setProperty(LocationClient.LOCATION_PROPERTY, "30.27,120.15,杭州市西湖区");
        B_ItemSelectActivity pick = launch(B_ItemSelectActivity.class, intent(B_ItemSelectActivity.class,
                "entVo", sup, "order_type", 100001, "items", empty(), "select", empty()));
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 2);
        clickInRow(lv, 0, R.id.ll_add);
        clickInRow(lv, 1, R.id.ll_add);
        click(pick, R.id.ll_finish);
        B_OrderEditActivity edit = follow(B_OrderEditActivity.class);
        waitFor("default address", () -> texts(edit.getWindow().getDecorView()).contains("文三路1号"));
        click(edit, R.id.tv_order_save);
        waitForToast("要货单已保存");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("N", Store.str(po, "status"));
        assertEquals(0, Store.dec(po, "billAmt").compareTo(new java.math.BigDecimal(21)));

        // reopened from the order list: the first line (方便面, at 11) goes to 3, then the order is executed
        B_OrderEditActivity again = launch(B_OrderEditActivity.class, args(B_OrderEditActivity.class,
                "isAdd", false, "proType", 1, "purOrder", new Gson().fromJson(po, PurOrderVo.class)));
        Intent loc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(OrderLocService.class, loc).create().startCommand(0, 1);
        ListView items = again.findViewById(R.id.lv_items);
        waitRows(items, 2);
        tapRow(items, 0);
        ((EditText) dialog().findViewById(R.id.et_main_number)).setText("3");
        dialog().findViewById(R.id.btn_qd).performClick();
        click(again, R.id.tv_order_ok);
        waitForToast("要货单已执行！");
        assertEquals("M", Store.str(po, "status"));
        assertEquals(0, Store.dec(po, "billAmt").compareTo(new java.math.BigDecimal(43)));
        List<JsonObject> so = store().filter("saleOrders", o -> Store.is(o, "refEntBillNo", Store.str(po, "billNo")));
        assertEquals(sup.getRefEnt(), Store.str(so.get(0), "enterpriseCode"));
        assertEquals("M", Store.str(so.get(0), "status"));
        waitFor("location record", () -> !stored("billLocations").isEmpty());
        JsonObject l = stored("billLocations").get(0);
        assertEquals(Store.str(po, "billNo"), Store.str(l, "purOrderBillNo"));
        assertEquals("杭州市西湖区", Store.str(l, "address"));
    }

    @Test
    public void anOrderWithNoLinesShowsItsMessage() {
        signIn();
        B_OrderEditActivity edit = launch(B_OrderEditActivity.class, args(B_OrderEditActivity.class,
                "isAdd", true, "proType", 1, "entVo", supplier(true), "spro", empty()));
        waitFor("default address", () -> texts(edit.getWindow().getDecorView()).contains("文三路1号"));
        click(edit, R.id.tv_order_save);
        assertEquals("请添加单据商品", toast());
        assertTrue(stored("purchaseOrders").isEmpty());
    }
    /** A platform order of one 矿泉水 and one 方便面 in the given status, as the steps before would leave it. */
    private JsonObject order(EntOrgVo sup, String status) {
        synchronized (store()) {
            JsonObject po = new JsonObject();
            po.addProperty("enterpriseCode", buyer);
            po.addProperty("billNo", store().billNo("PO"));
            po.addProperty("status", status);
            po.addProperty("cusType", "Z");
            po.addProperty("refEnt", sup.getRefEnt());
            po.addProperty("nodeOrgId", sup.getOrgId());
            po.addProperty("nodeOrgDesc", sup.getOrgDesc());
            po.addProperty("billDate", Store.today());
            po.addProperty("deliveryAddress", "王五,13900000000,文三路1号,Y");
            po.addProperty("billQty", 2);
            po.addProperty("billAmt", 21);
            po.addProperty("totalAmt", 21);
            po.addProperty("conQty", 0);
            com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
            for (JsonObject i : store().ofEnterprise("items", sup.getRefEnt())) {
                JsonObject l = new JsonObject();
                l.addProperty("refItemId", Store.str(i, "itemId"));
                l.addProperty("itemDesc", Store.str(i, "itemDesc"));
                l.addProperty("qty", 1);
                l.add("price", i.get("salPrice"));
                lines.add(l);
            }
            po.add("detailList", lines);
            return store().add("purchaseOrders", po);
        }
    }

    @Test
    public void confirmsReceiptOfAShippedOrderThenOrdersAgainFromTheDetail() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        JsonObject po = order(sup, "D");
        B_OrderDetailActivity detail = launch(B_OrderDetailActivity.class, args(B_OrderDetailActivity.class,
                "purOrder", new Gson().fromJson(po, PurOrderVo.class)));
        waitFor("order lines", () -> texts(detail.getWindow().getDecorView()).contains("方便面"));
        click(detail, R.id.tv_order_ok);
        waitForToast("已确认收货");
        assertEquals("P", Store.str(po, "status"));
        assertEquals(Store.str(po, "billNo"), Store.str(stored("purchaseInSlips").get(0), "refBillNo"));

        B_OrderDetailActivity received = launch(B_OrderDetailActivity.class, args(B_OrderDetailActivity.class,
                "purOrder", new Gson().fromJson(po, PurOrderVo.class)));
        waitFor("order lines", () -> texts(received.getWindow().getDecorView()).contains("方便面"));
        click(received, R.id.tv_order_ok);
        waitFor("re-order screen", () -> shadowOf(received).peekNextStartedActivity() != null);
        B_OrderEditActivity edit = follow(B_OrderEditActivity.class);
        waitRows((ListView) edit.findViewById(R.id.lv_items), 2);
    }

    @Test
    public void ordersAnItemSetAsItsItems() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        synchronized (store()) {
            JsonObject set = new JsonObject();
            set.addProperty("enterpriseCode", sup.getRefEnt());
            set.addProperty("setId", "S1");
            set.addProperty("setName", "早餐套餐");
            set.addProperty("salPrice", 30);
            set.addProperty("setStatus", "U");
            set.addProperty("remark", "周末特惠");
            com.google.gson.JsonArray d = new com.google.gson.JsonArray();
            int qty = 2;
            for (JsonObject i : store().ofEnterprise("items", sup.getRefEnt())) {
                JsonObject c = Store.copy(i);
                c.addProperty("qty", qty--);
                d.add(c);
            }
            set.add("detailList", d);
            store().add("itemSets", set);
        }
        B_GroupSelectActivity pick = launch(B_GroupSelectActivity.class, args(B_GroupSelectActivity.class,
                "ent", sup, "select", empty(), "group", empty()));
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 1);
        clickInRow(lv, 0, R.id.tv_add);
        click(pick, R.id.ll_finish);
        B_OrderEditActivity edit = follow(B_OrderEditActivity.class);
        waitFor("default address", () -> texts(edit.getWindow().getDecorView()).contains("文三路1号"));
        click(edit, R.id.tv_order_ok);
        waitForToast("要货单已执行！");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("M", Store.str(po, "status"));
        assertEquals(0, Store.dec(po, "billQty").compareTo(new java.math.BigDecimal(3)));
        assertTrue(Store.str(po, "remark").startsWith("早餐套餐x1"));
    }

    @Test
    public void mergesTwoCustomerOrdersIntoOneOrderToTheSupplier() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        synchronized (store()) {
            String water = stubs.server.ItemRoutes.addItem(store(), buyer, "矿泉水", "个", "10", "12");
            for (int n = 1; n <= 2; n++) {
                JsonObject so = new JsonObject();
                so.addProperty("enterpriseCode", buyer);
                so.addProperty("billNo", "SO-" + n);
                so.addProperty("status", "M");
                so.addProperty("nodeOrgDesc", "张三便利店");
                so.addProperty("billDate", Store.today());
                so.addProperty("totalAmt", 12 * n);
                JsonObject l = new JsonObject();
                l.addProperty("itemId", water);
                l.addProperty("itemDesc", "矿泉水");
                l.addProperty("qty", n);
                l.addProperty("price", 12);
                com.google.gson.JsonArray d = new com.google.gson.JsonArray();
                d.add(l);
                so.add("detailList", d);
                store().add("saleOrders", so);
            }
        }
        MergeOrderActivity merge = launch(MergeOrderActivity.class, intent(MergeOrderActivity.class, "entVo", sup));
        waitRows((ListView) merge.findViewById(R.id.lv_orders), 2);
        click(merge, R.id.cb_all);
        click(merge, R.id.tv_send);
        waitFor("merged lines", () -> shadowOf(merge).peekNextStartedActivity() != null);
        B_MergeOrderActivity edit = follow(B_MergeOrderActivity.class);
        waitFor("default address", () -> texts(edit.getWindow().getDecorView()).contains("文三路1号"));
        click(edit, R.id.tv_order_ok);
        waitForToast("要货单执行成功！");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("M", Store.str(po, "status"));
        assertEquals(0, Store.dec(po, "billQty").compareTo(new java.math.BigDecimal(3)));
        for (JsonObject so : stored("saleOrders")) assertEquals("D", Store.str(so, "status"));
    }

    @Test
    public void ordersFromAnOffPlatformSupplierAndFinishesTheOrder() {
        signIn();
        EntOrgVo sup = supplier(false, "矿泉水", "方便面");
        N_ItemSelectActivity pick = launch(N_ItemSelectActivity.class, intent(N_ItemSelectActivity.class,
                "entVo", sup, "order_type", 100001, "items", empty(), "select", empty()));
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 2);
        clickInRow(lv, 0, R.id.ll_add);
        clickInRow(lv, 1, R.id.ll_add);
        click(pick, R.id.ll_finish);
        NOrderEditActivity edit = follow(NOrderEditActivity.class);
        waitFor("default address", () -> texts(edit.getWindow().getDecorView()).contains("文三路1号"));
        click(edit, R.id.tv_order_ok);
        waitForToast("单据已执行！");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("P", Store.str(po, "status"));
        assertEquals("", Store.str(po, "cusType"));
    }
}
