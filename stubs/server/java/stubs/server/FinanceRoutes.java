package stubs.server;

import java.util.Map;

/**
 * Receipts and payments (日出入, server-api F1-F6): ent/enterprise/rdstype/list|create|update (income and
 * expense types, seeded XS/CG/XT/CT), inv/account/accountrds/create (adds to a slip's actualAmt when refBillNo is set),
 * inv/account/accountrds/list and listforrans (open slips of a partner).
 */
public final class FinanceRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
