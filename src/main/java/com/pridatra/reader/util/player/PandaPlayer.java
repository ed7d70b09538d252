/*
 * Wraps one Android MediaPlayer for audio. start(context, path) resets it and prepares the source
 * asynchronously, and the player's callbacks then drive playback. onPrepared begins playing,
 * reports the duration to the IPlayer view, runs the doOnPlay hook and applies any pending seek.
 * Buffering percentages go to the view's secondary progress, and completion asks the view for the
 * next item unless an error was flagged. The isPrepared flag gates pause, resume, seeking and the
 * position queries, so they do nothing or return zero until preparation finishes. clear() releases
 * the MediaPlayer and sets it to null.
 */
package com.pridatra.reader.util.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.dalsaria.xfunc.func.XFunc0;
import com.pridatra.reader.ui.play.PlayContract;
import com.pridatra.reader.util.scheduler.AdSchedulers;
import com.pridatra.reader.util.thread.PandaThreads;

public class PandaPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = PandaPlayer.class.getSimpleName();

    /**
     * Created once in the constructor with this object registered as all four listeners; only
     * clear() sets it to null.
     */
    private MediaPlayer mediaPlayer;

    private boolean isBufferingUpdateEnd;
    /**
     * True from onPrepared until the next reset in start. The reset clears it first, so the gated
     * methods ignore the player while a new source is preparing.
     */
    private boolean isPrepared;
    /**
     * Pending start offset in milliseconds, applied by onPrepared once playback begins and then
     * cleared; null means play from the beginning.
     */
    private Integer pross = null;

    private Context context;

    private PlayContract.IPlayer iPlayer;

    private PlayContract.IPlayListener iPlayerListener;
    private XFunc0 doOnPlay;
    private String currentPath;

    private int preparedNumber = 0;
    /**
     * Set by onError and cleared by onPrepared.
     */
    private boolean isOnError;

    public PandaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Once a 100 percent update arrives, later updates for this source are ignored until
        // onPrepared clears the flag. For example, updates of 40, 100, 100 forward only 40 and the
        // first 100.
        if (!isBufferingUpdateEnd) {
            if (percent == 100) {
                isBufferingUpdateEnd = true;
            }
            iPlayer.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        if (iPlayer != null) {
            iPlayer.setMax(mediaPlayer.getDuration());
        }
        isBufferingUpdateEnd = false;
        isOnError = false;
        mediaPlayer.start();
        if (doOnPlay != null) {
            doOnPlay.call();
        }
        // The seek comes after start(), so the stored offset jumps playback forward. For example,
        // start(ctx, path, 30000) begins at zero and then seeks to 30 seconds.
        if (pross != null) {
            mediaPlayer.seekTo(pross);
            pross = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e(TAG, "onCompletion");
        // After an error, completion does not advance to the next item until the next prepare
        // clears isOnError.
        if (!isOnError) {
            iPlayer.playNext();
        }
    }

    private void start(final String path) {

        AdSchedulers.from(PandaThreads.EXECUTOR_DB).call(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    isPrepared = false;
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepareAsync();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the context and path, then stop and reset return the MediaPlayer to the idle state
     * that setDataSource requires. Any exception thrown here is printed and swallowed, which
     * leaves isPrepared false and starts no preparation.
     */
    public void start(Context context, String path) {
        this.context = context;
        Log.d("yhzhao", "9");
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isPrepared = false;
            currentPath = path;
            Uri uri = Uri.parse(path);
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses and rewinds to 0 instead of calling MediaPlayer.stop, so the prepared source stays
     * usable and start() resumes from the beginning.
     */
    public void stop() {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    /**
     * The offset is stored before delegating, so onPrepared can seek once playback starts; a null
     * pross plays from the start.
     */
    public void start(Context context, String path, Integer pross) {
        this.pross = pross;
        start(context, path);
    }

    /**
     * 清除多媒体文件
     */
    public void clear() {
        // After release, every method that checks for a null player does nothing or returns its
        // default value.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (isPrepared && mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 恢复播放
     */
    public void start() {
        if (isPrepared && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 获取当前进度
     */
    public int getCurrentPosition() {
        // Returns 0 before preparation or after clear(), the same value as a real position at the
        // very start.
        int dur = 0;
        if (isPrepared && mediaPlayer != null) {
            dur = mediaPlayer.getCurrentPosition();
        }
        return dur;
    }

    /**
     * 获取总进度
     */
    public int getDuration() {
        int dur = 0;
        if (isPrepared && mediaPlayer != null) {
            dur = mediaPlayer.getDuration();
        }
        return dur;
    }

    /**
     * 播放到指定位置
     */
    public void seekTo(int time) {
        if (isPrepared && mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        if (isPrepared && mediaPlayer != null) {
            isPlaying = mediaPlayer.isPlaying();
        }
        return isPlaying;
    }

    /**
     * Unlike seekTo, this notifies the listener with onPreparedStart(0) before seeking, and only
     * when the player is prepared.
     */
    public void setSeekTo(int msec) {

        if (mediaPlayer != null && isPrepared) {
            if (iPlayerListener != null) {
                iPlayerListener.onPreparedStart(0);
            }
            mediaPlayer.seekTo(msec);
        }
    }

    public void setiPlayerListener(PlayContract.IPlayListener iPlayerListener) {
        this.iPlayerListener = iPlayerListener;
    }

    public void setIPlayer(PlayContract.IPlayer player) {
        this.iPlayer = player;
    }

    public PlayContract.IPlayer getiPlayer() {
        return iPlayer;
    }

    public void setDoOnPlay(XFunc0 doOnPlay) {
        this.doOnPlay = doOnPlay;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call
     * onCompletion, which then sees isOnError and does not advance.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onerror : " + what + "-->extra ：" + extra);
        isOnError = true;
        preparedNumber = 0;
        return false;
    }
}
