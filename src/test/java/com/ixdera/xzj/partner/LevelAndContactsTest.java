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

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.CustomerLevEditActivity;
import com.ixdera.xzj.mvp.activity.enterprise.CustomerLevelActivity;
import com.ixdera.xzj.mvp.activity.enterprise.LocalContactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.PartnerRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer levels (list, create, rename, delete) and the import from the phone's contacts. */
public class LevelAndContactsTest extends PartnerBase {

    private static JsonObject level(String ent, String name) {
        return stored(s -> s.find(PartnerRoutes.LEVELS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "levelDesc", name)));
    }

    private CustomerLevEditActivity editLevel(String ent, String name) {
        SalLevelVo vo = new com.google.gson.Gson().fromJson(level(ent, name), SalLevelVo.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CustomerLevEditActivity.class).putExtra("vo", vo);
        return launch(CustomerLevEditActivity.class, i);
    }

    @Test
    public void createsRenamesAndDeletesALevel() {
        String ent = signIn("等级商行");
        CustomerLevelActivity list = launch(CustomerLevelActivity.class);
        waitForRow((ListView) list.findViewById(R.id.lv_level), "普通客户");
        click(list, R.id.tv_add);
        CustomerLevEditActivity edit = follow(CustomerLevEditActivity.class);
        type(edit, R.id.et_level_name, "金牌客户");
        click(edit, R.id.tv_save);
        waitForToast("客户等级已新增");
        assertTrue(edit.isFinishing());

        list = launch(CustomerLevelActivity.class);
        ListView lv = list.findViewById(R.id.lv_level);
        waitForRow(lv, "金牌客户");
        lv.performItemClick(null, indexOf(lv, "金牌客户"), 0);
        edit = follow(CustomerLevEditActivity.class);
        type(edit, R.id.et_level_name, "钻石客户");
        click(edit, R.id.tv_save);
        waitForToast("客户等级已保存");
        assertEquals("N", Store.str(level(ent, "钻石客户"), "isDefault"));

        click(editLevel(ent, "钻石客户"), R.id.tv_delete);
        waitForToast("客户等级已删除");
        assertEquals(null, level(ent, "钻石客户"));
    }

    @Test
    public void aLevelNeedsANameAndTheDefaultOrAUsedOneStays() {
        String ent = signIn("规则商行");
        CustomerLevelActivity list = launch(CustomerLevelActivity.class);
        waitForRow((ListView) list.findViewById(R.id.lv_level), "普通客户");
        click(list, R.id.tv_add);
        CustomerLevEditActivity edit = follow(CustomerLevEditActivity.class);
        click(edit, R.id.tv_save);
        assertEquals("请输入等级名称", toast());

        click(editLevel(ent, "普通客户"), R.id.tv_delete);
        waitForToast("默认等级不能删除");

        type(edit, R.id.et_level_name, "批发价");
        click(edit, R.id.tv_save);
        waitForToast("客户等级已新增");
        String org = addPartner(ent, "C", "批发客户");
        String levelId = Store.str(level(ent, "批发价"), "levelId");
        stored(s -> {
            s.find(PartnerRoutes.PARTNERS, "orgId", org).addProperty("levelId", levelId);
            return null;
        });
        click(editLevel(ent, "批发价"), R.id.tv_delete);
        waitForToast("该等级已有客户使用，不能删除");
    }

    /** The phone's contacts as the contacts provider serves the Phone query. */
    public static class Contacts extends ContentProvider {
        static final String[][] ROWS = {{"王小明", "138 1111 0001"}, {"李雷", "13811110002"}, {"Anna", "13811110003"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.length; i++) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    row[k] = col.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? ROWS[i][1]
                            : col.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) ? String.valueOf(i + 1) : ROWS[i][0];
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void importsTwoOfThreeContactsAsCustomers() {
        String ent = signIn("通讯录商行");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LocalContactActivity.class).putExtra("Type", 2);
        LocalContactActivity a = launch(LocalContactActivity.class, i);
        ListView lv = a.findViewById(R.id.lv_ent_address);
        waitFor("contacts", () -> lv.getAdapter().getCount() == 3);
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).startsWith("A\nAnna"));
        assertTrue(texts(lv.getAdapter().getView(1, null, lv)).startsWith("L\n李雷"));
        lv.performItemClick(null, indexOf(lv, "王小明"), 0);
        lv.performItemClick(null, indexOf(lv, "李雷"), 0);
        click(a, R.id.tv_import);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 发送: also invite them
        waitForToast("导入已完成！");
        List<JsonObject> rows = stored(s -> s.ofEnterprise(PartnerRoutes.PARTNERS, ent));
        assertEquals(2, rows.size());
        JsonObject wang = stored(s -> s.find(PartnerRoutes.PARTNERS, "telephone", "13811110001"));
        assertEquals("王小明", Store.str(wang, "orgDesc"));
        assertEquals("C", Store.str(wang, "orgType"));
        assertEquals(2, (int) stored(s -> s.filter(PartnerRoutes.INVITES, o -> Store.is(o, "enterpriseCode", ent)).size()));
    }
}
