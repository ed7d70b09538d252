/*
 * Shows a title's detail screen and plays its chapters. onCreate wires the SeekWidget player
 * callbacks and binds the injected presenter, then defers view setup and the detail request to a
 * posted task. The presenter answers through onRequestDetail, which fills the catalog, texts and
 * images, restores the last-read chapter and position, and counts the parts added since
 * subscription. Buttons, D-pad keys, vertical flings and catalog clicks drive playback and slide
 * the catalog in and out, with isShowCatalog as the shared open/closed state. Progress is saved
 * through updateLastTime whenever playback moves on, is paused, the home key is pressed or the
 * activity is destroyed.
 */
package com.pridatra.reader.ui.play;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsaria.palaemon.axis.Axis;
import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.glide.GlideHelper;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XImageButton;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.receiver.HomeListener;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.play.view.CatalogView;
import com.pridatra.reader.ui.play.view.DetailsDialog;
import com.pridatra.reader.ui.play.view.SeekWidget;
import com.pridatra.reader.ui.play.vm.PlayDetailsResponseVM;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.ToastUtils;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;
import com.zalratec.provider.dal.util.TextUtil;
import com.wangjie.rapidrouter.api.annotations.RRParam;
import com.wangjie.rapidrouter.api.annotations.RRUri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

//详情页
@RRUri(
        uri = "panda://app.details",
        params = {@RRParam(name = "id", type = String.class)
        }
)
public class PlayActivity extends BaseActivity implements PlayContract.IPlayViewer, View.OnClickListener, CatalogView.OnCatalogViewItemClickListener, CatalogView.OnFocusOutListener, PlayContract.IPlayListener {

    private static final String TAG = PlayActivity.class.getSimpleName();
    private XRelativeLayout mainRl;
    private XImageView bgIv;
    private XImageView coverIv;
    private XTextView titleTx;
    private XTextView authorTx;
    private XTextView hostTx;
    private XTextView typeTx;
    private XTextView stateTx;
    private XTextView playingTx;
    private XTextView allTx;
    private XTextView contentTx;
    private XImageButton menuIbt;
    private XImageButton lastIbt;
    private XImageButton startIbt;
    private XImageButton nextIbt;
    private XImageButton subscribeIbt;
    private DetailsDialog detailsDialog;

    private SeekWidget seekWidget;

    private CatalogView catalogView;
    private PlayDetailsResponse.DetailBean detail;
    // True while the catalog panel is slid up into view. It starts false, so the page opens with
    // the catalog hidden. Both hideOrShowCatalog and the back key read it.
    private boolean isShowCatalog = false;
    private ImageView playImageView;

    private GestureDetector mGestureDetector;

    @Inject
    PlayPresenter presenter;
    // Set from the presenter in initData and toggled by doSubscribeClick, in step with the
    // collection icon and its label.
    private Boolean isSubscribe = false;
    // Subscription record taken from the detail view model. It stays null until onRequestDetail
    // runs, which is why doSubscribeClick returns early before then.
    private Subscribe subscribe;
    /**
     * 广播
     */
    private HomeListener mHomeWatcher;
    private String id;
    // Becomes true once onRequestDetail has run; onClick refuses every button until then, so no
    // handler reaches fields such as detail or subscribe before they are set.
    private boolean hasData;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible, so the screen timeout doesn't cut
        // into playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play);

