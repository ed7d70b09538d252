// Stand-in for iFlytek MSC's speech engine (com.iflytek.cloud); written from this project's callers.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Told, on the main thread, how speaking a text goes. Positions are character offsets in the
 * text; onCompleted gets null when the whole text was spoken.
 */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
