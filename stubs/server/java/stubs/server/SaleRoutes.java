package stubs.server;

import java.util.Map;

/**
 * Sale slips, sale orders and stock lookups (server-api S1-S17, S19, S23-S25): inv/ware/sale/* (list, createout,
 * createin, query, save, delete, executesale, listBill), order/sale/salOrder/list|create|query|delete|save|execute,
 * inv/ware/stock/list, inv/item/invware/listdefault (S23 = W3), sal/vip/latePrice/*.
 */
public final class SaleRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
