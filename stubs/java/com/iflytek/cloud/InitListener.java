// Stand-in for iFlytek MSC's speech engine (com.iflytek.cloud); written from this project's callers.
package com.iflytek.cloud;

/**
 * Told when the synthesizer's engine is ready: code 0 on success, else an error code.
 */
public interface InitListener {
    void onInit(int code);
}
