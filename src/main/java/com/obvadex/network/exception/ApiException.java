package com.obvadex.network.exception;

/**
 * A failed request: the server's own code and msg from the reply envelope, or one of the codes
 * below when no envelope could be read.
 */
public class ApiException extends Exception {
    /** The server could not be reached or the connection broke. */
    public static final int NETWORK_ERROR = 1002;
    /** The reply was not the envelope, or its data did not fit the expected bean. */
    public static final int PARSE_ERROR = 1001;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
