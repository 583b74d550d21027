package stubs.server;

import java.util.Map;

/**
 * Customers, suppliers, binding and customer levels (server-api E27-E31, E37-E58, E60, S2, S18-S22/I8-I11):
 * ent/enterprise/vendor/* (incl. queryCusType), ent/enterprise/preVendor/*, ent/enterprise/inviteCusVen/* and the unused
 * InviteCusVen/* twins, sOpenApi/thirdparty/access/queryByEnt, sal/vip/level/list|create|update|delete.
 */
public final class PartnerRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
