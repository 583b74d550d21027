package stubs.server;

import java.util.Map;

/**
 * Purchase-in and purchase-return slips (server-api P16-P25): inv/in/purchase/list|create|query|purchasestock,
 * inv/ware/purchaseout/list|create|query|createstock, inv/ware/invitem/update, and inv/ware/invitem/delete (P21 = W11:
 * deletes an N-status slip whichever collection holds it, other-in/out slips included).
 */
public final class InRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
