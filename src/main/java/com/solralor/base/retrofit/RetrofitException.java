/*
 * Runtime exception that carries a message and a cause, with ErrorKind naming network, HTTP,
 * unexpected and API error categories.
 */
package com.solralor.base.retrofit;

public class RetrofitException extends RuntimeException {
    public static final int DEFAULT_CODE = 0;

    public RetrofitException(String error, Throwable cause) {
        super(error, cause);
    }

    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED,
        API_ERROR
    }
}
