package com.ixdera.xzj.sale;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.order.ElseOrderActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherInWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherOutWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.OtherInWareDetailActivity;
import com.ixdera.xzj.mvp.activity.order.other.OtherOutWareDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Other stock in and out, and the document lists (issue 12). */
public class OtherWareTest extends SaleBase {

    /** What the warehouse picker and ItemSelectActivity hand on to an in/out slip. */
    Intent slip(Class<?> cls, double teaQty, double cupQty) {
        InvWareVo w = GSON.fromJson("{wareId:'" + ware + "',wareCode:'" + ware + "',wareDesc:'默认仓库'}", InvWareVo.class);
        return picked(cls, line(tea, "绿茶", teaQty, 20), line(cup, "茶杯", cupQty, 5)).putExtra("Ware", w);
    }

    ElseOrderActivity ledger(int orderTag) {
        Bundle b = new Bundle();
        b.putInt("order_tag", orderTag);
        return launch(ElseOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElseOrderActivity.class).putExtra("arguments", b));
    }

    @Test
    public void otherInPutsItemsIntoStockAndOtherOutTakesThemOut() {
        NewOtherInWareActivity in = launch(NewOtherInWareActivity.class, slip(NewOtherInWareActivity.class, 10, 6));
        click(in, R.id.tv_io_ware);
        toasted("入库成功");
        assertEquals(10, stock(tea).intValue());
        assertEquals(6, stock(cup).intValue());

        NewOtherOutWareActivity out = launch(NewOtherOutWareActivity.class, slip(NewOtherOutWareActivity.class, 4, 1));
        click(out, R.id.tv_io_ware);
        toasted("出库成功");
        assertEquals(6, stock(tea).intValue());
        assertEquals(5, stock(cup).intValue());

        ElseOrderActivity list = ledger(2);
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        rows(follow(OtherInWareDetailActivity.class), R.id.lv_items, 2);
        list.findViewById(R.id.rb_b).performClick();
        lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        rows(follow(OtherOutWareDetailActivity.class), R.id.lv_items, 2);
    }

    @Test
    public void aSwipeDeletedLineOfASavedSlipIsSavedToo() {
        NewOtherInWareActivity in = launch(NewOtherInWareActivity.class, slip(NewOtherInWareActivity.class, 3, 2));
        click(in, R.id.tv_save);
        waitFor("saved", () -> in.isFinishing());
        ElseOrderActivity list = ledger(2);
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        NewOtherInWareActivity edit = follow(NewOtherInWareActivity.class);
        ListView items = rows(edit, R.id.lv_items, 2);
        items.getAdapter().getView(1, null, items).findViewById(R.id.tv_delete).performClick();
        click(edit, R.id.tv_save);
        waitFor("updated", () -> edit.isFinishing());
        JsonObject saved = only("otherSlips");
        assertEquals(1, saved.getAsJsonArray("invTransDetails").size());
        assertEquals("60.00", Store.dec(saved, "ioAmt").toPlainString());
    }

    @Test
    public void eachPurchaseDocumentIsListedInItsTabAndOpensItsScreen() {
        String[][] docs = {{"purchaseOrders", "rb_a", "B_OrderDetailActivity"},
                {"purchaseInSlips", "rb_b", "I_OrderDetailActivity"}, {"purchaseOutSlips", "rb_c", "O_OrderDetailActivity"}};
        synchronized (StubServer.store()) {
            for (String[] d : docs) {
                JsonObject o = GSON.fromJson("{status:'O',cusType:'Z',nodeOrgDesc:'茶叶公司',billDate:'2026-12-01',totalAmt:9,"
                        + "billNo:'" + d[2] + "'}", JsonObject.class);
                o.addProperty("enterpriseCode", ent);
                StubServer.store().add(d[0], o);
            }
        }
        OrderListActivity list = launch(OrderListActivity.class, orderList(0));
        for (String[] d : docs) {
            list.findViewById(list.getResources().getIdentifier(d[1], "id", list.getPackageName())).performClick();
            ListView lv = rows(list, R.id.lv_item, 1);
            lv.performItemClick(lv.getChildAt(0), 0, 0);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(d[2], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void theSaleListPagesTwentyAtATime() {
        synchronized (StubServer.store()) {
            for (int i = 0; i < 25; i++) {
                JsonObject s = GSON.fromJson("{transType:'SALO',status:'O',nodeOrgDesc:'王记超市',billDate:'2026-12-01',"
                        + "totalAmt:10,actualAmt:10,billNo:'XS" + (1000 + i) + "'}", JsonObject.class);
                s.addProperty("enterpriseCode", ent);
                StubServer.store().add("saleSlips", s);
            }
        }
        OrderListActivity list = launch(OrderListActivity.class, orderList(1));
        list.findViewById(R.id.rb_b).performClick();
        rows(list, R.id.lv_item, 20);
        XRefreshView refresh = list.findViewById(R.id.content_view);
        refresh.startLoadMore();
        rows(list, R.id.lv_item, 25);
    }
}
