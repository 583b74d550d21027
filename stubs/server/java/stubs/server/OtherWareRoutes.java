package stubs.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Other in and other out slips (其他入库/出库, server-api W1-W12 but W3 and W11, which live in SaleRoutes and
 * InRoutes): inv/ware/initem/list|query|create|save|insertStock and
 * inv/ware/itemout/list|query|create|save|createStock.
 * <p>
 * Collection "otherSlips" keyed by billNo: InvInOutWareVo {enterpriseCode, billNo, ioFlag I (in) / O (out), status N
 * (saved) / O (executed), billDate, wareId/Code/Desc, nodeOrgId/Code/Desc (optional supplier or customer), remark,
 * ioQty, ioAmt, totalAmt = actualAmt = ioAmt, invTransDetails [EntItemVo lines with ioQty, ioPrice, ioAmt],
 * entryDateTime}. Executing moves the lines into or out of stock through {@link SaleRoutes#moveStock}.
 * inv/ware/invitem/delete (InRoutes) removes saved ones.
 */
public final class OtherWareRoutes implements Routes {

    static final String SLIPS = "otherSlips";

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        for (String flag : new String[]{"I", "O"}) {
            String base = "I".equals(flag) ? "inv/ware/initem/" : "inv/ware/itemout/";
            routes.put(base + "list", r -> list(r, flag));
            routes.put(base + "query", r -> Result.data(slip(r, flag)));
            routes.put(base + "create", r -> create(r, flag));
            routes.put(base + "save", r -> save(r, flag));
            routes.put(base + ("I".equals(flag) ? "insertStock" : "createStock"), r -> execute(r, flag));
        }
    }

    private Result list(Request r, String flag) {
        String ent = r.requireEnterpriseCode(), status = r.str("status"), q = r.search();
        List<JsonObject> rows = store.filter(SLIPS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "ioFlag", flag)
                && (status == null || status.isEmpty() || Store.is(o, "status", status))
                && Store.matches(o, q, "billNo", "nodeOrgDesc", "wareDesc", "remark"));
        Collections.reverse(rows);
        return Result.page(rows, r);
    }

    private JsonObject slip(Request r, String flag) {
        JsonObject s = store.find(SLIPS, o -> Store.is(o, "billNo", r.str("billNo")) && Store.is(o, "ioFlag", flag)
                && Store.is(o, "enterpriseCode", r.requireEnterpriseCode()));
        if (s == null) {
            throw new Fail("单据不存在: " + r.str("billNo"));
        }
        return s;
    }

    private Result create(Request r, String flag) {
        JsonObject s = Store.copy(r.json());
        for (String k : new String[]{"page", "rows", "search"}) {
            s.remove(k);
        }
        s.addProperty("enterpriseCode", r.requireEnterpriseCode());
        s.addProperty("billNo", store.billNo("I".equals(flag) ? "QR" : "QC"));
        s.addProperty("ioFlag", flag);
        s.addProperty("status", "N");
        s.addProperty("entryDateTime", Store.now());
        if (Store.str(s, "billDate") == null) {
            s.addProperty("billDate", Store.today());
        }
        totals(s);
        return Result.data(store.add(SLIPS, s));
    }

    /** Replaces a saved slip's header and lines with the sent ones. */
    private JsonObject replace(Request r, String flag) {
        JsonObject s = slip(r, flag);
        if (!Store.is(s, "status", "N")) {
            throw new Fail("单据已执行");
        }
        JsonObject in = Store.copy(r.json());
        for (String k : new String[]{"billNo", "enterpriseCode", "ioFlag", "status", "entryDateTime", "page", "rows",
                "search"}) {
            in.remove(k);
        }
        Store.patch(s, in);
        totals(s);
        return s;
    }

    private Result save(Request r, String flag) {
        replace(r, flag);
        return Result.ok("单据已保存");
    }

    private Result execute(Request r, String flag) {
        JsonObject s = r.json().has("invTransDetails") ? replace(r, flag) : slip(r, flag);
        if (!Store.is(s, "status", "N")) {
            throw new Fail("单据已执行");
        }
        SaleRoutes.moveStock(store, s, SaleRoutes.lines(s), "I".equals(flag) ? 1 : -1);
        s.addProperty("status", "O");
        return Result.ok("I".equals(flag) ? "入库成功" : "出库成功");
    }

    /** Line ioAmt = ioQty·ioPrice; ioQty and ioAmt summed; totalAmt = actualAmt = ioAmt. */
    private static void totals(JsonObject s) {
        BigDecimal qty = BigDecimal.ZERO, amt = BigDecimal.ZERO;
        for (JsonObject l : SaleRoutes.lines(s)) {
            BigDecimal a = SaleRoutes.round(Store.decOr0(l, "ioQty").multiply(Store.decOr0(l, "ioPrice")), 2);
            l.add("ioAmt", Store.num(a));
            qty = qty.add(Store.decOr0(l, "ioQty"));
            amt = amt.add(a);
        }
        s.add("ioQty", Store.num(SaleRoutes.round(qty, 4)));
        s.add("ioAmt", Store.num(amt));
        s.add("totalAmt", Store.num(amt));
        s.add("actualAmt", Store.num(amt));
    }
}
