package stubs.server;

import java.util.Map;

/**
 * Other in and other out slips (其他入库/出库, server-api W1-W12 but W3 and W11, which live in SaleRoutes and
 * InRoutes): inv/ware/initem/list|query|create|save|insertStock and
 * inv/ware/itemout/list|query|create|save|createStock.
 */
public final class OtherWareRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
