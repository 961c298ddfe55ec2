// Stand-in for Tencent COS's CosXmlClientException: a failure on the client side (I/O, bad input, cancel, pause).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public static final int IO_ERROR = 10001;
    public static final int INVALID_ARGUMENT = 10002;
    public static final int USER_CANCELLED = 20001;
    public static final int USER_PAUSED = 20002;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
