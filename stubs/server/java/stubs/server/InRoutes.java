package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Purchase-in and purchase-return slips (server-api P16-P25): inv/in/purchase/list|create|query|purchasestock,
 * inv/ware/purchaseout/list|create|query|createstock, inv/ware/invitem/update, and inv/ware/invitem/delete (P21 = W11:
 * deletes an N-status slip whichever collection holds it, other-in/out slips included).
 * <p>
 * Collections, every record with its enterpriseCode:
 * <ul>
 * <li>"stock" keyed by enterpriseCode + wareId + itemId: {enterpriseCode, wareId, itemId, onhandQty, onhandPrice
 * (moving average of inbound prices), onhandAmt} (numbers). Every area that moves stock goes through
 * {@link #addStock} (signed qty; optional inbound price) after {@link #checkOut} for outbound lines; read it with
 * {@link #stockOf}.</li>
 * <li>"purchaseInSlips" keyed by billNo: InvSaleVo {billNo, enterpriseCode, status N / O (posted) / E (posted and
 * paid) / R (returned), billDate, nodeOrgId/Code/Desc (supplier), wareId/Code/Desc, refBillNo (purchase order),
 * remark, deliveryMode/Code, disCount, disCountAmt, ioQty, ioAmt, totalAmt, actualAmt, entryDateTime,
 * invTransDetails [EntItemVo lines: itemId, itemCode, itemDesc, unitCode, unitDesc, ioQty, ioPrice, ioAmt, ...]}.
 * PurchaseRoutes adds one with {@link #newInSlip} when a purchase order's receipt is confirmed.</li>
 * <li>"purchaseOutSlips" keyed by billNo: the same shape; refBillNo = the purchase-in slip it returns.</li>
 * </ul>
 */
public final class InRoutes implements Routes {

    public static final String STOCK = "stock", IN = "purchaseInSlips", OUT = "purchaseOutSlips";

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        routes.put("inv/in/purchase/list", r -> list(r, IN));
        routes.put("inv/ware/purchaseout/list", r -> list(r, OUT));
        routes.put("inv/in/purchase/create", r -> create(r, IN));
        routes.put("inv/ware/purchaseout/create", r -> create(r, OUT));
        routes.put("inv/in/purchase/query", r -> Result.data(slip(r, IN)));
        routes.put("inv/ware/purchaseout/query", r -> Result.data(slip(r, OUT)));
        routes.put("inv/ware/invitem/update", r -> {
            JsonObject s = find(r, IN, OUT);
            fill(open(s), r);
            return Result.ok("单据已保存");
        });
        routes.put("inv/ware/invitem/delete", r -> {
            JsonObject s = open(find(r, IN, OUT, OTHER));
            for (String c : new String[]{IN, OUT, OTHER}) {
                store.list(c).remove(s);
            }
            return Result.ok("单据已删除");
        });
        routes.put("inv/in/purchase/purchasestock", r -> post(r, IN));
        routes.put("inv/ware/purchaseout/createstock", r -> post(r, OUT));
    }

    /** OtherWareRoutes' slips, which inv/ware/invitem/delete (W11) deletes too. */
    private static final String OTHER = OtherWareRoutes.SLIPS;

    private Result list(Request r, String coll) {
        String ent = r.requireEnterpriseCode();
        List<JsonObject> out = store.filter(coll, o -> Store.is(o, "enterpriseCode", ent)
                && (!r.has("status") || Store.is(o, "status", r.str("status")))
                && Store.matches(o, r.search(), "billNo", "nodeOrgDesc", "wareDesc", "remark"));
        Collections.reverse(out);
        return Result.page(out, r);
    }

    private JsonObject slip(Request r, String coll) {
        JsonObject s = find(r, coll);
        if (s == null) {
            throw new Fail("单据不存在");
        }
        return s;
    }

    private JsonObject find(Request r, String... colls) {
        String ent = r.requireEnterpriseCode(), billNo = r.require("billNo");
        for (String c : colls) {
            JsonObject s = store.find(c, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "billNo", billNo));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject open(JsonObject s) {
        if (s == null) {
            throw new Fail("单据不存在");
        }
        if (!Store.is(s, "status", "N")) {
            throw new Fail("单据已执行");
        }
        return s;
    }

    private Result create(Request r, String coll) {
        JsonObject s = new JsonObject();
        s.addProperty("enterpriseCode", r.requireEnterpriseCode());
        s.addProperty("billNo", store.billNo(IN.equals(coll) ? "PI" : "PR"));
        s.addProperty("status", "N");
        s.addProperty("entryDateTime", Store.now());
        s.addProperty("entryUserId", r.userId());
        s.addProperty("entryUserDesc", Store.str(r.user(), "plaUserDesc"));
        fill(s, r);
        if (OUT.equals(coll) && s.has("refBillNo")) {
            JsonObject src = store.find(IN, "billNo", Store.str(s, "refBillNo"));
            if (src == null || Store.is(src, "status", "N")) {
                throw new Fail("原进货单不存在或未结算");
            }
        }
        store.add(coll, s);
        return Result.data(s);
    }

    /** Copies the slip's header and lines from the request and computes the amounts as the app's SlipUtil does. */
    private void fill(JsonObject s, Request r) {
        Store.patch(s, r.json(), "billDate", "refBillNo", "nodeOrgId", "nodeOrgCode", "nodeOrgDesc", "wareId",
                "wareCode", "wareDesc", "remark", "deliveryMode", "deliveryModeCode", "deliveryAddress", "phone",
                "disCount", "actualAmt");
        List<JsonObject> lines = r.list("invTransDetails");
        if (lines.isEmpty()) {
            lines = r.list("detailList");
        }
        if (lines.isEmpty()) {
            throw new Fail("单据没有商品");
        }
        if (Store.str(s, "wareId") == null) {
            throw new Fail("请选择仓库");
        }
        amounts(s, lines, r.dec("actualAmt"));
    }

    private static void amounts(JsonObject s, List<JsonObject> lines, BigDecimal actual) {
        JsonArray detail = new JsonArray();
        BigDecimal qty = BigDecimal.ZERO, amt = BigDecimal.ZERO;
        for (JsonObject in : lines) {
            JsonObject l = Store.copy(in);
            BigDecimal q = Store.decOr0(in, "ioQty"), p = Store.decOr0(in, "ioPrice");
            if (q.signum() <= 0) {
                throw new Fail("数量必须大于0: " + Store.str(in, "itemDesc"));
            }
            l.add("ioAmt", Store.num(q.multiply(p).setScale(2, RoundingMode.HALF_UP)));
            detail.add(l);
            qty = qty.add(q);
            amt = amt.add(q.multiply(p));
        }
        amt = amt.setScale(2, RoundingMode.HALF_UP);
        BigDecimal dis = Store.dec(s, "disCount") == null ? new BigDecimal(100) : Store.dec(s, "disCount");
        BigDecimal total = amt.multiply(dis).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        s.add("invTransDetails", detail);
        s.add("detailList", detail);
        s.add("ioQty", Store.num(qty.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros()));
        s.add("ioAmt", Store.num(amt));
        s.add("disCount", Store.num(dis));
        s.add("totalAmt", Store.num(total));
        s.add("disCountAmt", Store.num(amt.subtract(total)));
        s.add("actualAmt", Store.num(actual == null ? total : actual));
    }

    /** Settles a slip: purchase-in adds its lines to stock, a return takes them out (and marks its source R). */
    private Result post(Request r, String coll) {
        JsonObject s = open(find(r, coll));
        if (!r.list("invTransDetails").isEmpty() || !r.list("detailList").isEmpty()) {
            fill(s, r);
        }
        String ent = Store.str(s, "enterpriseCode"), ware = Store.str(s, "wareId");
        List<JsonObject> lines = new ArrayList<JsonObject>();
        s.getAsJsonArray("invTransDetails").forEach(e -> lines.add(e.getAsJsonObject()));
        boolean in = IN.equals(coll);
        if (!in) {
            for (JsonObject l : lines) {
                checkOut(store, ent, ware, Store.str(l, "itemId"), Store.str(l, "itemDesc"), Store.decOr0(l, "ioQty"));
            }
        }
        for (JsonObject l : lines) {
            BigDecimal q = Store.decOr0(l, "ioQty");
            addStock(store, ent, ware, Store.str(l, "itemId"), in ? q : q.negate(), in ? Store.decOr0(l, "ioPrice") : null);
        }
        s.addProperty("status", Store.decOr0(s, "actualAmt").compareTo(Store.decOr0(s, "totalAmt")) >= 0 ? "E" : "O");
        if (!in && s.has("refBillNo")) {
            JsonObject src = store.find(IN, "billNo", Store.str(s, "refBillNo"));
            if (src != null) {
                src.addProperty("status", "R");
            }
        }
        return Result.data(s).msg(in ? "进货单已结算" : "退货单已结算");
    }

    /**
     * Adds a posted purchase-in slip (status O, nothing paid yet) for a received purchase order and puts its lines
     * into stock: supplier and delivery from the order, the enterprise's default-in warehouse, lines {itemId,
     * itemCode, itemDesc, unitCode, unitDesc, ioQty, ioPrice}. Returns it.
     */
    public static JsonObject newInSlip(Store store, String ent, JsonObject order, String refBillNo,
                                       List<JsonObject> lines) {
        JsonObject s = Store.patch(new JsonObject(), order, "nodeOrgId", "nodeOrgCode", "nodeOrgDesc", "deliveryMode",
                "deliveryModeCode", "deliveryAddress", "remark");
        s.addProperty("enterpriseCode", ent);
        s.addProperty("billNo", store.billNo("PI"));
        s.addProperty("status", "O");
        s.addProperty("refBillNo", refBillNo);
        s.addProperty("billDate", Store.today());
        s.addProperty("entryDateTime", Store.now());
        JsonObject w = store.find(EnterpriseRoutes.WAREHOUSES, x -> Store.is(x, "enterpriseCode", ent)
                && Store.is(x, "isDefaultIn", "Y"));
        if (w != null) {
            Store.patch(s, w, "wareId", "wareCode", "wareDesc");
        }
        amounts(s, lines, BigDecimal.ZERO);
        for (JsonObject l : lines) {
            addStock(store, ent, Store.str(s, "wareId"), Store.str(l, "itemId"), Store.decOr0(l, "ioQty"),
                    Store.decOr0(l, "ioPrice"));
        }
        return store.add(IN, s);
    }

    // ------------------------------------------------------------------ stock, for every area

    /** The stock row of an item in a warehouse, or null. */
    public static JsonObject stockRow(Store store, String ent, String wareId, String itemId) {
        return store.find(STOCK, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "wareId", wareId)
                && Store.is(o, "itemId", itemId));
    }

    /** On-hand quantity of an item in a warehouse (0 when never stocked). */
    public static BigDecimal stockOf(Store store, String ent, String wareId, String itemId) {
        return Store.decOr0(stockRow(store, ent, wareId, itemId), "onhandQty");
    }

    /** Adds qty (negative = takes out) and returns the new on-hand quantity. */
    public static BigDecimal addStock(Store store, String ent, String wareId, String itemId, BigDecimal qty) {
        return addStock(store, ent, wareId, itemId, qty, null);
    }

    /**
     * Adds qty; for an inbound qty with a price the on-hand price becomes the moving average
     * (oldQty*oldPrice + qty*price) / (oldQty + qty). Returns the new on-hand quantity.
     */
    public static BigDecimal addStock(Store store, String ent, String wareId, String itemId, BigDecimal qty,
                                      BigDecimal price) {
        JsonObject row = stockRow(store, ent, wareId, itemId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("enterpriseCode", ent);
            row.addProperty("wareId", wareId);
            row.addProperty("itemId", itemId);
            store.add(STOCK, row);
        }
        BigDecimal old = Store.decOr0(row, "onhandQty"), oldPrice = Store.decOr0(row, "onhandPrice");
        BigDecimal now = old.add(qty);
        if (price != null && qty.signum() > 0 && now.signum() > 0) {
            BigDecimal base = old.signum() > 0 ? old.multiply(oldPrice) : BigDecimal.ZERO;
            BigDecimal in = old.signum() > 0 ? now : qty;
            oldPrice = base.add(qty.multiply(price)).divide(in, 4, RoundingMode.HALF_UP);
        }
        row.add("onhandQty", Store.num(now));
        row.add("onhandPrice", Store.num(oldPrice));
        row.add("onhandAmt", Store.num(now.multiply(oldPrice).setScale(2, RoundingMode.HALF_UP)));
        return now;
    }

    /**
     * Fails with "库存不足: itemDesc" when taking qty out of the warehouse would leave less than 0 and the warehouse
     * does not allow negative stock (isNegainvOut "N").
     */
    public static void checkOut(Store store, String ent, String wareId, String itemId, String itemDesc,
                                BigDecimal qty) {
        JsonObject w = store.find(EnterpriseRoutes.WAREHOUSES, "wareId", wareId);
        if (w != null && Store.is(w, "isNegainvOut", "N")
                && stockOf(store, ent, wareId, itemId).compareTo(qty) < 0) {
            throw new Fail("库存不足: " + itemDesc);
        }
    }
}
