package com.ixdera.xzj.purchase;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_ItemSelectActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.I_OrderEditActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderDetailActivity;
import com.ixdera.xzj.mvp.activity.order.purchase.O_OrderEditActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.server.EnterpriseRoutes;
import stubs.server.InRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PurchaseInTest extends PurchaseTestBase {

    private String ware;

    private BigDecimal stock(JsonObject line) {
        return InRoutes.stockOf(store(), buyer, ware, Store.str(line, "itemId"));
    }

    private List<JsonObject> lines(JsonObject slip) {
        List<JsonObject> out = new ArrayList<>();
        slip.getAsJsonArray("invTransDetails").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** 进货 of two items: saved, reopened, a quantity edited, settled into the default warehouse. */
    private JsonObject settledSlip() {
        signIn();
        ware = Store.str(store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, buyer).get(0), "wareId");
        EntOrgVo sup = supplier(false, "矿泉水", "方便面");
        I_ItemSelectActivity pick = launch(I_ItemSelectActivity.class, intent(I_ItemSelectActivity.class,
                "entVo", sup, "order_type", 100002));
        ListView lv = pick.findViewById(R.id.lv);
        waitRows(lv, 2);
        clickInRow(lv, 0, R.id.ll_add);
        clickInRow(lv, 1, R.id.ll_add);
        click(pick, R.id.ll_finish);
        I_OrderEditActivity edit = follow(I_OrderEditActivity.class);
        waitFor("default warehouse", () -> texts(edit.getWindow().getDecorView()).contains("默认仓库"));
        edit.onBackPressed();
        dialog().findViewById(android.R.id.button1).performClick();
        waitForToast("采购单已保存");
        JsonObject slip = stored("purchaseInSlips").get(0);
        assertEquals("N", Store.str(slip, "status"));

        I_OrderEditActivity again = launch(I_OrderEditActivity.class, args(I_OrderEditActivity.class,
                "isAdd", false, "saleVo", new Gson().fromJson(slip, InvSaleVo.class)));
        ListView items = again.findViewById(R.id.lv_items);
        waitRows(items, 2);
        tapRow(items, 0);
        ((EditText) dialog().findViewById(R.id.et_main_number)).setText("4");
        dialog().findViewById(R.id.btn_qd).performClick();
        click(again, R.id.tv_order_ok);
        waitForToast("进货单已结算");
        return slip;
    }

    @Test
    public void purchaseInEditedAndSettledRaisesStockThenAReturnLowersIt() {
        JsonObject slip = settledSlip();
        List<JsonObject> lines = lines(slip);
        assertEquals("E", Store.str(slip, "status"));
        assertEquals(0, stock(lines.get(0)).compareTo(new BigDecimal(4)));
        assertEquals(0, stock(lines.get(1)).compareTo(BigDecimal.ONE));
        assertEquals(0, Store.dec(slip, "totalAmt").compareTo(new BigDecimal(29)));
        JsonObject w = store().find(EnterpriseRoutes.WAREHOUSES, "wareId", ware);
        ItemSelectActivity out = launch(ItemSelectActivity.class, intent(ItemSelectActivity.class, "SALE_TYPE", 400002,
                "bean", new Gson().fromJson(w, InvWareVo.class)));
        waitRows((ListView) out.findViewById(R.id.lv), 2);

        I_OrderDetailActivity detail = launch(I_OrderDetailActivity.class, args(I_OrderDetailActivity.class,
                "saleVo", new Gson().fromJson(slip, InvSaleVo.class)));
        waitFor("slip lines", () -> texts(detail.getWindow().getDecorView()).contains("方便面"));
        click(detail, R.id.tv_order_back);
        O_OrderEditActivity back = follow(O_OrderEditActivity.class);
        ListView items = back.findViewById(R.id.lv_items);
        waitRows(items, 2);
        tapRow(items, 1);
        dialog().findViewById(R.id.iv_delete).performClick();
        click(back, R.id.tv_order_ok);
        waitForToast("退货单已结算");
        assertEquals(0, stock(lines.get(0)).signum());
        assertEquals(0, stock(lines.get(1)).compareTo(BigDecimal.ONE));
        assertEquals("R", Store.str(slip, "status"));
        JsonObject ret = stored("purchaseOutSlips").get(0);
        assertEquals(Store.str(slip, "billNo"), Store.str(ret, "refBillNo"));

        O_OrderDetailActivity view = launch(O_OrderDetailActivity.class, args(O_OrderDetailActivity.class,
                "saleVo", new Gson().fromJson(ret, InvSaleVo.class)));
        waitFor("return lines", () -> texts(view.getWindow().getDecorView()).contains("方便面"));
    }

    @Test
    public void aReturnOfMoreThanInStockFromAStrictWarehouseShowsTheServersMessage() {
        signIn();
        EntOrgVo sup = supplier(false, "矿泉水");
        synchronized (store()) {
            for (JsonObject w : store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, buyer)) w.addProperty("isDefaulTout", "N");
            ware = Store.str(EnterpriseRoutes.addWarehouse(store(), buyer, "严管仓", false), "wareId");
            store().ofEnterprise(EnterpriseRoutes.WAREHOUSES, buyer).get(1).addProperty("isDefaulTout", "Y");
        }
        JsonObject item = store().ofEnterprise("items", buyer).get(0);
        InRoutes.addStock(store(), buyer, ware, Store.str(item, "itemId"), BigDecimal.ONE);
        com.ixdera.datamanager.db.entry.Item.EntItemVo line = new Gson().fromJson(item, com.ixdera.datamanager.db.entry.Item.EntItemVo.class);
        line.setIoQty(5);
        line.setIoPrice(5);
        ArrayList<Object> spro = new ArrayList<>();
        spro.add(line);
        O_OrderEditActivity ret = launch(O_OrderEditActivity.class, args(O_OrderEditActivity.class,
                "isAdd", true, "entVo", sup, "spro", spro));
        waitFor("default out warehouse", () -> texts(ret.getWindow().getDecorView()).contains("严管仓"));
        click(ret, R.id.tv_order_ok);
        waitForToast("库存不足: 矿泉水");
        assertEquals(0, stock(item).compareTo(BigDecimal.ONE));
        assertEquals("N", Store.str(stored("purchaseOutSlips").get(0), "status"));
    }
}
