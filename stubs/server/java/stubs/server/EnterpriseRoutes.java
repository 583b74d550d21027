package stubs.server;

import java.util.Map;

/**
 * Enterprises and their staff set-up (server-api E1-E14, E20-E26, E32-E36): ent/enterprise/enterprises/*, ent/auth/user/*,
 * ent/auth/role/list, ent/enterprise/org/*, ent/enterprise/distributor/*, inv/item/invware/list|create|update|delete (warehouses),
 * ent/deliveryAddress/*. Keeps Store.ENTERPRISES and Store.MEMBERS {enterpriseCode, userId} (user/update reads them).
 */
public final class EnterpriseRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
