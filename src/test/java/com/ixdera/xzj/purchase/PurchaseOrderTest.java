/*
 * Drives the 要货 (purchase order) screens against the stub server and checks the stored orders,
 * sale orders, slips, locations and stock. It covers two kinds of supplier: platform suppliers,
 * which use the B_ screens and create a matching sale order on the supplier's side, and
 * off-platform suppliers, which use the N screens. pickTwo is the shared path from the supplier
 * picker to a two-item cart. Robolectric does not run started activities or services, so the tests
 * launch calendars, pickers and the location service themselves and hand results back. Orders are
 * either built through the UI or seeded straight into the store with a chosen status, such as the
 * shipped order (D) and the customer sale orders (M).
 */
package com.ixdera.xzj.purchase;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_GroupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_MergeOrderActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.B_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.GroupDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.MergeOrderActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.NOrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.N_ItemSelectActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.service.OrderLocService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.InRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Store.str;

/** 要货: platform and off-platform suppliers, item sets, merged customer orders, receipt and re-order. */
public class PurchaseOrderTest extends PurchaseTestBase {

    /** From the supplier picker to the catalogue of the first supplier, where both items go into the cart. */
    private void pickTwo(Class<? extends Activity> catalogue) {
        // Opens the catalogue through the supplier picker; the number identifies which supplier
        // list entry fromSuppliers uses.
        Activity pick = fromSuppliers(100001, catalogue);
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 2);
        // Only the platform catalogue has favourites. The favourites filter then lists just row 0,
        // which must be 方便面. Tapping rb_fav a second time brings back the full list before both
        // rows are added.
        if (pick instanceof B_ItemSelectActivity) { // the first item goes into the favourites, which list it
            clickInRow(lv, 0, R.id.ll_favor);
            waitForToast("商品添加到收藏夹成功！");
            click(pick, R.id.rb_fav);
            waitFor("favourites", () -> lv.getAdapter().getCount() == 1 && texts(lv.getAdapter().getView(0, null, lv)).contains("方便面"));
            click(pick, R.id.rb_fav);
        }
        clickInRow(lv, 0, R.id.ll_add);
        clickInRow(lv, 1, R.id.ll_add);
        click(pick, R.id.ll_finish);
    }

    @Test
    public void ordersFromPlatformSupplierSavesEditsAndExecutesWithItsLocation() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        System.setProperty(LocationClient.LOCATION_PROPERTY, "30.27,120.15,杭州市西湖区");
        pickTwo(B_ItemSelectActivity.class);
        B_OrderEditActivity edit = follow(B_OrderEditActivity.class);
        waitOrderReady(edit);
        click(edit, R.id.rl_arrival_date);
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        ViewPagerActivity cal = launch(ViewPagerActivity.class, ask);
        String today = Store.today();
        // The calendar shows day numbers without leading zeros, so the day part of the yyyy-MM-dd
        // date is parsed as an int: "05" becomes "5".
        find(cal.findViewById(R.id.vpMonth), String.valueOf(Integer.parseInt(today.substring(8)))).performClick();
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, shadowOf(cal).getResultIntent());
        click(edit, R.id.tv_order_save);
        waitForToast("要货单已保存");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("N", str(po, "status"));
        assertEquals(today, str(po, "arrivalDate"));
        // Both items at quantity 1 and prices 10 and 11 give a total of 21.
        assertAmount(21, po, "billAmt");

        // reopened from the order list: the first line (方便面 at 11) goes to 3, then the order is executed
        B_OrderEditActivity again = open(B_OrderEditActivity.class, true,
                "isAdd", false, "proType", 1, "purOrder", vo(po, PurOrderVo.class));
        // Opening an existing order starts OrderLocService. The service is built from the captured
        // intent and started by hand, because Robolectric does not run it.
        Intent loc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(OrderLocService.class, loc).create().startCommand(0, 1);
        ListView items = again.findViewById(R.id.lv_items);
        waitRows(items, 2);
        tapRow(items, 0);
        // With 方便面 at 3 × 11 = 33 plus 矿泉水 at 10, the executed total becomes 43.
        setQty("3");
        click(again, R.id.tv_order_ok);
        waitForToast("要货单已执行！");
        assertEquals("M", str(po, "status"));
        assertAmount(43, po, "billAmt");
        // Executing an order to a platform supplier creates a sale order in the supplier's
        // enterprise. That order carries the purchase order's bill number in refEntBillNo and also
        // reaches status M.
        JsonObject so = store().find("saleOrders", "refEntBillNo", str(po, "billNo"));
        assertEquals(sup.getRefEnt(), str(so, "enterpriseCode"));
        assertEquals("M", str(so, "status"));
        // The location record is written after the service runs, so the test polls for it instead
        // of reading it at once.
        waitFor("location record", () -> !stored("billLocations").isEmpty());
        assertEquals(str(po, "billNo"), str(stored("billLocations").get(0), "purOrderBillNo"));
        assertEquals("杭州市西湖区", str(stored("billLocations").get(0), "address"));
    }

    @Test
    public void anOrderWithNoLinesShowsItsMessage() {
        signIn();
        B_OrderEditActivity edit = open(B_OrderEditActivity.class, true,
                "isAdd", true, "proType", 1, "entVo", supplier(true), "spro", empty());
        waitOrderReady(edit);
        click(edit, R.id.tv_order_save);
        // The message is read straight away, and nothing may be stored.
        assertEquals("请添加单据商品", toast());
        assertTrue(stored("purchaseOrders").isEmpty());
    }

    @Test
    public void confirmsReceiptOfAShippedOrderThenOrdersAgainFromTheDetail() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject i : store().ofEnterprise("items", sup.getRefEnt())) {
            // Each line is quantity 1 at the supplier's sale price, which matches the seeded
            // billQty 2 and billAmt 21.
            lines.add(obj("refItemId", str(i, "itemId"), "itemDesc", str(i, "itemDesc"), "qty", 1, "price", i.get("salPrice")));
        }
        // shipped by the supplier (status D)
        JsonObject po = store().add("purchaseOrders", obj("enterpriseCode", buyer, "billNo", "PO-D1", "status", "D",
                "cusType", "Z", "refEnt", sup.getRefEnt(), "nodeOrgId", sup.getOrgId(), "nodeOrgDesc", sup.getOrgDesc(),
                "billDate", Store.today(), "deliveryAddress", "王五,13900000000,文三路1号,Y", "billQty", 2, "billAmt", 21, "totalAmt", 21,
                "conQty", 0, "detailList", Store.array(lines)));
        fromList(R.id.rb_a); // 要货
        B_OrderDetailActivity detail = follow(B_OrderDetailActivity.class);
        waitText(detail, "方便面");
        click(detail, R.id.tv_order_ok);
        waitForToast("已确认收货");
        // Confirming receipt moves the order to P and creates a purchase-in slip whose refBillNo
        // is the order's bill number.
        assertEquals("P", str(po, "status"));
        assertEquals("PO-D1", str(stored("purchaseInSlips").get(0), "refBillNo"));

        fromList(R.id.rb_a);
        B_OrderDetailActivity received = follow(B_OrderDetailActivity.class);
        waitText(received, "方便面");
        // Once the order is received, the same button opens a new order screen with the same two
        // lines.
        click(received, R.id.tv_order_ok);
        waitFor("re-order screen", () -> shadowOf(received).peekNextStartedActivity() != null);
        waitRows(follow(B_OrderEditActivity.class).findViewById(R.id.lv_items), 2);

        // the received goods are in stock, and the 进货 slip, opened from the list, is owed until paid
        String ware = str(store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, buyer).get(0), "wareId");
        for (JsonObject l : lines) {
            // Receipt put 1 of each received item into the buyer's first warehouse.
            assertEquals(0, BigDecimal.ONE.compareTo(InRoutes.stockOf(store(), buyer, ware, str(l, "refItemId"))));
        }
        JsonObject in = stored("purchaseInSlips").get(0);
        assertEquals(LoginManager.getInstance().getUser().getPlaUserDesc(), str(in, "entryUserDesc"));
        tile("单据列表");
        OrderListActivity list = follow(OrderListActivity.class);
        list.findViewById(R.id.rb_b).performClick();
        ListView slips = list.findViewById(R.id.lv_item);
        waitRows(slips, 1);
        tapRow(slips, 0);
        I_OrderDetailActivity slip = follow(I_OrderDetailActivity.class);
        // The 付款 button on the slip is only enabled once the slip has loaded as unpaid, so the
        // test waits for it.
        waitFor("付款 open", () -> slip.findViewById(R.id.tv_order_ok).isEnabled());
        click(slip, R.id.tv_order_ok);
        NewPayAndRecSlipActivity pay = follow(NewPayAndRecSlipActivity.class);
        waitFor("types", () -> ((ViewGroup) pay.findViewById(R.id.tfl_tag)).getChildCount() > 0);
        click(pay, R.id.tv_submit);
        waitForToast("付款成功");
        // Paying moves the purchase-in slip to status E.
        assertEquals("E", str(in, "status"));
    }

    @Test
    public void ordersAnItemSetAsItsItems() {
        signIn();
        supplier(true, "矿泉水", "方便面"); // 供货商行 with the items of its seeded 早餐套餐 (itemSets.json)
        tile("要货");
        B_ItemSelectActivity items = firstSupplier(follow(Cus_SupSelectActivity.class), B_ItemSelectActivity.class);
        click(items, R.id.rb_group);
        B_GroupSelectActivity pick = follow(B_GroupSelectActivity.class);
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 1);
        tapRow(lv, 0);
        waitText(follow(GroupDetailActivity.class), "方便面");
        clickInRow(lv, 0, R.id.tv_add);
        click(pick, R.id.ll_finish);
        B_OrderEditActivity edit = follow(B_OrderEditActivity.class);
        waitOrderReady(edit);
        String lines = texts(edit.findViewById(R.id.lv_items)); // each line at the price the total counts
        // The set holds 2 of 矿泉水 and 1 of 方便面, so the lines read 2 × 10 = 20 and 1 × 11 = 11, for
        // a billQty of 3.
        assertTrue(lines, lines.contains("× ¥10.0 = ¥20.00") && lines.contains("× ¥11.0 = ¥11.00"));
        click(edit, R.id.tv_order_ok);
        waitForToast("要货单已执行！");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("M", str(po, "status"));
        assertAmount(3, po, "billQty");
        // The set's name and count are written at the start of the remark.
        assertTrue(str(po, "remark").startsWith("早餐套餐x1"));
    }

    @Test
    public void mergesTwoCustomerOrdersIntoOneOrderToTheSupplier() {
        signIn();
        EntOrgVo sup = supplier(true, "矿泉水", "方便面");
        String water = stubs.server.ItemRoutes.addItem(store(), buyer, "矿泉水", "个", "10", "12");
        for (int n = 1; n <= 2; n++) {
            List<JsonObject> l = new ArrayList<>();
            // Sale order n has quantity n of the buyer's own 矿泉水, so merging both gives 1 + 2 = 3.
            l.add(obj("itemId", water, "itemDesc", "矿泉水", "qty", n, "price", 12));
            store().add("saleOrders", obj("enterpriseCode", buyer, "billNo", "SO-" + n, "status", "M",
                    "nodeOrgDesc", "张三便利店", "billDate", Store.today(), "totalAmt", 12 * n, "detailList", Store.array(l)));
        }
        tile("要货");
        B_ItemSelectActivity items = firstSupplier(follow(Cus_SupSelectActivity.class), B_ItemSelectActivity.class);
        click(items, R.id.rb_merge);
        MergeOrderActivity merge = follow(MergeOrderActivity.class);
        waitRows(merge.findViewById(R.id.lv_orders), 2);
        click(merge, R.id.cb_all);
        click(merge, R.id.tv_send);
        waitFor("merged lines", () -> shadowOf(merge).peekNextStartedActivity() != null);
        B_MergeOrderActivity edit = follow(B_MergeOrderActivity.class);
        waitOrderReady(edit);
        click(edit, R.id.tv_order_ok);
        waitForToast("要货单执行成功！");
        JsonObject po = stored("purchaseOrders").get(0);
        assertEquals("M", str(po, "status"));
        assertAmount(3, po, "billQty");
        // The merged line refers to the supplier's own item, not the buyer's item that the sale
        // orders used.
        assertEquals(str(store().ofEnterprise("items", sup.getRefEnt()).get(0), "itemId"),
                str(po.getAsJsonArray("detailList").get(0).getAsJsonObject(), "refItemId"));
        // Every merged sale order moves from M to D.
        for (JsonObject so : stored("saleOrders")) assertEquals("D", str(so, "status"));
    }

    @Test
    public void mergesOnlyTheOrdersThatTheDateFilterShows() {
        signIn();
        supplier(true, "矿泉水");
        String water = stubs.server.ItemRoutes.addItem(store(), buyer, "矿泉水", "个", "10", "12");
        // SO-D1 is dated today and SO-D2 a week ago, so a today-only filter keeps just SO-D1.
        String[] dates = {Store.today(), java.time.LocalDate.now().minusDays(7).toString()};
        for (int n = 1; n <= 2; n++) {
            List<JsonObject> l = new ArrayList<>();
            l.add(obj("itemId", water, "itemDesc", "矿泉水", "qty", n, "price", 12));
            store().add("saleOrders", obj("enterpriseCode", buyer, "billNo", "SO-D" + n, "status", "M",
                    "nodeOrgDesc", "张三便利店", "billDate", dates[n - 1], "totalAmt", 12 * n, "detailList", Store.array(l)));
        }
        tile("要货");
        B_ItemSelectActivity items = firstSupplier(follow(Cus_SupSelectActivity.class), B_ItemSelectActivity.class);
        click(items, R.id.rb_merge);
        MergeOrderActivity merge = follow(MergeOrderActivity.class);
        ListView orders = merge.findViewById(R.id.lv_orders);
        waitRows(orders, 2);
        click(merge, R.id.cb_all);
        find(merge.getWindow().getDecorView(), "日期筛选").performClick(); // today only: last week's SO-D2 leaves the list
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        waitFor("today's order", () -> orders.getAdapter().getCount() == 1);
        clickInRow(orders, 0, R.id.cb_check); // the filter clears the ticks: the shown SO-D1 is ticked again
        click(merge, R.id.tv_send);
        waitFor("merged lines", () -> shadowOf(merge).peekNextStartedActivity() != null);
        B_MergeOrderActivity edit = follow(B_MergeOrderActivity.class);
        waitOrderReady(edit);
        click(edit, R.id.tv_order_ok);
        waitForToast("要货单执行成功！");
        assertEquals("M", str(store().find("saleOrders", "billNo", "SO-D2"), "status")); // hidden, so not merged
        assertEquals("D", str(store().find("saleOrders", "billNo", "SO-D1"), "status"));
        // Only SO-D1's quantity of 1 reaches the purchase order.
        assertAmount(1, stored("purchaseOrders").get(0), "billQty");
    }

    @Test
    public void anItemPricedWithDecimalsIsOrderedAtThatPrice() {
        signIn();
        EntOrgVo sup = supplier(true);
        stubs.server.ItemRoutes.addItem(store(), sup.getRefEnt(), "果汁", "瓶", "15", "19.9");
        B_ItemSelectActivity pick = fromSuppliers(100001, B_ItemSelectActivity.class);
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 1);
        clickInRow(lv, 0, R.id.ll_add);
        click(pick, R.id.ll_finish);
        B_OrderEditActivity edit = follow(B_OrderEditActivity.class);
        waitOrderReady(edit);
        click(edit, R.id.tv_order_save);
        waitForToast("要货单已保存");
        JsonObject line = stored("purchaseOrders").get(0).getAsJsonArray("detailList").get(0).getAsJsonObject();
        // The decimal price is stored exactly as "19.9".
        assertEquals("19.9", str(line, "price"));
    }

    @Test
    public void ordersFromAnOffPlatformSupplierAndFinishesTheOrder() {
        signIn();
        supplier(false, "矿泉水", "方便面");
        pickTwo(N_ItemSelectActivity.class);
        NOrderEditActivity edit = follow(NOrderEditActivity.class);
        waitOrderReady(edit);
        click(edit, R.id.tv_order_ok);
        waitForToast("单据已执行！");
        JsonObject po = stored("purchaseOrders").get(0);
        // An order to an off-platform supplier goes straight to P when executed, and its cusType
        // is left empty.
        assertEquals("P", str(po, "status"));
        assertEquals("", str(po, "cusType"));
    }
}
