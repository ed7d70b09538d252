/*
 * Reacts to speech synthesizer callbacks for the reading page. It shows a toast when speech
 * starts, pauses or resumes. When a passage finishes without error, it turns the PageWidget to the
 * next page and then calls an OnPagePositionListener. The page is held only weakly, and the
 * buffer, progress and event callbacks do nothing.
 */
package com.pridatra.reader.ui.read.view;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.pridatra.reader.util.ToastUtils;

import java.lang.ref.WeakReference;

public class InsideSynthesizerListener implements SynthesizerListener {

    private WeakReference<PageWidget> pageWidgetWeakReference;

    private OnPagePositionListener onPagePositionListener;

    public InsideSynthesizerListener(PageWidget pageWidget) {
        pageWidgetWeakReference = new WeakReference<>(pageWidget);
    }

    //开始说话
    @Override
    public void onSpeakBegin() {
        ToastUtils.showToast("开始语音播放");
    }

    //缓冲数据
    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    //暂停说话
    @Override
    public void onSpeakPaused() {
        ToastUtils.showToast("暂停语音播放");
    }

    //继续说话
    @Override
    public void onSpeakResumed() {
        ToastUtils.showToast("继续语音播放");
    }

    //说话进度
    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    //播放完成
    @Override
    public void onCompleted(SpeechError speechError) {
        // An error ends speech with no page turn and no position callback.
        if (speechError == null) {
            // The page may already be collected; then only the position callback runs.
            PageWidget pageWidget = pageWidgetWeakReference.get();
            if (pageWidget != null) {
                pageWidget.turnNext();
            }
            // Runs after turnNext; with no listener set, a toast is shown instead.
            if (onPagePositionListener != null) {
                onPagePositionListener.setPosition();
            } else {
                ToastUtils.showToast("please creat init OnPagePositionListener object");
            }
        }
    }

    //事件
    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    public void setOnPagePositionListener(OnPagePositionListener onPagePositionListener) {
        this.onPagePositionListener = onPagePositionListener;
    }

    public interface OnPagePositionListener {
        void setPosition();
    }

}
