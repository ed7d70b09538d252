// Stand-in for iFlytek MSC's speech engine (com.iflytek.cloud): a plain stand-in that hands the text to Android's TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;

/**
 * Speaks a text through Android's TextToSpeech and reports begin, progress, pause, resume and
 * completion to the SynthesizerListener on the main thread. TextToSpeech cannot pause: a pause
 * stops it and a resume speaks the rest of the text from the last reported position. Parameters
 * taken: speed, pitch (0-100, 50 is normal), volume (0-100) and stream_type.
 */
public class SpeechSynthesizer {
    private final TextToSpeech tts;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private String text = "";
    /** where the current utterance begins in text */
    private int offset;
    /** where speaking stands in text: a resume starts here */
    private int position;
    /** the utterance whose reports count; null while nothing is spoken */
    private String utteranceId;
    private int utterances;
    private boolean paused;
    /** whether onSpeakBegin was told for the current text */
    private boolean begun;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        // TextToSpeech.SUCCESS is 0, as the engine's success code.
        tts = new TextToSpeech(context, status -> {
            if (null != initListener) {
                initListener.onInit(status);
            }
        });
        tts.setOnUtteranceProgressListener(new Progress());
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        return new SpeechSynthesizer(context, initListener);
    }

    /**
     * Key "params" with a null value clears all parameters.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && null == value) {
            parameters.clear();
        } else if (null == value) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * @return 0 when speaking started, else TextToSpeech's error code
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        this.text = null == text ? "" : text;
        this.listener = listener;
        paused = false;
        begun = false;
        return speakFrom(0);
    }

    public void pauseSpeaking() {
        if (null != utteranceId) {
            utteranceId = null;
            paused = true;
            tts.stop();
            report(() -> listener.onSpeakPaused());
        }
    }

    public void resumeSpeaking() {
        if (paused) {
            paused = false;
            speakFrom(position);
            report(() -> listener.onSpeakResumed());
        }
    }

    public void stopSpeaking() {
        utteranceId = null;
        paused = false;
        tts.stop();
    }

    private int speakFrom(int start) {
        offset = start;
        position = start;
        tts.setSpeechRate(number("speed", 50) / 50f);
        tts.setPitch(number("pitch", 50) / 50f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number("volume", 100) / 100f);
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, (int) number("stream_type", AudioManager.STREAM_MUSIC));
        String id = "utterance-" + (++utterances);
        int code = tts.speak(text.substring(start), TextToSpeech.QUEUE_FLUSH, params, id);
        utteranceId = TextToSpeech.SUCCESS == code ? id : null;
        return code;
    }

    private float number(String key, float def) {
        String value = parameters.get(key);
        return null == value ? def : Float.parseFloat(value);
    }

    private void report(Runnable report) {
        main.post(() -> {
            if (null != listener) {
                report.run();
            }
        });
    }

    /**
     * TextToSpeech reports on its own thread (on the main one under Robolectric); each report is
     * handed to the main thread and counts only for the utterance being spoken.
     */
    private class Progress extends UtteranceProgressListener {
        @Override
        public void onStart(String id) {
            main.post(() -> {
                if (id.equals(utteranceId) && !begun && null != listener) {
                    begun = true;
                    listener.onSpeakBegin();
                }
            });
        }

        @Override
        public void onRangeStart(String id, int start, int end, int frame) {
            main.post(() -> {
                if (id.equals(utteranceId)) {
                    position = offset + start;
                    if (null != listener && text.length() > 0) {
                        listener.onSpeakProgress((offset + end) * 100 / text.length(), offset + start, offset + end);
                    }
                }
            });
        }

        @Override
        public void onDone(String id) {
            main.post(() -> {
                if (id.equals(utteranceId)) {
                    utteranceId = null;
                    position = text.length();
                    if (null != listener) {
                        listener.onSpeakProgress(100, text.length(), text.length());
                        listener.onCompleted(null);
                    }
                }
            });
        }

        @Override
        public void onError(String id, int errorCode) {
            main.post(() -> {
                if (id.equals(utteranceId)) {
                    utteranceId = null;
                    if (null != listener) {
                        listener.onCompleted(new SpeechError(errorCode));
                    }
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onError(String id) {
            onError(id, TextToSpeech.ERROR);
        }
    }
}
