package stubs.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Receipts and payments (日出入, server-api F1-F6): ent/enterprise/rdstype/list|create|update (income and
 * expense types, seeded XS/CG/XT/CT), inv/account/accountrds/create (adds to a slip's actualAmt when refBillNo is set),
 * inv/account/accountrds/list and listforrans (open slips of a partner: sales for income types, sale returns for
 * expense types, purchase-in for CG, purchase returns for CT).
 * <p>
 * Collections:
 * <ul>
 * <li>"rdsTypes" keyed by rdsTypeId: BillsType {enterpriseCode, rdsTypeId, rdsTypeCode, rdsTypeDesc, rdType R (income)
 * / D (expense), isEnabled Y/N, remark, dataLevel "0" (built-in, fixed) / "1"}. An enterprise's first call gets the
 * built-ins of seed rdsTypes.json (XS, CT income; XT, CG expense).</li>
 * <li>"accountRds" keyed by billNo: EntAccountRdsVo {enterpriseCode, billNo, billDate, rdType, ramt, damt, rdsTypeId,
 * rdsTypeCode, rdsTypeDesc, nodeOrgId, nodeOrgDesc, refBillNo, remark, entryDateTime, entryUserId, entryUserDesc}.
 * A record naming refBillNo adds its amount to that slip's actualAmt (sale slips of SaleRoutes for XS/XT, purchase
 * slips of InRoutes for CG/CT); a slip whose actualAmt reaches totalAmt goes from O to E.</li>
 * </ul>
 */
public final class FinanceRoutes implements Routes {

