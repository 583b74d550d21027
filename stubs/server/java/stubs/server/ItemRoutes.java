/*
 * Serves product-catalog endpoints over four store collections: item categories, units, products
 * and items, each record tagged with an enterprise code. Categories link to a parent through
 * parentItemTypeCode. Listing rebuilds that link as a nested tree, and subtree walks it to filter
 * items by a category and its sub-categories and to reject a parent that would make a loop. Saving
 * a product checks that its name is unique and its category exists, adds any units named in
 * multiUnitCode, and writes item rows that copy the product's identity and category fields.
 * addItem holds the given store's lock and uses a fresh instance to add one product with one item.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (see StubServer). Products (server-api I1-I31): categories, units, products with their items (SKUs), prices, enable/disable, a
 * product's units and specs (items/queryspec). Favourites and item sets are PurchaseRoutes'.
 * Collections, every record with its enterpriseCode:
 * <ul>
 * <li>"itemTypes" {itemTypeCode, itemTypeDesc, parentItemTypeCode, parentItemTypeDesc, categoryCode, categoryDesc,
 * isMarkupRate, isEnabled}; itemType/list answers them as a tree (children).</li>
 * <li>"itemUnits" {unitCode, unitDesc, isEnabled}.</li>
 * <li>"pitems" (products) {pitemId, pitemCode, pitemDesc, itemTypeCode, itemTypeDesc, unitCode, multiUnitCode,
 * specConversionRatio, specDesc2..5, specValue2..5 (values comma-joined), isEnabled Y/N}.</li>
 * <li>"items" (what orders sell and buy, as EntItemVo reads them) {itemId, itemCode, itemDesc, pitemId, pitemCode,
 * pitemDesc, itemTypeCode, itemTypeDesc, unitCode, unitDesc, conversionRatio, purPrice, salPrice (numbers),
 * specDesc2..5, specValue2..5, itemStatus U (on sale) / D, isEnabled Y/N}.</li>
 * </ul>
 * Other areas' tests make an item with {@link #addItem}.
 */
public final class ItemRoutes implements Routes {

    static final String TYPES = "itemTypes", UNITS = "itemUnits", PITEMS = "pitems", ITEMS = "items";
    private static final String[] ITEM_FIELDS = {"itemDesc", "itemTypeCode", "itemTypeDesc", "unitCode", "unitDesc",
            "conversionRatio", "purPrice", "salPrice", "itemStatus", "specDesc2", "specValue2", "specDesc3",
            "specValue3", "specDesc4", "specValue4", "specDesc5", "specValue5"};
    private static final String[] PITEM_FIELDS = {"pitemDesc", "itemTypeCode", "itemTypeDesc", "unitCode", "unitDesc",
            "multiUnitCode", "specUnitCode", "specConversionRatio", "specDesc2", "specValue2", "specDesc3",
            "specValue3", "specDesc4", "specValue4", "specDesc5", "specValue5", "remark"};

