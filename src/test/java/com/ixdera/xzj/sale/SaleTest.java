/*
 * Drives customer orders, sales slips and sale returns through their screens against the stub
 * server, then checks the stored documents and the stock of the SaleBase items. Most tests reach a
 * document by opening OrderListActivity with order tag 1, choosing a tab and tapping the only row;
 * some first seed the store with a document as another flow would leave it. fromMenu walks from
 * the main screen through the customer picker to the item picker, tapping items to build the
 * lines.
 */
package com.ixdera.xzj.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.MemberSelectActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.activity.order.sale.CusOrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewCusOrderActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewSaleReturnSlipActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewSaleSlipActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleReturnSlipDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleSlipDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubs.server.EnterpriseRoutes;
import stubs.server.InRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer orders, sales slips and sale returns, driven through their screens. */
public class SaleTest extends SaleBase {

    /** Main "+" → the tile → the customer 王记超市 → the item picker, where tea and cup are tapped n and m times. */
    ItemSelectActivity fromMenu(String tile, int teas, int cups) {
        quickMenu(launch(MainActivity.class), tile);
        // Only one customer, 王记超市, exists, so the picker must show exactly one row.
        ListView cus = rows(follow(Cus_SupSelectActivity.class), R.id.lv_select, 1);
        cus.performItemClick(cus.getChildAt(0), 0, 0);
        ItemSelectActivity items = follow(ItemSelectActivity.class);
        ListView all = rows(items, R.id.lv, 2);
        // The picker's row order is not relied on: row 0's item is turned back into JSON to see
        // whether it is the tea.
        int teaRow = Store.is(GSON.toJsonTree(all.getAdapter().getItem(0)).getAsJsonObject(), "itemId", tea) ? 0 : 1;
        for (int i = 0; i < teas + cups; i++) {
            // The first teas taps add the tea and the rest add the cup, so fromMenu("销售", 4, 1)
            // taps the tea row four times and the other row once.
            all.getAdapter().getView(i < teas ? teaRow : 1 - teaRow, null, all).findViewById(R.id.ll_add).performClick();
        }
        return items;
    }

