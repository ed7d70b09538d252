/*
 * Plays one video URI on a SurfaceView through a MediaPlayer and exposes the MediaController
 * control methods. A player is built only when both a URI (from setVideoURI) and a surface (from
 * surfaceCreated) exist, so openVideo runs from both places and returns early until both are set.
 * openVideo prepares asynchronously, and playback then starts from onPrepared or from
 * surfaceChanged, whichever sees the surface match the video size. currentState tracks what the
 * player is doing, while targetState records what callers asked for, so start, pause and seek
 * calls made before preparation take effect later. Destroying the surface stores the position in
 * savedPosition and releases the player.
 */
package ad.splash.byte_.char_;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController.MediaPlayerControl;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class VideoPlayerView extends SurfaceView
        implements MediaPlayerControl {


    public static final String TAG = "VideoView";
    public Uri videoUri;
    /**
     * Cached length in milliseconds, or -1 while unknown; openVideo resets it and getDuration
     * fills it.
     */
    public int duration;
    public SurfaceHolder surfaceHolder = null;
    public MediaPlayer mediaPlayer = null;
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * These three flags stay false until onPrepared sets them all to true.
     */
    public boolean pausable;
    public boolean seekForwardAllowed;
    public boolean seekBackwardAllowed;
    /**
     * currentState is the player's actual state and targetState is the state callers requested;
     * the two differ while preparing or while the surface is not ready.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;

    /**
     * Both steps are 15 seconds; the resulting position is clamped by seekTo.
     */
    public static final int REWIND_MS = 15000;

    public static final int FAST_FORWARD_MS = 15000;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_PLAYBACK_DONE = 6;
    public static final int STATE_RELEASED = 7;
    public int seekWhenReady; // recording the seek position while preparing
    public int bufferPercentage;
    public int savedPosition = 0;
    /**
     * While suspended or locked is true, start() leaves the player alone but still records the
     * request in targetState.
     */
    public boolean ready = true;
    public boolean suspended = false;
    public boolean locked = false;
    /**
     * videoSizeListener就是onVideoSizeChanged()会在第一次播放的时候和videoSize发生改变的时候被调用
     */
    public OnVideoSizeChangedListener videoSizeListener = new OnVideoSizeChangedListener() {
        // Only records the reported size; resizing the surface to fit the video is left to
        // onPrepared.
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                String msg = "onVideoSizeChanged setFixedSize:w:" + videoWidth + ",h:" + videoHeight;
            }
        }
    };
    /**
     * 默认的准备好的侦听器
     */
    public OnPreparedListener preparedListener = new OnPreparedListener() {
        // The state is set to prepared before the caller's listener runs, so the listener already
        // sees isInPlaybackState() as true and can seek or start.
        public void onPrepared(MediaPlayer mp) {
            currentState = STATE_PREPARED;
            // Get the capabilities of the player for this stream
            pausable = seekForwardAllowed = seekBackwardAllowed = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mediaPlayer);
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            int seekToMsec = seekWhenReady; // seekWhenReady may be changed after seekTo() call
            if (seekToMsec != 0) {
                seekTo(seekToMsec);
            }
            //调用start()方法播放视频
            if (videoWidth != 0 && videoHeight != 0) {

                String msg = "onPrepared setFixedSize:w:" + videoWidth + ",h:" + videoHeight;
                getHolder().setFixedSize(videoWidth, videoHeight);
                if (surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                    if (targetState == STATE_PLAYING) {

                        start();

                    }
                }
            } else {
                // A stream with no video size starts right away if playing was requested, because
                // no surface resize will follow.
                if (targetState == STATE_PLAYING) {
                    start();
                }
            }
        }
    };
    public OnCompletionListener completionListener = new OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            // The completed state is immediately replaced by STATE_PLAYBACK_DONE, and targetState
            // is no longer STATE_PLAYING, so a later surfaceChanged does not restart playback.
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            currentState = STATE_PLAYBACK_DONE;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
        }
    };
    public OnErrorListener errorListener = new OnErrorListener() {
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {


            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, framework_err, impl_err);
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };
    public OnCompletionListener onCompletionListener;
    /**
     * 缓存时的百分比信息
     */
    public OnBufferingUpdateListener bufferingListener = new OnBufferingUpdateListener() {

        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }
    };
    public OnErrorListener onErrorListener;
    public OnPreparedListener onPreparedListener;
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // Second place where playback can start: it runs only when playing was requested and the
        // surface already matches the video size. A pending seekWhenReady is applied before the
        // start.
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            surfaceWidth = w;
            surfaceHeight = h;
            boolean isValidState = (targetState == STATE_PLAYING);
            boolean hasValidSize = (videoWidth == w && videoHeight == h);

            // A player that exists but is still preparing is allowed here, because start() itself
            // only records the request until the player is ready.
            if (VideoPlayerView.this.mediaPlayer != null && isValidState && hasValidSize) {
                if (VideoPlayerView.this.seekWhenReady != 0) {
                    seekTo(VideoPlayerView.this.seekWhenReady);

                }
                start();


            }
        }

        // If no URI is set yet, openVideo returns early, and a later setVideoURI opens the video.
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            // if we already got info, try to prepare now
            openVideo();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            // The position must be read before release, because release clears the player and
            // getCurrentPosition would then return 0.
            savedPosition = getCurrentPosition();
            // Passing true clears targetState, so the player does not start again on its own.
            release(true);
        }
    };
    /**
     * Used to send the music-pause broadcast and to resolve the data source in openVideo.
     */
    public Context context;

    public VideoPlayerView(Context context) {
        super(context);
        this.context = context;
        initVideoView();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();
    }

    /**
     * Returns true in every state except paused, including idle, error and finished.
     */
    public boolean isNotPaused() {

        return currentState != STATE_PAUSED;
    }

    @Override
    public int getAudioSessionId() {
        // Always reports 0, whatever player is active.
        return 0;
    }

    @Override
    public boolean canPause() {

        return pausable;
    }

    public boolean canSeekBackward() {

        return seekBackwardAllowed;
    }

    public boolean canSeekForward() {

        return seekForwardAllowed;
    }

    @Override
    public int getBufferPercentage() {
        // Returns 0 when there is no player; otherwise returns the last percentage from the
        // buffering listener, which openVideo resets to 0.
        if (this.mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    public int getCurrentPosition() {

        // Returns 0 while idle, preparing, in error or without a player.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {

        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    /**
     * The duration is read from the player once and then cached. Outside a playback state the
     * cache is set to -1, so it is read again next time.
     */
    public int getDuration() {

        if (isInPlaybackState()) {
            if (duration <= 0) {
                duration = mediaPlayer.getDuration();
            }
            return duration;
        }
        duration = -1;
        return duration;
    }

    @Override
    public boolean isPlaying() {

        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With two exact specs the view takes exactly the given size; any other mode falls back to
        // the default SurfaceView measurement.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The surface buffer follows the view size until onPrepared pins it to the video size.
        getHolder().setFixedSize(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void pause() {

        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public void seekTo(int miniSecond) {

        // Targets below one second are raised to 1000 ms; for example, rewinding from 10000 ms
        // asks for -5000 and seeks to 1000.
        if (miniSecond < 1000) {
            miniSecond = 1000;
        }
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(miniSecond);
            seekWhenReady = 0;
            savedPosition = 0;
        } else {
            seekWhenReady = miniSecond;
            savedPosition = 0;
        }
    }

    public void setVideoPath(String path) {

        setVideoURI(Uri.parse(path));
    }

    /**
     * Resets any pending seek, then opens the video. Nothing plays if no surface exists yet.
     */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        seekWhenReady = 0;

        openVideo();
        requestLayout();
        invalidate();
    }

    @Override
    public void start() {
        // The player is started only when it is ready and not suspended or locked; the request is
        // always recorded so a later preparation or surface change can honour it.
        if (!suspended && !locked && isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    private void initVideoView() {

        videoWidth = 0;
        videoHeight = 0;
        // Registering the surface callback is what links surface creation and destruction to
        // opening and releasing the player.
        getHolder().addCallback(surfaceCallback);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Focus is requested so that key events reach this view.
        requestFocus();
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    private void openVideo() {
        if (videoUri == null) {
            return; // not ready for playback just yet, will try again later
        }
        // Without a surface yet, the view is made visible so that a surface gets created;
        // surfaceCreated then calls openVideo again.
        if (surfaceHolder == null) {
            getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            setVisibility(SurfaceView.VISIBLE);
        } else {
            // Tell the music playback service to pause
            Intent i = new Intent("com.android.music.musicservicecommand");
            i.putExtra("command", "pause");

            context.sendBroadcast(i);

            // Passing false keeps targetState, so a start requested before the video opened still
            // applies once the new player is prepared.
            release(false);
            try {

                mediaPlayer = new MediaPlayer();

                mediaPlayer.setOnPreparedListener(preparedListener);

                mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);

                duration = -1;
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
                bufferPercentage = 0;
                //设置播放的视频源

                mediaPlayer.setDataSource(context, videoUri);
                mediaPlayer.setDisplay(surfaceHolder);

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // Preparation finishes asynchronously in preparedListener; until then
                // isInPlaybackState() is false.
                mediaPlayer.prepareAsync();
                currentState = STATE_PREPARING;
            } catch (Exception ex) {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                // The internal error listener is called directly, so the state is set to error and
                // the caller's error listener is notified, as it would be for a player error.
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                String msg = "Unable to open content: " + videoUri;
            }
        }
    }

    public void rewind() {

        // Goes back 15 seconds; seekTo clamps the result to at least 1000 ms.
        seekTo(getCurrentPosition() - REWIND_MS);
    }

    public void fastForward() {

        seekTo(getCurrentPosition() + FAST_FORWARD_MS);
    }

    public boolean isInPlaybackState() {
        // True only when a player exists and is prepared, playing, paused or finished.
        return (mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING);
    }

    /**
     * Releases the player; optionally also resets the target state.
     */
    public void release(boolean cleartargetstate) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
        }
    }
}
