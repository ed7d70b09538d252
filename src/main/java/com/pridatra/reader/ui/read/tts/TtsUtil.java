/*
 * Wraps one speech synthesizer from the iFlytek cloud SDK so reader screens can speak text, pause,
 * resume and stop. The nested Holder builds the single instance lazily. play hands the current
 * listener to startSpeaking, so callers set it first. The Boolean isPlay has three states: null
 * when idle or stopped, true while speaking, false while paused. playOrPause picks its action from
 * that state.
 */
package com.pridatra.reader.ui.read.tts;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.pridatra.reader.application.PandaReaderApplication;

public class TtsUtil {

    private static final String TAG = TtsUtil.class.getSimpleName();
    /**
     * The synthesizer reports its init result here; a non-zero code is only logged and nothing
     * else reacts to it.
     */
    private static InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                Log.e(TAG, "初始化失败,错误码：" + code);
            }
        }
    };
    private String mEngineType = "cloud";
    private String voicer = "xiaoyan";
    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;
    private SpeechSynthesizer mTts;
    private SynthesizerListener mTtsListener;
    private Boolean isPlay;

    /**
     * Runs once, when Holder is first loaded; the speech utility is created before the
     * synthesizer, both from the application instance.
     */
    private TtsUtil() {
        SpeechUtility.createUtility(PandaReaderApplication.instance, "appid=" + "YOUR_IFLYTEK_APP_ID");
        mTts = SpeechSynthesizer.createSynthesizer(PandaReaderApplication.instance, mTtsInitListener);
    }

    public static TtsUtil getInstance() {
        return Holder.instance;
    }

    public void setSynthesizerListener(SynthesizerListener listener) {
        mTtsListener = listener;
    }

    public void unregisterListener() {
        mTtsListener = null;
    }

    /**
     * Returns whether speech is running after the call. Example: with isPlay null it starts
     * speaking and returns play's result; the next call pauses and returns false; the one after
     * resumes and returns true. The text is used only in the null state.
     */
    public boolean playOrPause(String text) {
        if (isPlay == null) {
            return play(text);
        } else if (isPlay) {
            pause();
            return false;
        } else {
            resume();
            return true;
        }
    }

    /**
     * 合成并播放
     *
     * @param text 播放文本
     */
    public boolean play(String text) {

        // Parameters are cleared and set again on every play.
        setParam();
        // 音频流将播放声音，并保存在SD卡上
        int code = mTts.startSpeaking(text, mTtsListener);
        // On failure isPlay is left unchanged, so an idle null state stays null.
        if (code != 0) {
            Log.e(TAG, "语音合成失败,错误码：" + code);
            return false;
        } else {
            setPlay(true);
            return true;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        mTts.pauseSpeaking();
        setPlay(false);
    }

    /**
     * 停止播放
     */
    public void stop() {
        mTts.stopSpeaking();
        // Back to null so the next playOrPause starts new speech instead of resuming.
        setPlay(null);
    }

    /**
     * 继续播放
     */
    public void resume() {
        mTts.resumeSpeaking();
        setPlay(true);
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicer);
            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            mTts.setParameter("voice_name", "");
        }

        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");

        // 设置合成音频保存路径
        mTts.setParameter("audio_format", "wav");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    public Boolean isPlay() {
        // Both idle (null) and paused (false) report false.
        return isPlay == null ? false : isPlay;
    }

    public void setPlay(Boolean play) {
        isPlay = play;
    }

    /**
     * Class loading makes construction lazy and runs it once, on the first getInstance call.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static TtsUtil instance = new TtsUtil();
    }
}
