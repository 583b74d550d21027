/*
 * Drives the purchase-in (进货) and purchase-return screens through Robolectric against the
 * in-memory stub server, then checks the stored slips and the warehouse stock that the stub routes
 * keep. The main test saves a slip, reopens it to change a quantity and settle it, uses it from
 * the payment screen, and returns part of it. The others cover three cases: the price a
 * later-added item gets, a refused return from a warehouse that allows no negative stock, and the
 * picker's cart popup. The ware field must be set before stock() is called, because stock() looks
 * up quantities in that warehouse.
 */
package com.ixdera.xzj.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;
import com.ixdera.xzj.mvp.activity.finance.RefBillsActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import stubs.server.EnterpriseRoutes;
import stubs.server.InRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Store.str;

/** 进货 and 采购退货: save, edit, settle into stock, return against the slip, negative-stock refusal. */
public class PurchaseInTest extends PurchaseTestBase {

    /**
     * Warehouse whose stock the assertions read; each test that calls stock() sets it first,
     * either the buyer's first warehouse or the strict one it creates.
     */
    private String ware;

    /**
     * Looks up the buyer's quantity of the line's item in the warehouse held in ware, straight
     * from the stub store, so the result does not depend on what any screen shows.
     */
    private BigDecimal stock(JsonObject line) {
        return InRoutes.stockOf(store(), buyer, ware, str(line, "itemId"));
    }

