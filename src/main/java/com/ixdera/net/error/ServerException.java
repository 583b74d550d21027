/*
 * Runtime exception for an error the server reports, carrying its numeric code and its message.
 */
package com.ixdera.net.error;

/**
 * 服务器返回的错误
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