    @Test
    public void customerOrderWithSalespersonIsSavedEditedAndShipped() {
        // Two teas at 30 and three cups at 8 make the 84 total checked below.
        ItemSelectActivity items = fromMenu("客户订单", 2, 3);
        // ll_finish hands the picked lines and the customer on to the new customer order screen.
        click(items, R.id.ll_finish);
        NewCusOrderActivity a = follow(NewCusOrderActivity.class);
        waitWare(a);
        click(a, R.id.ll_saler);
        // The salesperson picker is started for a result, so its reply is fed back with
        // receiveResult instead of driving MemberSelectActivity.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MemberSelectActivity.class.getName(), pick.getComponent().getClassName());
        EntUserVo li = GSON.fromJson("{userId:'U9',userDesc:'李四'}", EntUserVo.class);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", li));
        click(a, R.id.ll_actual_amt); // 应收金额: the customer pays 80 of 84
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_dialog_number)).setText("80");
        amount.findViewById(R.id.tv_ok).performClick();
        click(a, R.id.tv_save);
        toasted("订单已保存！");
        JsonObject order = only("saleOrders");
        assertEquals("李四", Store.str(order, "salUserDesc"));
        // setScale(2) lets a stored 84 or 84.0 read 84.00.
        assertEquals("84.00", Store.dec(order, "totalAmt").setScale(2).toPlainString());
        assertEquals(80, Store.dec(order, "actualAmt").intValue());

        // edit from the order list: the remark, then 发货 ships it out of the warehouse
        OrderListActivity list = launch(OrderListActivity.class, orderList(1));
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        NewCusOrderActivity edit = follow(NewCusOrderActivity.class);
        ListView lines = rows(edit, R.id.lv_items, 2);
        lines.performItemClick(null, 0, 0); // the tea line's dialog: 2 → 5
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_main_number)).setText("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ((EditText) edit.findViewById(R.id.et_backup_msg)).setText("下午送货");
        click(edit, R.id.tv_submit);
        // Shipping is only over once the edit screen finishes, so the store is read after that.
        waitFor("order shipped", () -> edit.isFinishing());
        order = only("saleOrders");
        assertEquals("E", Store.str(order, "status"));
        assertEquals("下午送货", Store.str(order, "remark"));
        // No stock was added, so shipping 5 teas and 3 cups from zero leaves -5 and -3; the edited
        // 5, not the saved 2, is what shipped.
        assertEquals(-5, stock(tea).intValue());
        assertEquals(-3, stock(cup).intValue());

        // a shipped order opens read-only
        OrderListActivity again = launch(OrderListActivity.class, orderList(1));
        // With status E the order opens in CusOrderDetailActivity instead of the edit screen.
        lv = rows(again, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        CusOrderDetailActivity detail = follow(CusOrderDetailActivity.class);
        rows(detail, R.id.lv_items, 2);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("王记超市"));
    }

    @Test
    public void aSavedOrderOpenedFromTheListIsDeletedWithItsFirstButton() {
        // One tea at 30, saved but not shipped, so reopening it gives the edit screen.
        NewCusOrderActivity a = launch(NewCusOrderActivity.class, picked(NewCusOrderActivity.class, line(tea, "绿茶", 1, 30)));
        waitWare(a);
        click(a, R.id.tv_save);
        toasted("订单已保存！");
        ListView lv = rows(launch(OrderListActivity.class, orderList(1)), R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        NewCusOrderActivity edit = follow(NewCusOrderActivity.class);
        rows(edit, R.id.lv_items, 1);
        // On a reopened saved order the first button reads 删除 instead of saving, and tapping it
        // removes the order from the store.
        assertEquals("删除", ((TextView) edit.findViewById(R.id.tv_save)).getText().toString());
        click(edit, R.id.tv_save);
        toasted("删除成功！");
        synchronized (StubServer.store()) {
            assertTrue(StubServer.store().ofEnterprise("saleOrders", ent).isEmpty());
        }
    }

    @Test
    public void aPlatformCustomersOrderShipsTheQuantityTypedInTheNumberDialog() {
        synchronized (StubServer.store()) {
            // as PurchaseRoutes leaves it when the customer's 要货单 PO1 is executed
            StubServer.store().add("purchaseOrders", GSON.fromJson("{enterpriseCode:'BUYER',billNo:'PO1',status:'M'}", JsonObject.class));
            // Seeds the sale side of a platform order: SO9 refers back to the buyer's PO1 through
            // refEnt and refEntBillNo, for 5 teas at 30.
            JsonObject o = GSON.fromJson("{status:'M',cusType:'O',refEnt:'BUYER',refEntBillNo:'PO1',nodeOrgDesc:'王记超市',"
                    + "billDate:'2026-12-01',arrivalDate:'2026-12-01',wareDesc:'默认仓库',totalAmt:150,actualAmt:150,billQty:5,billNo:'SO9',"
                    + "detailList:[{itemId:'" + tea + "',itemDesc:'绿茶',qty:5,conQty:5,price:30,amt:150,seqNo:1}]}", JsonObject.class);
            // The enterprise code and warehouse id exist only after signIn, so they are added to
            // the parsed JSON rather than written into it.
            o.addProperty("enterpriseCode", ent);
            o.addProperty("wareId", ware);
            StubServer.store().add("saleOrders", o);
        }
        OrderListActivity list = launch(OrderListActivity.class, orderList(1));
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        NewCusOrderActivity ship = follow(NewCusOrderActivity.class);
        lv = rows(ship, R.id.lv_items, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Tapping a line of this order opens a number dialog with et_dialog_number, not the line
        // dialog with et_main_number used for the own order above.
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_dialog_number)).setText("3");
        number.findViewById(R.id.tv_ok).performClick();
        click(ship, R.id.tv_submit);
        waitFor("order shipped", () -> ship.isFinishing());
        // Of the 5 ordered only the typed 3 leave the empty warehouse, so tea stock is -3.
        assertEquals(-3, stock(tea).intValue());
        synchronized (StubServer.store()) {
            // Shipping the sale order also moves the buyer's PO1 from M to D.
            assertEquals("D", Store.str(StubServer.store().find("purchaseOrders", "billNo", "PO1"), "status"));
        }
    }

    @Test
    public void saleSlipTakesStockOutAndItsReturnPutsItBack() {
        ItemSelectActivity items0 = fromMenu("销售", 4, 1);
        // 4 teas at 30 plus 1 cup at 8 is 128; the regex drops a trailing point and zeros, so
        // 128.00 and 128.0 both read 128.
        assertEquals("128", ((TextView) items0.findViewById(R.id.tv_total_price)).getText().toString().replaceAll("\\.0*$", ""));
        click(items0, R.id.ll_finish);
        NewSaleSlipActivity a = follow(NewSaleSlipActivity.class);
        ListView picked = a.findViewById(R.id.lv_items); // the tea line: 4 at 30, as the picker priced it
        assertEquals("金额：¥120.00", ((TextView) picked.getAdapter().getView(0, null, picked).findViewById(R.id.tv_amt)).getText().toString());
        waitWare(a);
        click(a, R.id.tv_submit);
        toasted("销售单已执行！");
        // Nothing was in stock, so selling 4 teas leaves -4.
        assertEquals(-4, stock(tea).intValue());
        assertEquals("E", Store.str(only("saleSlips"), "status"));

        OrderListActivity list = launch(OrderListActivity.class, orderList(1));
        // rb_b is the tab under which the sales slip is listed.
        list.findViewById(R.id.rb_b).performClick();
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        SaleSlipDetailActivity detail = follow(SaleSlipDetailActivity.class);
        rows(detail, R.id.lv_items, 2);
        click(detail, R.id.tv_send_back);
        NewSaleReturnSlipActivity ret = follow(NewSaleReturnSlipActivity.class);
        ListView items = rows(ret, R.id.lv_items, 2);
        // swipe-delete the cup line, keep the tea
        items.getAdapter().getView(1, null, items).findViewById(R.id.tv_delete).performClick();
        click(ret, R.id.tv_submit);
        toasted("销售退货单已执行！");
        // Returning the 4 teas brings tea back to 0, while the deleted cup line leaves the 1 sold
        // cup at -1.
        assertEquals(0, stock(tea).intValue());
        assertEquals(-1, stock(cup).intValue());

        OrderListActivity returns = launch(OrderListActivity.class, orderList(1));
        // rb_c lists the return slip, which holds only the tea line kept on the return.
        returns.findViewById(R.id.rb_c).performClick();
        lv = rows(returns, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        SaleReturnSlipDetailActivity rd = follow(SaleReturnSlipDetailActivity.class);
        rows(rd, R.id.lv_items, 1);
        assertTrue(texts(rd.getWindow().getDecorView()).contains("绿茶"));

        // 再次下单 from the sale slip's menu sells the same lines again
        OrderListActivity sales = launch(OrderListActivity.class, orderList(1));
        sales.findViewById(R.id.rb_b).performClick();
        lv = rows(sales, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        SaleSlipDetailActivity again = follow(SaleSlipDetailActivity.class);
        rows(again, R.id.lv_items, 2);
        // Submitting the reordered slip takes the 4 teas out again, from 0 back to -4.
        shadowOf(again).clickMenuItem(R.id.btn_reOrder);
        NewSaleSlipActivity reorder = follow(NewSaleSlipActivity.class);
        click(reorder, R.id.tv_submit);
        waitFor("re-sold", () -> reorder.isFinishing());
        assertEquals(-4, stock(tea).intValue());
    }

    @Test
    public void aSavedSaleReturnOpenedFromTheReturnsTabIsExecutedAndComesBackAtCost() {
        synchronized (StubServer.store()) { // 8 in stock at 20; a return saved as 保存 on a new 销售退货 leaves it, priced 30
            InRoutes.addStock(StubServer.store(), ent, ware, tea, new BigDecimal(8), new BigDecimal(20));
            // Seeded with 2 teas at 30 and the customer id from signIn; the test finds it under
            // the returns tab by its bill number XT9.
            JsonObject r = GSON.fromJson("{billNo:'XT9',transType:'SALI',status:'N',nodeOrgDesc:'王记超市',wareDesc:'默认仓库',"
                    + "ioQty:2,ioAmt:60,totalAmt:60,actualAmt:60,detailList:[{itemId:'" + tea + "',itemDesc:'绿茶',ioQty:2,ioPrice:30,ioAmt:60}]}",
                    JsonObject.class);
            r.addProperty("enterpriseCode", ent);
            r.addProperty("wareId", ware);
            r.addProperty("nodeOrgId", cus);
            StubServer.store().add("saleSlips", r);
        }
        // main "+" → 单据列表 → 销售单据 in the title's list → the 退货 tab → the slip
        quickMenu(launch(MainActivity.class), "单据列表");
        OrderListActivity list = follow(OrderListActivity.class);
        kind(list, 1);
        list.findViewById(R.id.rb_c).performClick();
        ListView lv = list.findViewById(R.id.lv_item);
        // The row's text must contain XT9, not just exist, so the wait ends only once the seeded
        // return is the one listed.
        waitFor("XT9 listed", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1
                && texts(lv.getAdapter().getView(0, null, lv)).contains("XT9"));
        lv.performItemClick(null, 0, 0);
        NewSaleReturnSlipActivity ret = follow(NewSaleReturnSlipActivity.class);
        rows(ret, R.id.lv_items, 1);
        click(ret, R.id.tv_submit);
        toasted("销售退货单已执行！");
        // 8 in stock plus the 2 returned makes 10.
        assertEquals(10, stock(tea).intValue());
        synchronized (StubServer.store()) {
            JsonObject row = InRoutes.stockRow(StubServer.store(), ent, ware, tea);
            // The cost stays 20, not the 22 that averaging in two at 30 would give, (8 × 20 + 2 ×
            // 30) / 10, so the return comes back at cost.
            assertEquals(0, new BigDecimal(20).compareTo(Store.dec(row, "onhandPrice")));
        }
    }

    @Test
    public void slipBeyondStockInAWarehouseWithoutNegativeStockShowsTheServerMessage() {
        synchronized (StubServer.store()) {
            // Setting isNegainvOut to N on the warehouse, with only 3 teas in stock, makes selling
            // 5 fail.
            StubServer.store().find(EnterpriseRoutes.WAREHOUSES, "wareId", ware).addProperty("isNegainvOut", "N");
            InRoutes.addStock(StubServer.store(), ent, ware, tea, new BigDecimal(3));
        }
        NewSaleSlipActivity a = launch(NewSaleSlipActivity.class,
                picked(NewSaleSlipActivity.class, line(tea, "绿茶", 5, 30)));
        waitWare(a);
        click(a, R.id.tv_submit);
        // The server's refusal is toasted as it comes, the stock stays at 3, and the slip is still
        // stored, in status N.
        toasted("库存不足: 绿茶");
        assertEquals(3, stock(tea).intValue());
        assertEquals("N", Store.str(only("saleSlips"), "status"));

        // once two more arrive, the saved slip is opened from the list and executed
        synchronized (StubServer.store()) {
            // 3 + 2 = 5 now covers the 5 on the slip, so executing it leaves 0.
            InRoutes.addStock(StubServer.store(), ent, ware, tea, new BigDecimal(2));
        }
        OrderListActivity list = launch(OrderListActivity.class, orderList(1));
        list.findViewById(R.id.rb_b).performClick();
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        NewSaleSlipActivity edit = follow(NewSaleSlipActivity.class);
        rows(edit, R.id.lv_items, 1);
        click(edit, R.id.tv_submit);
        waitFor("executed", () -> edit.isFinishing());
        assertEquals(0, stock(tea).intValue());
    }
}
