/*
 * Drives the other stock-in screen end to end: a two-line slip is saved, reopened from the
 * ElseOrderActivity ledger, has one line swipe-deleted and is saved again, then the stored slip is
 * checked. slip builds the extras the screen is opened with, and ledger opens the list with its
 * order tag.
 */
package com.ixdera.xzj.sale;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.order.ElseOrderActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherInWareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** Other stock in and out: a rule the lists helper's ListsTest does not cover. */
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
    public void aSwipeDeletedLineOfASavedSlipIsSavedToo() {
        // Tea 3 at 20 and cup 2 at 5 make a slip worth 70 before the deletion.
        NewOtherInWareActivity in = launch(NewOtherInWareActivity.class, slip(NewOtherInWareActivity.class, 3, 2));
        click(in, R.id.tv_save);
        waitFor("saved", () -> in.isFinishing());
        ElseOrderActivity list = ledger(2);
        ListView lv = rows(list, R.id.lv_item, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        NewOtherInWareActivity edit = follow(NewOtherInWareActivity.class);
        ListView items = rows(edit, R.id.lv_items, 2);
        // Row 1 is the cup line, since picked keeps the order tea then cup, and a fresh row view
        // from getView carries its delete button.
        items.getAdapter().getView(1, null, items).findViewById(R.id.tv_delete).performClick();
        click(edit, R.id.tv_save);
        waitFor("updated", () -> edit.isFinishing());
        JsonObject saved = only("otherSlips");
        assertEquals(1, saved.getAsJsonArray("invTransDetails").size());
        // 60.00 is the tea line alone, 3 × 20, once the cup's 2 × 5 = 10 is gone.
        assertEquals("60.00", Store.dec(saved, "ioAmt").toPlainString());
    }
}
