package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Sale slips, sale orders and stock lookups (server-api S1, S5-S17, S23): inv/ware/sale/list|createout|createin|query|
 * save|delete|executesale, order/sale/salOrder/list|create|query|delete|save|execute, inv/ware/stock/list and
 * inv/item/invware/listdefault.
 * <p>
 * Collections kept:
 * <ul>
 * <li>"saleSlips": InvSaleVo {enterpriseCode, billNo (key), transType SALO (sale) / SALI (return), status N (saved),
 * O (executed), E (executed and paid), R (returned); refBillNo, nodeOrg*, phone (the customer's telephone, set when
 * the slip is queried or executed), ware*, ioQty, ioAmt, disCount, disCountAmt, totalAmt, actualAmt, detailList = invTransDetails
 * (EntItemVo lines), entryDateTime, entryUser*}. The open amount is
 * totalAmt − actualAmt (FinanceRoutes raises actualAmt).</li>
 * <li>"saleOrders": SalOrderVo {enterpriseCode, billNo (key), status N (saved), M (placed by a platform customer:
 * purchase orders executed by PurchaseRoutes land here with the cusType of the supplier's record of the buyer, refEnt and refEntBillNo), E (shipped), D
 * (merged), I (invalid); nodeOrg*, salUser*, ware*, billQty, billAmt, discount, discountAmt, totalAmt, actualAmt,
 * detailList [SalOrderDetailVo {seqNo, itemId, itemCode, itemDesc, unitCode, qty, conQty, price, amt, purPrice}]}.
 * Shipping (execute) posts a SALO slip whose refBillNo is the order, and sets the linked purchase order
 * ("purchaseOrders", billNo = refEntBillNo of enterprise refEnt) to status D.</li>
 * <li>"stock" is InRoutes': {@link #moveStock} (also used by OtherWareRoutes) moves a slip's lines through its
 * helpers; an outbound move fails with "库存不足: itemDesc" when the warehouse forbids negative stock.</li>
 * </ul>
 */
public final class SaleRoutes implements Routes {

    static final String SLIPS = "saleSlips";
    static final String ORDERS = "saleOrders";

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        routes.put("inv/ware/sale/list", this::slipList);
        routes.put("inv/ware/sale/createout", r -> create(r, "SALO"));
        routes.put("inv/ware/sale/createin", r -> create(r, "SALI"));
        routes.put("inv/ware/sale/query", r -> Result.data(withPhone(slip(r))));
        routes.put("inv/ware/sale/save", this::slipSave);
        routes.put("inv/ware/sale/delete", this::slipDelete);
        routes.put("inv/ware/sale/executesale", this::execute);
        routes.put("order/sale/salOrder/list", this::orderList);
        routes.put("order/sale/salOrder/create", this::orderCreate);
        routes.put("order/sale/salOrder/query", r -> Result.data(order(r)));
        routes.put("order/sale/salOrder/delete", this::orderDelete);
        routes.put("order/sale/salOrder/save", this::orderSave);
        routes.put("order/sale/salOrder/execute", this::orderExecute);
        routes.put("inv/ware/stock/list", this::stockList);
        routes.put("inv/item/invware/listdefault", this::defaultWare);
    }

    // ------------------------------------------------------------------ sale slips

    private Result slipList(Request r) {
        String ent = r.requireEnterpriseCode(), type = r.str("transType"), status = r.str("status"), q = r.search();
        List<JsonObject> rows = store.filter(SLIPS, o -> Store.is(o, "enterpriseCode", ent)
                && (type == null || type.isEmpty() || Store.is(o, "transType", type))
                && (status == null || status.isEmpty() || Store.is(o, "status", status))
                && Store.matches(o, q, "billNo", "nodeOrgDesc", "remark"));
        Collections.reverse(rows);
        return Result.page(rows, r);
    }

    private Result create(Request r, String transType) {
        JsonObject s = Store.copy(r.json());
        s.addProperty("enterpriseCode", r.requireEnterpriseCode());
        s.addProperty("billNo", store.billNo("SALO".equals(transType) ? "XS" : "XT"));
        s.addProperty("transType", transType);
        s.addProperty("status", "N");
        s.addProperty("entryDateTime", Store.now());
        s.addProperty("entryUserId", r.userId());
        s.addProperty("entryUserDesc", Store.str(r.user(), "plaUserDesc"));
        if (!s.has("billDate")) {
            s.addProperty("billDate", Store.today());
        }
        slipTotals(s);
        return Result.data(store.add(SLIPS, s));
    }

    private JsonObject slip(Request r) {
        JsonObject s = store.find(SLIPS, o -> Store.is(o, "billNo", r.str("billNo"))
                && Store.is(o, "enterpriseCode", r.requireEnterpriseCode()));
        if (s == null) {
            throw new Fail("单据不存在: " + r.str("billNo"));
        }
        return s;
    }

    /** Sets the slip's phone to its customer's telephone. */
    private JsonObject withPhone(JsonObject s) {
        JsonObject cus = store.find(PartnerRoutes.PARTNERS, "orgId", Store.str(s, "nodeOrgId"));
        if (cus != null) {
            s.addProperty("phone", Store.str(cus, "telephone"));
        }
        return s;
    }

    private static void requireNew(JsonObject s) {
        if (!Store.is(s, "status", "N")) {
            throw new Fail("单据已执行");
        }
    }

    /** Replaces the header and lines of a saved slip with the sent ones. */
    private void replace(JsonObject s, JsonObject sent) {
        requireNew(s);
        JsonObject in = Store.copy(sent);
        for (String k : new String[]{"billNo", "enterpriseCode", "transType", "status", "entryDateTime", "entryUserId",
                "entryUserDesc"}) {
            in.remove(k);
        }
        Store.patch(s, in);
        if (in.has("detailList") || in.has("invTransDetails")) {
            s.add("detailList", in.has("detailList") ? in.get("detailList") : in.get("invTransDetails"));
            s.remove("invTransDetails");
        }
        slipTotals(s);
    }

    private Result slipSave(Request r) {
        replace(slip(r), r.json());
        return Result.ok("单据已保存");
    }

    private Result slipDelete(Request r) {
        JsonObject s = slip(r);
        requireNew(s);
        store.list(SLIPS).remove(s);
        return Result.ok("删除成功");
    }

    private Result execute(Request r) {
        JsonObject s = slip(r);
        if (r.json().has("detailList") || r.json().has("invTransDetails")) {
            replace(s, r.json());
        }
        post(s);
        return Result.data(withPhone(s)).msg("单据已执行");
    }

    /** Posts a saved slip: stock out (SALO) or back in (SALI), status O or E, the returned sale slip R. */
    private void post(JsonObject s) {
        requireNew(s);
        boolean out = Store.is(s, "transType", "SALO");
        moveStock(store, s, lines(s), out ? -1 : 1);
        s.addProperty("status", paid(s) ? "E" : "O");
        if (!out && Store.str(s, "refBillNo") != null) {
            JsonObject orig = store.find(SLIPS, o -> Store.is(o, "billNo", Store.str(s, "refBillNo"))
                    && Store.is(o, "enterpriseCode", Store.str(s, "enterpriseCode")));
            if (orig != null) {
                orig.addProperty("status", "R");
            }
        }
    }

    static boolean paid(JsonObject s) {
        BigDecimal total = Store.decOr0(s, "totalAmt");
        return total.signum() > 0 && Store.decOr0(s, "actualAmt").compareTo(total) >= 0;
    }

    static List<JsonObject> lines(JsonObject s) {
        JsonElement e = s.has("detailList") ? s.get("detailList") : s.get("invTransDetails");
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    static BigDecimal round(BigDecimal d, int scale) {
        return d.setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * The app's slip totals: line ioAmt = ioQty·ioPrice; ioQty, ioAmt summed; totalAmt = ioAmt·disCount/100 (100 when
     * absent); disCountAmt = ioAmt − totalAmt; actualAmt as sent, else totalAmt. Both line keys name the same list.
     */
    static void slipTotals(JsonObject s) {
        BigDecimal qty = BigDecimal.ZERO, amt = BigDecimal.ZERO;
        JsonArray arr = new JsonArray();
        for (JsonObject l : lines(s)) {
            BigDecimal lineAmt = round(Store.decOr0(l, "ioQty").multiply(Store.decOr0(l, "ioPrice")), 2);
            l.add("ioAmt", Store.num(lineAmt));
            qty = qty.add(Store.decOr0(l, "ioQty"));
            amt = amt.add(lineAmt);
            arr.add(l);
        }
        BigDecimal disCount = Store.dec(s, "disCount") == null ? new BigDecimal(100) : Store.dec(s, "disCount");
        BigDecimal total = round(amt.multiply(disCount).divide(new BigDecimal(100)), 2);
        s.add("ioQty", Store.num(round(qty, 4)));
        s.add("ioAmt", Store.num(round(amt, 2)));
        s.add("disCount", Store.num(disCount));
        s.add("disCountAmt", Store.num(amt.subtract(total)));
        s.add("totalAmt", Store.num(total));
        if (Store.dec(s, "actualAmt") == null) {
            s.add("actualAmt", Store.num(total));
        }
        s.add("detailList", arr);
        s.add("invTransDetails", arr);
    }

    // ------------------------------------------------------------------ stock

    /**
     * Moves every line's ioQty into (sign 1) or out of (sign -1) the slip's warehouse through InRoutes' stock helpers.
     * Outbound lines are all checked first, so a refused move changes nothing; inbound ones carry their ioPrice, but a
     * sale return's come back at the stock's cost.
     */
    static void moveStock(Store store, JsonObject slip, List<JsonObject> lines, int sign) {
        String ent = Store.str(slip, "enterpriseCode"), wareId = Store.str(slip, "wareId");
        if (wareId == null) {
            throw new Fail("仓库信息不能为空！");
        }
        for (JsonObject l : sign < 0 ? lines : Collections.<JsonObject>emptyList()) {
            InRoutes.checkOut(store, ent, wareId, Store.str(l, "itemId"), Store.str(l, "itemDesc"),
                    Store.decOr0(l, "ioQty"));
        }
        for (JsonObject l : lines) {
            InRoutes.addStock(store, ent, wareId, Store.str(l, "itemId"),
                    Store.decOr0(l, "ioQty").multiply(new BigDecimal(sign)),
                    sign > 0 && !Store.is(slip, "transType", "SALI") ? Store.dec(l, "ioPrice") : null);
        }
    }

    /** A warehouse's stock rows, each over its item record ("items") when there is one. */
    private Result stockList(Request r) {
        String ent = r.requireEnterpriseCode(), wareId = r.str("wareId"), type = r.str("itemTypeCode"), q = r.search();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject st : store.filter(InRoutes.STOCK, o -> Store.is(o, "enterpriseCode", ent)
                && (wareId == null || Store.is(o, "wareId", wareId)))) {
            JsonObject item = store.find(ItemRoutes.ITEMS, o -> Store.is(o, "itemId", Store.str(st, "itemId")));
            JsonObject row = item == null ? new JsonObject() : Store.copy(item);
            Store.patch(row, st);
            if ((type == null || type.isEmpty() || Store.is(row, "itemTypeCode", type))
                    && Store.matches(row, q, "itemDesc", "itemCode", "simpleCode")) {
                rows.add(row);
            }
        }
        return Result.page(rows, r);
    }

    /** S23: the enterprise's default-out (isDefaulTout) or default-in (isDefaulTin = field isDefaultIn) warehouses. */
    private Result defaultWare(Request r) {
        String ent = r.requireEnterpriseCode();
        boolean in = "Y".equals(r.str("isDefaulTin"));
        return Result.rows(store.filter(EnterpriseRoutes.WAREHOUSES, o -> Store.is(o, "enterpriseCode", ent)
                && !"N".equals(Store.str(o, "isEnabled"))
                && "Y".equals(Store.str(o, in ? "isDefaultIn" : "isDefaulTout"))));
    }

    // ------------------------------------------------------------------ sale orders

    private Result orderList(Request r) {
        String ent = r.requireEnterpriseCode(), status = r.str("status"), q = r.search();
        String from = r.str("startBillDate"), to = r.str("endBillDate");
        List<JsonObject> rows = store.filter(ORDERS, o -> Store.is(o, "enterpriseCode", ent)
                && (status == null || status.isEmpty() || Store.is(o, "status", status))
                && (from == null || from.isEmpty() || String.valueOf(Store.str(o, "billDate")).compareTo(from) >= 0)
                && (to == null || to.isEmpty() || String.valueOf(Store.str(o, "billDate")).compareTo(to) <= 0)
                && Store.matches(o, q, "billNo", "nodeOrgDesc", "remark"));
        Collections.reverse(rows);
        return Result.page(rows, r);
    }

    private JsonObject order(Request r) {
        JsonObject o = store.find(ORDERS, x -> Store.is(x, "billNo", r.str("billNo"))
                && Store.is(x, "enterpriseCode", r.requireEnterpriseCode()));
        if (o == null) {
            throw new Fail("订单不存在: " + r.str("billNo"));
        }
        return o;
    }

    private Result orderCreate(Request r) {
        JsonObject o = Store.copy(r.json());
        o.remove("itemList");
        o.addProperty("enterpriseCode", r.requireEnterpriseCode());
        o.addProperty("billNo", store.billNo("SO"));
        o.addProperty("status", "N");
        o.addProperty("entryDateTime", Store.now());
        o.addProperty("entryUserId", r.userId());
        o.addProperty("entryUserDesc", Store.str(r.user(), "plaUserDesc"));
        orderTotals(o);
        return Result.data(store.add(ORDERS, o));
    }

    private Result orderSave(Request r) {
        JsonObject o = order(r);
        if (!Store.is(o, "status", "N") && !Store.is(o, "status", "M")) {
            throw new Fail("订单已发货，不能修改");
        }
        JsonObject in = Store.copy(r.json());
        for (String k : new String[]{"billNo", "enterpriseCode", "status", "itemList", "refEnt", "refEntBillNo",
                "cusType", "entryDateTime"}) {
            in.remove(k);
        }
        Store.patch(o, in);
        orderTotals(o);
        return Result.ok("订单已保存");
    }

    private Result orderDelete(Request r) {
        JsonObject o = order(r);
        if (!Store.is(o, "status", "N")) {
            throw new Fail("只能删除未执行的订单");
        }
        store.list(ORDERS).remove(o);
        return Result.ok("删除成功");
    }

    /** Order totals as the app keeps them: line amt = qty·price, seqNo, conQty defaults to qty; billQty, billAmt. */
    static void orderTotals(JsonObject o) {
        BigDecimal qty = BigDecimal.ZERO, amt = BigDecimal.ZERO;
        int seq = 0;
        List<JsonObject> lines = new ArrayList<JsonObject>();
        JsonElement e = o.get("detailList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                lines.add(x.getAsJsonObject());
            }
        }
        for (JsonObject l : lines) {
            BigDecimal lineAmt = round(Store.decOr0(l, "qty").multiply(Store.decOr0(l, "price")), 2);
            l.add("amt", Store.num(lineAmt));
            l.add("seqNo", Store.num(new BigDecimal(++seq)));
            l.add("qty", Store.num(Store.decOr0(l, "qty")));
            if (Store.dec(l, "conQty") == null) {
                l.add("conQty", Store.num(Store.decOr0(l, "qty")));
            }
            qty = qty.add(Store.decOr0(l, "qty"));
            amt = amt.add(lineAmt);
        }
        BigDecimal discount = Store.dec(o, "discount") == null ? new BigDecimal(100) : Store.dec(o, "discount");
        BigDecimal total = round(amt.multiply(discount).divide(new BigDecimal(100)), 2);
        o.add("billQty", Store.num(qty));
        o.add("billAmt", Store.num(round(amt, 2)));
        o.add("discount", Store.num(discount));
        o.add("discountAmt", Store.num(amt.subtract(total)));
        o.add("totalAmt", Store.num(total));
        if (Store.dec(o, "actualAmt") == null) {
            o.add("actualAmt", Store.num(total));
        }
        o.add("detailList", Store.array(lines));
    }

    /**
     * Ships an order: a SALO slip from the lines' conQty at their price, in the order's warehouse, posted at once; the
     * order becomes E, and a platform customer's purchase order D.
     */
    private Result orderExecute(Request r) {
        JsonObject o = order(r);
        if (!Store.is(o, "status", "N") && !Store.is(o, "status", "M")) {
            throw new Fail("订单已发货");
        }
        JsonObject s = new JsonObject();
        Store.patch(s, o, "enterpriseCode", "nodeOrgId", "nodeOrgCode", "nodeOrgDesc", "wareId", "wareCode", "wareDesc",
                "deliveryMode", "deliveryModeCode", "deliveryAddress", "remark", "arrivalDate");
        s.addProperty("billNo", store.billNo("XS"));
        s.addProperty("transType", "SALO");
        s.addProperty("status", "N");
        s.addProperty("billDate", Store.today());
        s.addProperty("refBillNo", Store.str(o, "billNo"));
        s.add("disCount", Store.num(Store.dec(o, "discount")));
        s.addProperty("entryDateTime", Store.now());
        s.addProperty("entryUserId", r.userId());
        JsonArray lines = new JsonArray();
        for (JsonElement x : o.has("detailList") ? o.getAsJsonArray("detailList") : new JsonArray()) {
            JsonObject d = x.getAsJsonObject();
            if (Store.decOr0(d, "conQty").signum() > 0) {
                JsonObject l = new JsonObject();
                Store.patch(l, d, "itemId", "itemCode", "itemDesc", "unitCode", "unitDesc", "purPrice", "remark");
                l.add("ioQty", d.get("conQty"));
                l.add("ioPrice", Store.num(Store.decOr0(d, "price")));
                lines.add(l);
            }
        }
        if (lines.size() == 0) {
            throw new Fail("单据发货数量不能为零！");
        }
        s.add("detailList", lines);
        slipTotals(s);
        if (Store.dec(o, "actualAmt") != null) {
            s.add("actualAmt", Store.num(Store.dec(o, "actualAmt").min(Store.decOr0(s, "totalAmt"))));
        }
        post(s);
        store.add(SLIPS, s);
        o.addProperty("status", "E");
        o.addProperty("refBillNo", Store.str(s, "billNo"));
        JsonObject po = store.find("purchaseOrders", x -> Store.is(x, "billNo", Store.str(o, "refEntBillNo"))
                && Store.is(x, "enterpriseCode", Store.str(o, "refEnt")));
        if (po != null) {
            po.addProperty("status", "D");
        }
        return Result.data(s).msg("订单已发货");
    }
}
