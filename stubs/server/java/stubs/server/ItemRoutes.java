package stubs.server;

import java.util.Map;

/**
 * Products, SKUs, types, units, sets and favourites (server-api I1-I31, P10): every ent/item/* path, e.g.
 * ent/item/items/list|vendoritemlist|vendorOnsaleItems|update|isRepeat|queryspec|favoriteItem*|queryItemsByIds,
 * ent/item/pitem/*, ent/item/process/*, ent/item/itemType/*, ent/item/unit/*, ent/item/set/*.
 */
public final class ItemRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
