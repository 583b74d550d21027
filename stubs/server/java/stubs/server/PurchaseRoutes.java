package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). Purchase orders (要货, server-api P1-P15), the buyer's favourites and the suppliers' item sets:
 * order/purchase/purOrder/list|create|save|delete|execute|confirm, order/purchase/purOrderPro/query|create|execute|
 * executeWithSalOrders|saveLocation, ent/item/items/queryItemsByIds|favoriteItemList|favoriteItemAdd|
 * favoriteItemDelete|favoriteItemUpdate, ent/item/set/list|query, order/sale/salOrder/mergeSalOrderToPurOrderDetail
 * and order/sale/salOrder/invalid.
 * <p>
 * Collections, every record with its enterpriseCode:
 * <ul>
 * <li>"purchaseOrders" keyed by billNo: PurOrderVo {billNo, enterpriseCode (buyer), status N (saved) / M (sent to a
 * platform supplier) / D (shipped, set by SaleRoutes) / P (received or finished), cusType "Z" (online, refEnt =
 * supplier enterpriseCode) or "" (off-platform), nodeOrgId/Code/Desc (supplier partner), billDate, arrivalDate,
 * remark, deliveryMode/Code, deliveryAddress, billQty, billAmt, totalAmt, actualAmt, conQty, cusSalOrders,
 * detailList [PurOrderDetailVo {seqNo, refItemId (supplier's itemId), itemCode, itemDesc, pitemId, unitCode,
 * unitDesc, qty, price, amt, conQty, specValues, remark}]}. Executing an online order adds the supplier's sale order
 * ("saleOrders", status M, cusType of the supplier's record of the buyer, refEnt = buyer, refEntBillNo); confirming receipt adds the buyer's purchase-in
 * slip ({@link InRoutes#newInSlip}).</li>
 * <li>"favorites" {enterpriseCode, refEnt, itemId, pitemId, itemAlias}.</li>
 * <li>"itemSets" keyed by setId: EntItemSetVo {enterpriseCode (the supplier), setId, setName, qty, salPrice,
 * setStatus U, remark, detailList [EntItemVo {itemId, itemDesc, qty, salPrice, unitCode, unitDesc}]}; no screen
 * creates them. The seed itemSets.json names a set's supplier by its enterpriseDesc and its lines by itemDesc and qty;
 * an enterprise of that name that has all those items gets its own copy of the set when it lists its sets.</li>
 * <li>"billLocations" {enterpriseCode, refEnt, purOrderBillNo, deviceId, latitude, longitude, address,
 * entryDateTime}.</li>
 * </ul>
 */
public final class PurchaseRoutes implements Routes {

    public static final String ORDERS = "purchaseOrders", FAVORITES = "favorites", SETS = "itemSets",
            LOCATIONS = "billLocations";
    private static final String[] HEAD = {"nodeOrgId", "nodeOrgCode", "nodeOrgDesc", "refEnt", "billDate",
            "arrivalDate", "remark", "deliveryMode", "deliveryModeCode", "deliveryAddress", "distributor",
            "distributorDesc", "actualAmt", "totalAmt"};

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        store.seedInto(SETS, "itemSets.json");
        routes.put("order/purchase/purOrder/list", this::list);
        routes.put("order/purchase/purOrderPro/query", r -> Result.data(order(r)));
        routes.put("order/purchase/purOrderPro/create", r -> create(r, "Z"));
        routes.put("order/purchase/purOrder/create", r -> create(r, ""));
        routes.put("order/purchase/purOrder/save", this::save);
        routes.put("order/purchase/purOrder/delete", r -> {
            store.list(ORDERS).remove(open(order(r)));
            return Result.ok("要货单已删除");
        });
        routes.put("order/purchase/purOrderPro/execute", r -> {
            send(open(order(r)));
            return Result.ok("要货单已执行");
        });
        routes.put("order/purchase/purOrder/execute", r -> {
            JsonObject o = open(order(r));
            o.addProperty("status", "P");
            return Result.ok("要货单已完结");
        });
        routes.put("order/purchase/purOrder/confirm", this::confirm);
        routes.put("order/purchase/purOrderPro/executeWithSalOrders", this::executeWithSalOrders);
        routes.put("order/purchase/purOrderPro/saveLocation", r -> {
            JsonObject l = Store.patch(new JsonObject(), r.json(), "refEnt", "purOrderBillNo", "deviceId",
                    "latitude", "longitude", "address");
            l.addProperty("enterpriseCode", r.requireEnterpriseCode());
            l.addProperty("entryDateTime", Store.now());
            store.add(LOCATIONS, l);
            return Result.ok();
        });
        routes.put("ent/item/items/queryItemsByIds", this::itemsByIds);
        routes.put("order/sale/salOrder/mergeSalOrderToPurOrderDetail", this::merge);
        routes.put("order/sale/salOrder/invalid", r -> {
            JsonObject so = saleOrder(r.requireEnterpriseCode(), r.require("billNo"));
            if (!Store.is(so, "status", "M")) {
                throw new Fail("该订单不能作废");
            }
            so.addProperty("status", "I");
            return Result.ok("订单已作废");
        });
        routes.put("ent/item/items/favoriteItemList", this::favorites);
        routes.put("ent/item/items/favoriteItemAdd", r -> {
            if (favorite(r) != null) {
                throw new Fail("该商品已收藏");
            }
            JsonObject f = Store.patch(new JsonObject(), r.json(), "refEnt", "itemId", "pitemId");
            f.addProperty("enterpriseCode", r.requireEnterpriseCode());
            store.add(FAVORITES, f);
            return Result.ok("已收藏");
        });
        routes.put("ent/item/items/favoriteItemDelete", r -> {
            store.list(FAVORITES).remove(favorite(r));
            return Result.ok("已取消收藏");
        });
        routes.put("ent/item/items/favoriteItemUpdate", r -> {
            JsonObject f = favorite(r);
            if (f == null) {
                throw new Fail("该商品未收藏");
            }
            f.addProperty("itemAlias", r.str("itemAlias", ""));
            return Result.ok("别名已保存");
        });
        routes.put("ent/item/set/list", r -> {
            String ent = r.requireEnterpriseCode();
            seededSets(ent);
            return Result.page(store.filter(SETS, s -> Store.is(s, "enterpriseCode", ent)
                    && (!r.has("setStatus") || Store.is(s, "setStatus", r.str("setStatus")))
                    && Store.matches(s, r.search(), "setName")), r);
        });
        routes.put("ent/item/set/query", r -> {
            JsonObject s = store.find(SETS, "setId", r.require("setId"));
            if (s == null) {
                throw new Fail("套餐不存在");
            }
            return Result.data(s);
        });
    }

    // ------------------------------------------------------------------ orders

    private Result list(Request r) {
        String ent = r.requireEnterpriseCode();
        List<JsonObject> out = store.filter(ORDERS, o -> Store.is(o, "enterpriseCode", ent)
                && (!r.has("status") || Store.is(o, "status", r.str("status")))
                && Store.matches(o, r.search(), "billNo", "nodeOrgDesc", "remark"));
        Collections.reverse(out);
        return Result.page(out, r);
    }

    private JsonObject order(Request r) {
        String ent = r.requireEnterpriseCode(), billNo = r.require("billNo");
        JsonObject o = store.find(ORDERS, x -> Store.is(x, "enterpriseCode", ent) && Store.is(x, "billNo", billNo));
        if (o == null) {
            throw new Fail("要货单不存在");
        }
        return o;
    }

    private static JsonObject open(JsonObject o) {
        if (!Store.is(o, "status", "N")) {
            throw new Fail("单据已执行");
        }
        return o;
    }

    /** Copies the header and lines of the request into the order and computes its amounts. */
    private void fill(JsonObject o, Request r) {
        Store.patch(o, r.json(), HEAD);
        List<JsonObject> lines = r.list("detailList");
        if (lines.isEmpty()) {
            throw new Fail("要货单没有商品");
        }
        JsonArray detail = new JsonArray();
        BigDecimal qty = BigDecimal.ZERO, amt = BigDecimal.ZERO;
        int seq = 1;
        for (JsonObject in : lines) {
            JsonObject l = Store.copy(in);
            BigDecimal q = Store.decOr0(in, "qty").setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
            BigDecimal p = Store.decOr0(in, "price");
            JsonObject item = store.find(ItemRoutes.ITEMS, "itemId", Store.str(in, "refItemId"));
            if (item != null) {
                Store.patch(l, item, "itemCode", "pitemId", "pitemCode", "unitCode", "unitDesc");
            }
            l.addProperty("seqNo", seq++);
            l.add("qty", Store.num(q));
            l.add("amt", Store.num(q.multiply(p).setScale(2, RoundingMode.HALF_UP)));
            l.add("conQty", Store.num(BigDecimal.ZERO));
            detail.add(l);
            qty = qty.add(q);
            amt = amt.add(q.multiply(p));
        }
        amt = amt.setScale(2, RoundingMode.HALF_UP);
        o.add("detailList", detail);
        o.add("billQty", Store.num(qty));
        o.add("billAmt", Store.num(amt));
        o.add("totalAmt", Store.num(amt));
        if (Store.dec(o, "actualAmt") == null) {
            o.add("actualAmt", Store.num(amt));
        }
        o.add("conQty", Store.num(BigDecimal.ZERO));
    }

    private Result create(Request r, String cusType) {
        JsonObject o = new JsonObject();
        o.addProperty("enterpriseCode", r.requireEnterpriseCode());
        o.addProperty("billNo", store.billNo("PO"));
        o.addProperty("status", "N");
        o.addProperty("cusType", cusType);
        o.addProperty("billDate", Store.today());
        o.addProperty("entryDateTime", Store.now());
        fill(o, r);
        if ("Z".equals(cusType) && Store.str(o, "refEnt") == null) {
            throw new Fail("该供应商不支持网上下单");
        }
        store.add(ORDERS, o);
        return Result.data(o);
    }

    private Result save(Request r) {
        JsonObject o = open(order(r));
        fill(o, r);
        return Result.data(o);
    }

    /** Online order: status M, and the supplier (refEnt) gets it as a customer order. */
    private void send(JsonObject po) {
        String buyer = Store.str(po, "enterpriseCode"), supplier = Store.str(po, "refEnt");
        if (!"Z".equals(Store.str(po, "cusType")) || supplier == null) {
            throw new Fail("该要货单不是网上订单");
        }
        po.addProperty("status", "M");
        JsonObject so = new JsonObject();
        so.addProperty("enterpriseCode", supplier);
        so.addProperty("billNo", store.billNo("SO"));
        so.addProperty("status", "M");
        so.addProperty("refEnt", buyer);
        so.addProperty("refEntBillNo", Store.str(po, "billNo"));
        so.addProperty("billDate", Store.today());
        so.addProperty("entryDateTime", Store.now());
        Store.patch(so, po, "arrivalDate", "remark", "deliveryMode", "deliveryModeCode", "deliveryAddress",
                "billQty", "billAmt", "totalAmt");
        so.add("discount", Store.num(new BigDecimal(100)));
        so.add("discountAmt", Store.num(BigDecimal.ZERO));
        so.add("actualAmt", Store.num(BigDecimal.ZERO));
        JsonObject cus = customer(supplier, buyer);
        // the supplier's own record of the buyer says what kind of customer it is, so the order ships
        so.addProperty("cusType", Store.str(cus, "cusType"));
        so.addProperty("nodeOrgId", Store.str(cus, "orgId"));
        so.addProperty("nodeOrgCode", Store.str(cus, "orgCode"));
        so.addProperty("nodeOrgDesc", Store.str(cus, "orgDesc"));
        JsonObject ware = store.find(EnterpriseRoutes.WAREHOUSES, w -> Store.is(w, "enterpriseCode", supplier)
                && Store.is(w, "isDefaulTout", "Y"));
        if (ware != null) {
            Store.patch(so, ware, "wareId", "wareCode", "wareDesc");
        }
        JsonArray lines = new JsonArray();
        for (JsonObject l : lines(po)) {
            JsonObject d = Store.patch(new JsonObject(), l, "seqNo", "itemCode", "itemDesc", "unitCode", "unitDesc",
                    "qty", "price", "amt", "remark");
            d.addProperty("itemId", Store.str(l, "refItemId"));
            d.add("conQty", l.get("qty"));
            JsonObject item = store.find(ItemRoutes.ITEMS, "itemId", Store.str(l, "refItemId"));
            d.add("purPrice", Store.num(Store.dec(item, "purPrice")));
            lines.add(d);
        }
        so.add("detailList", lines);
        store.add(SaleRoutes.ORDERS, so);
    }

    /** The supplier's customer record for the buyer enterprise, made when missing. */
    private JsonObject customer(String supplier, String buyer) {
        JsonObject c = store.find(PartnerRoutes.PARTNERS, p -> Store.is(p, "enterpriseCode", supplier) && Store.is(p, "refEnt", buyer));
        if (c == null) {
            JsonObject ent = store.find(Store.ENTERPRISES, "enterpriseCode", buyer);
            c = store.find(PartnerRoutes.PARTNERS, "orgId", PartnerRoutes.addPartner(store, supplier, "C",
                    ent == null ? buyer : Store.str(ent, "enterpriseDesc"), buyer));
            c.addProperty("cusType", "L");
        }
        return c;
    }

    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (o.has("detailList") && o.get("detailList").isJsonArray()) {
            o.getAsJsonArray("detailList").forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /**
     * Receipt of a shipped order: status P, conQty = qty, and the buyer's purchase-in slip, its lines in stock and its
     * amount owed to the supplier.
     */
    private Result confirm(Request r) {
        JsonObject po = order(r);
        if (!Store.is(po, "status", "D")) {
            throw new Fail("供应商尚未发货，不能确认收货");
        }
        po.addProperty("status", "P");
        po.add("conQty", po.get("billQty"));
        String ent = Store.str(po, "enterpriseCode");
        List<JsonObject> in = new ArrayList<JsonObject>();
        for (JsonObject l : lines(po)) {
            l.add("conQty", l.get("qty"));
            // the buyer stocks its own item of the same name when it has one, else the supplier's item
            JsonObject own = store.find(ItemRoutes.ITEMS, i -> Store.is(i, "enterpriseCode", ent)
                    && Store.is(i, "itemDesc", Store.str(l, "itemDesc")));
            JsonObject line = Store.patch(new JsonObject(), l, "itemCode", "itemDesc", "unitCode", "unitDesc", "remark");
            line.addProperty("itemId", own != null ? Store.str(own, "itemId") : Store.str(l, "refItemId"));
            line.add("ioQty", l.get("qty"));
            line.add("ioPrice", l.get("price"));
            in.add(line);
        }
        JsonObject slip = InRoutes.newInSlip(store, ent, po, Store.str(po, "billNo"), in);
        slip.addProperty("entryUserId", r.userId());
        slip.addProperty("entryUserDesc", Store.str(r.user(), "plaUserDesc"));
        return Result.ok("已确认收货");
    }

    /** A just created online order sent with the sale orders it merges (marked D). */
    private Result executeWithSalOrders(Request r) {
        JsonObject po = open(order(r));
        String ent = Store.str(po, "enterpriseCode");
        List<JsonObject> merged = new ArrayList<JsonObject>();
        for (String no : r.require("cusSalOrders").split(",")) {
            JsonObject so = saleOrder(ent, no.trim());
            if (!Store.is(so, "status", "M")) {
                throw new Fail("订单" + no + "不能合并");
            }
            merged.add(so);
        }
        send(po);
        po.addProperty("cusSalOrders", r.str("cusSalOrders"));
        for (JsonObject so : merged) {
            so.addProperty("status", "D");
            so.addProperty("purOrderBillNo", Store.str(po, "billNo"));
        }
        return Result.ok("要货单执行成功");
    }

    private JsonObject saleOrder(String ent, String billNo) {
        JsonObject so = store.find(SaleRoutes.ORDERS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "billNo", billNo));
        if (so == null) {
            throw new Fail("订单不存在: " + billNo);
        }
        return so;
    }

    /**
     * The lines of the own sale orders summed per item, each mapped to the upstream supplier's (refEnt) item of the
     * same code or name, priced at that item's sale price.
     */
    private Result merge(Request r) {
        String ent = r.requireEnterpriseCode(), supplier = r.str("refEnt");
        Map<String, JsonObject> byItem = new LinkedHashMap<String, JsonObject>();
        for (String no : r.require("billNos").split(",")) {
            for (JsonObject l : lines(saleOrder(ent, no.trim()))) {
                JsonObject own = store.find(ItemRoutes.ITEMS, "itemId", Store.str(l, "itemId"));
                String desc = Store.str(l, "itemDesc"), code = own == null ? null : Store.str(own, "itemCode");
                JsonObject up = store.find(ItemRoutes.ITEMS, i -> Store.is(i, "enterpriseCode", supplier)
                        && (code != null && Store.is(i, "itemCode", code) || Store.is(i, "itemDesc", desc)));
                JsonObject src = up != null ? up : own != null ? own : l;
                String key = Store.str(src, "itemId");
                JsonObject e = byItem.get(key);
                if (e == null) {
                    e = Store.copy(src);
                    e.add("ioQty", Store.num(BigDecimal.ZERO));
                    e.add("ioPrice", Store.num(Store.decOr0(src, up != null || own != null ? "salPrice" : "price")));
                    e.add("salPrice", e.get("ioPrice"));
                    byItem.put(key, e);
                }
                e.add("ioQty", Store.num(Store.decOr0(e, "ioQty").add(Store.decOr0(l, "qty"))));
            }
        }
        return Result.rows(new ArrayList<JsonObject>(byItem.values()));
    }

    /**
     * Gives the enterprise its copy of each seeded set (no enterpriseCode) that names it by enterpriseDesc, once it
     * has an item of each line's itemDesc; the lines become those items with the set's qty.
     */
    private void seededSets(String ent) {
        String name = Store.str(store.find(Store.ENTERPRISES, "enterpriseCode", ent), "enterpriseDesc");
        for (JsonObject t : store.filter(SETS, t -> Store.str(t, "enterpriseCode") == null && name != null
                && Store.is(t, "enterpriseDesc", name) && store.find(SETS, s -> Store.is(s, "enterpriseCode", ent)
                && Store.is(s, "setName", Store.str(t, "setName"))) == null)) {
            JsonArray detail = new JsonArray();
            for (JsonObject l : lines(t)) {
                JsonObject item = store.find(ItemRoutes.ITEMS, i -> Store.is(i, "enterpriseCode", ent)
                        && Store.is(i, "itemDesc", Store.str(l, "itemDesc")));
                if (item != null) {
                    JsonObject d = Store.copy(item);
                    d.add("qty", l.get("qty"));
                    detail.add(d);
                }
            }
            if (detail.size() == lines(t).size()) {
                JsonObject s = Store.copy(t);
                s.addProperty("enterpriseCode", ent);
                s.addProperty("setId", store.newId("SET", SETS, "setId"));
                s.add("detailList", detail);
                store.add(SETS, s);
            }
        }
    }

    // ------------------------------------------------------------------ items, favourites

    /** {"itemIds":"a,b"} -> the items among them still enabled and on sale, with their current prices. */
    private Result itemsByIds(Request r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : r.str("itemIds", "").split(",")) {
            JsonObject i = store.find(ItemRoutes.ITEMS, "itemId", id.trim());
            if (i != null && !Store.is(i, "isEnabled", "N") && !Store.is(i, "itemStatus", "D")) {
                out.add(i);
            }
        }
        return Result.rows(out);
    }

    private JsonObject favorite(Request r) {
        String ent = r.requireEnterpriseCode(), refEnt = r.str("refEnt"), itemId = r.require("itemId");
        return store.find(FAVORITES, f -> Store.is(f, "enterpriseCode", ent) && Store.is(f, "refEnt", refEnt)
                && Store.is(f, "itemId", itemId));
    }

    /** The favourite items of the enterprise for one supplier, as EntItemVo with itemAlias. */
    private Result favorites(Request r) {
        String ent = r.requireEnterpriseCode(), refEnt = r.str("refEnt"), q = r.search();
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject f : store.filter(FAVORITES, f -> Store.is(f, "enterpriseCode", ent) && Store.is(f, "refEnt", refEnt))) {
            JsonObject i = store.find(ItemRoutes.ITEMS, "itemId", Store.str(f, "itemId"));
            if (i != null && !Store.is(i, "isEnabled", "N")) {
                JsonObject o = Store.copy(i);
                o.addProperty("itemAlias", Store.str(f, "itemAlias"));
                if (Store.matches(o, q, "itemDesc", "itemAlias", "itemCode")) {
                    out.add(o);
                }
            }
        }
        return Result.page(out, r);
    }
}