    static final String TYPES = "rdsTypes", RDS = "accountRds";

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        routes.put("ent/enterprise/rdstype/list", this::typeList);
        routes.put("ent/enterprise/rdstype/create", this::typeCreate);
        routes.put("ent/enterprise/rdstype/update", this::typeUpdate);
        routes.put("inv/account/accountrds/create", this::create);
        routes.put("inv/account/accountrds/list", this::list);
        routes.put("inv/account/accountrds/listforrans", this::openBills);
    }

    /** The enterprise's types, the built-ins added on first use. */
    private List<JsonObject> types(String ent) {
        if (store.ofEnterprise(TYPES, ent).isEmpty() && store.seed("rdsTypes.json") != null) {
            for (com.google.gson.JsonElement e : store.seed("rdsTypes.json").getAsJsonArray()) {
                JsonObject t = Store.copy(e.getAsJsonObject());
                t.addProperty("enterpriseCode", ent);
                t.addProperty("rdsTypeId", store.newId("RT", TYPES, "rdsTypeId"));
                t.addProperty("isEnabled", "Y");
                t.addProperty("dataLevel", "0");
                store.add(TYPES, t);
            }
        }
        return store.ofEnterprise(TYPES, ent);
    }

    private Result typeList(Request r) {
        String enabled = r.str("isEnabled");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject t : types(r.requireEnterpriseCode())) {
            if (enabled == null || enabled.isEmpty() || Store.is(t, "isEnabled", enabled)) {
                rows.add(t);
            }
        }
        return Result.rows(rows);
    }

    private Result typeCreate(Request r) {
        String ent = r.requireEnterpriseCode(), desc = r.require("rdsTypeDesc"), rd = r.require("rdType");
        if (store.find(TYPES, t -> Store.is(t, "enterpriseCode", ent) && Store.is(t, "rdsTypeDesc", desc)) != null) {
            throw new Fail("收支类型已存在: " + desc);
        }
        JsonObject t = new JsonObject();
        t.addProperty("enterpriseCode", ent);
        t.addProperty("rdsTypeId", store.newId("RT", TYPES, "rdsTypeId"));
        t.addProperty("rdsTypeCode", store.newId("T", TYPES, "rdsTypeCode"));
        t.addProperty("rdsTypeDesc", desc);
        t.addProperty("rdType", rd);
        t.addProperty("isEnabled", r.str("isEnabled", "Y"));
        t.addProperty("remark", r.str("remark", ""));
        t.addProperty("dataLevel", "1");
        return Result.data(store.add(TYPES, t)).msg("收支类型已保存");
    }

    private Result typeUpdate(Request r) {
        JsonObject t = store.find(TYPES, x -> Store.is(x, "rdsTypeId", r.str("rdsTypeId"))
                && Store.is(x, "enterpriseCode", r.requireEnterpriseCode()));
        if (t == null) {
            throw new Fail("收支类型不存在");
        }
        if (Store.is(t, "dataLevel", "0")) {
            throw new Fail("系统内置类型不能修改");
        }
        String desc = r.str("rdsTypeDesc");
        if (desc != null && store.find(TYPES, x -> x != t && Store.is(x, "enterpriseCode", Store.str(t, "enterpriseCode"))
                && Store.is(x, "rdsTypeDesc", desc)) != null) {
            throw new Fail("收支类型已存在: " + desc);
        }
        Store.patch(t, r.json(), "rdsTypeDesc", "rdType", "isEnabled", "remark");
        return Result.data(t).msg("收支类型已保存");
    }

    /** The slip a record settles: sale slips for XS/XT, purchase-in for CG, purchase-out for CT. */
    private JsonObject refSlip(String ent, String code, String billNo) {
        String coll = "CG".equals(code) ? InRoutes.IN : "CT".equals(code) ? InRoutes.OUT : SaleRoutes.SLIPS;
        return store.find(coll, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "billNo", billNo));
    }

    private Result create(Request r) {
        String ent = r.requireEnterpriseCode(), rd = r.require("rdType");
        BigDecimal amt = "R".equals(rd) ? r.dec("ramt") : r.dec("damt");
        if (amt == null || amt.signum() <= 0) {
            throw new Fail("收支金额不能为0！");
        }
        JsonObject rec = Store.copy(r.json());
        JsonObject type = store.find(TYPES, t -> Store.is(t, "enterpriseCode", ent)
                && (Store.is(t, "rdsTypeId", r.str("rdsTypeId")) || Store.is(t, "rdsTypeCode", r.str("rdsTypeCode"))));
        if (type != null) {
            Store.patch(rec, type, "rdsTypeId", "rdsTypeCode", "rdsTypeDesc");
        }
        if (r.has("refBillNo")) {
            JsonObject slip = refSlip(ent, Store.str(rec, "rdsTypeCode"), r.str("refBillNo"));
            if (slip == null || Store.is(slip, "status", "N")) {
                throw new Fail("关联单据不存在或未执行: " + r.str("refBillNo"));
            }
            BigDecimal open = Store.decOr0(slip, "totalAmt").subtract(Store.decOr0(slip, "actualAmt"));
            if (amt.compareTo(open) > 0) {
                throw new Fail("收支金额不能超过单据欠款金额！");
            }
            slip.add("actualAmt", Store.num(Store.decOr0(slip, "actualAmt").add(amt)));
            if (Store.is(slip, "status", "O") && SaleRoutes.paid(slip)) {
                slip.addProperty("status", "E");
            }
            Store.patch(rec, slip, "nodeOrgId", "nodeOrgCode", "nodeOrgDesc");
        }
        rec.addProperty("enterpriseCode", ent);
        rec.addProperty("billNo", store.billNo("SZ"));
        if (!r.has("billDate")) {
            rec.addProperty("billDate", Store.today());
        }
        rec.addProperty("entryDateTime", Store.now());
        rec.addProperty("entryUserId", r.userId());
        rec.addProperty("entryUserDesc", Store.str(r.user(), "plaUserDesc"));
        store.add(RDS, rec);
        return Result.ok("R".equals(rd) ? "收款成功" : "付款成功");
    }

    /** F5: records of one direction as BillsDetail rows (amounts under Ramt / Damt as text). */
    private Result list(Request r) {
        String ent = r.requireEnterpriseCode(), rd = r.str("rdType"), q = r.search();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject rec : store.filter(RDS, o -> Store.is(o, "enterpriseCode", ent)
                && (rd == null || rd.isEmpty() || Store.is(o, "rdType", rd))
                && Store.matches(o, q, "billNo", "nodeOrgDesc", "remark"))) {
            JsonObject row = Store.copy(rec);
            row.addProperty("Ramt", Store.decOr0(rec, "ramt").toPlainString());
            row.addProperty("Damt", Store.decOr0(rec, "damt").toPlainString());
            rows.add(row);
        }
        Collections.reverse(rows);
        return Result.page(rows, r);
    }

    /**
     * F6: the partner's executed slips of that type with an open amount. CG/CT name supplier slips; any other type
     * names the customer's sale slips (as the partner picker lists customers for it): sales for an income type (XS),
     * sale returns for an expense type (XT).
     */
    private Result openBills(Request r) {
        String ent = r.requireEnterpriseCode(), code = r.str("rdsTypeCode"), org = r.str("nodeOrgId");
        String coll = "CG".equals(code) ? InRoutes.IN : "CT".equals(code) ? InRoutes.OUT : SaleRoutes.SLIPS;
        JsonObject type = store.find(TYPES, t -> Store.is(t, "enterpriseCode", ent) && Store.is(t, "rdsTypeCode", code));
        String trans = type == null || !SaleRoutes.SLIPS.equals(coll) ? null : Store.is(type, "rdType", "R") ? "SALO" : "SALI";
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject s : store.filter(coll, o -> Store.is(o, "enterpriseCode", ent) && !Store.is(o, "status", "N")
                && (org == null || Store.is(o, "nodeOrgId", org))
                && (trans == null || Store.is(o, "transType", trans)))) {
            BigDecimal open = Store.decOr0(s, "totalAmt").subtract(Store.decOr0(s, "actualAmt"));
            if (open.signum() > 0) {
                JsonObject row = new JsonObject();
                Store.patch(row, s, "billNo", "billDate", "status", "nodeOrgId", "nodeOrgCode", "nodeOrgDesc",
                        "entryUserDesc", "entryDateTime", "totalAmt", "actualAmt");
                row.add("balanceAmt", Store.num(open));
                rows.add(row);
            }
        }
        return Result.page(rows, r);
    }
}
