/*
 * Tests customer and supplier records through the app's screens against the stub store. It covers
 * the partners tab's add, search and quick-menu picking; the editor's add, edit, validation and
 * enable/disable; and the picker's search and paging. Records come either from the editor, where
 * fill types name, address, contact and phone, or straight from the store via addPartner. They are
 * then checked by reading the stored JSON with named or field. The editor saves through its
 * btn_add menu item and toggles status through btn_stop, and both picker flows return the chosen
 * record as an EntOrgVo.
 */
package com.ixdera.xzj.partner;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.Cus_SupEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.CustomerLevelActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.PartnerRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer and supplier records: the partners tab, add, edit, enable/disable, and picking one for an order. */
public class PartnerRecordTest extends PartnerBase {

    private static JsonObject named(String ent, String name) {
        // Filtering on enterprise as well as name keeps same-named records of other test
        // enterprises out.
        return stored(s -> s.find(PartnerRoutes.PARTNERS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "orgDesc", name)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void fill(Activity a, String name) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_ads_dict, "文三路1号");
        type(a, R.id.et_link_name, "王五");
        type(a, R.id.et_phone, "13912345678");
    }

    /** Taps the quick menu's entry (开单) and then the row of the picker it opens. */
    private Intent pickFromQuickMenu(MainActivity main, String entry, String partner) {
        // The quick-menu entry opens the partner picker. Tapping a row starts the order screen,
        // which is taken from the application's started-activity queue so its class and extras can
        // be checked without launching it.
        quickMenu(main, entry);
        Cus_SupSelectActivity picker = follow(Cus_SupSelectActivity.class);
        ListView lv = picker.findViewById(R.id.lv_select);
        waitForRow(lv, partner);
        tap(lv, partner);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void thePartnersTabAddsAndSearchesCustomersAndSuppliersThatSalesAndPurchasesPick() {
        signIn("伙伴商行");
        // Built through a controller so the test can pause and resume it, which reloads the tab's
        // list after each save.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main, R.id.home_tab_gay);
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = main.findViewById(R.id.gay_lv);
        String[][] added = {{"客户新增成功", "东城超市", "西城超市"}, {"供应商新增成功", "南方工厂", "北方工厂"}};
        for (String[] t : added) {
            // Identity comparison with the first row picks the customer tab for the customers and
            // the supplier tab for the suppliers.
            click(main, t == added[0] ? R.id.gay_rb_customer : R.id.gay_rb_suppliers);
            for (String name : new String[]{t[1], t[2]}) {
                tapMenu(main, R.id.btn_add);
                tap(null, "新增");
                Cus_SupEditActivity a = follow(Cus_SupEditActivity.class);
                fill(a, name);
                shadowOf(a).clickMenuItem(R.id.btn_add);
                // The editor finishing means the save has returned, so the success toast is
                // already up when it is read.
                waitFor("saved", a::isFinishing);
                assertEquals(t[0], toast());
                c.pause().resume(); // back on the tab
                waitForRow(lv, name);
            }
        }
        // 扫一扫, and the camera permission denied: no scan screen
        tapMenu(main, R.id.btn_add);
        tap(null, "扫一扫");
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        // Earlier starts are dropped from the queue so the null check sees only what follows the
        // denial.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The suppliers tab is still selected, so no customer name is listed.
        assertEquals(-1, indexOf(lv, "东城超市"));
        search(main, R.id.btn_search, "南方");
        // The search keeps one matching supplier, and closing the search brings both back.
        waitFor("search", () -> lv.getAdapter().getCount() == 1 && indexOf(lv, "南方工厂") == 0);
        closeSearch(main, R.id.btn_search);
        waitFor("search cleared", () -> lv.getAdapter().getCount() == 2 && indexOf(lv, "北方工厂") >= 0);

        // A sale passes the picked partner to ItemSelectActivity as "CUS_VEN"; a purchase passes
        // it to I_ItemSelectActivity as "entVo".
        Intent sale = pickFromQuickMenu(main, "销售", "西城超市");
        assertEquals(ItemSelectActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("西城超市", ((EntOrgVo) sale.getSerializableExtra("CUS_VEN")).getOrgDesc());
        Intent purchase = pickFromQuickMenu(main, "进货", "北方工厂");
        assertEquals(I_ItemSelectActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("北方工厂", ((EntOrgVo) purchase.getSerializableExtra("entVo")).getOrgDesc());
    }

    @Test
    public void addsACustomerWithTypeAndLevel() {
        String ent = signIn("甲商行");
        // An extra level for this enterprise, so the level picker offers one besides the default.
        stored(s -> {
            JsonObject l = new JsonObject();
            l.addProperty("enterpriseCode", ent);
            l.addProperty("levelId", "LV-VIP");
            l.addProperty("levelDesc", "VIP客户");
            return s.add(PartnerRoutes.LEVELS, l);
        });
        Cus_SupEditActivity a = editor(1, null);
        // A new customer shows "普通客户" until another level is chosen.
        waitFor("default level", () -> "普通客户".equals(text(a, R.id.tv_cus_level)));
        fill(a, "张三超市");
        click(a, R.id.tv_cus_type);
        // The type "合作客户" is what ends up stored as cusType "L".
        tap(null, "合作客户");
        click(a, R.id.rl_cus_level);
        CustomerLevelActivity picker = follow(CustomerLevelActivity.class);
        ListView lv = picker.findViewById(R.id.lv_level);
        waitForRow(lv, "VIP客户");
        tap(lv, "VIP客户");
        ShadowActivity editor = shadowOf(a);
        // Robolectric does not carry a finished activity's result back by itself, so the editor's
        // pending request is answered with the picker's result code and intent.
        Intent request = editor.getNextStartedActivityForResult().intent;
        editor.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("VIP客户", text(a, R.id.tv_cus_level));
        type(a, R.id.et_note, "周末送货");
        editor.clickMenuItem(R.id.btn_add);
        waitForToast("客户新增成功");
        JsonObject c = named(ent, "张三超市");
        assertEquals("L", Store.str(c, "cusType"));
        assertEquals("LV-VIP", Store.str(c, "levelId"));
        assertEquals("周末送货", Store.str(c, "remarkCus"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editsTheNoteThenDisablesAndEnablesACustomer() {
        String org = addPartner(signIn("乙商行"), "C", "李四便利店");
        Cus_SupEditActivity a = editor(1, "李四便利店");
        // The editor titles itself by role and mode; this is the customer edit case.
        assertEquals("客户编辑", text(a, R.id.tv_title));
        fill(a, "李四便利店");
        type(a, R.id.et_note, "月结客户");
        shadowOf(a).clickMenuItem(R.id.btn_add);
        waitForToast("客户信息已保存");
        assertEquals("月结客户", field(org, "remarkCus"));
        // The type was never chosen here, so the record keeps cusType "O".
        assertEquals("O", field(org, "cusType"));

        a = editor(1, "李四便利店");
        assertEquals("月结客户", text(a, R.id.et_note));
        // btn_stop asks for confirmation and toggles: first the record is disabled (statusCus
        // "S"), then a second round enables it ("A").
        shadowOf(a).clickMenuItem(R.id.btn_stop);
        assertTrue(texts(alert().getWindow().getDecorView()).contains("确定禁用该客户?"));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("disabled", () -> "S".equals(field(org, "statusCus")));

        shadowOf(editor(1, "李四便利店")).clickMenuItem(R.id.btn_stop);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("enabled", () -> "A".equals(field(org, "statusCus")));
    }

    @Test
    public void addsASupplier() {
        String ent = signIn("丙商行");
        Cus_SupEditActivity a = editor(2, null);
        assertEquals("供应商编辑", text(a, R.id.tv_title));
        fill(a, "丁氏批发");
        type(a, R.id.et_note, "先款后货");
        // In add mode this item does nothing, and the save that follows still works.
        shadowOf(a).clickMenuItem(R.id.btn_stop); // nothing to stop in add mode
        shadowOf(a).clickMenuItem(R.id.btn_add);
        waitForToast("供应商新增成功");
        JsonObject v = named(ent, "丁氏批发");
        // A supplier is stored as orgType "V", active ("A"), with its note in remarkVen rather
        // than remarkCus.
        assertEquals("V", Store.str(v, "orgType"));
        assertEquals("A", Store.str(v, "statusVen"));
        assertEquals("先款后货", Store.str(v, "remarkVen"));
    }

    @Test
    public void aRecordWithNoNameOrATakenNameIsRefused() {
        String ent = signIn("戊商行");
        String org = addPartner(ent, "C", "老客户");
        Cus_SupEditActivity a = editor(1, null);
        fill(a, "");
        shadowOf(a).clickMenuItem(R.id.btn_add);
        // An empty name is refused at once, without a store round trip, so no wait is needed.
        assertEquals("客户或供应商名称不能为空", toast());
        fill(a, "老客户");
        shadowOf(a).clickMenuItem(R.id.btn_add);
        waitForToast("名称“老客户”已存在");
        // The duplicate is refused, and the stored "老客户" is still the original record.
        assertEquals(org, Store.str(named(ent, "老客户"), "orgId"));
    }

    private Cus_SupSelectActivity picker(int tag) {
        // The picker reads its mode from an int "tag" inside an "arguments" bundle.
        Bundle b = new Bundle();
        b.putInt("tag", tag);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Cus_SupSelectActivity.class);
        return launch(Cus_SupSelectActivity.class, i.putExtra("arguments", b));
    }

    @Test
    public void picksACustomerAndASupplierBySearch() {
        String ent = signIn("己商行");
        addPartner(ent, "C", "东方超市");
        addPartner(ent, "C", "西城便利");
        addPartner(ent, "V", "南方食品厂");
        addPartner(ent, "V", "北方粮油");
        // Each case holds a tag, a query, the row the query should leave, and a row whose presence
        // shows the first load is done.
        String[][] cases = {{"400002", "西城", "西城便利", "东方超市"}, {"400001", "北方", "北方粮油", "南方食品厂"}};
        for (String[] c : cases) {
            Cus_SupSelectActivity a = picker(Integer.parseInt(c[0]));
            ListView lv = a.findViewById(R.id.lv_select);
            waitForRow(lv, c[3]);
            a.onQueryTextSubmit(c[1]);
            waitFor("search " + c[1], () -> lv.getAdapter().getCount() == 1);
            tap(lv, c[2]);
            // The picker returns the chosen record as "entVo" in its result intent.
            EntOrgVo picked = (EntOrgVo) shadowOf(a).getResultIntent().getSerializableExtra("entVo");
            assertEquals(c[2], picked.getOrgDesc());
        }
    }

    @Test
    public void thePickerPagesTwentyAtATime() {
        String ent = signIn("庚商行");
        // 23 records: the first page shows 20, and startLoadMore brings the remaining 3 for 23
        // rows.
        for (int i = 1; i <= 23; i++) {
            addPartner(ent, "C", String.format("客户%02d", i));
        }
        Cus_SupSelectActivity a = picker(200003);
        ListView lv = a.findViewById(R.id.lv_select);
        waitFor("first page", () -> lv.getAdapter().getCount() == 20);
        ((XRefreshView) a.findViewById(R.id.content_view)).startLoadMore();
        waitFor("second page", () -> lv.getAdapter().getCount() == 23);
        assertTrue(indexOf(lv, "客户23") >= 0);
    }
}
