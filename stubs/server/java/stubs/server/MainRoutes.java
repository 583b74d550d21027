package stubs.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Home screen, pending invitations and reference data (server-api R1, E15-E18, E59/S3):
 * inv/report/business/querybytime (IndexData dashboard, server-api 5.3), ent/invite/user/search and
 * ent/invite/user/process, sys/area/sysarea/listParent and listChildren (area tree, seed areas.json),
 * ent/dict/dataDictionary/listDelivery (delivery modes, no body, seed deliveryModes.json). oper/businessDictionary/list
 * is PartnerRoutes'.
 * <p>
 * Collections:
 * <ul>
 * <li>"invites" ({@link #INVITES}, shared: member invites are added by EnterpriseRoutes' ent/invite/user/send,
 * bind invites by PartnerRoutes), key userInviteId. Record = PlaUserInviteVo {userInviteId, enterpriseCode (inviter),
 * enterpriseName, plaUserId (inviting user), entUserId, entUserName, beInviteMobile, beInviteUserId (set on
 * processing), status "0" pending | "1" accepted | "2" refused, entryDateTime "yyyy-MM-dd HH:mm:ss", targer
 * (absent or "" = member invite, "C" / "V" = customer / supplier bind), orgId, refEntEnterpriseCode,
 * refEntEnterpriseDesc}. Accepting a member invite here adds the user to the enterprise as "clerk" and makes it the
 * user's default enterprise when the user has none.</li>
 * <li>"areas" {areaCode, areaDesc, parent} ("" = province) and "deliveryModes" {code, listValue}: seed data.</li>
 * </ul>
 * The dashboard only reads other areas' collections: "saleSlips" (transType SALO / SALI), "purchaseInSlips",
 * "purchaseOutSlips" (a slip counts once posted, i.e. status is not N; its date is billDate) and "stock"
 * (onhandQty, onhandPrice). Receivables and payables are the open amounts (totalAmt - actualAmt) of posted slips per
 * partner (nodeOrgId).
 */
public final class MainRoutes implements Routes {

    public static final String INVITES = "invites";

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        store.seedInto("areas", "areas.json");
        store.seedInto("deliveryModes", "deliveryModes.json");
        routes.put("inv/report/business/querybytime", this::dashboard);
        routes.put("ent/invite/user/search", this::searchInvites);
        routes.put("ent/invite/user/process", this::processInvite);
        routes.put("sys/area/sysarea/listParent", r -> Result.rows(store.filter("areas", a -> empty(Store.str(a, "parent")))));
        routes.put("sys/area/sysarea/listChildren", r -> Result.rows(store.filter("areas",
                a -> Store.is(a, "parent", r.require("areaCode")))));
        routes.put("ent/dict/dataDictionary/listDelivery", r -> Result.rows(store.list("deliveryModes")));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ------------------------------------------------------------------ invitations

    private Result searchInvites(Request r) {
        String mobile = r.str("beInviteMobile"), ent = r.str("enterpriseCode"), status = r.str("status");
        if (empty(mobile) && empty(ent)) {
            throw new Fail("缺少参数: beInviteMobile");
        }
        List<JsonObject> found = store.filter(INVITES, i -> (empty(mobile) || Store.is(i, "beInviteMobile", mobile))
                && (empty(ent) || Store.is(i, "enterpriseCode", ent))
                && (empty(status) || Store.is(i, "status", status)));
        Collections.reverse(found); // stored oldest first
        found.sort((a, b) -> String.valueOf(Store.str(b, "entryDateTime")).compareTo(String.valueOf(Store.str(a, "entryDateTime"))));
        return Result.page(found, r);
    }

    private Result processInvite(Request r) {
        String status = r.require("status");
        JsonObject inv = store.find(INVITES, "userInviteId", r.require("userInviteId"));
        JsonObject user = r.user();
        if (inv == null) {
            throw new Fail("邀请不存在");
        }
        if (!Store.is(inv, "beInviteMobile", Store.str(user, "mobile"))) {
            throw new Fail("这不是发给您的邀请");
        }
        if (!Store.is(inv, "status", "0")) {
            throw new Fail("该邀请已处理");
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new Fail("处理状态错误: " + status);
        }
        if ("1".equals(status) && empty(Store.str(inv, "targer"))) {
            String ent = Store.str(inv, "enterpriseCode");
            if (store.find(Store.ENTERPRISES, "enterpriseCode", ent) == null) {
                throw new Fail("邀请的企业不存在");
            }
            EnterpriseRoutes.addMember(store, ent, user, "clerk");
            if (empty(Store.str(user, "defaultEnterpriseCode"))) {
                user.addProperty("defaultEnterpriseCode", ent);
            }
        }
        inv.addProperty("status", status);
        inv.addProperty("beInviteUserId", Store.str(user, "plaUserId"));
        return Result.ok("1".equals(status) ? "已接受邀请" : "已拒绝邀请");
    }

    // ------------------------------------------------------------------ dashboard (server-api 5.3)

    private Result dashboard(Request r) {
        String ent = r.requireEnterpriseCode();
        String from = r.str("startBillDate"), to = r.str("endBillDate");
        JsonObject d = new JsonObject();
        d.addProperty("enterpriseCode", ent);
        Map<String, BigDecimal> cus = new HashMap<>(), ven = new HashMap<>();
        Sum sal = new Sum(), pur = new Sum();
        for (JsonObject s : posted("saleSlips", ent)) {
            boolean out = !Store.is(s, "transType", "SALI");
            sal.add(s, out, from, to);
            open(cus, s, out);
        }
        for (JsonObject s : posted("purchaseInSlips", ent)) {
            pur.add(s, true, from, to);
            open(ven, s, true);
        }
        for (JsonObject s : posted("purchaseOutSlips", ent)) {
            pur.add(s, false, from, to);
            open(ven, s, false);
        }
        d.add("timeSalBal", Store.num(sal.bal));
        d.addProperty("timeSalCount", sal.count);
        d.add("timeSalTotal", Store.num(sal.qty));
        d.add("timePurBal", Store.num(pur.bal));
        d.addProperty("timePurCount", pur.count);
        d.add("timePurTotal", Store.num(pur.qty));
        BigDecimal stockBal = BigDecimal.ZERO, stockQty = BigDecimal.ZERO;
        for (JsonObject s : store.ofEnterprise("stock", ent)) {
            BigDecimal q = Store.decOr0(s, "onhandQty");
            stockQty = stockQty.add(q);
            stockBal = stockBal.add(q.multiply(Store.decOr0(s, "onhandPrice")));
        }
        d.add("invStockBal", Store.num(stockBal.setScale(2, BigDecimal.ROUND_HALF_UP)));
        d.add("invStockQty", Store.num(stockQty));
        total(d, "accCus", cus);
        total(d, "accVen", ven);
        return Result.data(d);
    }

    private List<JsonObject> posted(String collection, String ent) {
        return store.filter(collection, s -> Store.is(s, "enterpriseCode", ent) && !empty(Store.str(s, "status"))
                && !Store.is(s, "status", "N"));
    }

    private static String day(JsonObject s) {
        String d = Store.str(s, "billDate");
        if (empty(d)) {
            d = Store.str(s, "entryDateTime");
        }
        return d == null ? "" : d.length() > 10 ? d.substring(0, 10) : d;
    }

    /** Adds a slip's open amount to its partner: outbound (SALO / purchase-in) raises it, a return lowers it. */
    private static void open(Map<String, BigDecimal> byPartner, JsonObject s, boolean raises) {
        BigDecimal amt = Store.decOr0(s, "totalAmt").subtract(Store.decOr0(s, "actualAmt"));
        byPartner.merge(String.valueOf(Store.str(s, "nodeOrgId")), raises ? amt : amt.negate(), BigDecimal::add);
    }

    private static void total(JsonObject d, String prefix, Map<String, BigDecimal> byPartner) {
        BigDecimal bal = BigDecimal.ZERO;
        int count = 0;
        for (BigDecimal b : byPartner.values()) {
            bal = bal.add(b);
            count += b.signum() != 0 ? 1 : 0;
        }
        d.add(prefix + "Bal", Store.num(bal));
        d.addProperty(prefix + "Count", count);
    }

    /** Amount (returns subtracted), count and quantity of the forward slips dated in [from, to]. */
    private static final class Sum {
        BigDecimal bal = BigDecimal.ZERO, qty = BigDecimal.ZERO;
        int count;

        void add(JsonObject s, boolean forward, String from, String to) {
            String day = day(s);
            if ((!empty(from) && day.compareTo(from) < 0) || (!empty(to) && day.compareTo(to) > 0)) {
                return;
            }
            BigDecimal amt = Store.decOr0(s, "totalAmt");
            bal = forward ? bal.add(amt) : bal.subtract(amt);
            if (forward) {
                count++;
                qty = qty.add(Store.decOr0(s, "ioQty"));
            }
        }
    }
}
