/*
 * Checked exception pairing a cause with a numeric code and a separate public message.
 */
package com.ixdera.net.error;

public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
