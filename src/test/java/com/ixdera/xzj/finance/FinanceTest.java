/*
 * Robolectric tests for pay and receive slips, their types, and the ledger, run against the stub
 * server's store. The slip helper seeds an executed bill for the inherited customer in a named
 * collection, and paid reads back its actualAmt. The pickFrom, pickRow and tapRow helpers open the
 * screens the slip screen starts for a result, tap a row by its text, and hand the result back
 * with receiveResult. The ledger helper opens ElseOrderActivity on one tab and returns its rows'
 * text. The tests cover slips started from the quick menu and from slip detail screens, input
 * refusals, and creating, disabling and renaming types.
 */
package com.ixdera.xzj.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecTypeActivity;
import com.ixdera.xzj.mvp.activity.finance.PayAndRecTypeListActivity;
import com.ixdera.xzj.mvp.activity.finance.RefBillsActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.ElseOrderActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleReturnSlipDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleSlipDetailActivity;
import com.ixdera.xzj.sale.SaleBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay and receive slips, their types and the ledger. */
public class FinanceTest extends SaleBase {

    /** An executed slip of the customer with an open amount, as SaleRoutes or InRoutes keep it. */
    JsonObject slip(String collection, String billNo, String trans, double total, double paid) {
        // Gson parses this literal leniently, so unquoted keys and single quotes are accepted. It
        // supplies the fixed part of every seeded slip: the customer's label, one line of goods
        // and the status.
        JsonObject s = GSON.fromJson("{status:'O',nodeOrgDesc:'王记超市',billDate:'2026-12-01',ioQty:1,"
                + "detailList:[{itemDesc:'绿茶',ioQty:1,ioPrice:1}],invTransDetails:[{itemDesc:'绿茶',ioQty:1}]}",
                JsonObject.class);
        // Purchase slips pass null here, which Gson's addProperty stores as a JSON null.
        s.addProperty("transType", trans);
        s.addProperty("enterpriseCode", ent);
        s.addProperty("billNo", billNo);
        s.addProperty("nodeOrgId", cus);
        // The open amount is total minus actual. For example, 100 and 40 leave 60, which the slip
        // screen proposes as the amount.
        s.addProperty("totalAmt", total);
        s.addProperty("actualAmt", paid);
        synchronized (StubServer.store()) {
            // The returned record is the one later assertions read through paid and Store.str.
            return StubServer.store().add(collection, s);
        }
    }

    String paid(JsonObject s) {
        synchronized (StubServer.store()) {
            // stripTrailingZeros with toPlainString gives plain integers: 65.00 becomes "65", and
            // 100.00 becomes "100" rather than "1E+2".
            return Store.dec(s, "actualAmt").stripTrailingZeros().toPlainString();
        }
    }

