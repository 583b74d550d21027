package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Enterprises and their staff set-up (server-api E1-E6, E9, E12, E19, E20-E26, E32-E36): ent/enterprise/enterprises/*,
 * ent/invite/user/send (member invitations, kept in MainRoutes' "invites"), ent/auth/user/list|update,
 * ent/auth/role/list, ent/enterprise/org/list, ent/enterprise/distributor/*, inv/item/invware/list|create|update|delete
 * (warehouses; the default one, or one holding stock in InRoutes' "stock", is not deleted), ent/deliveryAddress/*.
 * <p>
 * Collections (every record but the enterprise carries enterpriseCode):
 * <ul>
 * <li>"enterprises" (Store.ENTERPRISES) keyed by enterpriseCode: {enterpriseCode, enterpriseDesc, linkPerson,
 * registerUseMobile, province, city, district, address, postCode, plaUserId (creator), entryDateTime}.</li>
 * <li>"entUsers" (Store.MEMBERS) keyed by enterpriseCode + userId: {enterpriseCode, userId, userDesc, mobile, roleCode,
 * roleDesc, orgId, orgCode, orgDesc}; add one with {@link #addMember}.</li>
 * <li>"roles" {enterpriseCode, roleCode, roleDesc, isEnable}, copied per enterprise from seed entRoles.json; the
 * creator gets "admin", later members "clerk".</li>
 * <li>"orgs" (departments) keyed by orgId: {enterpriseCode, orgId, orgCode, orgDesc, parentOrgId} - a root named after
 * the enterprise plus the departments of seed entOrgs.json (parentOrgCode links them).</li>
 * <li>"warehouses" keyed by wareId: InvWareVo {enterpriseCode, wareId, wareCode, wareDesc, isEnabled, isNegainvOut,
 * isDefaultIn, isDefaulTout} (flags "Y"/"N"); each enterprise starts with "默认仓库", the default in and out.</li>
 * <li>"addresses" keyed by deliveryAddressId: EntAddressVo {enterpriseCode, deliveryAddressId, linkPerson, mobile,
 * province, city, county, detailAddress, isDefault}.</li>
 * <li>"distributors" keyed by distributorId: EntDistributorVo {enterpriseCode, distributorId, distributorCode,
 * distributorDesc, linkPerson, telephone, provinceCode/Desc, cityCode/Desc, areaCode/Desc, detailedAddress, status}.</li>
 * </ul>
 * Seed files: entRoles.json, entOrgs.json (above) and areas.json {areaCode, areaDesc, parent} ("" = province), which
 * MainRoutes serves to the region picker. For other areas and tests: {@link #createEnterprise}, {@link #addMember},
 * {@link #addWarehouse}.
 */
public final class EnterpriseRoutes implements Routes {

