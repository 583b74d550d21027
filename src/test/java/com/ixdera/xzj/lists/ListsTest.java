/*
 * Drives the app's other-stock-in and other-stock-out screens and its document lists end to end
 * against a stub server, checking both what the screens show and what the server's store records.
 * Tests either reach screens from the main screen's quick menu through tile and fromMenu, or seed
 * documents straight over HTTP with post and slip and then open them from the list with open. The
 * store is shared with the server, so direct edits to it are made while holding its lock. Steps
 * wait on a condition through waitFor or rows before tapping, so a row is only clicked once the
 * list shows it.
 */
package com.ixdera.xzj.lists;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.ElseOrderActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherInWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherOutWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.OtherInWareDetailActivity;
import com.ixdera.xzj.mvp.activity.order.other.OtherOutWareDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.NOrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewCusOrderActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleReturnSlipDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleSlipDetailActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.sale.SaleBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Other stock in and out from the quick menu, and the document lists. */
public class ListsTest extends SaleBase {

    /** From the app's start: the main screen's "+" popup, then the named tile. */
    void tile(String name) {
        // A fresh MainActivity is launched on each call, so every tile tap starts from the main
        // screen whatever screen was in front before.
        quickMenu(launch(MainActivity.class), name);
    }

    /** The tile 其它入库 or 其它出库 → the warehouse picker → the item picker of the warehouse. */
    ItemSelectActivity fromMenu(String name) {
        tile(name);
        WarehouseListActivity wares = follow(WarehouseListActivity.class);
        // The first warehouse row is tapped once rows has been given a count of one.
        ListView lv = rows(wares, R.id.lv, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        return follow(ItemSelectActivity.class);
    }

    /** Taps "+" on the row showing this item, n times. */
    void add(ItemSelectActivity a, String item, int n) {
        ListView lv = a.findViewById(R.id.lv);
        // The wait is needed because the loop below only looks at the rows present at that moment
        // and returns without tapping if none matches.
        waitFor(item + " listed", () -> lv.getAdapter().getCount() > 0 && texts(lv).contains(item));
        // Matching is by substring of a row's texts, so the first row containing the name wins;
        // getChildAt only reaches rows that currently have views, so the item must be on screen.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(item)) {
                for (int k = 0; k < n; k++) {
                    lv.getChildAt(i).findViewById(R.id.ll_add).performClick();
                }
                return;
            }
        }
    }

    @Test
    public void otherInFromTheMenuPutsTwoItemsIntoStockAndOtherOutTakesOneOut() {
        String ven;
        // The partner is added while holding the store's lock because the stub server reads the
        // same store.
        synchronized (StubServer.store()) {
            ven = PartnerRoutes.addPartner(StubServer.store(), ent, "V", "茶叶公司", null);
        }
        ItemSelectActivity pick = fromMenu("其它入库");
        // Three taps on 绿茶 and two on 茶杯 give the quantities 3 and 2 that the stock assertions
        // below check.
        add(pick, "绿茶", 3);
        add(pick, "茶杯", 2);
        click(pick, R.id.ll_finish);
        NewOtherInWareActivity in = follow(NewOtherInWareActivity.class);
        assertTrue(texts(in.getWindow().getDecorView()).contains("默认仓库"));
        click(in, R.id.ll_cus_ven);
        // The request intent is peeked before the supplier picker is followed, so it can be paired
        // with the picker's result further down.
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Cus_SupSelectActivity sup = follow(Cus_SupSelectActivity.class);
        ListView vens = rows(sup, R.id.lv_select, 1);
        vens.performItemClick(vens.getChildAt(0), 0, 0);
        // Hands the picker's result intent back to the in screen by hand; -1 is
        // Activity.RESULT_OK.
        shadowOf(in).receiveResult(req, -1, shadowOf(sup).getResultIntent());
        click(in, R.id.tv_io_ware);
        toasted("入库成功");
        assertEquals(3, stock(tea).intValue());
        assertEquals(2, stock(cup).intValue());
        // The saved slip's nodeOrgId must equal the id of the partner added at the start, showing
        // the picked supplier reached the slip.
        assertEquals(ven, Store.str(only("otherSlips"), "nodeOrgId"));

        pick = fromMenu("其它出库");
        rows(pick, R.id.lv, 2); // the out picker lists the warehouse's stock: both items
        // Taking one 绿茶 out leaves 3 − 1 = 2, while 茶杯 stays at 2.
        add(pick, "绿茶", 1);
        click(pick, R.id.ll_finish);
        NewOtherOutWareActivity out = follow(NewOtherOutWareActivity.class);
        click(out, R.id.tv_io_ware);
        toasted("出库成功");
        assertEquals(2, stock(tea).intValue());
        assertEquals(2, stock(cup).intValue());

        tile("单据列表");
        kind(follow(OrderListActivity.class), 2); // 库存明细: executed slips open read-only
        ElseOrderActivity list = follow(ElseOrderActivity.class);
        // Row 0 on the first tab opens the other-in slip; after tab rb_b is tapped, row 0 opens
        // the other-out slip.
        rows(list, R.id.lv_item, 1).performItemClick(null, 0, 0);
        OtherInWareDetailActivity inDetail = follow(OtherInWareDetailActivity.class);
        waitFor("in lines", () -> texts(inDetail.getWindow().getDecorView()).contains("茶杯"));
        list.findViewById(R.id.rb_b).performClick();
        rows(list, R.id.lv_item, 1).performItemClick(null, 0, 0);
        OtherOutWareDetailActivity outDetail = follow(OtherOutWareDetailActivity.class);
        waitFor("out lines", () -> texts(outDetail.getWindow().getDecorView()).contains("绿茶"));
    }

    /** The server's answer (data) to a call the other jobs' screens make, as the signed-in user. */
    JsonObject post(String path, String json) throws Exception {
        // The signed-in user's token goes in the query string, and the body is form-encoded as a
        // single jsonData field holding the URL-encoded JSON in UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.url() + path + "?token="
                + LoginManager.getInstance().getUser().getToken()).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("jsonData=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        JsonObject r = GSON.fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), JsonObject.class);
        // Fails the test with the whole response as its message unless params.status is 1, so
        // callers only get data from a successful call.
        assertEquals(r.toString(), 1, r.getAsJsonObject("params").get("status").getAsInt());
        return r.getAsJsonObject("data");
    }

    /**
     * Creates a one-line slip of 绿茶 at price 20 with the given quantity, in the default warehouse
     * and for customer cus, by posting to path, and returns the new slip's billNo.
     */
    String slip(String path, int qty) throws Exception {
        return Store.str(post(path, "{wareId:'" + ware + "',wareDesc:'默认仓库',nodeOrgId:'" + cus + "',nodeOrgDesc:'王记超市',"
                + "invTransDetails:[{itemId:'" + tea + "',itemDesc:'绿茶',ioQty:" + qty + ",ioPrice:20}]}"), "billNo");
    }

    /** Taps the tab, then the row of this bill; returns the screen that opens, once it shows the bill's lines. */
    <A extends Activity> A open(OrderListActivity list, int tab, String billNo, Class<A> screen) {
        // Tapping the tab first lets one helper switch tabs; the wait then demands exactly one row
        // holding billNo, so each tab must contain only that bill.
        list.findViewById(tab).performClick();
        ListView lv = list.findViewById(R.id.lv_item);
        waitFor(billNo + " listed", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1
                && texts(lv.getAdapter().getView(0, null, lv)).contains(billNo));
        lv.performItemClick(null, 0, 0);
        A a = follow(screen);
        // Every seeded bill carries 绿茶, so that text on the opened screen shows its lines have
        // loaded.
        waitFor(billNo + "'s lines", () -> texts(a.getWindow().getDecorView()).contains("绿茶"));
        return a;
    }

    @Test
    public void eachDocumentIsInItsTabAndOpensItsScreen() throws Exception {
        // One order line of 2 绿茶 at 20, shared by the purchase order and the sale order below.
        String line = "detailList:[{refItemId:'" + tea + "',itemId:'" + tea + "',itemDesc:'绿茶',qty:2,price:20}]";
        String po = Store.str(post("order/purchase/purOrder/create", "{nodeOrgDesc:'茶叶公司'," + line + "}"), "billNo");
        String pi = slip("inv/in/purchase/create", 9);
        post("inv/in/purchase/purchasestock", "{billNo:'" + pi + "'}");
        String pr = slip("inv/ware/purchaseout/create", 1);
        String so = Store.str(post("order/sale/salOrder/create", "{nodeOrgId:'" + cus + "',nodeOrgDesc:'王记超市'," + line + "}"), "billNo");
        String xs = slip("inv/ware/sale/createout", 3);
        // The sale slip and the sale return are both executed through the same executesale call.
        post("inv/ware/sale/executesale", "{billNo:'" + xs + "'}");
        String xt = slip("inv/ware/sale/createin", 1);
        post("inv/ware/sale/executesale", "{billNo:'" + xt + "'}");

        tile("单据列表");
        OrderListActivity list = follow(OrderListActivity.class);
        // Purchase documents sit on three tabs: the order on rb_a, the purchase-in on rb_b and the
        // purchase return on rb_c, each opening its own screen.
        open(list, R.id.rb_a, po, NOrderEditActivity.class);
        open(list, R.id.rb_b, pi, I_OrderDetailActivity.class);
        open(list, R.id.rb_c, pr, O_OrderEditActivity.class);
        list.findViewById(R.id.tv_title).performClick(); // 采购单据 → 销售单据, in place
        // Item 1 of the type dialog switches the list to 销售单据, after which tab A reads 订单.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 1, 1);
        assertEquals("订单", ((RadioButton) list.findViewById(R.id.rb_a)).getText().toString());
        open(list, R.id.rb_a, so, NewCusOrderActivity.class);
        open(list, R.id.rb_b, xs, SaleSlipDetailActivity.class);
        open(list, R.id.rb_c, xt, SaleReturnSlipDetailActivity.class);
        kind(list, 1); // the type already shown: the 退货 tab and its rows stay
        open(list, R.id.rb_c, xt, SaleReturnSlipDetailActivity.class);
        open(list, R.id.rb_a, so, NewCusOrderActivity.class);
        for (int i = 0; i < 2; i++) { // 采购单据 and back on tab A: each list starts over, no row twice
            kind(list, 0);
            open(list, R.id.rb_a, po, NOrderEditActivity.class);
            kind(list, 1);
            open(list, R.id.rb_a, so, NewCusOrderActivity.class);
        }
    }

    @Test
    public void theOtherInListPagesAndRefreshesAndTheLedgerSplitsIncomeAndExpense() throws Exception {
        // Quantities 1 to 21 give 21 slips, one more than the first page of 20 that rows expects
        // below.
        for (int i = 0; i < 21; i++) {
            slip("inv/ware/initem/create", i + 1);
        }
        // One income of 50 (rdType R) and one expense of 8 (rdType D), expected as ¥50.00 and
        // ¥8.00 on separate tabs.
        post("inv/account/accountrds/create", "{rdType:'R',ramt:50,rdsTypeDesc:'销售收款',nodeOrgDesc:'王记超市'}");
        post("inv/account/accountrds/create", "{rdType:'D',damt:8,rdsTypeDesc:'采购付款'}");
        kind(launch(OrderListActivity.class, orderList(0)), 2); // 库存明细
        ElseOrderActivity list = follow(ElseOrderActivity.class);
        ListView lv = rows(list, R.id.lv_item, 20);
        XRefreshView refresh = list.findViewById(R.id.content_view);
        // Load more must bring in the 21st row.
        refresh.startLoadMore();
        rows(list, R.id.lv_item, 21);
        // A 22nd slip made after both pages loaded: the refresh must drop back to one page of 20
        // with this slip in row 0.
        String newest = slip("inv/ware/initem/create", 99);
        refresh.startRefresh();
        waitFor("refreshed", () -> lv.getAdapter().getCount() == 20 && texts(lv.getAdapter().getView(0, null, lv)).contains(newest));

        kind(list, 3); // 收支明细, in place
        rows(list, R.id.lv_item, 1);
        String income = texts(lv.getAdapter().getView(0, null, lv));
        assertTrue(income, income.contains("销售收款 · 王记超市") && income.contains("收入：¥50.00"));
        // Tab rb_b holds the expense, so each tab shows exactly one record.
        list.findViewById(R.id.rb_b).performClick();
        rows(list, R.id.lv_item, 1);
        String expense = texts(lv.getAdapter().getView(0, null, lv));
        assertTrue(expense, expense.contains("采购付款") && expense.contains("支出：¥8.00"));
    }

    @Test
    public void aSavedOtherInIsDeletedAnotherHasALineEditedAndSaved() throws Exception {
        // Two other-in slips of 2 and 7 绿茶; the list shows the newer one, 7, in row 0.
        slip("inv/ware/initem/create", 2);
        slip("inv/ware/initem/create", 7);
        kind(launch(OrderListActivity.class, orderList(0)), 2);
        ListView lv = rows(follow(ElseOrderActivity.class), R.id.lv_item, 2);
        lv.performItemClick(null, 0, 0); // the newest, 7 绿茶
        NewOtherInWareActivity edit = follow(NewOtherInWareActivity.class);
        rows(edit, R.id.lv_items, 1);
        click(edit, R.id.ll_delete);
        toasted("单据已删除");
        // Position 1 is the slip of 2, the second row of the list as it was loaded before the
        // delete.
        lv.performItemClick(null, 1, 1);
        NewOtherInWareActivity edit2 = follow(NewOtherInWareActivity.class);
        rows(edit2, R.id.lv_items, 1).performItemClick(null, 0, 0); // the line's dialog: 2 → 5
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_main_number)).setText("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        click(edit2, R.id.tv_save);
        toasted("单据已保存");
        // only must find the single remaining slip; status stays N and ioAmt is 5 × 20 = 100.00
        // after the edit.
        JsonObject kept = only("otherSlips");
        assertEquals("N", Store.str(kept, "status"));
        assertEquals("100.00", Store.dec(kept, "ioAmt").toPlainString());
    }

    @Test
    public void aSavedOtherInWithOnlyItsRemarkChangedIsSavedFromTheBackPrompt() throws Exception {
        slip("inv/ware/initem/create", 2);
        kind(launch(OrderListActivity.class, orderList(0)), 2);
        rows(follow(ElseOrderActivity.class), R.id.lv_item, 1).performItemClick(null, 0, 0);
        NewOtherInWareActivity edit = follow(NewOtherInWareActivity.class);
        rows(edit, R.id.lv_items, 1);
        ((TextView) edit.findViewById(R.id.et_backup_msg)).setText("周五补货");
        edit.onBackPressed(); // the back key's prompt: 保存
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toasted("单据已保存");
        assertEquals("周五补货", Store.str(only("otherSlips"), "remark"));
    }

    @Test
    public void anOtherOutBeyondStockIsRefused() {
        synchronized (StubServer.store()) {
            // With isNegainvOut set to N on the warehouse, an out of 5 against zero stock must be
            // refused.
            StubServer.store().find("warehouses", "wareId", ware).addProperty("isNegainvOut", "N");
        }
        InvWareVo w = new InvWareVo();
        w.setWareId(ware);
        w.setWareDesc("默认仓库");
        // The out screen is launched directly with one picked line of 5 绿茶 at 20 and the warehouse
        // as the Ware extra, skipping the pickers.
        NewOtherOutWareActivity out = launch(NewOtherOutWareActivity.class,
                picked(NewOtherOutWareActivity.class, line(tea, "绿茶", 5, 20)).putExtra("Ware", w));
        click(out, R.id.tv_io_ware);
        toasted("库存不足: 绿茶");
        // Stock stays 0 and the screen stays open after the refusal.
        assertEquals(0, stock(tea).intValue());
        assertTrue(!out.isFinishing());
    }

    /** The list's empty state: its text, and no row to tap. */
    void empty(OrderListActivity list) {
        ListView lv = list.findViewById(R.id.lv_item);
        // Empty means the list view is hidden and 暂无数据 is shown somewhere on the screen.
        waitFor("empty state", () -> !lv.isShown() && texts(list.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void theOrderTabPagesRefreshesSearchesAndShowsAnEmptyTabOrSearchAsEmpty() throws Exception {
        for (int i = 0; i < 22; i++) {
            // Only the first of the 22 orders is for 李记商行, so the search below must narrow the
            // list to one row.
            post("order/sale/salOrder/create", "{nodeOrgDesc:'" + (i == 0 ? "李记商行" : "王记超市")
                    + "',detailList:[{itemId:'" + tea + "',qty:1,price:30}]}");
        }
        tile("单据列表");
        OrderListActivity list = follow(OrderListActivity.class);
        empty(list); // no purchase order yet
        kind(list, 1); // 销售单据, in place
        rows(list, R.id.lv_item, 20);
        XRefreshView refresh = list.findViewById(R.id.content_view);
        // 22 rows are 20 from the first page plus 2 from load more; the refresh then goes back to
        // 20.
        refresh.startLoadMore();
        rows(list, R.id.lv_item, 22);
        refresh.startRefresh();
        rows(list, R.id.lv_item, 20);
        search(list, R.id.search, "李记");
        ListView lv = rows(list, R.id.lv_item, 1);
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("李记商行"));
        closeSearch(list, R.id.search);
        rows(list, R.id.lv_item, 20);
        // A search matching nothing must show the empty state.
        search(list, R.id.search, "无此单");
        empty(list);
        closeSearch(list, R.id.search);
        // Closing the search must show the list again with its first page of 20.
        waitFor("all orders again", () -> lv.isShown() && lv.getAdapter().getCount() == 20);
        list.findViewById(R.id.rb_c).performClick(); // 退货: none
        empty(list);
    }
}
