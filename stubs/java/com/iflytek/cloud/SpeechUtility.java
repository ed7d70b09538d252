// Stand-in for iFlytek MSC's speech engine (com.iflytek.cloud): a plain stand-in, speech goes to Android's TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

/**
 * The engine's setup. The stand-in needs no account: it only logs the parameters (the app id).
 */
public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        Log.i("SpeechUtility", "created with " + params);
        return new SpeechUtility();
    }
}