    public static final String ROLES = "roles";
    public static final String ORGS = "orgs";
    public static final String WAREHOUSES = "warehouses";
    public static final String ADDRESSES = "addresses";
    public static final String DISTRIBUTORS = "distributors";

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        routes.put("ent/enterprise/enterprises/create", this::createEnt);
        routes.put("ent/enterprise/enterprises/update", this::updateEnt);
        routes.put("ent/enterprise/enterprises/query", this::queryEnt);
        routes.put("ent/enterprise/enterprises/list", this::listEnt);
        routes.put("ent/invite/user/send", this::invite);
        routes.put("ent/auth/user/list", this::listMembers);
        routes.put("ent/auth/user/update", this::updateMember);
        routes.put("ent/auth/role/list", r -> Result.page(store.ofEnterprise(ROLES, r.requireEnterpriseCode()), r));
        routes.put("ent/enterprise/org/list", this::orgTree);
        routes.put("ent/enterprise/distributor/list", this::listDistributors);
        routes.put("ent/enterprise/distributor/createDistributor", r -> saveDistributor(r, true));
        routes.put("ent/enterprise/distributor/updateDistributor", r -> saveDistributor(r, false));
        routes.put("inv/item/invware/list", this::listWares);
        routes.put("inv/item/invware/create", this::createWare);
        routes.put("inv/item/invware/update", this::updateWare);
        routes.put("inv/item/invware/delete", this::deleteWare);
        routes.put("ent/deliveryAddress/list", r -> Result.page(addresses(r.requireEnterpriseCode()), r));
        routes.put("ent/deliveryAddress/create", r -> saveAddress(r, true));
        routes.put("ent/deliveryAddress/update", r -> saveAddress(r, false));
        routes.put("ent/deliveryAddress/delete", this::deleteAddress);
        routes.put("ent/deliveryAddress/queryDefault", this::defaultAddress);
    }

    // ------------------------------------------------------------------ helpers for other areas and tests

    /**
     * Creates an enterprise owned by the user (admin member of the root department, with roles, departments and the
     * default warehouse) and makes it the user's default when it has none. Returns the enterpriseCode.
     */
    public static String createEnterprise(Store store, JsonObject user, String name) {
        JsonObject ent = new JsonObject();
        String code = store.newId("E", Store.ENTERPRISES, "enterpriseCode");
        ent.addProperty("enterpriseCode", code);
        ent.addProperty("enterpriseDesc", name);
        ent.addProperty("plaUserId", Store.str(user, "plaUserId"));
        ent.addProperty("registerUseMobile", Store.str(user, "mobile"));
        ent.addProperty("entryDateTime", Store.now());
        store.add(Store.ENTERPRISES, ent);
        JsonElement roles = store.seed("entRoles.json");
        for (JsonElement r : roles == null ? new JsonArray() : roles.getAsJsonArray()) {
            JsonObject role = Store.copy(r.getAsJsonObject());
            role.addProperty("enterpriseCode", code);
            role.addProperty("isEnable", "Y");
            store.add(ROLES, role);
        }
        JsonObject root = org(store, code, "00", name, null);
        JsonElement orgs = store.seed("entOrgs.json");
        for (JsonElement o : orgs == null ? new JsonArray() : orgs.getAsJsonArray()) {
            JsonObject t = o.getAsJsonObject();
            JsonObject parent = Store.str(t, "parentOrgCode") == null || Store.str(t, "parentOrgCode").isEmpty() ? root
                    : store.find(ORGS, x -> Store.is(x, "enterpriseCode", code) && Store.is(x, "orgCode", Store.str(t, "parentOrgCode")));
            org(store, code, Store.str(t, "orgCode"), Store.str(t, "orgDesc"), Store.str(parent, "orgId"));
        }
        addMember(store, code, user, "admin");
        addWarehouse(store, code, "默认仓库", true);
        if (Store.str(user, "defaultEnterpriseCode") == null || Store.str(user, "defaultEnterpriseCode").isEmpty()) {
            user.addProperty("defaultEnterpriseCode", code);
        }
        return code;
    }

    /** Adds the user to the enterprise with that role (in its root department) unless already a member; returns the membership. */
    public static JsonObject addMember(Store store, String enterpriseCode, JsonObject user, String roleCode) {
        String userId = Store.str(user, "plaUserId");
        JsonObject m = member(store, enterpriseCode, userId);
        if (m != null) {
            return m;
        }
        m = new JsonObject();
        m.addProperty("enterpriseCode", enterpriseCode);
        m.addProperty("userId", userId);
        m.addProperty("userDesc", Store.str(user, "plaUserDesc"));
        m.addProperty("mobile", Store.str(user, "mobile"));
        JsonObject role = store.find(ROLES, r -> Store.is(r, "enterpriseCode", enterpriseCode) && Store.is(r, "roleCode", roleCode));
        m.addProperty("roleCode", roleCode);
        m.addProperty("roleDesc", Store.str(role, "roleDesc"));
        JsonObject root = store.find(ORGS, o -> Store.is(o, "enterpriseCode", enterpriseCode) && Store.str(o, "parentOrgId") == null);
        Store.patch(m, root == null ? new JsonObject() : root, "orgId", "orgCode", "orgDesc");
        return store.add(Store.MEMBERS, m);
    }

    /** Adds a warehouse; the enterprise's first one becomes the default in and out. Returns it. */
    public static JsonObject addWarehouse(Store store, String enterpriseCode, String desc, boolean allowNegative) {
        boolean first = store.ofEnterprise(WAREHOUSES, enterpriseCode).isEmpty();
        JsonObject w = new JsonObject();
        String id = store.newId("W", WAREHOUSES, "wareId");
        w.addProperty("enterpriseCode", enterpriseCode);
        w.addProperty("wareId", id);
        w.addProperty("wareCode", id);
        w.addProperty("wareDesc", desc);
        w.addProperty("isEnabled", "Y");
        w.addProperty("isNegainvOut", allowNegative ? "Y" : "N");
        w.addProperty("isDefaultIn", first ? "Y" : "N");
        w.addProperty("isDefaulTout", first ? "Y" : "N");
        return store.add(WAREHOUSES, w);
    }

    static JsonObject member(Store store, String enterpriseCode, String userId) {
        return store.find(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", enterpriseCode) && Store.is(m, "userId", userId));
    }

    private static JsonObject org(Store store, String code, String orgCode, String desc, String parentId) {
        JsonObject o = new JsonObject();
        o.addProperty("enterpriseCode", code);
        o.addProperty("orgId", store.newId("O", ORGS, "orgId"));
        o.addProperty("orgCode", orgCode);
        o.addProperty("orgDesc", desc);
        o.addProperty("parentOrgId", parentId);
        return store.add(ORGS, o);
    }

    /** The enterprise the call names, which the caller must belong to. */
    private JsonObject myEnterprise(Request req) {
        String code = req.requireEnterpriseCode();
        JsonObject ent = store.find(Store.ENTERPRISES, "enterpriseCode", code);
        if (ent == null || member(store, code, req.userId()) == null) {
            throw new Fail("您不是该企业的成员");
        }
        return ent;
    }

    // ------------------------------------------------------------------ enterprises

    private static final String[] ENT_FIELDS = {"enterpriseDesc", "linkPerson", "registerUseMobile", "province", "city",
            "district", "address", "postCode"};

    private String entName(Request req, String exceptCode) {
        String name = req.require("enterpriseDesc");
        if (store.find(Store.ENTERPRISES, e -> name.equals(Store.str(e, "enterpriseDesc"))
                && !Store.is(e, "enterpriseCode", exceptCode)) != null) {
            throw new Fail("企业名称已存在");
        }
        return name;
    }

    private Result createEnt(Request req) {
        String code = createEnterprise(store, req.user(), entName(req, null));
        JsonObject ent = store.find(Store.ENTERPRISES, "enterpriseCode", code);
        Store.patch(ent, req.json(), ENT_FIELDS);
        return Result.data(ent).msg("企业创建成功");
    }

    private Result updateEnt(Request req) {
        JsonObject ent = myEnterprise(req);
        entName(req, Store.str(ent, "enterpriseCode"));
        Store.patch(ent, req.json(), ENT_FIELDS);
        for (JsonObject root : store.filter(ORGS, o -> Store.is(o, "enterpriseCode", Store.str(ent, "enterpriseCode"))
                && Store.str(o, "parentOrgId") == null)) {
            root.addProperty("orgDesc", Store.str(ent, "enterpriseDesc"));
        }
        return Result.data(ent).msg("企业信息修改成功");
    }

    private Result queryEnt(Request req) {
        JsonObject ent = store.find(Store.ENTERPRISES, "enterpriseCode", req.require("enterpriseCode"));
        return ent == null ? Result.fail("企业不存在") : Result.data(ent);
    }

    private Result listEnt(Request req) {
        String userId = req.str("plaUserId", req.userId());
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject m : store.filter(Store.MEMBERS, m -> Store.is(m, "userId", userId))) {
            JsonObject ent = store.find(Store.ENTERPRISES, "enterpriseCode", Store.str(m, "enterpriseCode"));
            if (ent != null) {
                out.add(ent);
            }
        }
        return Result.page(out, req);
    }

    // ------------------------------------------------------------------ staff, roles, departments

    private Result listMembers(Request req) {
        String code = myEnterprise(req).get("enterpriseCode").getAsString();
        String q = req.search();
        return Result.page(store.filter(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", code)
                && Store.matches(m, q, "userDesc", "mobile")), req);
    }

    private Result updateMember(Request req) {
        String code = myEnterprise(req).get("enterpriseCode").getAsString();
        JsonObject m = member(store, code, req.require("userId"));
        if (m == null) {
            throw new Fail("该成员不存在");
        }
        if (req.has("roleCode")) {
            JsonObject role = store.find(ROLES, r -> Store.is(r, "enterpriseCode", code) && Store.is(r, "roleCode", req.str("roleCode")));
            if (role == null) {
                throw new Fail("角色不存在");
            }
            Store.patch(m, role, "roleCode", "roleDesc");
        }
        if (req.has("orgId")) {
            JsonObject org = store.find(ORGS, o -> Store.is(o, "enterpriseCode", code) && Store.is(o, "orgId", req.str("orgId")));
            if (org == null) {
                throw new Fail("部门不存在");
            }
            Store.patch(m, org, "orgId", "orgCode", "orgDesc");
        }
        return Result.ok("成员信息修改成功");
    }

    /**
     * A member invitation to a mobile, kept in MainRoutes' "invites" (which accepts it): a pending one already sent
     * by this enterprise to that mobile is sent again instead of a second.
     */
    private Result invite(Request req) {
        JsonObject ent = myEnterprise(req);
        String code = Store.str(ent, "enterpriseCode");
        String mobile = req.require("beInviteMobile");
        if (store.find(Store.MEMBERS, m -> Store.is(m, "enterpriseCode", code) && Store.is(m, "mobile", mobile)) != null) {
            throw new Fail("该手机号已是企业成员");
        }
        JsonObject inv = store.find(MainRoutes.INVITES, i -> Store.is(i, "enterpriseCode", code) && Store.is(i, "beInviteMobile", mobile)
                && String.valueOf(Store.str(i, "targer")).matches("null|") && !Store.is(i, "status", "1"));
        if (inv == null) {
            inv = store.add(MainRoutes.INVITES, new JsonObject());
            inv.addProperty("userInviteId", store.newId("I", MainRoutes.INVITES, "userInviteId"));
            inv.addProperty("enterpriseCode", code);
            inv.addProperty("beInviteMobile", mobile);
        }
        inv.addProperty("enterpriseName", Store.str(ent, "enterpriseDesc"));
        inv.addProperty("plaUserId", req.userId());
        inv.addProperty("entUserId", req.userId());
        inv.addProperty("entUserName", Store.str(req.user(), "plaUserDesc"));
        inv.addProperty("status", "0");
        inv.addProperty("entryDateTime", Store.now());
        System.out.println("[stub] SMS invite to " + mobile + " from " + Store.str(ent, "enterpriseDesc"));
        return Result.ok("邀请已发送");
    }

    private Result orgTree(Request req) {
        String code = req.requireEnterpriseCode();
        return Result.rows(children(store.ofEnterprise(ORGS, code), null));
    }

    private static List<JsonObject> children(List<JsonObject> all, String parentId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : all) {
            if (Store.is(o, "parentOrgId", parentId)) {
                JsonObject node = Store.copy(o);
                node.add("children", Store.array(children(all, Store.str(o, "orgId"))));
                out.add(node);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ distributors

    private Result listDistributors(Request req) {
        String code = myEnterprise(req).get("enterpriseCode").getAsString();
        String desc = req.str("distributorDesc");
        String status = req.str("status");
        return Result.page(store.filter(DISTRIBUTORS, d -> Store.is(d, "enterpriseCode", code)
                && Store.matches(d, desc, "distributorDesc")
                && (status == null || status.isEmpty() || status.equals(Store.str(d, "status")))), req);
    }

    private Result saveDistributor(Request req, boolean create) {
        String code = myEnterprise(req).get("enterpriseCode").getAsString();
        String name = req.require("distributorDesc");
        JsonObject d = create ? new JsonObject() : store.find(DISTRIBUTORS, "distributorId", req.require("distributorId"));
        if (d == null || (!create && !Store.is(d, "enterpriseCode", code))) {
            throw new Fail("配送商不存在");
        }
        String id = Store.str(d, "distributorId");
        if (store.find(DISTRIBUTORS, o -> Store.is(o, "enterpriseCode", code) && name.equals(Store.str(o, "distributorDesc"))
                && !Store.is(o, "distributorId", id)) != null) {
            throw new Fail("配送商名称已存在");
        }
        Store.patch(d, req.json(), "distributorDesc", "linkPerson", "telephone", "provinceCode", "provinceDesc",
                "cityCode", "cityDesc", "areaCode", "areaDesc", "detailedAddress", "status");
        if (create) {
            String newId = store.newId("D", DISTRIBUTORS, "distributorId");
            d.addProperty("distributorId", newId);
            d.addProperty("distributorCode", newId);
            d.addProperty("enterpriseCode", code);
            if (!d.has("status")) {
                d.addProperty("status", "Y");
            }
            store.add(DISTRIBUTORS, d);
        }
        return Result.data(d).msg(create ? "配送商创建成功" : "配送商修改成功");
    }

    // ------------------------------------------------------------------ warehouses

    private Result listWares(Request req) {
        String code = myEnterprise(req).get("enterpriseCode").getAsString();
        boolean enabledOnly = "Y".equals(req.str("isEnabled"));
        return Result.rows(store.filter(WAREHOUSES, w -> Store.is(w, "enterpriseCode", code)
                && (!enabledOnly || Store.is(w, "isEnabled", "Y"))));
    }

    private String wareName(String code, String wareId, Request req) {
        String name = req.require("wareDesc");
        if (store.find(WAREHOUSES, w -> Store.is(w, "enterpriseCode", code) && name.equals(Store.str(w, "wareDesc"))
                && !Store.is(w, "wareId", wareId)) != null) {
            throw new Fail("仓库名称已存在");
        }
        return name;
    }

    private Result createWare(Request req) {
        String code = myEnterprise(req).get("enterpriseCode").getAsString();
        JsonObject w = addWarehouse(store, code, wareName(code, null, req), !"N".equals(req.str("isNegainvOut")));
        w.addProperty("isEnabled", "N".equals(req.str("isEnabled")) ? "N" : "Y");
        return Result.ok("仓库新增成功");
    }

    private JsonObject ware(Request req) {
        JsonObject w = store.find(WAREHOUSES, "wareId", req.require("wareId"));
        if (w == null || member(store, Store.str(w, "enterpriseCode"), req.userId()) == null) {
            throw new Fail("仓库不存在");
        }
        return w;
    }

    private static boolean isDefault(JsonObject w) {
        return Store.is(w, "isDefaultIn", "Y") || Store.is(w, "isDefaulTout", "Y");
    }

    private Result updateWare(Request req) {
        JsonObject w = ware(req);
        String name = wareName(Store.str(w, "enterpriseCode"), Store.str(w, "wareId"), req);
        if ("N".equals(req.str("isEnabled")) && isDefault(w)) {
            throw new Fail("默认仓库不可停用");
        }
        w.addProperty("wareDesc", name);
        Store.patch(w, req.json(), "isNegainvOut", "isEnabled");
        return Result.ok("仓库修改成功");
    }

    private Result deleteWare(Request req) {
        JsonObject w = ware(req);
        if (isDefault(w)) {
            throw new Fail("默认仓库不可删除");
        }
        if (store.find(InRoutes.STOCK, st -> Store.is(st, "wareId", Store.str(w, "wareId")) && Store.decOr0(st, "onhandQty").signum() != 0) != null) {
            throw new Fail("仓库中还有库存，不可删除");
        }
        store.list(WAREHOUSES).remove(w);
        return Result.ok("仓库已删除");
    }

    // ------------------------------------------------------------------ delivery addresses

    /** The enterprise's addresses, the default first. */
    private List<JsonObject> addresses(String code) {
        List<JsonObject> out = store.filter(ADDRESSES, a -> Store.is(a, "enterpriseCode", code) && Store.is(a, "isDefault", "Y"));
        out.addAll(store.filter(ADDRESSES, a -> Store.is(a, "enterpriseCode", code) && !Store.is(a, "isDefault", "Y")));
        return out;
    }

    private Result saveAddress(Request req, boolean create) {
        String code = req.requireEnterpriseCode();
        JsonObject a;
        if (create) {
            for (String f : new String[]{"linkPerson", "mobile", "province", "detailAddress"}) {
                req.require(f);
            }
            a = new JsonObject();
            a.addProperty("deliveryAddressId", store.newId("A", ADDRESSES, "deliveryAddressId"));
            a.addProperty("enterpriseCode", code);
        } else {
            a = store.find(ADDRESSES, "deliveryAddressId", req.require("deliveryAddressId"));
            if (a == null || member(store, Store.str(a, "enterpriseCode"), req.userId()) == null) {
                throw new Fail("收货地址不存在");
            }
        }
        Store.patch(a, req.json(), "linkPerson", "mobile", "province", "city", "county", "detailAddress", "isDefault");
        String ent = Store.str(a, "enterpriseCode");
        if (create && addresses(ent).isEmpty()) {
            a.addProperty("isDefault", "Y");
        }
        if (!Store.is(a, "isDefault", "Y")) {
            a.addProperty("isDefault", "N");
        } else {
            for (JsonObject other : store.ofEnterprise(ADDRESSES, ent)) {
                if (other != a) {
                    other.addProperty("isDefault", "N");
                }
            }
        }
        if (create) {
            store.add(ADDRESSES, a);
        }
        return Result.ok(create ? "收货地址新增成功" : "收货地址修改成功");
    }

    private Result deleteAddress(Request req) {
        JsonObject a = store.find(ADDRESSES, "deliveryAddressId", req.require("deliveryAddressId"));
        if (a == null || member(store, Store.str(a, "enterpriseCode"), req.userId()) == null) {
            throw new Fail("收货地址不存在");
        }
        store.list(ADDRESSES).remove(a);
        return Result.ok("收货地址已删除");
    }

    private Result defaultAddress(Request req) {
        List<JsonObject> all = addresses(req.requireEnterpriseCode());
        return all.isEmpty() ? Result.ok() : Result.data(all.get(0));
    }
}