        seekWidget = (SeekWidget) findViewById(R.id.seek_widget);
        seekWidget.setIPlayListener(this);
        // Saves the finished chapter's position each time the widget moves on to the next one.
        seekWidget.setDoOnPlayNext(() -> {
            updateLastTime();
        });
        // Runs when playback actually starts. It counts the play events, sending the second only
        // when its event name is non-empty, then marks the playing chapter in the catalog.
        seekWidget.getPandaPlayer().setDoOnPlay(() -> {
            YouMengHelper.onEvent(this, "play_total");
            if (!TextUtils.isEmpty(YouMengHelper.VIDEO_PLAYNUM)) {
                YouMengHelper.onEvent(this, YouMengHelper.VIDEO_PLAYNUM);
            }
            showPlaying();
        });
        // Injection must come before bind and before the posted task, since both use presenter.
        getViewerComponent().inject(this);
        presenter.bind(this);
        YouMengHelper.onEvent(this, "click_total");
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        // Queued on the main thread, so it runs after onCreate returns. Inside it, the id extra is
        // read and initView runs before requestDetail, so the views exist by the time the detail
        // arrives.
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            id = getIntent().getStringExtra("id");
            initView();
            presenter.requestDetail(id);
        });
        // The watcher started here is stopped in onDestroy.
        registerHomeListener();
    }

    /**
     * 缩小主界面
     *
     * @param isScale
     */
    private void scalePlayLayout(boolean isScale) {
        XRelativeLayout layout = findViewById(R.id.play_activity_play_layout);
        // Shrinks the layout to 70% on both axes around a pivot at its horizontal centre and
        // bottom edge, so the bottom stays put while the top comes down. fillAfter holds the
        // shrunk size after the 100 ms animation; clearAnimation drops it and restores full size.
        if (isScale) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    1f,
                    0.7f,
                    1f,
                    0.7f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    1f
            );
            scaleAnimation.setDuration(100);
            scaleAnimation.setFillAfter(true);
            layout.startAnimation(scaleAnimation);
        } else {
            layout.clearAnimation();
        }
    }

    // Looks up the views and attaches the click listeners. It runs from the posted task in
    // onCreate, so these fields stay null until then.
    private void initView() {
        mainRl = findViewById(R.id.activity_play_main);

        coverIv = findViewById(R.id.activity_play_look_cover);
        bgIv = findViewById(R.id.activity_play_bg);

        titleTx = findViewById(R.id.activity_play_look_title);
        authorTx = findViewById(R.id.activity_play_look_author);
        hostTx = findViewById(R.id.activity_play_look_host);
        typeTx = findViewById(R.id.activity_play_look_type);
        stateTx = findViewById(R.id.activity_play_look_state);
        contentTx = findViewById(R.id.activity_play_look_content);
        playingTx = findViewById(R.id.activity_play_look_playing);
        allTx = findViewById(R.id.activity_play_look_all);
        contentTx = findViewById(R.id.activity_play_look_content);

        menuIbt = findViewById(R.id.activity_play_menu);
        lastIbt = findViewById(R.id.activity_play_last);
        startIbt = findViewById(R.id.activity_play_start);
        nextIbt = findViewById(R.id.activity_play_next);
        subscribeIbt = findViewById(R.id.activity_play_subscribe);

        catalogView = findViewById(R.id.activity_play_catalog);
        catalogView.setOnCatalogViewItemClickListener(this);
        catalogView.setOnFocusOutListener(this);

        menuIbt.setFocusLeftView(menuIbt);

        allTx.setOnClickListener(this);
        menuIbt.setOnClickListener(this);
        lastIbt.setOnClickListener(this);
        startIbt.setOnClickListener(this);
        nextIbt.setOnClickListener(this);
        subscribeIbt.setOnClickListener(this);


        allTx.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        menuIbt.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        lastIbt.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        startIbt.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        nextIbt.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
        subscribeIbt.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());

        playImageView = findViewById(R.id.activity_play_start_icon);

        // Play/pause starts with focus, so the first key press acts on it.
        startIbt.requestFocus();

        initGesture();
    }

    private void initGesture() {
        // A fling needs a vertical speed of at least 40 and more than 100 px of vertical travel.
        // Downward closes the catalog and upward opens it; for example, 300 to 450 at speed 200
        // hides it, while 300 to 350 falls through to the default handling.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {//手势监听
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = true;
                if (Math.abs(velocityY) < 40) {//Y轴速度太小，忽略
                } else if (e2.getRawY() - e1.getRawY() > 100) {//向下滑动
                    hideOrShowCatalog(true);
                } else if (e1.getRawY() - e2.getRawY() > 100) {//向上滑动
                    hideOrShowCatalog(false);
                } else {//其他
                    result = super.onFling(e1, e2, velocityX, velocityY);
                }

                return result;
            }
        });
        // Returning true claims the whole touch sequence, including ACTION_DOWN, which the
        // detector needs before it can report a fling.
        mainRl.setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            return true;
        });

    }

    // Reads the detail field rather than the argument, so onRequestDetail must assign detail
    // first. The argument supplies only the chapter lists.
    private void initData(PlayDetailsResponse detailsResponse) {
        Glide.with(this)
                .load(detail.getImg())
                .placeholder(R.drawable.defaultbook)
                .error(R.drawable.errorbook)
                .transform(GlideHelper.CENTER_CROP_TRANSFORM.get(), GlideHelper.ROUND_TRANSFORM_MIDDLE.get())
                .into(coverIv);
        // The same image, blurred and centre-cropped, fills the background behind the rounded
        // cover.
        Glide.with(this).load(detail.getImg()).asBitmap()
                .transform(
                        new BlurTransformation(this, 15),
                        new CenterCrop(this)
                ).into(bgIv);

        titleTx.setText(detail.getName());
        authorTx.setText("作者：" + detail.getAuthor());
        hostTx.setText("主播：" + detail.getPlayer());
        typeTx.setText("类型：" + detail.getTypename());
        stateTx.setText("状态：" + detail.getStatus());
        String contentStr = detail.getContent();
        // Intros longer than 54 characters are cut: a 60-character text shows its first 54 plus
        // "...". The details dialog still gets the full text.
        if (contentStr.length() > 54) {
            contentStr = contentStr.substring(0, 54) + "...";
        }
        contentTx.setText("简介：" + contentStr);

        detailsDialog = new DetailsDialog(this, detail.getName(), detail.getContent());

        // Only the subscribed state changes the icon and label here; otherwise they keep whatever
        // the layout defines.
        isSubscribe = presenter.isSubscribe(detail.getId());
        if (isSubscribe) {
            ImageView collection = findViewById(R.id.play_activity_collection);
            TextView textView = findViewById(R.id.activity_play_text_subscribe);
            collection.setBackgroundResource(R.drawable.no_collection);
            textView.setText("取消订阅");
        }


        // Flattens every chapter's items, in order, into one list for the player, so indexes count
        // across chapters. With chapters of 3 and 4 items, the second chapter's first item is
        // index 3.
        List<ChapterItem> list = new ArrayList<>();
        List<PlayDetailsResponse.Chapter> chapterList = detailsResponse.getChapterList();
        for (PlayDetailsResponse.Chapter item : chapterList) {
            List<ChapterItem> itemsBeanList = item.getItems();
            list.addAll(itemsBeanList);
        }
        seekWidget.setChapterList(list);
        //加载完成，选中上次播放的那一集，获取那一集的id
        LastRead lastRead = presenter.requestLastRead(detail.getId());
        // index stays 0 when there is no record or no item id matches. Whenever a record exists,
        // its saved time is passed along with the index.
        int index = 0;
        if (lastRead != null) {
            for (int i = 0; i < list.size(); i++) {
                if (lastRead.getId().equals(list.get(i).getId())) {
                    index = i;
                    break;
                }
            }
            seekWidget.start(index, lastRead.getLastTime());
        } else {
            seekWidget.start(index);
        }

    }

    private void initCatalog(List<PlayDetailsResponse.Chapter> chapterList) {
        catalogView.setChapterList(chapterList);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the home-key watcher first. Progress is then saved before the widget is closed,
        // because updateLastTime reads the position from the widget.
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        updateLastTime();
        seekWidget.close();
        super.onDestroy();
    }

    // Copies the widget's current position into the playing item and refreshes the catalog. It
    // then persists the item and records it as this title's last-read chapter. It does nothing
    // when the widget has no current item.
    private void updateLastTime() {
        ChapterItem item = seekWidget.getChapterItem();
        if (item != null) {
            int lastTime = seekWidget.getLastTime();
            item.setLastTime(lastTime);
            catalogView.notifyDataChange();
            presenter.requestSaveChapterItem(item);
            //存储某一个视频，上次播放完成 的那一集
            presenter.requestUpdateLastRead(detail.getId(), item);
        }
    }


    // The item flagged as playing most recently, kept so its flag can be cleared when another one
    // starts.
    private ChapterItem lastChapterItem;

    // Moves the playing flag from the previous item to the current one, refreshing the catalog
    // after each change.
    private void showPlaying() {
        ChapterItem item = seekWidget.getChapterItem();
        if (lastChapterItem != null) {
            lastChapterItem.setPlaying(false);
            catalogView.notifyDataChange();
        }
        if (item != null) {
            lastChapterItem = item;
            item.setPlaying(true);
            catalogView.notifyDataChange();

            // Requires the catalog to hold a non-empty chapter list; onRequestDetail fills it
            // before playback starts. The size check guards get(1) when the first chapter has a
            // single item.
            List<ChapterItem> firstItems = catalogView.getChapterList().get(0).getItems();
            if (firstItems.size() > 1 && TextUtil.isEquals(item.getId(), firstItems.get(1).getId())) {//第二集播放才算理
                YouMengHelper.onEvent(this, "click_two");
            }
        }
    }

    // Order matters here. detail is set before initData reads it, and the catalog is filled before
    // initData starts playback, whose start callback reads the catalog.
    @Override
    public void onRequestDetail(PlayDetailsResponseVM detailVM) {
        hasData = true;
        PlayDetailsResponse detailsResponse = detailVM.getModel();
        subscribe = detailVM.getSubscribe();
        //提供数据给UI
        this.detail = detailsResponse.getDetail();
        initCatalog(detailsResponse.getChapterList());
        initData(detailsResponse);

        // This local shadows the field. It is the stored subscription record and is used only to
        // count new parts; the subscribe button works with the field from the view model.
        Subscribe subscribe = presenter.queryOneSubscribe(detail.getId());
        if (subscribe != null) {
            if (!TextUtils.isEmpty(subscribe.getGeneralPart())) {
                try {
                    // New parts since subscription: a current part of "120" against a stored "100"
                    // gives 20. A non-numeric value throws, is printed, and leaves the catalog
                    // count unset.
                    updated = Integer.parseInt(detail.getPart()) - Integer.parseInt(subscribe.getGeneralPart());
                    catalogView.setUpdateNumb(Integer.parseInt(detail.getPart()), updated);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // isSubscribe was set by initData above. When subscribed, the stored record is refreshed
        // from the view model's copy, after the new-part count has been taken from the old record.
        if (isSubscribe) {
            presenter.updateSubscribe(this.subscribe);
        }

    }

    // Part-count difference from the last onRequestDetail. It stays zero until a stored
    // subscription with a part value is found.
    private int updated = 0;

    @Override
    public void onClick(View v) {
        if (!hasData) {
            ToastUtils.showToast("正在加载中...");
            return;
        }
        switch (v.getId()) {

            case R.id.activity_play_look_all:
                YouMengHelper.onEvent(this, "click_all");
                if (detailsDialog != null) {
                    detailsDialog.show();
                }
                break;
            case R.id.activity_play_menu:
                YouMengHelper.onEvent(this, "click_list");
                // Null toggles the catalog; the play layout shrinks either way.
                hideOrShowCatalog(null);
                scalePlayLayout(true);
                break;
            case R.id.activity_play_last:
                YouMengHelper.onEvent(this, "click_before");
                // The pause icon is shown while playing and the start icon while stopped, matching
                // onPrepared and playPause.
                playImageView.setImageResource(R.drawable.pause);
                seekWidget.playLast();
                playingTx.setText("正在播放：" + seekWidget.getSubname());
                break;
            case R.id.activity_play_start:
                // Toggles first, then reads isPlaying to pick the icon, label and event for the
                // new state. Progress is saved only in the playing branch.
                seekWidget.setStartOrPause();
                if (seekWidget.isPlaying()) {
                    YouMengHelper.onEvent(this, "click_pause");
                    playImageView.setImageResource(R.drawable.pause);
                    playingTx.setText("正在播放：" + subscribe.getName());
                    updateLastTime();
                } else {
                    YouMengHelper.onEvent(this, "click_play");
                    playImageView.setImageResource(R.drawable.start);
                    playingTx.setText("暂停播放");
                }
                break;
            case R.id.activity_play_next:
                YouMengHelper.onEvent(this, "click_after");
                playImageView.setImageResource(R.drawable.pause);
                seekWidget.playNext();
                playingTx.setText("正在播放：" + seekWidget.getSubname());
                break;
            case R.id.activity_play_subscribe:
                YouMengHelper.onEvent(this, "click_subscribe");
                doSubscribeClick();
                break;
            default:
                break;
        }
    }

    // Flips the subscription through the presenter and updates the icon and label to match. It is
    // ignored until onRequestDetail has supplied subscribe.
    private void doSubscribeClick() {
        if (subscribe == null || isSubscribe == null) {
            return;
        }
        ImageView collection = findViewById(R.id.play_activity_collection);
        TextView textView = findViewById(R.id.activity_play_text_subscribe);
        if (isSubscribe) {
            presenter.unSubscribe(subscribe);
            isSubscribe = false;
            collection.setBackgroundResource(R.drawable.collection);
            textView.setText("订阅");
        } else {
            presenter.subscribe(subscribe);
            isSubscribe = true;
            collection.setBackgroundResource(R.drawable.no_collection);
            textView.setText("取消订阅");
        }
    }

    //最初进入时，都是不显示菜单。指定显示或者不显示时：有状态变化才动画，没有就切换
    private void hideOrShowCatalog(Boolean flag) {
        // true closes, false opens, null toggles. catalogAnimate flips the state, so it is called
        // only when the catalog is in the state being asked about: flag true with the catalog
        // closed does nothing, and flag true with it open animates it closed.
        if (flag != null && flag == isShowCatalog) {
            catalogAnimate();
        } else if (flag == null) {
            catalogAnimate();
        }
    }

    private void catalogAnimate() {
        // State flips at once, before the 500 ms slide, so calls made during the animation see the
        // new state. Hiding slides the layout back to 0, then sets the catalog GONE and returns
        // focus to the menu button. During either slide the catalog is visible and the focus
        // highlight is hidden; the highlight is restored afterwards except on phones.
        if (isShowCatalog) {//显示部分：隐藏
            isShowCatalog = false;
            mainRl.animate()
                    .setDuration(500)
                    .translationY(0)
                    .setListener(new Animator.AnimatorListener() {//显示和隐藏的动画是不同的
                        @Override
                        public void onAnimationStart(Animator animation) {
                            hideFocusedPaintView();
                            catalogView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!Config.isPhone) showFocusedPaintView();
                            catalogView.setVisibility(View.GONE);
                            menuIbt.requestFocus();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        } else {//不显示：显示
            // Showing slides the layout up by the scaled 710 and hands focus to the catalog once
            // the slide ends.
            isShowCatalog = true;
            mainRl.animate()
                    .setDuration(500)
                    .translationY(-Axis.scaleY(710))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            hideFocusedPaintView();
                            catalogView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!Config.isPhone) showFocusedPaintView();
                            catalogView.setFocus();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumed keys return true. Every other key goes to super, including back with the
        // catalog closed, which first pauses the player.
        boolean returnBoolean = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open catalog and restores the layout size instead of
                // leaving the page.
                if (isShowCatalog) {
                    hideOrShowCatalog(true);
                    scalePlayLayout(false);
                    returnBoolean = true;
                } else {
                    if (seekWidget != null && seekWidget.getPandaPlayer() != null) {
                        seekWidget.getPandaPlayer().pause();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN://上、下按键对应是显示和隐藏
                // Down opens the catalog only from one of the five control buttons; from anywhere
                // else it goes to super.
                if (menuIbt.hasFocus() || lastIbt.hasFocus() || startIbt.hasFocus() || nextIbt.hasFocus() || subscribeIbt.hasFocus()) {
                    hideOrShowCatalog(false);
                    scalePlayLayout(true);
                    returnBoolean = true;
                }
                break;
        }
        if (!returnBoolean) {
            returnBoolean = super.onKeyDown(keyCode, event);
        }
        return returnBoolean;
    }

    // The clicked position goes straight to seekWidget.start with no saved time, unlike the
    // restore in initData. The label then shows the new item's name.
    @Override
    public void OnCatalogViewItemClick(int position) {
        if (seekWidget != null) {
            //点击时，将正在播放的数据存起来
            updateLastTime();
            seekWidget.start(position);
            playingTx.setText("正在播放：" + seekWidget.getSubname());
        }

    }

    // Called when focus leaves the top of the catalog. It closes the catalog and restores the
    // layout size, as back does.
    @Override
    public void onFocusUpOut() {
        hideOrShowCatalog(true);
        scalePlayLayout(false);
    }

    // SeekWidget callbacks, which only update the status label and the play icon.
    @Override
    public void onPreparedStart(int index) {
        playingTx.setText("正在加载...");
    }

    @Override
    public void onPrepared(int index) {
        playingTx.setText("正在播放：" + seekWidget.getSubname());
        playImageView.setImageResource(R.drawable.pause);
    }

    @Override
    public void playPause() {
        playImageView.setImageResource(R.drawable.start);
        playingTx.setText("暂停播放");
    }

    @Override
    public void error(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playEnd() {
        playImageView.setImageResource(R.drawable.start);
        playingTx.setText("播放完毕");
    }

    /**
     * 实例化广播接收器
     */
    private void registerHomeListener() {

        // On a home press the player is paused and progress is saved, so the position is stored
        // without waiting for onDestroy. Long presses are ignored.
        mHomeWatcher = new HomeListener(this);
        mHomeWatcher.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (seekWidget.getPandaPlayer() != null) {
                    seekWidget.getPandaPlayer().pause();
                }
                updateLastTime();
            }

            @Override
            public void onHomeLongPressed() {
            }
        });
        mHomeWatcher.startWatch();
    }
}
