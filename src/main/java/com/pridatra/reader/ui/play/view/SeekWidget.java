/*
 * Shows playback progress for a list of audio chapters as a focusable seek bar with elapsed and
 * total time labels, and drives a PandaPlayer through the PlayContract.IPlayer calls. start checks
 * the network, the index and an .mp3 address, then hands the address to the player and registers
 * this widget with it. Once setMax is called with the duration, a one-second ticker copies the
 * player position into the bar and the labels. Dragging the bar pauses those updates and seeks on
 * release. playNext and playLast move currentPlayIndex through the appended chapter list, and
 * close releases the player and stops the ticker.
 */
package com.pridatra.reader.ui.play.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsaria.xfunc.func.XFunc0;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XLinearLayout;
import com.pridatra.reader.ui.play.PlayContract;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.ToastUtils;
import com.pridatra.reader.util.YouMengHelper;
import com.pridatra.reader.util.player.PandaPlayer;
import com.zalratec.provider.dal.db.model.ChapterItem;

import java.util.ArrayList;
import java.util.List;

public class SeekWidget extends XLinearLayout implements PlayContract.IPlayer {

    private static final String TAG = SeekWidget.class.getSimpleName();

    private PandaSeekBar mSeekBar;
    private Context mContext;
    private TextView currentText, totalText;
    /**
     * Bound to the looper of the thread that constructs the view; it runs the progress ticker
     * posted in setMax.
     */
    private Handler handler = new Handler();
    private List<ChapterItem> chapterList = new ArrayList<>();
    private int currentPlayIndex;
    private PandaPlayer pandaPlayer;
    private PlayContract.IPlayListener iPlayListener;

    /**
     * Whether the 90% play-through analytics event has already been sent for the current item;
     * setMax clears it so each prepared item can report once.
     */
    private boolean record;

    public SeekWidget(Context context) {
        super(context);
    }

    public SeekWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    /**
     * Optional hook run at the start of every playNext, before the index moves or the end-of-list
     * branch runs.
     */
    private XFunc0 doOnPlayNext;

    public void setDoOnPlayNext(XFunc0 doOnPlayNext) {
        this.doOnPlayNext = doOnPlayNext;
    }

    public SeekWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public ChapterItem getChapterItem(){
        // Returns null for an empty list or an index outside [0, size), so callers must handle a
        // missing chapter.
        return chapterList == null || chapterList.size() == 0 || currentPlayIndex < 0 || currentPlayIndex >= chapterList.size() ? null : chapterList.get(currentPlayIndex);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.seek_layout, this);
        mSeekBar = findViewById(R.id.seek);
        currentText = findViewById(R.id.seek_current_time);
        totalText = findViewById(R.id.seek_total_time);

        // Creates the player whose position the seek bar and ticker read.
        if (pandaPlayer == null){
            pandaPlayer = new PandaPlayer();
        }
        mSeekBar.setPandaPlayer(pandaPlayer);

        mSeekBar.setFocusable(true);
        mSeekBar.requestFocus();
        /**
         *   左右键焦点保持在进度条上
         */
        mSeekBar.setNextFocusLeftId(R.id.seek);
        mSeekBar.setNextFocusRightId(R.id.seek);

