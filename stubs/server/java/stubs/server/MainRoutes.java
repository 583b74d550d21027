package stubs.server;

import java.util.Map;

/**
 * Home screen and reference data (server-api R1, E15-E16, E59/S3, O1): inv/report/business/querybytime (IndexData
 * dashboard, server-api 5.3), sys/area/sysarea/listParent and listChildren (area tree), ent/dict/dataDictionary/listDelivery
 * (delivery modes, no body) and oper/businessDictionary/list (customer sources KHLX/KH).
 */
public final class MainRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
