// Stand-in for iFlytek MSC's speech engine (com.iflytek.cloud); written from this project's callers.
package com.iflytek.cloud;

/**
 * Why speaking ended early: the engine's error code.
 */
public class SpeechError extends Exception {
    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
    }
}
