/*
 * Robolectric tests for product flows: categories, creating a product with units, specs and
 * prices, the products tab's paging, filter and search, price edits, disabling, and the unit
 * screen. Before each test, signIn writes a fresh user, enterprise and membership to the stub
 * store, and saves that user with a session token in LoginManager, so the screens call the stub as
 * that user. The stored and all helpers read the store within the test's enterprise. The next
 * helper opens the screen just started and keeps its intent in asked, and back delivers a finished
 * child's result with that intent. This means each back must follow the next that opened its
 * child.
 */
package com.ixdera.xzj.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntItemProcessVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.item.ItemDetailActivity;
import com.ixdera.xzj.mvp.activity.item.ItemPriceActivity;
import com.ixdera.xzj.mvp.activity.item.ItemSpecsActivity;
import com.ixdera.xzj.mvp.activity.item.ItemTypeSelectActivity;
import com.ixdera.xzj.mvp.activity.item.ItemUnitsActivity;
import com.ixdera.xzj.mvp.activity.item.NewItemActivity;
import com.ixdera.xzj.mvp.activity.item.NewItemTypeActivity;
import com.ixdera.xzj.mvp.activity.item.PitemEditActivity;
import com.ixdera.xzj.mvp.fragment.ProductFragment;
import com.ixdera.xzj.mvp.model.login.LoginManager;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ItemRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products: categories, creating a product, the products tab, one item's price, editing a product. */
public class ItemFlowTest extends AppTestBase {

    /**
     * The signed-in user's enterprise code, "E" plus the new user id; it scopes every store read.
     */
    private String ent;
    /**
     * The intent of the screen last opened by next; back reuses it as the request intent.
     */
    private Intent asked;

    @Before
    public void signIn() {
        Store s = StubServer.store();
        JsonObject u;
        synchronized (s) {
            // A fresh id per test keeps users, mobiles and enterprises apart across tests.
            String id = s.newId("U");
            ent = "E" + id;
            u = new JsonObject();
            u.addProperty("plaUserId", id);
            // Takes the four characters after the id's first one, so the id must be at least five
            // characters long.
            u.addProperty("mobile", "1390000" + id.substring(1, 5));
            u.addProperty("defaultEnterpriseCode", ent);
            s.add(Store.USERS, u);
            JsonObject e = new JsonObject();
            e.addProperty("enterpriseCode", ent);
            e.addProperty("enterpriseDesc", "测试商贸");
            s.add(Store.ENTERPRISES, e);
            JsonObject m = new JsonObject();
            m.addProperty("enterpriseCode", ent);
            m.addProperty("userId", id);
            s.add(Store.MEMBERS, m);
            u = Store.copy(u);
            // The token comes from a session opened for the stored user and is attached to the
            // object handed to LoginManager.
            u.addProperty("token", s.openSession(s.userById(id)));
        }
        // The user is saved with its mobile so that screens start as the signed-in user.
        LoginManager.getInstance().saveUserAndToken(new Gson().fromJson(u, PlaUserVo.class), Store.str(u, "mobile"), "123456");
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject stored(String collection, String field, String value) {
        Store s = StubServer.store();
        synchronized (s) {
            // Matches only rows of this test's enterprise; callers compare the result with null to
            // check that a row is absent.
            return s.find(collection, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, field, value));
        }
    }

    private List<JsonObject> all(String collection) {
        Store s = StubServer.store();
        synchronized (s) {
            // Every row of the collection that belongs to this test's enterprise.
            return s.ofEnterprise(collection, ent);
        }
    }

    private String addType(String desc, String... parent) {
        Store s = StubServer.store();
        synchronized (s) {
            JsonObject t = new JsonObject();
            t.addProperty("enterpriseCode", ent);
            // An optional parent code nests the category. For example, addType("果汁",
            // addType("饮料")) puts 果汁 under 饮料.
            t.addProperty("itemTypeCode", s.newId("T"));
            t.addProperty("itemTypeDesc", desc);
            if (parent.length > 0) t.addProperty("parentItemTypeCode", parent[0]);
            return Store.str(s.add("itemTypes", t), "itemTypeCode");
        }
    }

