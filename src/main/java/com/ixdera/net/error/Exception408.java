/*
 * Message-only checked exception; ExceptionEngine has no branch for it, so it maps to UNKNOWN.
 */
package com.ixdera.net.error;

public class Exception408 extends Exception {
    public Exception408(String error){
        super(error);
    }
}
