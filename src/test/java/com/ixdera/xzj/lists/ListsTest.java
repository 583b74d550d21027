package com.ixdera.xzj.lists;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherInWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherOutWareActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.sale.SaleBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Other stock in and out from the quick menu, and the document lists (issue 12). */
public class ListsTest extends SaleBase {

    /** Main "+" → the named tile → the warehouse picker → the item picker of the warehouse. */
    ItemSelectActivity fromMenu(String tile) {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.home_tab_order).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = pop.getContentView().findViewById(R.id.recy_menu);
        waitFor("menu", () -> menu.getAdapter().getItemCount() > 0 && menu.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; ; i++) {
            if (texts(menu.findViewHolderForAdapterPosition(i).itemView).contains(tile)) {
                menu.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        WarehouseListActivity wares = follow(WarehouseListActivity.class);
        ListView lv = rows(wares, R.id.lv, 1);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        return follow(ItemSelectActivity.class);
    }

    /** Taps "+" on the row showing this item, n times. */
    void add(ItemSelectActivity a, String item, int n) {
        ListView lv = a.findViewById(R.id.lv);
        waitFor(item + " listed", () -> lv.getAdapter().getCount() > 0 && texts(lv).contains(item));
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
        synchronized (StubServer.store()) {
            ven = PartnerRoutes.addPartner(StubServer.store(), ent, "V", "茶叶公司", null);
        }
        ItemSelectActivity pick = fromMenu("其它入库");
        add(pick, "绿茶", 3);
        add(pick, "茶杯", 2);
        click(pick, R.id.ll_finish);
        NewOtherInWareActivity in = follow(NewOtherInWareActivity.class);
        assertTrue(texts(in.getWindow().getDecorView()).contains("默认仓库"));
        click(in, R.id.ll_cus_ven);
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Cus_SupSelectActivity sup = follow(Cus_SupSelectActivity.class);
        ListView vens = rows(sup, R.id.lv_select, 1);
        vens.performItemClick(vens.getChildAt(0), 0, 0);
        shadowOf(in).receiveResult(req, -1, shadowOf(sup).getResultIntent());
        click(in, R.id.tv_io_ware);
        toasted("入库成功");
        assertEquals(3, stock(tea).intValue());
        assertEquals(2, stock(cup).intValue());
        assertEquals(ven, Store.str(only("otherSlips"), "nodeOrgId"));

        pick = fromMenu("其它出库");
        ListView lv = rows(pick, R.id.lv, 2); // the warehouse's stock
        add(pick, "绿茶", 1);
        click(pick, R.id.ll_finish);
        NewOtherOutWareActivity out = follow(NewOtherOutWareActivity.class);
        click(out, R.id.tv_io_ware);
        toasted("出库成功");
        assertEquals(2, stock(tea).intValue());
        assertEquals(2, stock(cup).intValue());
    }
}