    @Test
    public void purchaseInEditedAndSettledRaisesStockThenAReturnLowersIt() {
        signIn();
        // The slip is saved into the buyer's first warehouse, so stock is read from there.
        ware = str(store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, buyer).get(0), "wareId");
        supplier(false, "矿泉水", "方便面");
        I_ItemSelectActivity pick = fromSuppliers(100002, I_ItemSelectActivity.class);
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 2);
        // Both catalogue rows go into the cart with quantity 1.
        clickInRow(lv, 0, R.id.ll_add);
        clickInRow(lv, 1, R.id.ll_add);
        saveAsPicked(pick);
        JsonObject slip = stored("purchaseInSlips").get(0);
        // A slip that has only been saved stays in status N.
        assertEquals("N", str(slip, "status"));

        // reopened from the list: 方便面 (bought at 6) goes to 4, then the slip is settled
        fromList(R.id.rb_b);
        I_OrderEditActivity again = follow(I_OrderEditActivity.class);
        ListView items = again.findViewById(R.id.lv_items);
        waitRows(items, 2);
        tapRow(items, 0);
        setQty("4");
        // The total is 4 × 6 for 方便面 plus 1 × 5 for 矿泉水, which is 29. Paying 20 of it should leave
        // actualAmt at 20 while totalAmt stays 29.
        click(again, R.id.ll_order_pay); // 20 of the 29 paid now
        ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_number)).setText("20");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        click(again, R.id.tv_order_ok);
        waitForToast("进货单已结算");
        // The assertions read the slip object fetched before settling, so they rely on the stub
        // store updating that same object in place. Row 0 of the details is 方便面 and row 1 is 矿泉水.
        JsonObject noodles = slip.getAsJsonArray("invTransDetails").get(0).getAsJsonObject();
        JsonObject water = slip.getAsJsonArray("invTransDetails").get(1).getAsJsonObject();
        assertEquals("O", str(slip, "status"));
        assertAmount(29, slip, "totalAmt");
        assertAmount(20, slip, "actualAmt");
        // Settling adds each line's quantity to stock: 4 of 方便面 and 1 of 矿泉水.
        assertEquals(0, stock(noodles).compareTo(new BigDecimal(4)));
        assertEquals(0, stock(water).compareTo(BigDecimal.ONE));
        tile("其它出库"); // both items are in stock to take out
        ListView wares = follow(WarehouseListActivity.class).findViewById(R.id.lv);
        waitRows(wares, 1);
        tapRow(wares, 0);
        // The 其它出库 item picker lists both items, which shows that they now count as stock.
        waitRows(follow(ItemSelectActivity.class).findViewById(R.id.lv), 2);

        // a 采购支出 slip's related-bills picker shows who made the 进货 slip
        tile("收支单");
        NewPayAndRecSlipActivity pay = follow(NewPayAndRecSlipActivity.class);
        ViewGroup tags = pay.findViewById(R.id.tfl_tag);
        waitFor("types", () -> tags.getChildCount() > 0);
        click(pay, R.id.rb_out);
        waitFor("采购支出", () -> texts(tags).contains("采购支出"));
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (texts(tags.getChildAt(i)).contains("采购支出")) tags.getChildAt(i).performClick();
        }
        click(pay, R.id.ll_cus_ven);
        // Robolectric does not run an activity started for a result. The test takes the requested
        // intent, launches the picker itself, and hands the picker's result back to the payment
        // screen.
        Intent asked = shadowOf(pay).getNextStartedActivityForResult().intent;
        Cus_SupSelectActivity cs = launch(Cus_SupSelectActivity.class, asked);
        waitRows(cs.findViewById(R.id.lv_select), 1);
        tapRow(cs.findViewById(R.id.lv_select), 0);
        shadowOf(pay).receiveResult(asked, Activity.RESULT_OK, shadowOf(cs).getResultIntent());
        click(pay, R.id.ll_ref_bill);
        RefBillsActivity bills = launch(RefBillsActivity.class, shadowOf(pay).getNextStartedActivityForResult().intent);
        ListView refs = bills.findViewById(R.id.lv);
        waitRows(refs, 1);
        // The first related bill must show the signed-in user as the one who made the slip (制单).
        assertTrue(texts(refs.getAdapter().getView(0, null, refs)).contains("制单：" + LoginManager.getInstance().getUser().getPlaUserDesc()));

        fromList(R.id.rb_b);
        I_OrderDetailActivity detail = follow(I_OrderDetailActivity.class);
        waitText(detail, "方便面");
        click(detail, R.id.tv_order_back);
        O_OrderEditActivity back = follow(O_OrderEditActivity.class);
        ListView lines = back.findViewById(R.id.lv_items);
        waitRows(lines, 2);
        // Row 1 of the return, 矿泉水, is deleted through its dialog, so only the 4 of 方便面 go back.
        tapRow(lines, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete).performClick();
        click(back, R.id.tv_order_ok);
        waitForToast("退货单已结算");
        // Returning all 4 of 方便面 brings its stock to zero, while 矿泉水 keeps its 1.
        assertEquals(0, stock(noodles).signum());
        assertEquals(0, stock(water).compareTo(BigDecimal.ONE));
        assertEquals("R", str(slip, "status"));
        JsonObject ret = stored("purchaseOutSlips").get(0);
        // The return slip points back to the purchase slip through refBillNo, and the purchase
        // slip moves to status R.
        assertEquals(str(slip, "billNo"), str(ret, "refBillNo"));
        fromList(R.id.rb_c);
        waitText(follow(O_OrderDetailActivity.class), "方便面");
    }

    /** 完成 on the new 进货's picker, then leaving the 进货 screen with 保存. */
    private void saveAsPicked(I_ItemSelectActivity pick) {
        // Waiting for 默认仓库 makes sure the edit screen has loaded its default warehouse before back
        // is pressed. android.R.id.button1 is the dialog's positive button, which here saves the
        // slip.
        click(pick, R.id.ll_finish);
        I_OrderEditActivity edit = follow(I_OrderEditActivity.class);
        waitText(edit, "默认仓库");
        edit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitForToast("采购单已保存");
    }

    /** Taps "+" on the picker's row that shows the item. */
    private void addItem(ListView lv, String item) {
        waitRows(lv, 2);
        // Every adapter row whose text contains the item gets its "+" tapped, so an item that
        // appears in two rows would be added twice.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(item)) clickInRow(lv, i, R.id.ll_add);
        }
    }

    @Test
    public void anItemAddedToASavedSlipComesInAtItsPurchasePrice() {
        signIn();
        supplier(false, "矿泉水", "方便面"); // 进货价 5 and 6, 售价 10 and 11
        I_ItemSelectActivity pick = fromSuppliers(100002, I_ItemSelectActivity.class);
        addItem(pick.findViewById(R.id.lv), "矿泉水");
        saveAsPicked(pick);

        fromList(R.id.rb_b);
        I_OrderEditActivity again = follow(I_OrderEditActivity.class);
        ListView items = again.findViewById(R.id.lv_items);
        waitRows(items, 1);
        click(again, R.id.img_add);
        I_ItemSelectActivity more = follow(I_ItemSelectActivity.class);
        addItem(more.findViewById(R.id.lv), "方便面");
        click(more, R.id.ll_finish);
        // The picker's result is delivered by hand, because Robolectric does not pass it back to
        // the edit screen itself.
        shadowOf(again).receiveResult(more.getIntent(), Activity.RESULT_OK, shadowOf(more).getResultIntent());
        waitRows(items, 2);
        String lines = texts(items.getAdapter().getView(0, null, items)) + texts(items.getAdapter().getView(1, null, items));
        // Each new line must use the purchase price (5 or 6), not the sale price (10 or 11);
        // quantity 1 gives ¥5.00 and ¥6.00.
        assertTrue(lines, lines.contains("× ¥5.0 = ¥5.00") && lines.contains("× ¥6.0 = ¥6.00"));
    }

    @Test
    public void aReturnOfMoreThanInStockFromAStrictWarehouseShowsTheServersMessage() {
        signIn();
        // The store is changed while its monitor is held. Every other warehouse loses
        // isDefaulTout, so the new 严管仓 is the only default and the return screen opens on it.
        synchronized (store()) {
            for (JsonObject w : store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, buyer)) w.addProperty("isDefaulTout", "N");
            JsonObject strict = EnterpriseRoutes.addWarehouse(store(), buyer, "严管仓", false);
            strict.addProperty("isDefaulTout", "Y");
            ware = str(strict, "wareId");
        }
        com.ixdera.datamanager.db.entry.entprise.EntOrgVo vendor = supplier(false, "矿泉水");
        JsonObject item = store().ofEnterprise("items", buyer).get(0);
        // The warehouse holds only 1 of 矿泉水, while the return below asks for 5.
        InRoutes.addStock(store(), buyer, ware, str(item, "itemId"), BigDecimal.ONE);
        EntItemVo line = vo(item, EntItemVo.class);
        line.setIoQty(5);
        line.setIoPrice(5);
        ArrayList<Object> spro = new ArrayList<>();
        spro.add(line);
        // The return screen is opened directly with the supplier and one prepared line, skipping
        // the pickers.
        O_OrderEditActivity ret = open(O_OrderEditActivity.class, true,
                "isAdd", true, "entVo", vendor, "spro", spro);
        waitText(ret, "严管仓");
        click(ret, R.id.tv_order_ok);
        // The server's refusal is shown as a toast. Stock stays at 1, but the return is still
        // stored, unsettled, in status N.
        waitForToast("库存不足: 矿泉水");
        assertEquals(0, stock(item).compareTo(BigDecimal.ONE));
        assertEquals("N", str(stored("purchaseOutSlips").get(0), "status"));

        // the unsettled return, reopened from the list: back after an edit asks, and 保存 updates it
        fromList(R.id.rb_c);
        O_OrderEditActivity again = follow(O_OrderEditActivity.class);
        waitRows(again.findViewById(R.id.lv_items), 1);
        ((android.widget.TextView) again.findViewById(R.id.et_order_msg)).setText("包装破损");
        again.onBackPressed();
        // After the remark is edited, back must show the save prompt instead of closing the
        // screen.
        assertFalse("closed without the save prompt", again.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitForToast("采购退货单已保存");
        // Saving again updates the existing return instead of adding a second one.
        assertEquals(1, stored("purchaseOutSlips").size());
        assertEquals("包装破损", str(stored("purchaseOutSlips").get(0), "remark"));
    }

    @Test
    public void theCartDropsAnEntrySetToZeroWhenAnotherIsDeleted() {
        signIn();
        supplier(false, "矿泉水", "方便面", "面包");
        I_ItemSelectActivity pick = fromSuppliers(100002, I_ItemSelectActivity.class);
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 3);
        for (int i = 0; i < 3; i++) clickInRow(lv, i, R.id.ll_add);
        // The cart opens as a popup window, so its list is found through the application's latest
        // popup.
        click(pick, R.id.ll_io_price);
        ListView cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cart);
        // Minus takes row 0's quantity from 1 to 0. Deleting row 1 should then also drop the zero
        // entry, leaving one row.
        clickInRow(cart, 0, R.id.tv_minus);
        clickInRow(cart, 1, R.id.tv_delete);
        // Idling the main looper lets the list lay out before children and heights are measured. A
        // list exactly one row tall has no room for a second row.
        shadowOf(Looper.getMainLooper()).idle(); // laid out: one row, and no room left for a second
        assertEquals(1, cart.getChildCount());
        assertEquals(cart.getChildAt(0).getHeight(), cart.getHeight());
    }
}
