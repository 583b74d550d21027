package stubs.server;

import java.util.Map;

/**
 * Member invitations seen from the account and message screens (server-api E17-E19):
 * ent/invite/user/search (by beInviteMobile and/or enterpriseCode, status), ent/invite/user/process (accept "1" adds the
 * membership and a missing default enterprise; refuse "2"), ent/invite/user/send (member invite, empty targer).
 */
public final class AccountRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, Store store) {
        // not written yet: these paths answer XZJ-404 until then
    }
}
