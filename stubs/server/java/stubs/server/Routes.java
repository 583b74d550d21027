package stubs.server;

import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). One area of the backend (login, enterprise, items, sales...). {@link StubServer} calls {@link #register} on each area
 * of its fixed list at start. An area puts its handlers under the app's Retrofit paths, as written in the app's *Api
 * interfaces (a leading "/" is ignored, e.g. {@code routes.put("user/pwdLogin", Handler.open(this::pwdLogin))}); a
 * path registered twice stops the server from starting. It may also load its seed files there with
 * {@link Store#seedInto(String, String)}.
 */
public interface Routes {

    void register(Map<String, Handler> routes, Store store);
}
