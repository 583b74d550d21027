package stubs.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Customers, suppliers, binding and customer levels (server-api E37-E58, E60, S2, S18-S22/I8-I11):
 * ent/enterprise/vendor/* (incl. queryCusType), ent/enterprise/preVendor/*, ent/enterprise/inviteCusVen/* (the
 * InviteCusVen/* twins reach the same handlers, the route table ignoring case), sOpenApi/thirdparty/access/queryByEnt,
 * sal/vip/level/list|create|update|delete; oper/businessDictionary/list (reference dictionary, e.g. the customer sources
 * KHLX/KH: seed "businessDictionary" from businessDictionary.json {dictionaryTypeCode, dictionaryNameCode,
 * dictionaryDetail, isEnabled ON/OFF}).
 * <p>
 * Collections it keeps:
 * <ul>
 * <li>"partners" ({@link #PARTNERS}), key orgId: the app's EntOrgVo {orgId, orgCode, enterpriseCode (owner), orgDesc,
 * orgType "C" customer | "V" supplier | "N" both (the app's "C,V" is stored as "N"), statusCus / statusVen "A" active |
 * "S" stopped, cusType O/L/P/Z, customeType (source text), levelId, linkPerson, telephone, address, provinceCode/Desc,
 * cityCode/Desc, areaCode/Desc, remarkCus, remarkVen, refEnt (enterpriseCode of the linked platform enterprise, absent =
 * off-platform), enterpriseDesc (that enterprise's name)}. Documents name a partner by nodeOrgId = orgId.
 * {@link #addPartner} makes one for other areas' tests.</li>
 * <li>"salLevels" ({@link #LEVELS}), key levelId (levelCode too): SalLevelVo {levelId, levelCode, enterpriseCode,
 * levelDesc, isDefault Y/N, isEnabled Y/N}. Each enterprise gets a default level "普通客户" when first needed.</li>
 * <li>"invites" ({@link #INVITES}, MainRoutes' list and accept/refuse), key userInviteId: bind invites are PlaUserInviteVo with
 * targer "C"/"V" {userInviteId, enterpriseCode (inviter A), enterpriseName, plaUserId, beInviteMobile, status "0"
 * pending | "1" accepted, entryDateTime, orgId (A's partner record), refEntEnterpriseCode / refEntEnterpriseDesc
 * (enterprise B, when known)}. Accepting links A's record and B's record to each other's enterprise (refEnt).</li>
 * </ul>
 */
public final class PartnerRoutes implements Routes {

    public static final String PARTNERS = "partners";
    public static final String LEVELS = "salLevels";
    public static final String INVITES = MainRoutes.INVITES;

    private Store store;

    /**
     * Adds an active partner record to an enterprise and returns its orgId. type is "C" (customer) or "V" (supplier), as
     * the app codes it; refEnt links it to a platform enterprise (null = off-platform).
     */
    public static String addPartner(Store store, String enterpriseCode, String type, String name, String refEnt) {
        JsonObject o = new JsonObject();
        o.addProperty("enterpriseCode", enterpriseCode);
        o.addProperty("orgDesc", name);
        o.addProperty("orgType", type);
        o.addProperty("C".equals(type) ? "statusCus" : "statusVen", "A");
        o.addProperty("cusType", "O");
        if (refEnt != null) {
            o.addProperty("refEnt", refEnt);
        }
        return Store.str(new PartnerRoutes().init(store).insert(o), "orgId");
    }

