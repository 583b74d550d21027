/*
 * Tests slip printing over Bluetooth: the print settings screen, printing sale and purchase slips
 * from their detail screens, the refusals when no printer is paired or Bluetooth is off, and
 * printing after a sale slip is executed with automatic printing on. Setup grants
 * BLUETOOTH_CONNECT, turns on the adapter, and signs in a user of enterprise E1. Slips go straight
 * into the stub store's collections. print() gives the printer's socket an output stream that
 * keeps every byte, runs the action, waits for "打印完成", and returns the bytes as GB2312 text to
 * search.
 */
package com.ixdera.xzj.print;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.AppTestBase;
import com.ixdera.xzj.R;
import com.ixdera.xzj.account.AccountTest;
import com.ixdera.xzj.mvp.activity.BluetoothListActivity;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.common.PrintSettingActivity;
import com.ixdera.xzj.mvp.activity.common.TicketTitleSettingActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.sale.NewSaleSlipActivity;
import com.ixdera.xzj.mvp.activity.order.sale.SaleSlipDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.UUID;

import stubs.server.EnterpriseRoutes;
import stubs.server.ItemRoutes;
import stubs.server.PartnerRoutes;
import stubs.server.Store;
import stubs.server.StubServer;

import static com.ixdera.xzj.account.AccountTest.click;
import static com.ixdera.xzj.account.AccountTest.text;
import static com.ixdera.xzj.account.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintTest extends AppTestBase {

    /**
     * One detail line: 3 at 2.5 comes to 7.5.
     */
    private static final String LINE = "{itemDesc:'矿泉水',unitCode:'瓶',ioQty:3,ioPrice:2.5,ioAmt:7.5}";
    /**
     * Head totals: 7.5 less a 0.5 discount gives a total and an actual amount of 7.
     */
    private static final String HEAD = "ioQty:3,ioAmt:7.5,disCountAmt:0.5,totalAmt:7,actualAmt:7,nodeOrgDesc:'张三商店',billDate:'2026-01-02'";

    private BluetoothAdapter adapter;

    @Before
    public void signedInWithBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The default adapter is kept so tests can change its bonded devices and its enabled
        // state.
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        AccountTest.signIn(AccountTest.newUser("13700000001", "E1"));
    }

    @Test
    public void settingsThenPrintSaleAndPurchaseSlips() throws Exception {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("票据打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        PrintSettingActivity s = launch(PrintSettingActivity.class);
        type(s, R.id.et_page_head, "欢迎光临");
        type(s, R.id.et_page_foot, "谢谢惠顾");
        // A print count of 2 makes each slip come out twice, so each expected part appears twice
        // in the output.
        type(s, R.id.et_print_num, "2");
        click(s, R.id.ll_ticket_title);
        TicketTitleSettingActivity t = follow(TicketTitleSettingActivity.class);
        // The sale title starts from its default before it is changed.
        assertEquals("销售出库单", text(t, R.id.et_sale_title));
        type(t, R.id.et_sale_title, "甲商行销售单");
        click(t, R.id.ll_confirm);
        click(s, R.id.ll_printer_connect);
        ListView devices = (ListView) follow(BluetoothListActivity.class).findViewById(R.id.lv_devices);
        // Device rows start with the device's name; picking row 0 makes that printer the one used.
        assertTrue(devices.getAdapter().getItem(0).toString().startsWith("票据打印机"));
        devices.performItemClick(null, 0, 0);
        click(s, R.id.ll_confirm);
        assertEquals("已保存打印设置!", toast());
        // the settings screen shows what was saved
        PrintSettingActivity again = launch(PrintSettingActivity.class);
        assertEquals("欢迎光临 谢谢惠顾 2", text(again, R.id.et_page_head) + " " + text(again, R.id.et_page_foot) + " " + text(again, R.id.et_print_num));

        InvSaleVo sale = slip("saleSlips", "{billNo:'XS001',transType:'SALO',status:'O',phone:'13911112222',detailList:[" + LINE + "]," + HEAD + "}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SaleSlipDetailActivity.class).putExtra("invSaleVoBean", sale);
        SaleSlipDetailActivity d = launch(SaleSlipDetailActivity.class, i);
        waitFor("slip loaded", () -> text(d, R.id.tv_qty).equals("1"));
        String out = print(printer, () -> shadowOf(d).clickMenuItem(R.id.btn_print));
        // Quantities and amounts print with two decimals; "实收" comes from actualAmt.
        for (String part : new String[]{"甲商行销售单", "欢迎光临", "谢谢惠顾", "单据号：XS001", "客户：张三商店", "客户电话:13911112222", "1.矿泉水", "数量(瓶):3.00", "总价：7.50", "实收：7.00"}) {
            assertEquals(part, 2, count(out, part));
        }

        Bundle b = new Bundle();
        // The purchase slip keeps its lines under invTransDetails and reaches its screen as
        // "saleVo" inside an "arguments" bundle.
        b.putSerializable("saleVo", slip("purchaseInSlips", "{billNo:'JH001',status:'O',wareDesc:'总仓',invTransDetails:[" + LINE + "]," + HEAD + "}"));
        I_OrderDetailActivity p = launch(I_OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), I_OrderDetailActivity.class).putExtra("arguments", b));
        waitFor("slip loaded", () -> text(p, R.id.tv_ware).equals("总仓"));
        out = print(printer, () -> shadowOf(p).clickMenuItem(R.id.btn_print));
        // The purchase title "进货单" is printed twice; the partner is labelled as supplier and the
        // amount as "实付".
        assertEquals(2, count(out, "进货单"));
        assertTrue(out.contains("供应商：张三商店") && out.contains("实付：7.00"));
    }

    @Test
    public void noPairedPrinter() {
        shadowOf(adapter).setBondedDevices(Collections.<BluetoothDevice>emptySet());
        InvSaleVo sale = slip("saleSlips", "{billNo:'XS002',transType:'SALO',status:'O',detailList:[" + LINE + "]," + HEAD + "}");
        SaleSlipDetailActivity d = launch(SaleSlipDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleSlipDetailActivity.class).putExtra("invSaleVoBean", sale));
        // With Bluetooth on but nothing paired, printing stops at the pairing message; once the
        // adapter is off, the Bluetooth message comes instead.
        shadowOf(d).clickMenuItem(R.id.btn_print);
        assertEquals("没有已配对的蓝牙打印机，请先在系统设置中配对", toast());
        shadowOf(adapter).setEnabled(false);
        shadowOf(d).clickMenuItem(R.id.btn_print);
        assertEquals("请先打开蓝牙", toast());
    }

    @Test
    public void withAutoPrintOnASaleSlipMadeFromTheQuickMenuPrintsOnceExecuted() throws Exception {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("票据打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        JsonObject u = AccountTest.user("13700000001");
        // The enterprise, its customer with a phone, and one item are created under the store's
        // lock, as the app's requests also use the store.
        synchronized (StubServer.store()) {
            String ent = EnterpriseRoutes.createEnterprise(StubServer.store(), u, "甲商行");
            u.addProperty("defaultEnterpriseCode", ent);
            String cus = PartnerRoutes.addPartner(StubServer.store(), ent, "C", "张三商店", null);
            StubServer.store().find(PartnerRoutes.PARTNERS, "orgId", cus).addProperty("telephone", "13911112222");
            ItemRoutes.addItem(StubServer.store(), ent, "矿泉水", "瓶", "1", "2.5");
        }
        AccountTest.signIn(u);
        // the drawer's 打印设置: 开单后自动打印 and the printer
        MainActivity main = launch(MainActivity.class);
        // The drawer's nav_slideshow item opens the print settings; iv_slip_print turns on
        // automatic printing.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_slideshow));
        PrintSettingActivity s = follow(PrintSettingActivity.class);
        click(s, R.id.iv_slip_print);
        click(s, R.id.ll_printer_connect);
        ((ListView) follow(BluetoothListActivity.class).findViewById(R.id.lv_devices)).performItemClick(null, 0, 0);
        click(s, R.id.ll_confirm);
        // "+" → 销售 → 张三商店 → three 矿泉水 → 执行
        quickMenu(main, "销售");
        ListView cus = follow(Cus_SupSelectActivity.class).findViewById(R.id.lv_select);
        // The new enterprise has one customer and one item, so each list is waited on until it
        // holds exactly one row.
        waitFor("customer", () -> cus.getAdapter() != null && cus.getAdapter().getCount() == 1);
        cus.performItemClick(null, 0, 0);
        ItemSelectActivity items = follow(ItemSelectActivity.class);
        ListView lv = items.findViewById(R.id.lv);
        waitFor("item", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        for (int i = 0; i < 3; i++) {
            // Each ll_add click adds one, giving a quantity of 3 and 7.50 at 2.5.
            lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_add).performClick();
        }
        click(items, R.id.ll_finish);
        NewSaleSlipActivity sale = follow(NewSaleSlipActivity.class);
        // Submitting waits until the default warehouse is filled in.
        waitFor("default warehouse", () -> "默认仓库".equals(text(sale, R.id.tv_ware)));
        // Submitting executes the slip, and automatic printing sends it to the printer.
        String out = print(printer, () -> click(sale, R.id.tv_submit));
        for (String part : new String[]{"销售出库单", "单据号：XS", "客户：张三商店", "客户电话:13911112222", "1.矿泉水", "数量(瓶):3.00", "总价：7.50"}) {
            assertTrue(part, out.contains(part));
        }
    }

    @Test
    public void aSaleSlipFromTheListPrintsTheCustomersPhone() throws Exception {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // The printer is chosen by writing its address to preferences, skipping the settings
        // screen.
        SPUtil.getInstance().putString(BluetoothUtil.KEY_PRINTER, printer.getAddress()); // picked under 打印设置
        JsonObject user = AccountTest.user("13700000001");
        synchronized (StubServer.store()) { // the user's own enterprise, its customer with a phone and a sale slip to them
            user.remove("defaultEnterpriseCode");
            String ent = EnterpriseRoutes.createEnterprise(StubServer.store(), user, "甲商行");
            String cus = PartnerRoutes.addPartner(StubServer.store(), ent, "C", "张三商店", null);
            StubServer.store().find(PartnerRoutes.PARTNERS, "orgId", cus).addProperty("telephone", "13911112222");
            JsonObject s = new JsonParser().parse("{billNo:'XS003',transType:'SALO',status:'O',detailList:[" + LINE + "]," + HEAD + "}").getAsJsonObject();
            s.addProperty("enterpriseCode", ent);
            s.addProperty("nodeOrgId", cus);
            StubServer.store().add("saleSlips", s);
        }
        AccountTest.signIn(user);
        MainActivity main = launch(MainActivity.class);
        quickMenu(main, "单据列表");
        OrderListActivity list = follow(OrderListActivity.class);
        // The list starts on purchase slips; kind(list, 1) switches it to sale slips.
        kind(list, 1); // 采购单据 → 销售单据
        list.findViewById(R.id.rb_b).performClick();
        ListView lv = list.findViewById(R.id.lv_item);
        waitFor("the slip listed", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        SaleSlipDetailActivity d = follow(SaleSlipDetailActivity.class);
        waitFor("slip loaded", () -> text(d, R.id.tv_qty).equals("1"));
        String out = print(printer, () -> shadowOf(d).clickMenuItem(R.id.btn_print));
        assertTrue(out, out.contains("客户电话:13911112222"));

        // with 开单后自动打印 on, a saved slip, opened from the list (pulled to refresh) and executed, is printed
        sp().putBoolean("my_print", true); // 开单后自动打印, ticked under 打印设置
        synchronized (StubServer.store()) {
            // XS004 copies XS003 as a saved slip (status "N") with the enterprise's first
            // warehouse set, so opening it leads to the slip editor instead of the detail screen.
            JsonObject s = Store.copy(StubServer.store().find("saleSlips", "billNo", "XS003"));
            s.addProperty("billNo", "XS004");
            s.addProperty("status", "N");
            Store.patch(s, StubServer.store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, Store.str(s, "enterpriseCode")).get(0), "wareId", "wareDesc");
            StubServer.store().add("saleSlips", s);
        }
        ((XRefreshView) list.findViewById(R.id.content_view)).startRefresh();
        waitFor("the saved slip listed", () -> lv.getAdapter().getCount() == 2);
        // Row 0 is expected to be the saved slip XS004.
        lv.performItemClick(null, 0, 0);
        NewSaleSlipActivity edit = follow(NewSaleSlipActivity.class);
        ListView items = edit.findViewById(R.id.lv_items);
        waitFor("slip loaded", () -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        // Submitting the saved slip executes it, and with automatic printing on it is printed.
        out = print(printer, () -> click(edit, R.id.tv_submit));
        assertTrue(out, out.contains("单据号：XS004"));
    }

    // ------------------------------------------------------------------ helpers

    private static int count(String text, String part) {
        int n = 0;
        // Searching again from i + 1 also counts overlapping matches: "aa" in "aaa" counts 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** Stores an executed slip of enterprise E1 as its area keeps it; returns it as the list screens pass it on. */
    private static InvSaleVo slip(String collection, String json) {
        JsonObject s = new JsonParser().parse(json).getAsJsonObject();
        // E1 is the enterprise of the user signed in before each test, so the slip's screens load
        // it for that user.
        s.addProperty("enterpriseCode", "E1");
        synchronized (StubServer.store()) {
            StubServer.store().add(collection, s);
        }
        // Gson maps the stored JSON onto InvSaleVo, the object both detail screens receive.
        return new Gson().fromJson(s, InvSaleVo.class);
    }

    /** Runs the print action with the paired printer's socket keeping what is written; returns it as GB2312 text. */
    private String print(BluetoothDevice printer, Runnable action) throws Exception {
        // Clears the shadow Bluetooth device state left from a previous print before this socket
        // is set up.
        ShadowBluetoothDevice.reset();
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        ((ShadowBluetoothSocket) Shadow.extract(socket)).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                received.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                received.write(b, off, len);
            }
        });
        // Clears earlier toasts so waitForToast matches only this print's completion.
        ShadowToast.reset();
        action.run();
        waitForToast("打印完成");
        // The printed text is decoded as GB2312 so the Chinese parts can be found as strings.
        return new String(received.toByteArray(), "GB2312");
    }
}
