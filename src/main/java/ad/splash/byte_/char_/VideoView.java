/*
 * Plays a video from a path or URI string into a SurfaceView that it creates lazily as its bottom
 * child. openVideo defers when the surface is not yet valid: it sets openPending, and
 * surfaceCreated calls openVideo again. Each successful open releases any earlier player and
 * builds a new MediaPlayer that prepares asynchronously. Internal listeners update currentState
 * and then forward to the caller's listeners, which should be set before openVideo. Destroying the
 * surface releases the player.
 */
package ad.splash.byte_.char_;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

public class VideoView extends RelativeLayout implements SurfaceHolder.Callback {

    public static final String TAG;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_SEEKING = 6;
    public static final int STATE_COMPLETED = 7;

    static {
        TAG = VideoView.class.getSimpleName();
    }

    /**
     * Non-null only between a successful open and release.
     */
    public MediaPlayer mediaPlayer = null;
    public Context context;
    /**
     * Holds one of the STATE_ constants. This code assigns ERROR, IDLE, PREPARING, PREPARED and
     * COMPLETED.
     */
    public int currentState;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public String videoPath;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    /**
     * Set when openVideo had to wait for the surface, so surfaceCreated knows to retry.
     */
    private boolean openPending;

    public VideoView(Context context) {
        super(context);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    private void initSurfaceView() {
        if (surfaceView == null) {
            // The surface is created once and reused. Index 0 keeps it beneath any other children,
            // filling the view.
            surfaceView = new SurfaceView(context);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setKeepScreenOn(true);
            surfaceHolder.addCallback(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            addView(surfaceView, 0, params);
        }
    }

    public void openVideo() {
        initSurfaceView();
        // A null or empty path makes openVideo do nothing.
        if (!TextUtils.isEmpty(videoPath)) {
            if (surfaceHolder == null || !surfaceHolder.getSurface().isValid()) {
                openPending = true;
                // The surface is made visible so that it gets created and triggers surfaceCreated.
                surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                surfaceView.setVisibility(View.VISIBLE);
            } else {
                openPending = false;
                // Any previous player is released first, so only one MediaPlayer exists at a time.
                release();
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(internalPreparedListener);
                    mediaPlayer.setOnCompletionListener(internalCompletionListener);
                    mediaPlayer.setOnErrorListener(internalErrorListener);
                    mediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(videoPath));
                    mediaPlayer.setDisplay(surfaceHolder);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    // Preparation completes on the internal prepared listener, which moves the
                    // state to PREPARED.
                    mediaPlayer.prepareAsync();
                    currentState = STATE_PREPARING;
                } catch (Exception e) {
                    currentState = STATE_ERROR;
                    // Setup failures go through the same error path as player errors, so callers
                    // see one error callback in both cases.
                    internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            // reset before release stops any playback. The state returns to IDLE only when a
            // player existed.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
        }
    }

    /**
     * With both sizes exact, the view takes them as given after measuring its children.
     */
    @Override
    public void onMeasure(int widthMS, int heightMS) {
        int measureWidth = MeasureSpec.getSize(widthMS);
        int measureWidthMode = MeasureSpec.getMode(widthMS);
        int measureHeight = MeasureSpec.getSize(heightMS);
        int measureHeightMode = MeasureSpec.getMode(heightMS);
        if (measureWidthMode == MeasureSpec.EXACTLY && measureHeightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMS, heightMS);
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            super.onMeasure(widthMS, heightMS);
        }
    }

    public int getCurrentPosition() {
        int currentPosition = 0;
        // Position is read only once the player has prepared, and 0 is returned otherwise.
        if (isInPlaybackState()) {
            currentPosition = mediaPlayer.getCurrentPosition();
        }
        return currentPosition;
    }

    public boolean isInPlaybackState() {
        // True for any state except ERROR, IDLE and PREPARING, so PREPARED and COMPLETED count as
        // playback states.
        return (mediaPlayer != null
                && currentState != STATE_ERROR
                && currentState != STATE_IDLE
                && currentState != STATE_PREPARING);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // openVideo clears openPending when it proceeds, so this retry happens once per deferred
        // open.
        if (openPending) {
            openVideo();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player loses its display with the surface. Because openPending stays false, a new
        // surface does not reopen the video by itself.
        release();
    }

    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            currentState = STATE_PREPARED;

            if (onPreparedListener != null) {
                // The field mediaPlayer, not the callback argument, is passed on, and it refers to
                // the same player.
                onPreparedListener.onPrepared(mediaPlayer);
            }
        }
    };

    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            currentState = STATE_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
        }
    };

    public MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e(TAG, "Error: " + what + "," + extra);
            currentState = STATE_ERROR;

            if (onErrorListener != null) {
                if (onErrorListener.onError(mediaPlayer, what, extra)) {
                    return true;
                }
            }
            // true is returned whatever the caller's listener answers. Per MediaPlayer's contract,
            // returning true stops onCompletion from also firing after an error.
            return true;
        }
    };
}
