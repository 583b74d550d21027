/*
 * Robolectric tests for the warehouse list and editor screens, checked against the stub server's
 * store. The wares helper reads the enterprise's warehouse rows with a given name. The longPress
 * helper opens the editor for a named row, and state reads the flag text a row renders. The tests
 * cover a warehouse being added, renamed, disabled and deleted; refusals for the default
 * warehouse, a stocked warehouse, and empty or duplicate names; and the warehouse choice offered
 * for other stock-in.
 */
package com.ixdera.xzj.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.InRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WarehouseTest extends EntTestBase {

    private static List<JsonObject> wares(String ent, String desc) {
        // Returns a list, not one row, so tests can assert both absence (empty) and uniqueness
        // (size 1).
        return stored(EnterpriseRoutes.WAREHOUSES, w -> Store.is(w, "enterpriseCode", ent) && Store.is(w, "wareDesc", desc));
    }

    private WarehouseEditActivity longPress(ListView lv, String desc) {
        int i = indexOf(lv, desc);
        // Calls the list's long-click listener directly, with a null view and the row index as id,
        // which opens the editor.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, i, i);
        return follow(WarehouseEditActivity.class);
    }

    /** The flags a row of the list shows. */
    private static String state(ListView lv, String desc) {
        // Builds the row afresh through getView with no view to recycle, and reads the text of its
        // tv_ware_state.
        return ((TextView) lv.getAdapter().getView(indexOf(lv, desc), null, lv).findViewById(R.id.tv_ware_state)).getText().toString();
    }

    @Test
    public void aWarehouseIsAddedRenamedDisabledAndDeleted() {
        String ent = entOf(signIn(newUser("13800000021", "仓储商行")));
        // A controller is used so the list can be paused while the editor is in front, and resumed
        // afterwards to show the change.
        ActivityController<WarehouseListActivity> c = start(WarehouseListActivity.class, intent(WarehouseListActivity.class));
        ListView lv = c.get().findViewById(R.id.lv);
        // A new enterprise already has a default warehouse, which must be listed before anything
        // is added.
        waitFor("default warehouse", () -> indexOf(lv, "默认仓库") >= 0);
        click(c.get(), R.id.ll_add);
        c.pause();
        WarehouseEditActivity edit = follow(WarehouseEditActivity.class);
        type(edit, R.id.et_ware, "二号库");
        // Ticking cb_set_fkc saves the new warehouse with isNegainvOut "N", as asserted below.
        click(edit, R.id.cb_set_fkc);
        click(edit, R.id.ll_confirm);
        waitFor("added", edit::isFinishing);
        assertEquals("N", Store.str(wares(ent, "二号库").get(0), "isNegainvOut"));
        c.resume();
        waitFor("listed", () -> indexOf(lv, "二号库") >= 0);

        c.pause();
        edit = longPress(lv, "二号库");
        type(edit, R.id.et_ware, "成品库");
        // Ticking cb_set_enable on an existing warehouse stores isEnabled "N", so the editor must
        // start with it ticked.
        click(edit, R.id.cb_set_enable);
        click(edit, R.id.ll_confirm);
        waitFor("renamed", edit::isFinishing);
        assertEquals("N", Store.str(wares(ent, "成品库").get(0), "isEnabled"));
        c.resume();
        waitFor("renamed in list", () -> indexOf(lv, "成品库") >= 0);

        // No pause this time, because the list is not checked again after the delete.
        edit = longPress(lv, "成品库");
        click(edit, R.id.ll_delete);
        // Deleting asks for confirmation first; the row is removed only after the positive button
        // is pressed.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", edit::isFinishing);
        assertTrue(wares(ent, "成品库").isEmpty());
    }

    @Test
    public void theDefaultAndAStockedWarehouseStayAndANameMustBeGivenAndFree() {
        String ent = entOf(signIn(newUser("13800000022", "规则商行")));
        ListView lv = launch(WarehouseListActivity.class).findViewById(R.id.lv);
        waitFor("default warehouse", () -> indexOf(lv, "默认仓库") >= 0);
        WarehouseEditActivity edit = longPress(lv, "默认仓库");
        // The default warehouse's editor hides the enable row, and its delete is refused at once
        // with a toast, without a dialog.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_enabled).getVisibility());
        click(edit, R.id.ll_delete);
        assertEquals("当前仓库为默认仓库，不可删除！", toast());

        JsonObject stocked;
        synchronized (StubServer.store()) {
            // A second warehouse is written straight to the store with a STOCK row showing 3 on
            // hand under its wareId.
            stocked = EnterpriseRoutes.addWarehouse(StubServer.store(), ent, "存货库", true);
            JsonObject row = new JsonObject();
            row.addProperty("wareId", Store.str(stocked, "wareId"));
            row.addProperty("onhandQty", 3);
            StubServer.store().add(InRoutes.STOCK, row);
        }
        // The editor takes an existing warehouse as an InvWareVo in the "bean" extra.
        edit = launch(WarehouseEditActivity.class, intent(WarehouseEditActivity.class)
                .putExtra("bean", new Gson().fromJson(stocked, InvWareVo.class)));
        click(edit, R.id.ll_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike the default warehouse, this refusal comes after the confirmation, so the test
        // waits for the toast.
        waitForToast("仓库中还有库存，不可删除");

        // Launched without a "bean", the editor creates a new warehouse, so confirming with no
        // name is refused at once.
        edit = launch(WarehouseEditActivity.class);
        click(edit, R.id.ll_confirm);
        assertEquals("请输入库房名称", toast());
        type(edit, R.id.et_ware, "默认仓库");
        click(edit, R.id.ll_confirm);
        waitForToast("仓库名称已存在");
        // The duplicate name was refused, so the default warehouse is still the only row with that
        // name.
        assertEquals(1, wares(ent, "默认仓库").size());
    }

    @Test
    public void otherStockInOffersEnabledWarehousesWithTheirFlagsAndHandsOnTheTappedOne() {
        String ent = entOf(signIn(newUser("13800000023", "开单商行")));
        synchronized (StubServer.store()) {
            // This warehouse is disabled straight after it is added, so the stock-in list must
            // leave it out.
            EnterpriseRoutes.addWarehouse(StubServer.store(), ent, "停用库", true).addProperty("isEnabled", "N");
            EnterpriseRoutes.addWarehouse(StubServer.store(), ent, "门店库", false);
        }
        quickMenu(launch(MainActivity.class), "其它入库");
        ListView lv = follow(WarehouseListActivity.class).findViewById(R.id.lv);
        // Three warehouses exist, but only the two enabled ones are offered.
        waitFor("enabled warehouses", () -> lv.getAdapter().getCount() == 2 && indexOf(lv, "停用库") < 0);
        // The default warehouse's row shows both its default flag and that it allows negative
        // stock.
        assertEquals("默认 允许负库存", state(lv, "默认仓库"));
        tapRow(lv, indexOf(lv, "门店库"));
        // Tapping a row forwards the chosen warehouse as "bean" to the item picker.
        Intent items = follow(ItemSelectActivity.class).getIntent();
        assertEquals("门店库", ((InvWareVo) items.getSerializableExtra("bean")).getWareDesc());
    }
}