        // Swaps the thumb so it is visible only while the bar holds focus.
        mSeekBar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mSeekBar.setThumb(getResources().getDrawable(R.drawable.shape_point_circular));
            } else {
                mSeekBar.setThumb(getResources().getDrawable(R.color.transparent));
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                /** 解决SeakBar与播放进度的冲突*/
                mSeekBar.setIsSeekBarChanging(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBar.setIsSeekBarChanging(false);
                // Seeks to the bar's value on release; setMax sets the bar's range to a value that
                // getTime formats as milliseconds, so this progress is a position in milliseconds.
                pandaPlayer.setSeekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * The ticker currently posted on handler; kept so setMax and close can remove it.
     */
    Runnable runnable;
    /**
     * Called with the item's length in milliseconds: sets the bar range and total label, notifies
     * onPrepared, resets the analytics flag and replaces any earlier ticker so only one runs at a
     * time.
     */
    @Override
    public void setMax(int max) {
        mSeekBar.setMax(max);
        totalText.setText(getTime(max));
        if (iPlayListener != null){
            iPlayListener.onPrepared(currentPlayIndex);
        }
        record = false;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (pandaPlayer != null && pandaPlayer.isPrepared()) {
                    // Skips updates while the user drags, so the drag value is not overwritten
                    // before onStopTrackingTouch seeks.
                    if (!mSeekBar.getIsSeekBarChanging()) {
                        int mCurrentPosition = pandaPlayer.getCurrentPosition();
                        mSeekBar.setProgress(mCurrentPosition);
                        currentText.setText(getTime(mCurrentPosition));

                        // Integer percent of the duration, e.g. 54000 of 60000 ms gives 5400000 /
                        // 60000 = 90, which meets the threshold; record keeps the event from being
                        // sent again for this item.
                        if (pandaPlayer.getDuration() > 0 && mCurrentPosition * 100 / pandaPlayer
                                .getDuration() >= 90f && !record){
                            record = true;
                            YouMengHelper.onEvent(mContext, "play_success");

                            // The second event is sent only when its name is set.
                            if (!TextUtils.isEmpty(YouMengHelper.VIDEO_PLAYSUCNUM)){
                                YouMengHelper.onEvent(mContext, YouMengHelper.VIDEO_PLAYSUCNUM);
                            }
                        }
                        String progress = String
                                .valueOf(mSeekBar.getSecondaryProgress());
                        String maxx = String.valueOf(max);
                        if (TextUtils.equals(progress, maxx) || maxx.startsWith(progress)) {
                            if (pandaPlayer.isPlaying()) {
                                iPlayListener.onPrepared(currentPlayIndex);
                            } else {
                                iPlayListener.playPause();
                            }
                        }
                    }
                }
                // Reposts itself every second, even when the player is not prepared, until close()
                // or the next setMax removes it.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Converts a buffered percentage to milliseconds on the bar's scale, e.g. 30 percent of a
     * 200000 ms duration gives 60000; once buffering has reached the current position it calls
     * onPrepared if playing, otherwise playPause.
     */
    @Override
    public void setSecondaryProgress(int percent) {
        int bufferedMs = pandaPlayer.getDuration() * percent / 100;
        mSeekBar.setSecondaryProgress(bufferedMs);
        Log.e("player_debug", "current percent = " + bufferedMs);
        Log.e("player_debug", "mSeekBar.getProgress() = " + mSeekBar.getProgress());
        if (bufferedMs >= mSeekBar.getProgress()){
            if (pandaPlayer.isPlaying()){
                iPlayListener.onPrepared(currentPlayIndex);
            }else {
                iPlayListener.playPause();
            }
        }
    }

    /**
     * Moves to the next chapter from position 0 when there is one; at the last chapter it stops
     * the player, reports playEnd and shows a toast, leaving the index unchanged. Returns the
     * index after the move.
     */
    @Override
    public int playNext() {
        if (doOnPlayNext!=null){
            doOnPlayNext.call();
        }
        if (currentPlayIndex + 1 < chapterList.size()){
            currentPlayIndex++;
            start(currentPlayIndex,0);
        }else {
            pandaPlayer.stop();
            iPlayListener.playEnd();
            Toast.makeText(mContext, "啊哦~已经到头咯~", Toast.LENGTH_SHORT).show();
        }
        return currentPlayIndex;
    }

    /**
     * Steps back one chapter from position 0; at index 0 only a toast is shown and the index stays
     * 0.
     */
    @Override
    public int playLast() {
        if (currentPlayIndex - 1 >= 0){
            currentPlayIndex--;
            start(currentPlayIndex,0);
        }else {
            Toast.makeText(mContext, "啊哦~已经到头咯~", Toast.LENGTH_SHORT).show();
        }
        return currentPlayIndex;
    }

    /**
     * Clears and drops the player and removes the ticker; a later setIPlayListener creates a fresh
     * player.
     */
    @Override
    public void close() {
        if (pandaPlayer != null){
            pandaPlayer.clear();
            pandaPlayer = null;
        }
        if (handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Formats milliseconds as minutes and zero-padded seconds, e.g. 125000 gives 125 s, 2 min and
     * 5 s, so "2:05"; minutes are not folded into hours, so 3600000 gives "60:00".
     */
    private String getTime(int ms) {
        int s = ms / 1000;
        int min = s / 60;
        int second = s % 60;
        String strS = String.valueOf(second);
        if (strS.length() == 1) {
            strS = "0" + strS;
        }
        return min + ":" + strS;
    }

    public PandaPlayer getPandaPlayer() {
        return pandaPlayer;
    }

    public void setChapterList(List<ChapterItem> chapterList) {
        // Appends to the list held here rather than replacing it, so a second call keeps the first
        // items and indexes continue across both lists.
        this.chapterList.addAll(chapterList);
    }

    public void setIPlayListener(PlayContract.IPlayListener iPlayListener){
        this.iPlayListener = iPlayListener;
        if (pandaPlayer == null) {
            pandaPlayer = new PandaPlayer();
        }
        // The listener is also handed to the player.
        pandaPlayer.setiPlayerListener(this.iPlayListener);
    }

    public void start(int index) {
        // Passes null as the position argument to PandaPlayer.start.
        start(index, null);
    }

    public void start(int index,Integer pross) {
        // The index is stored and onPreparedStart sent before any check, so the listener hears of
        // the new index even when the start then stops for no network or an invalid index.
        this.currentPlayIndex = index;
        if (iPlayListener != null){
            iPlayListener.onPreparedStart(currentPlayIndex);
        }
        if (!isNetworkConnected(mContext)){
            ToastUtils.showToast(ResUtil.getString(R.string.no_network));
            return;
        }
        if (currentPlayIndex >= chapterList.size() || currentPlayIndex < 0){
            if (iPlayListener != null){
                iPlayListener.error("加载章节异常！");
            }
            return;
        }
        // Registers this widget with the player only on the first start that reaches here.
        if (pandaPlayer.getiPlayer() == null){
            pandaPlayer.setIPlayer(this);
        }
        // Only addresses ending exactly in ".mp3" (case-sensitive) are played; the bar is reset
        // after the player is started.
        if (chapterList.get(currentPlayIndex).getMp3().endsWith(".mp3")) {
            pandaPlayer.start(mContext, chapterList.get(currentPlayIndex).getMp3(),pross);
            mSeekBar.setProgress(0);
            mSeekBar.setSecondaryProgress(0);
        }else {
            if (iPlayListener != null){
                iPlayListener.error("播放地址错误！");
            }
        }
    }

    public boolean isPlaying(){
        return pandaPlayer.isPlaying();
    }

    /**
     * Pauses when playing, otherwise resumes through the player's no-argument start.
     */
    public void setStartOrPause(){
        if (isPlaying()){
            pandaPlayer.pause();
        }else {
            pandaPlayer.start();
        }
    }

    public int getLastTime(){
        // Returns 0 once close has dropped the player.
        return pandaPlayer == null ? 0 : pandaPlayer.getCurrentPosition();
    }

    public int getCurrentPlayIndex() {
        return currentPlayIndex;
    }

    public String getSubname() {
        // An empty list gives an empty string, while a non-empty list with an out-of-range index
        // gives null.
        return chapterList == null || chapterList.size() == 0?"": currentPlayIndex >= 0 && currentPlayIndex < chapterList.size()? chapterList.get(currentPlayIndex).getSubname() : null;
    }

    private boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise returns
        // whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
