package stubs.server;

/**
 * Part of the backend stand-in (see StubServer). Thrown by a handler (or by the {@link Request} / {@link Store} helpers) to answer with a failure envelope:
 * status -1, this returnCode and this returnMsg (which the app shows as a toast).
 */
public class Fail extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** Generic business failure. The app branches on no code but XZJ-1008, XZJ-7007 and XZJ-7077. */
    public static final String GENERIC = "XZJ-9999";

    private final String code;

    public Fail(String message) {
        this(GENERIC, message);
    }

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }

    public String code() {
        return code;
    }
}
