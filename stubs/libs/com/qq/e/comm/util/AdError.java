/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e.*), which no public registry serves. It never
 * shows an ad: every request ends in its "no ad" callback. Only the members this app calls.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int code, String msg) {
        this.errorCode = code;
        this.errorMsg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
