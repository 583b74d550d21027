package com.ixdera.xzj.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.order.ElseOrderActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleSlipDetailActivity;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecTypeActivity;
import com.ixdera.xzj.mvp.activity.finance.PayAndRecTypeListActivity;
import com.ixdera.xzj.mvp.activity.finance.RefBillsActivity;
import com.ixdera.xzj.sale.SaleBase;

import org.junit.Test;

import java.math.BigDecimal;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay and receive slips, their types and the ledger (issue 13). */
public class FinanceTest extends SaleBase {

    /** An executed slip of the customer with an open amount, as SaleRoutes or InRoutes keep it. */
    JsonObject slip(String collection, String billNo, double total, double paid) {
        JsonObject s = GSON.fromJson("{transType:'SALO',status:'O',nodeOrgDesc:'王记超市',billDate:'2026-12-01',ioQty:1,"
                + "detailList:[{itemDesc:'绿茶',ioQty:1,ioPrice:1}]}",
                JsonObject.class);
        s.addProperty("enterpriseCode", ent);
        s.addProperty("billNo", billNo);
        s.addProperty("nodeOrgId", cus);
        s.addProperty("totalAmt", total);
        s.addProperty("actualAmt", paid);
        synchronized (StubServer.store()) {
            return StubServer.store().add(collection, s);
        }
    }

    String amount(JsonObject s) {
        synchronized (StubServer.store()) {
            return Store.dec(s, "actualAmt").stripTrailingZeros().toPlainString();
        }
    }

    ListView ledger(String tab) {
        Bundle b = new Bundle();
        b.putInt("order_tag", 3);
        ElseOrderActivity a = launch(ElseOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElseOrderActivity.class).putExtra("arguments", b));
        if ("支出".equals(tab)) {
            a.findViewById(R.id.rb_b).performClick();
        }
        return rows(a, R.id.lv_item, 1);
    }

    NewPayAndRecSlipActivity tagsShown(NewPayAndRecSlipActivity a) {
        ViewGroup tags = a.findViewById(R.id.tfl_tag);
        waitFor("types", () -> tags.getChildCount() > 0);
        return a;
    }

    @Test
    public void receivingAgainstAnExecutedSaleSlipLowersItsOpenAmount() {
        JsonObject s = slip("saleSlips", "XS1", 100, 40);
        InvSaleVo vo = GSON.fromJson(s, InvSaleVo.class);
        SaleSlipDetailActivity detail = launch(SaleSlipDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleSlipDetailActivity.class).putExtra("invSaleVoBean", vo));
        waitFor("收款 enabled", () -> detail.findViewById(R.id.tv_receive_money).isEnabled());
        click(detail, R.id.tv_receive_money);
        NewPayAndRecSlipActivity pay = tagsShown(follow(NewPayAndRecSlipActivity.class));
        assertEquals(60, new BigDecimal(((EditText) pay.findViewById(R.id.et_amt)).getText().toString()).intValue());
        click(pay, R.id.tv_submit);
        toasted("收款成功");
        assertEquals("100", amount(s));
        assertEquals("E", Store.str(s, "status"));
        assertTrue(texts(ledger("收入")).contains("销售收入 · 王记超市"));
    }

    @Test
    public void payingAgainstAPurchaseSlipIsBookedAsAnExpense() {
        JsonObject s = slip("purchaseInSlips", "JH1", 80, 0);
        BillsDetail bd = GSON.fromJson("{refBillNo:'JH1',balanceAmt:80,nodeOrgDesc:'王记超市',rdsTypeId:'CG',rdType:'D'}",
                BillsDetail.class);
        bd.setNodeOrgId(cus);
        // as I_OrderDetailActivity's 付款 button opens it
        NewPayAndRecSlipActivity pay = tagsShown(launch(NewPayAndRecSlipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPayAndRecSlipActivity.class)
                        .putExtra("bean", bd).putExtra("type", 300002)));
        ((EditText) pay.findViewById(R.id.et_amt)).setText("30");
        click(pay, R.id.tv_submit);
        toasted("付款成功");
        assertEquals("30", amount(s));
        assertTrue(texts(ledger("支出")).contains("采购支出 · 王记超市"));
    }

    @Test
    public void aNewExpenseTypeIsUsedForASlipAndCanBeDisabled() {
        slip("saleSlips", "XS2", 50, 0);
        NewPayAndRecSlipActivity pay = tagsShown(launch(NewPayAndRecSlipActivity.class));
        pay.findViewById(R.id.rb_out).performClick();
        click(pay, R.id.tv_type_select);
        Intent toList = shadowOf(pay).getNextStartedActivityForResult().intent;
        PayAndRecTypeListActivity list = launch(PayAndRecTypeListActivity.class, toList);
        click(list, R.id.ll_add);
        Intent toNew = shadowOf(list).getNextStartedActivityForResult().intent;
        NewPayAndRecTypeActivity type = launch(NewPayAndRecTypeActivity.class, toNew);
        ((EditText) type.findViewById(R.id.et_payment_received_type)).setText("运费");
        click(type, R.id.ll_confirm);
        waitFor("type saved", () -> type.isFinishing());
        shadowOf(list).receiveResult(toNew, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        shadowOf(pay).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        ViewGroup tags = pay.findViewById(R.id.tfl_tag);
        tags.getChildAt(1).performClick(); // 运费 goes in before the last expense type
        EntOrgVo org = GSON.fromJson("{orgDesc:'王记超市'}", EntOrgVo.class);
        org.setOrgId(cus);
        click(pay, R.id.ll_cus_ven);
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("entVo", org));
        click(pay, R.id.ll_ref_bill);
        Intent toBills = shadowOf(pay).getNextStartedActivityForResult().intent;
        RefBillsActivity bills = launch(RefBillsActivity.class, toBills);
        ListView lv = rows(bills, R.id.lv, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        shadowOf(pay).receiveResult(toBills, Activity.RESULT_OK, shadowOf(bills).getResultIntent());
        ((EditText) pay.findViewById(R.id.et_amt)).setText("");
        click(pay, R.id.tv_submit);
        toasted("收支金额不能为0！");
        ((EditText) pay.findViewById(R.id.et_amt)).setText("12");
        click(pay, R.id.tv_submit);
        toasted("付款成功");
        assertTrue(texts(ledger("支出")).contains("运费 · 王记超市"));

        // long-press the type in the list, untick 启用 and save
        PayAndRecTypeListActivity again = launch(PayAndRecTypeListActivity.class);
        ListView types = rows(again, R.id.lv, 5);
        int at = 0;
        while (!"运费".equals(((BillsType) types.getAdapter().getItem(at)).getRdsTypeDesc())) {
            at++;
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        types.getOnItemLongClickListener().onItemLongClick(types, null, at, at);
        NewPayAndRecTypeActivity edit = follow(NewPayAndRecTypeActivity.class);
        click(edit, R.id.cb_status);
        click(edit, R.id.ll_confirm);
        waitFor("type disabled", () -> edit.isFinishing());
        synchronized (StubServer.store()) {
            assertEquals("N", Store.str(StubServer.store().find("rdsTypes", "rdsTypeDesc", "运费"), "isEnabled"));
        }
    }
}