    Intent intent(Class<?> cls) {
        // Uses the application context, since these intents are built outside any activity.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    String ledger(String tab) {
        Bundle b = new Bundle();
        // The ledger screen is opened with order_tag set to 3 inside the "arguments" bundle.
        b.putInt("order_tag", 3);
        ElseOrderActivity a = launch(ElseOrderActivity.class, intent(ElseOrderActivity.class).putExtra("arguments", b));
        // Only "支出" switches tabs; any other value keeps the tab the screen opens on.
        if ("支出".equals(tab)) {
            a.findViewById(R.id.rb_b).performClick();
        }
        ListView lv = a.findViewById(R.id.lv_item);
        // Waits for at least one row, so an empty ledger times out instead of returning empty
        // text.
        waitFor("ledger rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return texts(lv);
    }

    NewPayAndRecSlipActivity tagsShown(NewPayAndRecSlipActivity a) {
        ViewGroup tags = a.findViewById(R.id.tfl_tag);
        // The type tags load asynchronously, and later taps on the slip screen need them in place.
        waitFor("types", () -> tags.getChildCount() > 0);
        return a;
    }

    String amount(Activity a) {
        return ((EditText) a.findViewById(R.id.et_amt)).getText().toString();
    }

    /** Starts the picker the slip screen asked for and hands its answer back, as the system does. */
    <A extends Activity> A pickFrom(Activity from, Class<A> cls) {
        // Takes the next intent started for a result and fails if it targets another class.
        // Launching with that same intent lets p.getIntent() serve as the request in
        // receiveResult.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), asked.getComponent().getClassName());
        return launch(cls, asked);
    }

    void tapRow(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is built fresh and matched on all of its text, so the first row containing
            // the text is clicked. If none matches, the error lists every row's text.
            View row = lv.getAdapter().getView(i, null, lv);
            if (texts(row).contains(text)) {
                lv.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(lv));
    }

    /** Taps the slip screen's row, then the picker's row showing that text, and hands the answer back. */
    void pickRow(Activity pay, int tap, Class<? extends Activity> picker, int list, int n, String text) {
        click(pay, tap);
        Activity p = pickFrom(pay, picker);
        tapRow(rows(p, list, n), text);
        // The result code is set to RESULT_OK here rather than read from the picker.
        shadowOf(pay).receiveResult(p.getIntent(), Activity.RESULT_OK, shadowOf(p).getResultIntent());
    }

    @Test
    public void anIncomeSlipFromTheQuickMenuSettlesTheCustomersSaleSlip() {
        // XS3 (100 total, 40 paid) is the only bill to offer; XS0 is fully paid, and XT0 is a
        // return.
        JsonObject open = slip("saleSlips", "XS3", "SALO", 100, 40);
        slip("saleSlips", "XS0", "SALO", 30, 30); // paid: not offered
        slip("saleSlips", "XT0", "SALI", 20, 0);  // a return: not for income
        quickMenu(launch(MainActivity.class), "收支单");
        NewPayAndRecSlipActivity pay = tagsShown(follow(NewPayAndRecSlipActivity.class));
        click(pay, R.id.ll_cus_ven);
        // Choosing a partner before a slip type is refused.
        toasted("请先选择收支类型！");
        ((ViewGroup) pay.findViewById(R.id.tfl_tag)).getChildAt(0).performClick(); // 销售收入
        click(pay, R.id.ll_cus_ven);
        Cus_SupSelectActivity cs = pickFrom(pay, Cus_SupSelectActivity.class);
        ListView customers = rows(cs, R.id.lv_select, 1);
        tapRow(customers, "王记超市");
        shadowOf(pay).receiveResult(cs.getIntent(), Activity.RESULT_OK, shadowOf(cs).getResultIntent());
        // Submitting with a type and a customer but no bill is refused.
        click(pay, R.id.tv_submit);
        toasted("请选择关联单据！");
        click(pay, R.id.ll_ref_bill);
        RefBillsActivity bills = pickFrom(pay, RefBillsActivity.class);
        tapRow(rows(bills, R.id.lv, 1), "XS3");
        shadowOf(pay).receiveResult(bills.getIntent(), Activity.RESULT_OK, shadowOf(bills).getResultIntent());
        // another 往来单位 drops XS3 with its label, so 提交 asks for a bill; then 王记超市 and XS3 again
        synchronized (StubServer.store()) {
            // A second partner is added to the store, so the customer list now has two rows.
            PartnerRoutes.addPartner(StubServer.store(), ent, "C", "李记商店", null);
        }
        pickRow(pay, R.id.ll_cus_ven, Cus_SupSelectActivity.class, R.id.lv_select, 2, "李记商店");
        click(pay, R.id.tv_submit);
        assertEquals("请选择关联单据！", toast());
        pickRow(pay, R.id.ll_cus_ven, Cus_SupSelectActivity.class, R.id.lv_select, 2, "王记超市");
        pickRow(pay, R.id.ll_ref_bill, RefBillsActivity.class, R.id.lv, 1, "XS3");
        // The amount is prefilled with XS3's open amount, 100 − 40 = 60.
        assertEquals(60, Double.valueOf(amount(pay)).intValue());
        // a lone "." is no amount: refused on 提交, not a crash of the screen
        ((EditText) pay.findViewById(R.id.et_amt)).setText(".");
        click(pay, R.id.tv_submit);
        assertEquals("收支金额不能为0！", toast());
        // switching to 支出 starts the slip afresh, XS3's label with it; back to 收入, 王记超市 and XS3 again
        pay.findViewById(R.id.rb_out).performClick();
        // Switching to 支出 clears the bill label, so the type, customer and bill are picked again
        // after switching back.
        assertEquals("", ((TextView) pay.findViewById(R.id.tv_ref_bill)).getText().toString());
        pay.findViewById(R.id.rb_in).performClick();
        ((ViewGroup) pay.findViewById(R.id.tfl_tag)).getChildAt(0).performClick();
        pickRow(pay, R.id.ll_cus_ven, Cus_SupSelectActivity.class, R.id.lv_select, 2, "王记超市");
        pickRow(pay, R.id.ll_ref_bill, RefBillsActivity.class, R.id.lv, 1, "XS3");
        ((EditText) pay.findViewById(R.id.et_amt)).setText("99");
        // 99 exceeds the 60 still owed, so it is refused and the field is reset to "60.00".
        toasted("收支金额不能大于单据欠款金额！");
        assertEquals("60.00", amount(pay));
        ((EditText) pay.findViewById(R.id.et_amt)).setText("25");
        ((EditText) pay.findViewById(R.id.et_mark)).setText("现金");
        click(pay, R.id.tv_submit);
        toasted("收款成功");
        // 40 already paid plus 25 now gives 65.
        assertEquals("65", paid(open));
        synchronized (StubServer.store()) {
            // The account record linked to XS3 carries the remark typed in et_mark and the type
            // code "XS".
            JsonObject rec = StubServer.store().find("accountRds", "refBillNo", "XS3");
            assertEquals("现金", Store.str(rec, "remark"));
            assertEquals("XS", Store.str(rec, "rdsTypeCode"));
        }
        // The income tab shows the type and the customer joined by " · ".
        assertTrue(ledger("收入").contains("销售收入 · 王记超市"));
    }

    @Test
    public void receivingAgainstAnExecutedSaleSlipLowersItsOpenAmount() {
        JsonObject s = slip("saleSlips", "XS1", "SALO", 100, 40);
        // The detail screen takes the slip as an InvSaleVo under "invSaleVoBean".
        SaleSlipDetailActivity detail = launch(SaleSlipDetailActivity.class,
                intent(SaleSlipDetailActivity.class).putExtra("invSaleVoBean", GSON.fromJson(s, InvSaleVo.class)));
        // The receive button is enabled only once the detail screen has loaded.
        waitFor("收款 enabled", () -> detail.findViewById(R.id.tv_receive_money).isEnabled());
        click(detail, R.id.tv_receive_money);
        NewPayAndRecSlipActivity pay = tagsShown(follow(NewPayAndRecSlipActivity.class));
        // Submitting the prefilled 60 unchanged pays the rest: 40 + 60 = 100, and the status turns
        // to "E".
        assertEquals(60, Double.valueOf(amount(pay)).intValue());
        click(pay, R.id.tv_submit);
        toasted("收款成功");
        assertEquals("100", paid(s));
        assertEquals("E", Store.str(s, "status"));
    }

    @Test
    public void payingAgainstAPurchaseSlipAndASaleReturnIsBookedAsExpenses() {
        // A purchase slip with no transType and nothing paid yet.
        JsonObject in = slip("purchaseInSlips", "JH1", null, 80, 0);
        Bundle b = new Bundle();
        // The purchase detail screen takes the slip under "saleVo" inside the "arguments" bundle.
        b.putSerializable("saleVo", GSON.fromJson(in, InvSaleVo.class));
        I_OrderDetailActivity detail = launch(I_OrderDetailActivity.class,
                intent(I_OrderDetailActivity.class).putExtra("arguments", b));
        waitFor("付款 enabled", () -> detail.findViewById(R.id.tv_order_ok).isEnabled());
        click(detail, R.id.tv_order_ok);
        NewPayAndRecSlipActivity pay = tagsShown(follow(NewPayAndRecSlipActivity.class));
        ((EditText) pay.findViewById(R.id.et_amt)).setText("30");
        click(pay, R.id.tv_submit);
        toasted("付款成功");
        // 30 of the 80 is paid, so the stored actualAmt is 30.
        assertEquals("30", paid(in));

        JsonObject ret = slip("saleSlips", "XT1", "SALI", 50, 0);
        SaleReturnSlipDetailActivity back = launch(SaleReturnSlipDetailActivity.class,
                intent(SaleReturnSlipDetailActivity.class).putExtra("invSaleVoBean", GSON.fromJson(ret, InvSaleVo.class)));
        waitFor("付款 enabled", () -> back.findViewById(R.id.tv_receive_money).isEnabled());
        click(back, R.id.tv_receive_money);
        NewPayAndRecSlipActivity refund = tagsShown(follow(NewPayAndRecSlipActivity.class));
        // The refund is submitted with its prefilled 50, and the test waits for the screen to
        // close rather than for a toast.
        click(refund, R.id.tv_submit);
        waitFor("refund", () -> refund.isFinishing());
        assertEquals("50", paid(ret));
        String ledger = ledger("支出");
        // The ledger text is the assertion message, so a failure shows what was listed.
        assertTrue(ledger, ledger.contains("采购支出 · 王记超市") && ledger.contains("销售退货支出 · 王记超市"));
    }

    @Test
    public void aNewExpenseTypeIsUsedForASlipAndCanBeDisabled() {
        JsonObject ret = slip("saleSlips", "XT2", "SALI", 50, 0);
        // A sale slip is seeded so that the bill picker for an expense must leave it out and list
        // only XT2.
        slip("saleSlips", "XS2", "SALO", 50, 0); // a sale: not for an expense
        // Launched directly, without the quick menu, then switched to expense.
        NewPayAndRecSlipActivity pay = tagsShown(launch(NewPayAndRecSlipActivity.class));
        pay.findViewById(R.id.rb_out).performClick();
        click(pay, R.id.tv_type_select);
        PayAndRecTypeListActivity list = pickFrom(pay, PayAndRecTypeListActivity.class);
        // Waits for the type list to load before adding a type.
        rows(list, R.id.lv, 4);
        click(list, R.id.ll_add);
        NewPayAndRecTypeActivity type = pickFrom(list, NewPayAndRecTypeActivity.class);
        // Confirming with an empty name is refused.
        click(type, R.id.ll_confirm);
        toasted("请输入收支类型名称");
        ((EditText) type.findViewById(R.id.et_payment_received_type)).setText("运费");
        click(type, R.id.ll_confirm);
        waitFor("type saved", () -> type.isFinishing());
        // The type editor's result goes to the list, which then finishes itself and passes its own
        // result to the slip screen.
        shadowOf(list).receiveResult(type.getIntent(), Activity.RESULT_OK, shadowOf(type).getResultIntent());
        assertTrue(list.isFinishing());
        shadowOf(pay).receiveResult(list.getIntent(), Activity.RESULT_OK, shadowOf(list).getResultIntent());

        ViewGroup tags = pay.findViewById(R.id.tfl_tag);
        // The new type sits between the two existing expense types, and texts joins the tags with
        // newlines.
        assertEquals("销售退货支出\n运费\n采购支出\n", texts(tags));
        // Index 1 is 运费, going by the order asserted just above.
        tags.getChildAt(1).performClick();
        click(pay, R.id.ll_cus_ven);
        Cus_SupSelectActivity cs = pickFrom(pay, Cus_SupSelectActivity.class);
        tapRow(rows(cs, R.id.lv_select, 1), "王记超市");
        shadowOf(pay).receiveResult(cs.getIntent(), Activity.RESULT_OK, shadowOf(cs).getResultIntent());
        click(pay, R.id.ll_ref_bill);
        RefBillsActivity bills = pickFrom(pay, RefBillsActivity.class);
        tapRow(rows(bills, R.id.lv, 1), "XT2");
        shadowOf(pay).receiveResult(bills.getIntent(), Activity.RESULT_OK, shadowOf(bills).getResultIntent());
        ((EditText) pay.findViewById(R.id.et_amt)).setText("");
        click(pay, R.id.tv_submit);
        toasted("收支金额不能为0！");
        ((EditText) pay.findViewById(R.id.et_amt)).setText("12");
        click(pay, R.id.tv_submit);
        toasted("付款成功");
        assertEquals("12", paid(ret));
        assertTrue(ledger("支出").contains("运费 · 王记超市"));

        // long-press the type in the list, untick 启用 and save: the slip screen no longer offers it
        PayAndRecTypeListActivity again = launch(PayAndRecTypeListActivity.class);
        ListView types = rows(again, R.id.lv, 5);
        int at = 0;
        // Searches the adapter's BillsType items for 运费, because its position in the list is not
        // fixed.
        while (!"运费".equals(((BillsType) types.getAdapter().getItem(at)).getRdsTypeDesc())) {
            at++;
        }
        // Clears the queue of started activities, so the next one opened is the editor started by
        // the long-press.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        types.getOnItemLongClickListener().onItemLongClick(types, null, at, at);
        NewPayAndRecTypeActivity edit = follow(NewPayAndRecTypeActivity.class);
        // Toggling cb_status on the enabled type stores isEnabled "N".
        click(edit, R.id.cb_status);
        click(edit, R.id.ll_confirm);
        waitFor("type disabled", () -> edit.isFinishing());
        synchronized (StubServer.store()) {
            assertEquals("N", Store.str(StubServer.store().find("rdsTypes", "rdsTypeDesc", "运费"), "isEnabled"));
        }
        NewPayAndRecSlipActivity later = tagsShown(launch(NewPayAndRecSlipActivity.class));
        later.findViewById(R.id.rb_out).performClick();
        // The disabled type no longer appears among the expense tags.
        assertEquals("销售退货支出\n采购支出\n", texts(later.findViewById(R.id.tfl_tag)));
    }

    @Test
    public void aTypeRenamedToAnotherTypesNameIsRefused() {
        synchronized (StubServer.store()) {
            for (String name : new String[]{"装卸费", "杂费"}) {
                // Two enabled types are written straight to the store with fixed ids, so one can
                // be found by id after the rename attempt.
                JsonObject t = GSON.fromJson("{rdType:'D',isEnabled:'Y',dataLevel:'1'}", JsonObject.class);
                t.addProperty("enterpriseCode", ent);
                t.addProperty("rdsTypeId", "RT-" + name);
                t.addProperty("rdsTypeDesc", name);
                StubServer.store().add("rdsTypes", t);
            }
        }
        quickMenu(launch(MainActivity.class), "收支单");
        NewPayAndRecSlipActivity pay = follow(NewPayAndRecSlipActivity.class);
        // Switches to expense before waiting for the tags, so the tags waited for are the expense
        // ones.
        pay.findViewById(R.id.rb_out).performClick();
        tagsShown(pay);
        click(pay, R.id.tv_type_select);
        ListView types = rows(pickFrom(pay, PayAndRecTypeListActivity.class), R.id.lv, 2);
        // The list order is not assumed; the index of 杂费 is worked out from the first item.
        int at = "杂费".equals(((BillsType) types.getAdapter().getItem(0)).getRdsTypeDesc()) ? 0 : 1;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        types.getOnItemLongClickListener().onItemLongClick(types, null, at, at);
        NewPayAndRecTypeActivity edit = follow(NewPayAndRecTypeActivity.class);
        ((EditText) edit.findViewById(R.id.et_payment_received_type)).setText("装卸费");
        click(edit, R.id.ll_confirm);
        toasted("收支类型已存在: 装卸费");
        synchronized (StubServer.store()) {
            // The refused rename left the stored name of RT-杂费 unchanged.
            assertEquals("杂费", Store.str(StubServer.store().find("rdsTypes", "rdsTypeId", "RT-杂费"), "rdsTypeDesc"));
        }
    }
}
