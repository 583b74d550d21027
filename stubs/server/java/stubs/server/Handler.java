package stubs.server;

/**
 * Part of the backend stand-in (see StubServer). One endpoint of the stand-in backend. It gets the parsed request and returns the envelope to send (null = plain
 * success). It may also throw {@link Fail} for a business failure; any other exception becomes an XZJ-500 answer.
 * A handler needs a live session unless it is wrapped with {@link #open(Handler)}: the server answers XZJ-1008 for a
 * missing, unknown or stale token before the handler runs, so {@link Request#user()} is never null inside it.
 */
public interface Handler {

    Result handle(Request req) throws Exception;

    /** True (the default) when the endpoint may only be called with a live session token. */
    default boolean needsSession() {
        return true;
    }

    /** Marks a handler as public: it runs without a session (login, register, SMS, version check...). */
    static Handler open(final Handler handler) {
        return new Handler() {
            @Override
            public Result handle(Request req) throws Exception {
                return handler.handle(req);
            }

            @Override
            public boolean needsSession() {
                return false;
            }
        };
    }
}
