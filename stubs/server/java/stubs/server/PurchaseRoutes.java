package stubs.server;

import java.util.Map;

/**
 * Purchase orders (要货单), online and offline (server-api P1-P15, flow 5.4): order/purchase/purOrder/*
 * (list, query, save, delete, execute, confirm, create), order/purchase/purOrderPro/* (query, create, execute,
 * executeWithSalOrders, saveLocation), order/sale/salOrder/mergeSalOrderToPurOrderDetail and order/sale/salOrder/invalid.
 */
public final class PurchaseRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
