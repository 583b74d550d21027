/*
 * Tests customer levels (add, rename, delete, and the refusals) and the import from the phone's
 * contacts by driving the level and contact screens, then reading the stub store. level() finds a
 * stored level by enterprise and name. editLevel turns that JSON into the SalLevelVo the editor
 * takes as its "vo" extra, so a test can open an existing level directly. addLevel goes through
 * the list's add button every time. The contacts test registers the nested provider under the
 * contacts authority, so the import screen reads three fixed rows.
 */
package com.ixdera.xzj.partner;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.CustomerLevEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.CustomerLevelActivity;
import com.ixdera.xzj.mvp.activity.enterprise.LocalContactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.PartnerRoutes;
import stubs.server.Store;

import static android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer levels (list, create, rename, delete) and the import from the phone's contacts. */
public class LevelAndContactsTest extends PartnerBase {

    private static JsonObject level(String ent, String name) {
        // Matching on enterprise as well as name keeps levels of other test enterprises out; the
        // delete test expects null once the level is gone.
        return stored(s -> s.find(PartnerRoutes.LEVELS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "levelDesc", name)));
    }

    private CustomerLevEditActivity editLevel(String ent, String name) {
        // Gson fills SalLevelVo from the stored JSON by field name, which gives the editor the
        // same object the list would pass.
        SalLevelVo vo = new Gson().fromJson(level(ent, name), SalLevelVo.class);
        return launch(CustomerLevEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerLevEditActivity.class).putExtra("vo", vo));
    }

    private CustomerLevEditActivity addLevel(String name) {
        CustomerLevelActivity list = launch(CustomerLevelActivity.class);
        // The built-in "普通客户" row shows the list has loaded before tv_add is clicked; each test's
        // new enterprise has it.
        waitForRow(list.findViewById(R.id.lv_level), "普通客户");
        click(list, R.id.tv_add);
        CustomerLevEditActivity edit = follow(CustomerLevEditActivity.class);
        type(edit, R.id.et_level_name, name);
        click(edit, R.id.tv_save);
        // Returns without waiting, so each caller chooses which toast to expect, the success toast
        // or a refusal.
        return edit;
    }

    @Test
    public void createsRenamesAndDeletesALevel() {
        String ent = signIn("等级商行");
        addLevel("金牌客户");
        waitForToast("客户等级已新增");

        ListView lv = launch(CustomerLevelActivity.class).findViewById(R.id.lv_level);
        waitForRow(lv, "金牌客户");
        tap(lv, "金牌客户");
        CustomerLevEditActivity edit = follow(CustomerLevEditActivity.class);
        type(edit, R.id.et_level_name, "钻石客户");
        click(edit, R.id.tv_save);
        waitForToast("客户等级已保存");
        assertTrue(edit.isFinishing());
        // A level added and then renamed stays non-default ("N").
        assertEquals("N", Store.str(level(ent, "钻石客户"), "isDefault"));

        click(editLevel(ent, "钻石客户"), R.id.tv_delete);
        waitForToast("客户等级已删除");
        assertNull(level(ent, "钻石客户"));
    }

    @Test
    public void aLevelNeedsANameAndTheDefaultOrAUsedOneStays() {
        String ent = signIn("规则商行");
        // An empty name is refused before anything is sent, so the toast is read at once instead
        // of waited for.
        addLevel("");
        assertEquals("请输入等级名称", toast());
        click(editLevel(ent, "普通客户"), R.id.tv_delete);
        // The built-in default level cannot be deleted.
        waitForToast("默认等级不能删除");
        addLevel("批发价");
        waitForToast("客户等级已新增");
        String org = addPartner(ent, "C", "批发客户");
        String levelId = Store.str(level(ent, "批发价"), "levelId");
        // Writing the level's id onto a partner record directly in the store makes the level "in
        // use", which the delete below refuses.
        stored(s -> s.find(PartnerRoutes.PARTNERS, "orgId", org)).addProperty("levelId", levelId);
        click(editLevel(ent, "批发价"), R.id.tv_delete);
        waitForToast("该等级已有客户使用，不能删除");
    }

    /** The phone's contacts as the contacts provider answers the Phone query: name in every other column. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns follow whatever projection the caller asks for, so any Phone
            // query gets a cursor of the right shape.
            MatrixCursor c = new MatrixCursor(projection);
            // The first number is written with spaces; the telephone lookup below expects the
            // import to store it without them.
            String[][] rows = {{"王小明", "138 1111 0001"}, {"李雷", "13811110002"}, {"Anna", "13811110003"}};
            for (String[] r : rows) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < row.length; k++) {
                    // Only the number column gets the phone. Every other requested column, display
                    // name or sort key alike, carries the name.
                    row[k] = NUMBER.equals(projection[k]) ? r[1] : r[0];
                }
                c.addRow(row);
            }
            return c;
        }

        // @formatter:off
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        // @formatter:on
    }

    @Test
    public void importsTwoOfThreeContactsAsCustomers() {
        String ent = signIn("通讯录商行");
        // Registering under ContactsContract.AUTHORITY routes the screen's contact queries to the
        // nested provider; READ_CONTACTS is granted so the screen may read them.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        LocalContactActivity a = launch(LocalContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalContactActivity.class).putExtra("Type", 2));
        ListView lv = a.findViewById(R.id.lv_ent_address);
        waitFor("contacts", () -> lv.getAdapter().getCount() == 3);
        // Each row's text begins with its index letter and then the name, and the rows come in
        // that letter order.
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).startsWith("A\nAnna"));
        assertTrue(texts(lv.getAdapter().getView(1, null, lv)).startsWith("L\n李雷"));
        tap(lv, "王小明");
        tap(lv, "李雷");
        click(a, R.id.tv_import);
        // The positive button also sends invites, which is why two invites are expected along with
        // the two records.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 发送: also invite them
        waitForToast("导入已完成！");
        // Only the two tapped contacts become records; the untapped third is not imported.
        assertEquals(2, (int) stored(s -> s.ofEnterprise(PartnerRoutes.PARTNERS, ent).size()));
        JsonObject wang = stored(s -> s.find(PartnerRoutes.PARTNERS, "telephone", "13811110001"));
        assertEquals("王小明", Store.str(wang, "orgDesc"));
        assertEquals("C", Store.str(wang, "orgType"));
        assertEquals(2, (int) stored(s -> s.ofEnterprise(PartnerRoutes.INVITES, ent).size()));
    }
}