    private Store store;

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        this.store = store;
        routes.put("ent/item/itemType/list", r -> Result.rows(tree(r.requireEnterpriseCode(), null)));
        routes.put("ent/item/itemType/create", this::typeCreate);
        routes.put("ent/item/itemType/update", this::typeUpdate);
        routes.put("ent/item/itemType/delete", this::typeDelete);
        routes.put("ent/item/unit/list", r -> Result.rows(store.filter(UNITS, u -> own(u, r)
                && (!r.has("isEnabled") || Store.is(u, "isEnabled", r.str("isEnabled"))))));
        routes.put("ent/item/unit/createBatch", this::unitBatch);
        routes.put("ent/item/items/list", r -> list(r, false));
        routes.put("ent/item/items/vendoritemlist", r -> list(r, false));
        routes.put("ent/item/items/vendorOnsaleItems", r -> list(r, true));
        routes.put("ent/item/items/update", this::itemUpdate);
        routes.put("ent/item/items/isRepeat", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isRepeat", pitemByName(r.requireEnterpriseCode(), r.require("pitemDesc"), null) == null ? "N" : "Y");
            return Result.data(o);
        });
        routes.put("ent/item/process/create", this::create);
        routes.put("ent/item/pitem/queryWithItems", r -> Result.data(withItems(pitem(r))));
        routes.put("ent/item/process/updateWithItems", this::update);
        routes.put("ent/item/pitem/isable", this::isable);
        routes.put("ent/item/items/queryspec", r -> {
            JsonObject p = pitem(r), spec = new JsonObject(), out = new JsonObject();
            Store.patch(spec, p, "pitemId", "pitemCode", "enterpriseCode", "entryDateTime", "specDesc2", "specValue2",
                    "specDesc3", "specValue3", "specDesc4", "specValue4", "specDesc5", "specValue5");
            spec.addProperty("unitCode", Store.str(p, "multiUnitCode"));
            spec.addProperty("conversionRatio", Store.str(p, "specConversionRatio"));
            out.add("entPitemSpecVo", spec);
            out.add("entPitemVo", p);
            return Result.data(out);
        });
    }

    /** Adds a product with one item (no category, no spec) and returns the item's itemId. */
    public static String addItem(Store store, String enterpriseCode, String desc, String unit, String purPrice,
                                 String salPrice) {
        synchronized (store) {
            JsonObject p = new JsonObject();
            p.addProperty("enterpriseCode", enterpriseCode);
            p.addProperty("pitemDesc", desc);
            p.addProperty("unitCode", unit);
            p.addProperty("multiUnitCode", unit);
            JsonObject i = new JsonObject();
            i.addProperty("itemDesc", desc);
            i.addProperty("unitCode", unit);
            i.addProperty("unitDesc", unit);
            i.addProperty("conversionRatio", 1);
            i.addProperty("purPrice", new BigDecimal(purPrice));
            i.addProperty("salPrice", new BigDecimal(salPrice));
            i.addProperty("itemStatus", "U");
            ItemRoutes routes = new ItemRoutes();
            routes.store = store;
            routes.ensureUnits(enterpriseCode, Collections.singletonList(unit));
            return Store.str(routes.addItems(routes.newPitem(p, enterpriseCode), Collections.singletonList(i)).get(0), "itemId");
        }
    }

    private static boolean own(JsonObject o, Request r) {
        return Store.is(o, "enterpriseCode", r.requireEnterpriseCode());
    }

    // ------------------------------------------------------------------ categories

    private List<JsonObject> tree(String ent, String parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : store.ofEnterprise(TYPES, ent)) {
            String p = Store.str(t, "parentItemTypeCode");
            if (parent == null ? p == null || p.isEmpty() : parent.equals(p)) {
                JsonObject c = Store.copy(t);
                List<JsonObject> kids = tree(ent, Store.str(t, "itemTypeCode"));
                c.add("children", Store.array(kids));
                c.addProperty("isHasChildren", !kids.isEmpty());
                out.add(c);
            }
        }
        return out;
    }

    /** The type's code and the codes of all its descendants. */
    private Set<String> subtree(String ent, String code) {
        Set<String> out = new HashSet<String>(Collections.singleton(code));
        for (JsonObject k : store.filter(TYPES, t -> Store.is(t, "enterpriseCode", ent) && Store.is(t, "parentItemTypeCode", code))) {
            out.addAll(subtree(ent, Store.str(k, "itemTypeCode")));
        }
        return out;
    }

    private JsonObject type(String ent, String code) {
        JsonObject t = store.find(TYPES, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "itemTypeCode", code));
        if (t == null) {
            throw new Fail("分类不存在");
        }
        return t;
    }

    /** Sets parent and name after checking them: the parent exists and is not the type itself or below it. */
    private void placeType(Request r, JsonObject t, String ent) {
        String name = r.require("itemTypeDesc");
        String parent = r.has("parentItemTypeCode") ? r.str("parentItemTypeCode") : null;
        String code = Store.str(t, "itemTypeCode");
        if (parent != null) {
            JsonObject p = type(ent, parent);
            if (code != null && subtree(ent, code).contains(parent)) {
                throw new Fail("上级分类不能是自己或自己的下级");
            }
            t.addProperty("parentItemTypeDesc", Store.str(p, "itemTypeDesc"));
        } else {
            t.remove("parentItemTypeDesc");
        }
        if (store.find(TYPES, o -> o != t && Store.is(o, "enterpriseCode", ent) && Store.is(o, "itemTypeDesc", name)
                && (parent == null ? !o.has("parentItemTypeCode") : Store.is(o, "parentItemTypeCode", parent))) != null) {
            throw new Fail("分类名称已存在");
        }
        t.addProperty("itemTypeDesc", name);
        if (parent == null) {
            t.remove("parentItemTypeCode");
        } else {
            t.addProperty("parentItemTypeCode", parent);
        }
        t.addProperty("categoryDesc", r.str("categoryDesc", ""));
        t.addProperty("isMarkupRate", r.str("isMarkupRate", "N"));
        t.addProperty("isEnabled", "Y");
    }

    private Result typeCreate(Request r) {
        String ent = r.requireEnterpriseCode();
        JsonObject t = new JsonObject();
        t.addProperty("enterpriseCode", ent);
        placeType(r, t, ent);
        String code = store.newId("T", TYPES, "itemTypeCode");
        t.addProperty("itemTypeCode", code);
        t.addProperty("categoryCode", code);
        store.add(TYPES, t);
        return Result.ok("分类添加成功");
    }

    private Result typeUpdate(Request r) {
        String ent = r.requireEnterpriseCode();
        JsonObject t = type(ent, r.require("itemTypeCode"));
        placeType(r, t, ent);
        for (String k : new String[]{PITEMS, ITEMS}) {
            for (JsonObject o : store.filter(k, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "itemTypeCode", Store.str(t, "itemTypeCode")))) {
                o.addProperty("itemTypeDesc", Store.str(t, "itemTypeDesc"));
            }
        }
        return Result.ok("保存成功");
    }

    private Result typeDelete(Request r) {
        String ent = r.requireEnterpriseCode();
        String code = Store.str(type(ent, r.require("itemTypeCode")), "itemTypeCode");
        if (store.find(TYPES, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "parentItemTypeCode", code)) != null) {
            throw new Fail("该分类下还有子分类，不能删除");
        }
        if (store.find(PITEMS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "itemTypeCode", code)) != null) {
            throw new Fail("该分类下还有商品，不能删除");
        }
        store.removeIf(TYPES, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "itemTypeCode", code));
        return Result.ok("删除成功");
    }

    // ------------------------------------------------------------------ units

    private Result unitBatch(Request r) {
        String ent = r.requireEnterpriseCode();
        List<String> codes = new ArrayList<String>();
        for (JsonObject u : r.list("entItemUnitList")) {
            String code = Store.str(u, "unitCode");
            if (code == null || code.trim().isEmpty()) {
                throw new Fail("单位名称不能为空");
            }
            codes.add(code.trim());
        }
        ensureUnits(ent, codes);
        return Result.ok("单位添加成功");
    }

    private void ensureUnits(String ent, List<String> codes) {
        for (String code : codes) {
            if (store.find(UNITS, u -> Store.is(u, "enterpriseCode", ent) && Store.is(u, "unitCode", code)) == null) {
                JsonObject u = new JsonObject();
                u.addProperty("enterpriseCode", ent);
                u.addProperty("unitCode", code);
                u.addProperty("unitDesc", code);
                u.addProperty("isEnabled", "Y");
                store.add(UNITS, u);
            }
        }
    }

    // ------------------------------------------------------------------ products and items

    /** Items of the enterprise, newest first: category (with its sub-categories), isEnabled, search, paged. */
    private Result list(Request r, boolean onSale) {
        // the vendor lists name the supplier's enterprise as refEnt (the buyer's own is the session's)
        String ent = r.has("refEnt") ? r.str("refEnt") : r.requireEnterpriseCode();
        Set<String> types = r.has("itemTypeCode") ? subtree(ent, r.str("itemTypeCode")) : null;
        String q = r.search();
        List<JsonObject> out = store.filter(ITEMS, i -> Store.is(i, "enterpriseCode", ent)
                && (types == null || types.contains(Store.str(i, "itemTypeCode")))
                && (!r.has("isEnabled") || Store.is(i, "isEnabled", r.str("isEnabled")))
                && (!onSale || Store.is(i, "isEnabled", "Y") && Store.is(i, "itemStatus", "U"))
                && Store.matches(i, q, "itemDesc", "itemCode", "pitemCode", "specValue2", "specValue3", "specValue4", "specValue5"));
        Collections.reverse(out);
        return Result.page(out, r);
    }

    private JsonObject item(String ent, String itemId) {
        JsonObject i = store.find(ITEMS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "itemId", itemId));
        if (i == null) {
            throw new Fail("商品不存在");
        }
        return i;
    }

    private static void checkPrices(JsonObject o) {
        for (String k : new String[]{"purPrice", "salPrice"}) {
            BigDecimal d = Store.dec(o, k);
            if (d != null && d.signum() < 0) {
                throw new Fail("价格不能为负数");
            }
        }
    }

    private Result itemUpdate(Request r) {
        JsonObject i = item(r.requireEnterpriseCode(), r.require("itemId"));
        checkPrices(r.json());
        Store.patch(i, r.json(), "purPrice", "salPrice", "itemStatus");
        return Result.ok("修改成功");
    }

    private JsonObject pitemByName(String ent, String name, String exceptId) {
        return store.find(PITEMS, p -> Store.is(p, "enterpriseCode", ent) && Store.is(p, "pitemDesc", name.trim())
                && !Store.is(p, "pitemId", exceptId));
    }

    private JsonObject pitem(Request r) {
        String ent = r.requireEnterpriseCode(), id = r.require("pitemId");
        JsonObject p = store.find(PITEMS, o -> Store.is(o, "enterpriseCode", ent) && Store.is(o, "pitemId", id));
        if (p == null) {
            throw new Fail("商品不存在");
        }
        return p;
    }

    private JsonObject withItems(JsonObject p) {
        JsonObject out = Store.copy(p);
        out.addProperty("conversionRatio", Store.str(p, "specConversionRatio"));
        out.add("itemList", Store.array(store.filter(ITEMS, i -> Store.is(i, "pitemId", Store.str(p, "pitemId")))));
        return out;
    }

    /** Checks name, type and items of a product being saved; the type's name is taken from the stored type. */
    private void checkProduct(Request r, String ent, String exceptId) {
        String name = r.require("pitemDesc");
        if (pitemByName(ent, name, exceptId) != null) {
            throw new Fail("商品名称已存在");
        }
        type(ent, r.require("itemTypeCode"));
        for (JsonObject d : r.list("entItemDetail")) {
            checkPrices(d);
            if (!d.has("unitCode")) {
                throw new Fail("子商品缺少单位");
            }
        }
    }

    private JsonObject newPitem(JsonObject body, String ent) {
        JsonObject p = new JsonObject();
        p.addProperty("enterpriseCode", ent);
        Store.patch(p, body, PITEM_FIELDS);
        String id = store.newId("P", PITEMS, "pitemId");
        p.addProperty("pitemId", id);
        p.addProperty("pitemCode", id);
        p.addProperty("isEnabled", "Y");
        p.addProperty("entryDateTime", Store.now());
        return store.add(PITEMS, p);
    }

    private List<JsonObject> addItems(JsonObject p, List<JsonObject> details) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject d : details) {
            JsonObject i = new JsonObject();
            for (String k : new String[]{"enterpriseCode", "pitemId", "pitemCode", "pitemDesc", "itemTypeCode", "itemTypeDesc", "isEnabled"}) {
                if (p.has(k)) {
                    i.add(k, p.get(k));
                }
            }
            Store.patch(i, d, ITEM_FIELDS);
            String id = store.newId("I", ITEMS, "itemId");
            i.addProperty("itemId", id);
            i.addProperty("itemCode", id);
            i.addProperty("entryDateTime", Store.now());
            out.add(store.add(ITEMS, i));
        }
        return out;
    }

    private Result create(Request r) {
        String ent = r.requireEnterpriseCode();
        checkProduct(r, ent, null);
        if (r.list("entItemDetail").isEmpty()) {
            throw new Fail("没有子商品");
        }
        JsonObject p = newPitem(r.json(), ent);
        p.addProperty("itemTypeDesc", Store.str(type(ent, Store.str(p, "itemTypeCode")), "itemTypeDesc"));
        addUnitsOf(ent, p);
        addItems(p, r.list("entItemDetail"));
        return Result.data(withItems(p));
    }

    private void addUnitsOf(String ent, JsonObject p) {
        String units = Store.str(p, "multiUnitCode");
        if (units != null && !units.isEmpty()) {
            List<String> codes = new ArrayList<String>();
            Collections.addAll(codes, units.split(","));
            ensureUnits(ent, codes);
        }
    }

    /** Saves the product's fields; detail rows with an itemId update that item, the others are new items. */
    private Result update(Request r) {
        String ent = r.requireEnterpriseCode();
        JsonObject p = pitem(r);
        checkProduct(r, ent, Store.str(p, "pitemId"));
        Store.patch(p, r.json(), PITEM_FIELDS);
        p.addProperty("itemTypeDesc", Store.str(type(ent, Store.str(p, "itemTypeCode")), "itemTypeDesc"));
        addUnitsOf(ent, p);
        List<JsonObject> fresh = new ArrayList<JsonObject>();
        for (JsonObject d : r.list("entItemDetail")) {
            String id = Store.str(d, "itemId");
            if (id == null || id.isEmpty()) {
                fresh.add(d);
            } else {
                JsonObject i = item(ent, id);
                Store.patch(i, d, ITEM_FIELDS);
                Store.patch(i, p, "pitemDesc", "itemTypeCode", "itemTypeDesc");
            }
        }
        addItems(p, fresh);
        return Result.data(withItems(p));
    }

    private Result isable(Request r) {
        String flag = r.require("isEnabled");
        if (!"Y".equals(flag) && !"N".equals(flag)) {
            throw new Fail("启用标识只能是Y或N");
        }
        JsonObject p = pitem(r);
        p.addProperty("isEnabled", flag);
        for (JsonObject i : store.filter(ITEMS, i -> Store.is(i, "pitemId", Store.str(p, "pitemId")))) {
            i.addProperty("isEnabled", flag);
        }
        return Result.ok("Y".equals(flag) ? "商品已启用" : "商品已停用");
    }
}