    /** A tap as the user makes it, past the app's 2 s double-tap guard. */
    private void tap(Activity a, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        openTapGuards();
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen the app just asked for (keeping its intent for the result). */
    private <A extends Activity> A next(Activity from, Class<A> cls) {
        // Consumes the next started intent and checks its target class.
        asked = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), asked.getComponent().getClassName());
        return launch(cls, asked);
    }

    /** Hands a closed screen's result back to the screen that asked for it. */
    private void back(Activity parent, Activity child) {
        // The child must already be finishing, and its own result code and intent are delivered to
        // the parent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private ListView loaded(Activity a, int id) {
        final ListView lv = a.findViewById(id);
        // Waits for at least one row before a test taps by position.
        waitFor("list", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return lv;
    }

    /** Category picker: expands the first row when asked, then picks the row at pos. */
    /** Taps the first child row's price area, which opens 商品详情, and saves the sale price there. */
    private void repriceFirstChild(Activity a, String salPrice) throws Exception {
        ListView children = a.findViewById(R.id.lv_item);
        // The click goes to ll_price in a freshly built view of row 0.
        children.getAdapter().getView(0, null, children).findViewById(R.id.ll_price).performClick();
        ItemDetailActivity child = next(a, ItemDetailActivity.class);
        type(child, R.id.et_sal_price, salPrice);
        tap(child, R.id.ll_confirm);
        back(a, child);
    }

    private void pickType(Activity parent, int openId, boolean expand, int pos) throws Exception {
        tap(parent, openId);
        ItemTypeSelectActivity sel = next(parent, ItemTypeSelectActivity.class);
        ListView lv = loaded(sel, R.id.lv_type);
        if (expand) {
            // Expanding row 0 shows its children, so pos then counts the visible rows; pos 1 is
            // the first child.
            lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_expanded).performClick();
        }
        // Clicks by position with a null view.
        lv.performItemClick(null, pos, pos);
        back(parent, sel);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void categoriesAreCreatedNestedRenamedAndDeleted() throws Exception {
        // 商品 tab → 新增 → a name → 分类: the category picker, where categories are added and edited
        MainActivity main = launch(MainActivity.class);
        // 商品 tab → 新增 opens the new-product screen, from which the category picker is reached.
        main.findViewById(R.id.home_tab_product).performClick();
        tapMenu(main, R.id.btn_add);
        NewItemActivity item = next(main, NewItemActivity.class);
        type(item, R.id.et_item_name, "橙汁");
        tap(item, R.id.tv_item_type);
        ItemTypeSelectActivity sel = next(item, ItemTypeSelectActivity.class);
        // Confirming in the category picker opens the new-category screen.
        tap(sel, R.id.ll_confirm);
        NewItemTypeActivity add = next(sel, NewItemTypeActivity.class);
        type(add, R.id.et_type_name, "饮料");
        tap(add, R.id.ll_confirm);
        waitForToast("分类添加成功！");
        // Keeps 饮料's code to check the parent of the sub-category.
        String drinks = Store.str(stored("itemTypes", "itemTypeDesc", "饮料"), "itemTypeCode");

        tap(sel, R.id.ll_confirm);
        NewItemTypeActivity sub = next(sel, NewItemTypeActivity.class);
        type(sub, R.id.et_type_name, "果汁");
        type(sub, R.id.et_mark, "冷藏");
        // With the list not expanded, pos 0 is 饮料, the only top-level category.
        pickType(sub, R.id.tv_parent_type, false, 0);
        assertEquals("饮料", text(sub, R.id.tv_parent_type));
        tap(sub, R.id.ll_confirm);
        // The save runs asynchronously, so the test waits for the row to appear.
        waitFor("sub-category", () -> stored("itemTypes", "itemTypeDesc", "果汁") != null);
        assertEquals(drinks, Store.str(stored("itemTypes", "itemTypeDesc", "果汁"), "parentItemTypeCode"));

        // rename the sub-category from its row's edit button: it stays under its parent
        tap(item, R.id.tv_item_type);
        sel = next(item, ItemTypeSelectActivity.class);
        ListView lv = loaded(sel, R.id.lv_type);
        // Expands 饮料 so that row 1 is its child, which is then opened from its edit button.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_expanded).performClick();
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.iv_edit).performClick();
        NewItemTypeActivity edit = next(sel, NewItemTypeActivity.class);
        assertEquals("冷藏", text(edit, R.id.et_mark));
        type(edit, R.id.et_type_name, "鲜榨果汁");
        tap(edit, R.id.ll_confirm);
        waitForToast("分类保存成功！");
        assertEquals(drinks, Store.str(stored("itemTypes", "itemTypeDesc", "鲜榨果汁"), "parentItemTypeCode"));
        // The remark typed in et_mark is stored as categoryDesc.
        assertEquals("冷藏", Store.str(stored("itemTypes", "itemTypeDesc", "鲜榨果汁"), "categoryDesc"));

        // a category with sub-categories or products stays; an empty one goes
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_edit).performClick();
        // Deleting 饮料 is refused while it still has a sub-category.
        tap(next(sel, NewItemTypeActivity.class), R.id.ll_disable);
        waitForToast("该分类下还有子分类，不能删除");
        // The code is taken before deletion, so absence can then be checked by code.
        String juice = Store.str(stored("itemTypes", "itemTypeDesc", "鲜榨果汁"), "itemTypeCode");
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.iv_edit).performClick();
        tap(next(sel, NewItemTypeActivity.class), R.id.ll_disable);
        waitForToast("分类删除成功！");
        assertEquals(null, stored("itemTypes", "itemTypeCode", juice));
    }

    @Test
    public void productIsCreatedWithUnitsSpecsPricesAndOneChildRepriced() throws Exception {
        String juice = addType("果汁", addType("饮料"));
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.home_tab_product).performClick();
        tapMenu(main, R.id.btn_add);
        NewItemActivity a = next(main, NewItemActivity.class);
        // Confirming with no name is refused before anything else is checked.
        tap(a, R.id.ll_confirm);
        waitForToast("商品名称不能为空！");
        type(a, R.id.et_item_name, "橙汁");
        pickType(a, R.id.tv_item_type, true, 1); // 饮料 > 果汁
        assertEquals("果汁", text(a, R.id.tv_item_type));

        // units: the enterprise has none yet, so both are typed and added to its unit list
        tap(a, R.id.ll_unit);
        ItemUnitsActivity units = next(a, ItemUnitsActivity.class);
        type(units, R.id.et_unit, "瓶");
        ((CompoundButton) units.findViewById(R.id.tg_muty_unit)).setChecked(true);
        type(units, R.id.et_f_unit0, "箱");
        // A ratio of 12 makes 箱 worth 12 瓶, stored later as conversionRatio "12", with "1" for the
        // base unit.
        type(units, R.id.et_f_radio0, "12");
        tap(units, R.id.ll_confirm);
        back(a, units);
        assertEquals("瓶,箱", text(a, R.id.tv_unit));
        // New units are saved to the enterprise in the background, so the test waits for 箱.
        waitFor("units stored", () -> stored("itemUnits", "unitCode", "箱") != null);

        // one spec with two values
        tap(a, R.id.ll_spec);
        ItemSpecsActivity specs = next(a, ItemSpecsActivity.class);
        tap(specs, R.id.btn_new_spec);
        // The first spec block added to the container.
        View spec = ((android.view.ViewGroup) specs.findViewById(R.id.ll_container)).getChildAt(0);
        ((TextView) spec.findViewById(R.id.et_spec_name)).setText("口味");
        ListView values = spec.findViewById(R.id.lv_spec_values);
        ((TextView) values.getAdapter().getView(0, null, values).findViewById(R.id.et_spec_value)).setText("原味");
        // Adds a second value row under the first one, which is then filled in with 无糖.
        values.getAdapter().getView(0, null, values).findViewById(R.id.tv_spec_add_del).performClick();
        ((TextView) values.getAdapter().getView(1, null, values).findViewById(R.id.et_spec_value)).setText("无糖");
        tap(specs, R.id.ll_confirm);
        back(a, specs);

        tap(a, R.id.ll_price);
        ItemPriceActivity price = next(a, ItemPriceActivity.class);
        type(price, R.id.et_pur_price, "3");
        type(price, R.id.et_sale_price, "5");
        tap(price, R.id.ll_confirm);
        back(a, price);
        // 2 units × 2 spec values = 4 child items.
        assertEquals("组合子商品个数：4", toast());

        // the first child (瓶, 原味) gets its own sale price
        ListView children = a.findViewById(R.id.lv_item);
        repriceFirstChild(a, "6.5");
        assertEquals(6.5, ((EntItemProcessVo) children.getAdapter().getItem(0)).getSalPrice().doubleValue(), 0);
        // Repricing one child leaves the count of children at 4.
        assertEquals(4, children.getAdapter().getCount());

        // A product named 橙汁 is written straight to the store, so saving under that name is
        // refused.
        ItemRoutes.addItem(StubServer.store(), ent, "橙汁", "瓶", "2", "4");
        tap(a, R.id.ll_confirm);
        waitForToast("商品名称已存在，请更改名称！");
        type(a, R.id.et_item_name, "鲜橙汁");
        tap(a, R.id.ll_confirm);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        JsonObject p = stored("pitems", "pitemDesc", "鲜橙汁");
        assertEquals(juice, Store.str(p, "itemTypeCode"));
        assertEquals("瓶,箱", Store.str(p, "multiUnitCode"));
        int n = 0;
        // Counts this product's items and checks each one's name, sale price and unit ratio.
        for (JsonObject i : all("items")) {
            if (Store.is(i, "pitemId", Store.str(p, "pitemId"))) {
                n++;
                assertEquals("鲜橙汁", Store.str(i, "itemDesc"));
                boolean first = Store.is(i, "unitCode", "瓶") && Store.is(i, "specValue2", "原味");
                // Only the 瓶/原味 child keeps 6.5; the others take the sale price 5 set for the
                // product.
                assertEquals(first ? "6.5" : "5", Store.decOr0(i, "salPrice").stripTrailingZeros().toPlainString());
                assertEquals(Store.is(i, "unitCode", "箱") ? "12" : "1", Store.str(i, "conversionRatio"));
            }
        }
        assertEquals(4, n);
    }

    @Test
    public void productsTabListsSearchesFiltersAndShowsANewItemPrice() throws Exception {
        addType("零食");
        String cola = ItemRoutes.addItem(StubServer.store(), ent, "可乐", "瓶", "2", "3");
        // 1 + 22 = 23 items: a first page of 20, then 23 after loading more.
        for (int i = 0; i < 22; i++) {
            ItemRoutes.addItem(StubServer.store(), ent, "饼干" + i, "包", "1", "2");
        }
        synchronized (StubServer.store()) {
            // Puts only 可乐 in 零食, so filtering on that category leaves one row.
            stored("items", "itemId", cola).addProperty("itemTypeCode", Store.str(stored("itemTypes", "itemTypeDesc", "零食"), "itemTypeCode"));
        }
        // A controller is kept so the activity can be paused and resumed at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().switchTab(R.id.home_tab_product);
        shadowOf(Looper.getMainLooper()).idle();
        ProductFragment tab = null;
        // Finds the ProductFragment among the activity's fragments; if there are several, the last
        // one wins.
        for (android.support.v4.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductFragment) tab = (ProductFragment) f;
        }
        final ListView lv = tab.getView().findViewById(R.id.lv_item);
        waitFor("first page", () -> lv.getAdapter().getCount() == 20);
        com.andview.refreshview.XRefreshView refresh = tab.getView().findViewById(R.id.content_view);
        // Loading more fetches the remaining 3 items.
        refresh.startLoadMore();
        waitFor("second page", () -> lv.getAdapter().getCount() == 23);

        tab.getView().findViewById(R.id.btn_type_menu).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_type);
        // Row 0 of the category popup is 零食, the only category.
        types.performItemClick(null, 0, 0);
        waitFor("category", () -> lv.getAdapter().getCount() == 1);
        assertEquals("零食", text(c.get(), R.id.tv_seach1));
        // Tapping the category label clears the filter and returns to the first page of 20.
        c.get().findViewById(R.id.tv_seach1).performClick();
        waitFor("all again", () -> lv.getAdapter().getCount() == 20);

        tab.onQueryTextSubmit("可乐");
        waitFor("search", () -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        Intent detail = null;
        // Drains every queued started activity and keeps the last one, the detail screen opened by
        // the tap.
        for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) detail = i;
        ItemDetailActivity d = launch(ItemDetailActivity.class, detail);
        assertEquals("可乐", text(d, R.id.tv_item_name));
        type(d, R.id.et_sal_price, "3.5");
        tap(d, R.id.ll_confirm);
        waitForToast("修改成功");
        assertTrue(d.isFinishing());
        // Pausing and resuming reloads the tab, which must then show the new price.
        c.pause().resume();
        waitFor("new price", () -> lv.getAdapter().getCount() == 1 && ((EntItemVo) lv.getAdapter().getItem(0)).getSalPrice() == 3.5);
    }

    @Test
    public void productPricesAreEditedForAllItemsThenTheProductIsDisabled() throws Exception {
        addType("饮料");
        String id = ItemRoutes.addItem(StubServer.store(), ent, "雪碧", "瓶", "2", "3");
        String pitemId = Store.str(stored("items", "itemId", id), "pitemId");
        synchronized (StubServer.store()) {
            JsonObject p = stored("pitems", "pitemId", pitemId);
            // The product gets the 饮料 category in the store, with both its code and its label.
            p.addProperty("itemTypeCode", Store.str(stored("itemTypes", "itemTypeDesc", "饮料"), "itemTypeCode"));
            p.addProperty("itemTypeDesc", "饮料");
        }
        EntItemVo vo = new Gson().fromJson(stored("items", "itemId", id), EntItemVo.class);
        ItemDetailActivity d = launch(ItemDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class).putExtra("ITEM_OLD", vo));
        tap(d, R.id.tv_edit_pitem);
        PitemEditActivity e = next(d, PitemEditActivity.class);
        // The editor has loaded the product once its unit shows 瓶.
        waitFor("product", () -> "瓶".equals(text(e, R.id.tv_unit)));
        tap(e, R.id.ll_price);
        ItemPriceActivity price = next(e, ItemPriceActivity.class);
        type(price, R.id.et_pur_price, "2.5");
        type(price, R.id.et_sale_price, "4");
        tap(price, R.id.ll_confirm);
        back(e, price);
        tap(e, R.id.ll_confirm);
        waitForToast("商品更新完成！");
        // Saving the product's prices rewrote its item's sale price to 4.
        assertEquals(4.0, Store.decOr0(stored("items", "itemId", id), "salPrice").doubleValue(), 0);

        PitemEditActivity e2 = launch(PitemEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PitemEditActivity.class).putExtra("PITEMID", pitemId));
        waitFor("product", () -> "瓶".equals(text(e2, R.id.tv_unit)));
        tap(e2, R.id.ll_disable);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("商品已停用");
        // Disabling the product also disables its item.
        assertEquals("N", Store.str(stored("items", "itemId", id), "isEnabled"));
        assertEquals("N", Store.str(stored("pitems", "pitemId", pitemId), "isEnabled"));
    }

    @Test
    public void fromTheProductsTabOneChildIsRepricedAloneAndThePriceScreenListsTheLevels() throws Exception {
        String id = ItemRoutes.addItem(StubServer.store(), ent, "雪碧", "瓶", "2", "3");
        synchronized (StubServer.store()) {
            stored("pitems", "pitemId", Store.str(stored("items", "itemId", id), "pitemId")).addProperty("itemTypeCode", addType("饮料"));
            stored("items", "itemId", id).addProperty("itemStatus", "D"); // off sale, so showing its row counts as no change
        }
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.home_tab_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ListView lv = main.findViewById(R.id.lv_item);
        // The product is listed even though its item is off sale.
        waitFor("products", () -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        ItemDetailActivity d = next(main, ItemDetailActivity.class);
        type(d, R.id.et_sal_price, "."); // no price: refused, not a crash
        tap(d, R.id.ll_confirm);
        // The "." is refused at once with a toast, without a network call.
        assertEquals("价格格式不正确！", toast());
        tap(d, R.id.tv_edit_pitem);
        PitemEditActivity e = next(d, PitemEditActivity.class);
        waitFor("product", () -> "瓶".equals(text(e, R.id.tv_unit)));

        // 等级价 lists the customer levels
        tap(e, R.id.ll_price);
        ItemPriceActivity price = next(e, ItemPriceActivity.class);
        ((CompoundButton) price.findViewById(R.id.tg_muty_unit)).setChecked(true);
        ListView levels = loaded(price, R.id.lv_level);
        // The first customer level is 普通客户.
        assertEquals("普通客户", texts(levels.getAdapter().getView(0, null, levels)).trim());
        // Backing out of the price screen leaves without saving, so only the child's price will
        // differ.
        price.onBackPressed();

        // the child's own price: "." is refused on its 商品详情, then 3.5 is the only change, and 保存 sends it
        ListView children = e.findViewById(R.id.lv_item);
        children.getAdapter().getView(0, null, children).findViewById(R.id.ll_price).performClick();
        ItemDetailActivity child = next(e, ItemDetailActivity.class);
        type(child, R.id.et_sal_price, ".");
        // Clears earlier toasts so the refusal read below is the one from this tap.
        ShadowToast.reset();
        tap(child, R.id.ll_confirm);
        assertEquals("价格格式不正确！", toast());
        repriceFirstChild(e, "3.5");
        tap(e, R.id.ll_confirm);
        waitForToast("商品更新完成！");
        // Saving the product sent the child's new price, 3.5, to the store.
        assertEquals(3.5, Store.decOr0(stored("items", "itemId", id), "salPrice").doubleValue(), 0);
    }

    @Test
    public void unitScreenKeepsFiveExtraUnitsAndLocksOldOnesWhenEditing() throws Exception {
        ItemUnitsActivity u = launch(ItemUnitsActivity.class);
        type(u, R.id.et_unit, "个");
        ((CompoundButton) u.findViewById(R.id.tg_muty_unit)).setChecked(true);
        // The five extra-unit slots, each a unit field paired with its ratio field.
        int[][] slots = {{R.id.et_f_unit0, R.id.et_f_radio0}, {R.id.et_f_unit1, R.id.et_f_radio1},
                {R.id.et_f_unit2, R.id.et_f_radio2}, {R.id.et_f_unit3, R.id.et_f_radio3}, {R.id.et_f_unit4, R.id.et_f_radio4}};
        for (int i = 0; i < 5; i++) {
            type(u, slots[i][0], "U" + i);
            type(u, slots[i][1], String.valueOf(i + 2));
        }
        tap(u, R.id.ll_confirm);
        List<EntItemUnitVo> got = (List<EntItemUnitVo>) shadowOf(u).getResultIntent().getSerializableExtra("UNITS");
        // The base unit plus 5 extras gives 6, with the last extra, "U4", at index 5.
        assertEquals(6, got.size());
        assertEquals("U4", got.get(5).getUnitCode());

        // edit mode: the product's old units can't be changed, an added one can
        List<EntItemUnitVo> old = got.subList(0, 3);
        ItemUnitsActivity edit = launch(ItemUnitsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ItemUnitsActivity.class).putExtra("IS_EDIT", true).putExtra("UNITS_OLD", new java.util.ArrayList<>(old))
                .putExtra("UNITS", new java.util.ArrayList<>(got.subList(0, 4))));
        // Slot 1 holds U1, one of the old units, so it is locked. Slot 2 holds U2, which was
        // added, so it stays editable.
        assertFalse(edit.findViewById(R.id.et_f_unit1).isEnabled());
        assertTrue(edit.findViewById(R.id.et_f_unit2).isEnabled());
    }
}
