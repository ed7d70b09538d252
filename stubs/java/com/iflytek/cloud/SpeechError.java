// Stand-in for iFlytek MSC's speech engine (com.iflytek.cloud); written from this project's callers.
package com.iflytek.cloud;

/**
 * Why speaking ended early: the engine's error code.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