    private PartnerRoutes init(Store store) {
        this.store = store;
        return this;
    }

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        String v = "ent/enterprise/vendor/", p = "ent/enterprise/preVendor/", i = "ent/enterprise/inviteCusVen/";
        routes.put(v + "queryCus", r -> list(r, "C", "statusCus", r.str("statusCus")));
        routes.put(v + "queryVen", r -> list(r, "V", "statusVen", r.str("statusVen")));
        routes.put(v + "queryCusOn", r -> list(r, "C", "statusCus", "A"));
        routes.put(v + "queryVenOn", r -> list(r, "V", "statusVen", "A"));
        routes.put(v + "customerSalesListSorted", this::salesSorted);
        routes.put(v + "queryCusType", r -> Result.data(out(partner(r.require("orgId")))));
        routes.put(p + "createCus", r -> create(r, "C"));
        routes.put(p + "createVen", r -> create(r, "V"));
        routes.put(p + "createVenCus", r -> create(r, "N"));
        routes.put(p + "updateCus", r -> update(r, "C"));
        routes.put(p + "updateVen", r -> update(r, "V"));
        routes.put(p + "batchImport", this::batchImport);
        routes.put(p + "barCodeInvite", this::barCodeInvite);
        routes.put(i + "sendSms", this::sendSms);
        routes.put(i + "processCus", this::myEnterprises);
        routes.put(i + "processVen", this::myEnterprises);
        routes.put(i + "processCusOrg", r -> candidates(r, "V", "refCusEnt"));
        routes.put(i + "processVenOrg", r -> candidates(r, "C", "refVenEnt"));
        routes.put(i + "confirmCus", r -> confirm(r, "V"));
        routes.put(i + "confirmVen", r -> confirm(r, "C"));
        routes.put(i + "confirmAuto", this::confirmAuto);
        routes.put("sOpenApi/thirdparty/access/queryByEnt", this::queryByEnt);
        routes.put("sal/vip/level/list", this::levelList);
        routes.put("sal/vip/level/create", this::levelCreate);
        routes.put("sal/vip/level/update", this::levelUpdate);
        routes.put("sal/vip/level/delete", this::levelDelete);
        store.seedInto("businessDictionary", "businessDictionary.json");
        routes.put("oper/businessDictionary/list", r -> Result.rows(store.filter("businessDictionary",
                o -> (!r.has("dictionaryTypeCode") || Store.is(o, "dictionaryTypeCode", r.str("dictionaryTypeCode")))
                        && (!r.has("dictionaryNameCode") || Store.is(o, "dictionaryNameCode", r.str("dictionaryNameCode")))
                        && !"OFF".equals(Store.str(o, "isEnabled")))));
    }

    // ------------------------------------------------------------------ partner records

    /** True when the record has the role ("C" or "V"). */
    static boolean hasRole(JsonObject o, String role) {
        String t = Store.str(o, "orgType");
        return t != null && (t.equals("N") || t.contains(role));
    }

    private List<JsonObject> ofRole(String ent, String role, String statusField, String status, String q) {
        return store.filter(PARTNERS, o -> Store.is(o, "enterpriseCode", ent) && hasRole(o, role)
                && (status == null || status.isEmpty() || "all".equals(status) || Store.is(o, statusField, status))
                && Store.matches(o, q, "orgDesc", "linkPerson", "telephone"));
    }

    private Result list(Request r, String role, String statusField, String status) {
        return Result.page(outAll(ofRole(r.requireEnterpriseCode(), role, statusField, status, r.search())), r);
    }

    /**
     * Customers by sales amount, descending, with balanceAmt = what their posted sale slips (SaleRoutes' "saleSlips",
     * status other than N) still owe, returns (SALI) counted against them.
     */
    private Result salesSorted(Request r) {
        List<JsonObject> rows = outAll(ofRole(r.requireEnterpriseCode(), "C", "statusCus", r.str("statusCus"), r.search()));
        for (JsonObject o : rows) {
            BigDecimal sold = BigDecimal.ZERO, owed = BigDecimal.ZERO;
            for (JsonObject s : store.filter("saleSlips", s -> Store.is(s, "nodeOrgId", Store.str(o, "orgId"))
                    && !Store.is(s, "status", "N"))) {
                BigDecimal sign = Store.is(s, "transType", "SALI") ? BigDecimal.ONE.negate() : BigDecimal.ONE;
                BigDecimal total = Store.decOr0(s, "totalAmt").multiply(sign);
                sold = sold.add(total);
                owed = owed.add(total.subtract(Store.decOr0(s, "actualAmt").multiply(sign)));
            }
            o.add("balanceAmt", Store.num(owed));
            o.add("_sold", Store.num(sold));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Store.decOr0(o, "_sold")).reversed());
        return Result.page(rows, r);
    }

    private JsonObject partner(String orgId) {
        JsonObject o = store.find(PARTNERS, "orgId", orgId);
        if (o == null) {
            throw new Fail("客户或供应商不存在");
        }
        return o;
    }

    /** A copy for the app, with the linked enterprise's name. */
    private JsonObject out(JsonObject o) {
        JsonObject c = Store.copy(o);
        JsonObject ent = store.find(Store.ENTERPRISES, "enterpriseCode", Store.str(o, "refEnt"));
        if (ent != null) {
            c.addProperty("enterpriseDesc", Store.str(ent, "enterpriseDesc"));
        }
        return c;
    }

    private List<JsonObject> outAll(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(out(o));
        }
        return out;
    }

    /** Stores a new record (orgType and owner set): ids, defaults, unique name. */
    private JsonObject insert(JsonObject o) {
        String ent = Store.str(o, "enterpriseCode");
        String name = Store.str(o, "orgDesc");
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("客户或供应商名称不能为空");
        }
        if (store.find(PARTNERS, x -> Store.is(x, "enterpriseCode", ent) && Store.is(x, "orgDesc", name)) != null) {
            throw new Fail("名称“" + name + "”已存在");
        }
        o.addProperty("orgId", store.newId("ORG", PARTNERS, "orgId"));
        o.addProperty("orgCode", store.newId("KH", PARTNERS, "orgCode"));
        o.addProperty("entryDateTime", Store.now());
        if (hasRole(o, "C")) {
            if (!o.has("cusType") || Store.str(o, "cusType") == null) {
                o.addProperty("cusType", "O");
            }
            if (Store.str(o, "levelId") == null) {
                o.addProperty("levelId", Store.str(defaultLevel(ent), "levelId"));
            }
        }
        return store.add(PARTNERS, o);
    }

    private Result create(Request r, String orgType) {
        JsonObject o = Store.patch(new JsonObject(), r.json());
        o.remove("orgId");
        o.addProperty("enterpriseCode", r.requireEnterpriseCode());
        o.addProperty("orgType", orgType);
        for (String role : new String[]{"C", "V"}) {
            String f = "C".equals(role) ? "statusCus" : "statusVen";
            if (hasRole(o, role) && Store.str(o, f) == null) {
                o.addProperty(f, "A");
            }
        }
        copyRemark(o, r);
        insert(o);
        return Result.ok("C".equals(orgType) ? "客户新增成功" : "V".equals(orgType) ? "供应商新增成功" : "新增成功");
    }

    private Result update(Request r, String role) {
        JsonObject o = partner(r.require("orgId"));
        if (!Store.is(o, "enterpriseCode", r.requireEnterpriseCode())) {
            throw new Fail("客户或供应商不存在");
        }
        String name = r.str("orgDesc");
        if (name != null && !name.equals(Store.str(o, "orgDesc")) && store.find(PARTNERS, x -> x != o
                && Store.is(x, "enterpriseCode", Store.str(o, "enterpriseCode")) && Store.is(x, "orgDesc", name)) != null) {
            throw new Fail("名称“" + name + "”已存在");
        }
        Store.patch(o, r.json(), "orgDesc", "orgType", "statusCus", "statusVen", "cusType", "customeType", "levelId",
                "linkPerson", "telephone", "address", "provinceCode", "provinceDesc", "cityCode", "cityDesc", "areaCode",
                "areaDesc", "remarkCus", "remarkVen");
        if ("C,V".equals(Store.str(o, "orgType"))) {
            o.addProperty("orgType", "N");
        }
        for (String f : new String[]{"statusCus", "statusVen"}) {
            if (hasRole(o, f.equals("statusCus") ? "C" : "V") && Store.str(o, f) == null) {
                o.addProperty(f, "A");
            }
        }
        copyRemark(o, r);
        o.addProperty("modifyDateTime", Store.now());
        return Result.ok("C".equals(role) ? "客户信息已保存" : "供应商信息已保存");
    }

    /** The plain remark field, when sent, is the note of the record's role(s). */
    private static void copyRemark(JsonObject o, Request r) {
        String remark = r.str("remark");
        if (remark != null) {
            if (hasRole(o, "C") && !r.has("remarkCus")) {
                o.addProperty("remarkCus", remark);
            }
            if (hasRole(o, "V") && !r.has("remarkVen")) {
                o.addProperty("remarkVen", remark);
            }
        }
    }

    /** BatchInviteVo {targer, entOrgVos[{linkPerson, telephone}], sendSms}: one record per new telephone. */
    private Result batchImport(Request r) {
        String ent = r.requireEnterpriseCode();
        String targer = r.require("targer");
        int n = 0;
        for (JsonObject c : r.list("entOrgVos")) {
            String tel = Store.str(c, "telephone");
            if (store.find(PARTNERS, x -> Store.is(x, "enterpriseCode", ent) && Store.is(x, "telephone", tel)) != null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("enterpriseCode", ent);
            o.addProperty("orgDesc", Store.str(c, "linkPerson"));
            o.addProperty("linkPerson", Store.str(c, "linkPerson"));
            o.addProperty("telephone", tel);
            o.addProperty("orgType", targer);
            o.addProperty("C".equals(targer) ? "statusCus" : "statusVen", "A");
            insert(o);
            n++;
            if (Boolean.parseBoolean(r.str("sendSms"))) {
                invite(r, ent, tel, Store.str(o, "orgId"), targer, null);
            }
        }
        return Result.ok("已导入" + n + "条");
    }

    // ------------------------------------------------------------------ bind invites

    private JsonObject enterprise(String code) {
        JsonObject e = store.find(Store.ENTERPRISES, "enterpriseCode", code);
        if (e == null) {
            throw new Fail("企业不存在");
        }
        return e;
    }

    private JsonObject invite(Request r, String ent, String mobile, String orgId, String targer, String refEnt) {
        JsonObject inv = new JsonObject();
        inv.addProperty("userInviteId", store.newId("INV", INVITES, "userInviteId"));
        inv.addProperty("enterpriseCode", ent);
        inv.addProperty("enterpriseName", Store.str(store.find(Store.ENTERPRISES, "enterpriseCode", ent), "enterpriseDesc"));
        inv.addProperty("plaUserId", r.userId());
        inv.addProperty("entUserName", Store.str(r.user(), "plaUserDesc"));
        inv.addProperty("beInviteMobile", mobile);
        JsonObject invitee = mobile == null ? null : store.userByMobile(mobile);
        if (invitee != null) {
            inv.addProperty("beInviteUserId", Store.str(invitee, "plaUserId"));
        }
        inv.addProperty("status", "0");
        inv.addProperty("entryDateTime", Store.now());
        inv.addProperty("orgId", orgId);
        inv.addProperty("targer", targer);
        if (refEnt != null) {
            inv.addProperty("refEntEnterpriseCode", refEnt);
            inv.addProperty("refEntEnterpriseDesc", Store.str(enterprise(refEnt), "enterpriseDesc"));
        }
        System.out.println("SMS bind invite for " + mobile + " from " + ent);
        return store.add(INVITES, inv);
    }

    /** PlaUserInviteVo {enterpriseCode, beInviteMobile, plaUserId, orgId, targer}. */
    private Result sendSms(Request r) {
        String mobile = r.require("beInviteMobile");
        String ent = r.requireEnterpriseCode();
        JsonObject invitee = store.userByMobile(mobile);
        String refEnt = invitee == null ? null : Store.str(invitee, "defaultEnterpriseCode");
        if (ent.equals(refEnt)) {
            throw new Fail("同一个企业！不能绑自己。");
        }
        invite(r, ent, mobile, r.str("orgId"), r.require("targer"), refEnt);
        return Result.ok("邀请已发送");
    }

    /** MixParamObj {refEntEnterpriseCode (scanned), orgId (may be absent), targer}. */
    private Result barCodeInvite(Request r) {
        String a = r.requireEnterpriseCode();
        String b = r.require("refEntEnterpriseCode");
        JsonObject eb = enterprise(b);
        if (a.equals(b)) {
            throw new Fail("同一个企业！不能绑自己。");
        }
        if (r.has("orgId") && Store.str(partner(r.str("orgId")), "refEnt") != null) {
            throw new Fail("该客户或供应商已绑定企业");
        }
        invite(r, a, Store.str(eb, "registerUseMobile"), r.str("orgId"), r.require("targer"), b);
        return Result.ok("邀请已发送");
    }

    private JsonObject pendingInvite(Request r) {
        JsonObject inv = store.find(INVITES, "userInviteId", r.require("userInviteId"));
        if (inv == null) {
            throw new Fail("邀请不存在");
        }
        if (!Store.is(inv, "status", "0")) {
            throw new Fail("该邀请已处理");
        }
        return inv;
    }

    private boolean isMember(String userId, String ent) {
        return store.find(Store.MEMBERS, m -> Store.is(m, "userId", userId) && Store.is(m, "enterpriseCode", ent)) != null;
    }

    /** Step 1: the enterprises of the session user that may accept (the invite's target only, when it has one). */
    private Result myEnterprises(Request r) {
        JsonObject inv = pendingInvite(r);
        String target = Store.str(inv, "refEntEnterpriseCode");
        List<JsonObject> rows = store.filter(Store.ENTERPRISES, e -> isMember(r.userId(), Store.str(e, "enterpriseCode"))
                && !Store.is(e, "enterpriseCode", Store.str(inv, "enterpriseCode"))
                && (target == null || Store.is(e, "enterpriseCode", target)));
        return Result.rows(rows);
    }

    /** The accepting enterprise B (a member of it must be calling). */
    private String acceptor(Request r, JsonObject inv) {
        String b = r.require("refEntEnterpriseCode");
        if (!isMember(r.userId(), b)) {
            throw new Fail("您不是该企业的成员");
        }
        if (b.equals(Store.str(inv, "enterpriseCode"))) {
            throw new Fail("同一个企业！不能绑自己。");
        }
        return b;
    }

    /** Step 2: B's records of the role it needs for A (its own record already linked to A, if any). */
    private Result candidates(Request r, String role, String mark) {
        JsonObject inv = pendingInvite(r);
        String a = Store.str(inv, "enterpriseCode");
        String b = acceptor(r, inv);
        JsonObject linked = store.find(PARTNERS, o -> Store.is(o, "enterpriseCode", b) && Store.is(o, "refEnt", a));
        List<JsonObject> rows = new ArrayList<>();
        if (linked != null) {
            JsonObject c = out(linked);
            c.addProperty(mark, a);
            rows.add(c);
        } else {
            rows = outAll(store.filter(PARTNERS, o -> Store.is(o, "enterpriseCode", b) && hasRole(o, role)
                    && Store.str(o, "refEnt") == null));
        }
        return Result.rows(rows);
    }

    /** Step 3: link A's record (made now if the invite named none) and B's record to each other's enterprise. */
    private Result link(JsonObject inv, String b, JsonObject bRecord, String bRole) {
        String a = Store.str(inv, "enterpriseCode");
        JsonObject aRecord = store.find(PARTNERS, "orgId", Store.str(inv, "orgId"));
        if (aRecord == null) {
            String aRole = "V".equals(bRole) ? "C" : "V";
            aRecord = store.find(PARTNERS, "orgId", addPartner(store, a, aRole, Store.str(enterprise(b), "enterpriseDesc"), null));
        }
        aRecord.addProperty("refEnt", b);
        bRecord.addProperty("refEnt", a);
        String status = "V".equals(bRole) ? "statusVen" : "statusCus";
        if (!hasRole(bRecord, bRole)) {
            bRecord.addProperty("orgType", "N");
        }
        bRecord.addProperty(status, "A");
        inv.addProperty("status", "1");
        inv.addProperty("refEntEnterpriseCode", b);
        inv.addProperty("refEntEnterpriseDesc", Store.str(enterprise(b), "enterpriseDesc"));
        return Result.data(out(bRecord)).msg("绑定成功");
    }

    /** {userInviteId, refEntEnterpriseCode = B, refOrgId = B's chosen record}; B's record gets role bRole. */
    private Result confirm(Request r, String bRole) {
        JsonObject inv = pendingInvite(r);
        String b = acceptor(r, inv);
        JsonObject bRecord = partner(r.require("refOrgId"));
        if (!Store.is(bRecord, "enterpriseCode", b)) {
            throw new Fail("客户或供应商不存在");
        }
        return link(inv, b, bRecord, bRole);
    }

    /** {userInviteId, refEntEnterpriseCode = B}: B gets a new record for A, then both are linked. */
    private Result confirmAuto(Request r) {
        JsonObject inv = pendingInvite(r);
        String b = acceptor(r, inv);
        String bRole = "C".equals(Store.str(inv, "targer")) ? "V" : "C";
        String name = Store.str(enterprise(Store.str(inv, "enterpriseCode")), "enterpriseDesc");
        JsonObject same = store.find(PARTNERS, o -> Store.is(o, "enterpriseCode", b) && Store.is(o, "orgDesc", name));
        JsonObject bRecord = same != null ? same : store.find(PARTNERS, "orgId", addPartner(store, b, bRole, name, null));
        link(inv, b, bRecord, bRole);
        return Result.ok("绑定成功");
    }

    /** One row when the enterprise is on the platform (it takes online orders), none otherwise. */
    private Result queryByEnt(Request r) {
        JsonObject e = r.has("enterpriseCode") ? store.find(Store.ENTERPRISES, "enterpriseCode", r.str("enterpriseCode")) : null;
        List<JsonObject> rows = new ArrayList<>();
        if (e != null) {
            JsonObject row = new JsonObject();
            row.addProperty("enterpriseCode", Store.str(e, "enterpriseCode"));
            row.addProperty("enterpriseDesc", Store.str(e, "enterpriseDesc"));
            rows.add(row);
        }
        return Result.rows(rows);
    }

    // ------------------------------------------------------------------ customer levels

    private JsonObject defaultLevel(String ent) {
        JsonObject d = store.find(LEVELS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "isDefault", "Y"));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("enterpriseCode", ent);
            d.addProperty("levelDesc", "普通客户");
            d.addProperty("isDefault", "Y");
            d.addProperty("isEnabled", "Y");
            newLevelIds(d);
            store.add(LEVELS, d);
        }
        return d;
    }

    private void newLevelIds(JsonObject o) {
        o.addProperty("levelId", store.newId("LV", LEVELS, "levelId"));
        o.addProperty("levelCode", store.newId("LC", LEVELS, "levelCode"));
        o.addProperty("entryDateTime", Store.now());
    }

    /** {enterpriseCode, isEnabled?, isDefault?, levelId?}. */
    private Result levelList(Request r) {
        String ent = r.requireEnterpriseCode();
        defaultLevel(ent);
        return Result.page(store.filter(LEVELS, o -> Store.is(o, "enterpriseCode", ent)
                && (!r.has("isEnabled") || Store.is(o, "isEnabled", r.str("isEnabled")))
                && (!r.has("isDefault") || Store.is(o, "isDefault", r.str("isDefault")))
                && (!r.has("levelId") || Store.is(o, "levelId", r.str("levelId")))), r);
    }

    private void uniqueLevelName(String ent, String name, JsonObject self) {
        if (store.find(LEVELS, o -> o != self && Store.is(o, "enterpriseCode", ent) && Store.is(o, "levelDesc", name)) != null) {
            throw new Fail("等级名称“" + name + "”已存在");
        }
    }

    private void onlyDefault(JsonObject level) {
        if (Store.is(level, "isDefault", "Y")) {
            for (JsonObject o : store.ofEnterprise(LEVELS, Store.str(level, "enterpriseCode"))) {
                if (o != level) {
                    o.addProperty("isDefault", "N");
                }
            }
        }
    }

    private Result levelCreate(Request r) {
        String ent = r.requireEnterpriseCode();
        String name = r.require("levelDesc");
        defaultLevel(ent);
        uniqueLevelName(ent, name, null);
        JsonObject o = Store.patch(new JsonObject(), r.json());
        o.addProperty("enterpriseCode", ent);
        o.addProperty("levelDesc", name);
        if (Store.str(o, "isEnabled") == null) {
            o.addProperty("isEnabled", "Y");
        }
        if (Store.str(o, "isDefault") == null) {
            o.addProperty("isDefault", "N");
        }
        newLevelIds(o);
        store.add(LEVELS, o);
        onlyDefault(o);
        return Result.ok("客户等级已新增");
    }

    private JsonObject level(Request r) {
        String ent = r.requireEnterpriseCode();
        JsonObject o = store.find(LEVELS, x -> Store.is(x, "enterpriseCode", ent) && (r.has("levelId")
                ? Store.is(x, "levelId", r.str("levelId")) : Store.is(x, "levelCode", r.str("levelCode"))));
        if (o == null) {
            throw new Fail("客户等级不存在");
        }
        return o;
    }

    private Result levelUpdate(Request r) {
        JsonObject o = level(r);
        String name = r.str("levelDesc");
        if (name != null && name.trim().isEmpty()) {
            throw new Fail("请输入等级名称");
        }
        if (name != null) {
            uniqueLevelName(Store.str(o, "enterpriseCode"), name, o);
        }
        String id = Store.str(o, "levelId"), code = Store.str(o, "levelCode");
        Store.patch(o, r.json());
        o.addProperty("levelId", id);
        o.addProperty("levelCode", code);
        o.addProperty("modifyDateTime", Store.now());
        onlyDefault(o);
        return Result.ok("客户等级已保存");
    }

    private Result levelDelete(Request r) {
        JsonObject o = level(r);
        if (Store.is(o, "isDefault", "Y")) {
            throw new Fail("默认等级不能删除");
        }
        if (store.find(PARTNERS, x -> Store.is(x, "levelId", Store.str(o, "levelId"))) != null) {
            throw new Fail("该等级已有客户使用，不能删除");
        }
        store.list(LEVELS).remove(o);
        return Result.ok("客户等级已删除");
    }
}
