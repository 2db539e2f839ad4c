// Stand-in for iFlytek MSC (com.iflytek.cloud), a closed speech-recognition SDK and cloud service.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech was heard before the front silence ran out. */
    public static final int MSP_ERROR_NO_DATA = 10118;
}
