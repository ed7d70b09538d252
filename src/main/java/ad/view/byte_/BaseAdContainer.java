/*
 * Drives one ad through its whole display cycle. open(boolean) starts a timeout timer, moves the
 * status to fetch and asks the presenter to load the position. onLoaded validates the placement
 * and hands it to the layouter for conversion; onSuccess then creates, lays out, attaches and
 * binds the container view, and bindTarget marks it displayed. Each ending path sets the
 * AdDisplayStatus, then on the main thread notifies the listener, unbinds and removes the view,
 * releases the converted ad and drops the listener and timers. An instance is single-use, because
 * open(boolean) rejects a status that is no longer initialized.
 */
package ad.view.byte_;

import ad.presenter.AdCallback;
import ad.exception.AdException;
import ad.listener.AdLoadListener;
import ads.realtime.AdPositionLoader;
import ads.realtime.AdPreloader;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.sdk.core.provider.display.state.AdDisplayStatus;
import ad.sdk.core.provider.display.state.view.AdViewListener;
import app.ad.model.AdPlacement;
import ad.sdk.core.module.data.db.helper.AdPrefs;
import app.threading.Schedulers2;
import app.util.device.ActivityUtils;
import ad.view.byte_.callback.AdPresenter;
import ad.view.byte_.callback.AdPresenterImpl;
import ad.layout.holder.LayouterHolder;
import adsdk.core.lib.ui.media.ads.SplashAd;
import adsdk.core.lib.ui.media.ads.SplashImageVideoAd;
import adsdk.core.lib.ui.media.ads.VideoFloatAd;
import app.ad.exit.ExitAdPresenter;
import ad.layout.AlignedAdLayouter;
import ad.layout.ViewLayouter;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.manager.OnAdDisplayListener;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import com.dalsaria.euthenia.ui.AdContainerAlign;
import com.dalsaria.euthenia.ui.IAdContainer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置广告视图的容器，由此容器负责 广告的完整展示周期
 *
 */
public abstract class BaseAdContainer<V extends View, M extends AdMediaHolder<AdPlacement>>
        implements IAdContainer, AdLoadListener, AdCallback<AdPlacement, M>, AdViewListener<Object, M>, View.OnAttachStateChangeListener {
    public static final String TAG = BaseAdContainer.class.getSimpleName();

    /* 广告在屏幕中的对齐方式 */
    public AdContainerAlign align;
    /* 广告结束后是否移除广告View */
    public boolean floating = true;

    /* 纪录当前的Ad的状态 */
    @NonNull
    public AdDisplayStatus state;
    /* 广告资源提供的相关操作 */
    public LayouterHolder<V, ? extends V, M, ? extends M> provider;
    /* 通过 AdPresenter 的 APIs,实现广告逻辑的呈现 */
    public AdPresenter displayer;
    /* 解析到的AdMediaHolder */
    public M ad;
    /* Context的类名 */
    public String contextClassName;
    /* 广告展示的位置, 和定义的相同 */
    public AdPosition position;
    /* 广告展示过程中回调用户的监听 */
    @Nullable
    public OnAdDisplayListener listener;
    /* 为广告准备的容器View */
    public WeakReference<V> viewRef;
    /* 用于装载广告View的ParentView */
    public WeakReference<ViewGroup> parentViewRef;
    /**
     * Held weakly so the container does not keep the Activity alive; it is read through
     * currentContext, which returns null once the reference is cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * Created together with timeOutTask by startTimeOut and cleared together by releaseTimers, so
     * a non-null timer means a timeout is still pending.
     */
    public Timer timer;
    public TimerTask timeOutTask;
    /* 等待广告资源超时的最大时间 */
    public int timeOut = 5 * 1000;

    /**
     * Registration order matters: the presenter callback and bindProvider hook this container into
     * the presenter, binder and layouter before any load can start. The status is initialized
     * last, and open(boolean) requires that initialized status. The class name is captured now so
     * error text can still name the context after the weak reference is cleared.
     */
    public BaseAdContainer(@NonNull Context context,
                           @NonNull AdPosition adPosition,
                           @NonNull AdPositionLoader adPositionLoader,
                           @NonNull LayouterHolder<V, ? extends V, M, ?> provider) {
        this.contextRef = new WeakReference<>(context);
        this.position = adPosition;
        this.contextClassName = context.getClass().getCanonicalName();
        this.displayer = new AdPresenterImpl(adPositionLoader);
        this.displayer.setCallback(this);
        this.bindProvider(provider);
        this.state = new AdDisplayStatus();
        this.state.initialize();
    }

    /**
     * 需要通知 setExitOrSplashShowing 的广告类型
     *
     * @see SplashAd
     * @see SplashImageVideoAd
     */
    private boolean isSplash() {
        // A runtime type check on the concrete subclass; only these two subclasses change the
        // exit/splash showing flag in the callbacks below.
        return this instanceof SplashAd
                || this instanceof SplashImageVideoAd;
    }

    /**
     * 开始展示广告
     */
    private void openAd(boolean removeAfter) {
        // The timer starts before the switch check; when the error branch runs, handleError's
        // cleanup cancels the timer again through clearListener.
        try {
            this.startTimeOut();
            if (AdPrefs.isSdkSwitchOff()) {
                this.open(removeAfter);
            } else {
                this.handleError(new AdException("euthenia sdk is unavailable!!!2"));
            }
        } catch (Throwable throwable) {
            this.handleError(throwable);
        }
    }

    /**
     * 展示广告
     */
    private void displayAd() {
        this.displayer.show(ad);
    }

    /**
     * 广告进行预加载
     */
    private void preloadAd() {
        this.displayer.showWithFlag(ad, false);
    }

    /**
     * 广告进入展示状态
     */
    private void showAd() {
        // The status changes at once on the calling thread, while the presenter call is posted to
        // the main thread.
        state.display();
        Schedulers2.MAIN.execute(this::displayAd);
    }

    /**
     * 广告失败
     */
    private void handleError(Throwable throwable) {
        // The status is updated synchronously, so callbacks arriving before the posted cleanup
        // already see the failed state. Inside the task the listener is told first, while the view
        // is still attached. Unbinding happens before removal, and the ad is released after its
        // view is gone. The listener is cleared last so the notification above still reaches it.
        this.state.fail();
        Schedulers2.MAIN.execute(() -> {
            this.notifyFailed(throwable);
            this.unbindViewInternal();
            this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
            this.callDestroy();
            this.clearListener();
        });
    }

    /**
     * 关闭广告
     */
    private void closeAd() {
        // Same teardown order as handleError, but with the close status and the onClosed callback.
        state.close();
        Schedulers2.MAIN.execute(() -> {
            this.notifyClosed();
            this.unbindViewInternal();
            this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
            this.callDestroy();
            this.clearListener();
        });
    }

    /**
     * 广告被触发
     */
    private void dismiss() {
        // Unlike the other ending paths, this one calls the presenter's show before tearing down.
        // It reports onTriggered only after the view has been removed and the ad released.
        this.state.trigger();
        Schedulers2.MAIN.execute(() -> {
            this.displayAd();
            this.unbindViewInternal();
            this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
            this.callDestroy();
            this.notifyTriggered();
            this.clearListener();
        });
    }

    /**
     * 广告被跳过
     */
    private void skipAd() {
        // Same teardown order as handleError, with the skip status and the onSkipped callback.
        this.state.skip();
        Schedulers2.MAIN.execute(() -> {
            this.notifySkipped();
            this.unbindViewInternal();
            this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
            this.callDestroy();
            this.clearListener();
        });
    }

    /**
     * 广告播放完成, 需要时移除广告View
     */
    private void endAd() {
        state.finish();
        Schedulers2.MAIN.execute(() -> {
            // The floating flag comes from open(boolean): open() passes true, openedNoRemove()
            // passes false. With false, the view stays in place and the ad is not released, but
            // the listener is still notified and cleared.
            if (this.floating) {
                this.unbindViewInternal();
                this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
                this.callDestroy();
            }
            this.notifyFinished();
            this.clearListener();
        });
    }

    /**
     * 广告被中断
     */
    private void expire() {
        // Reached from onViewDetachedFromWindow; it runs the same teardown with the terminate
        // status.
        this.state.terminate();
        Schedulers2.MAIN.execute(() -> {
            this.notifyTerminated();
            this.unbindViewInternal();
            this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
            this.callDestroy();
            this.clearListener();
        });
    }

    /**
     * Runs only while the Activity is alive and the ad has not moved past display. Splash ads
     * first reset the exit/splash flag, then the trigger path runs.
     */
    @Override
    public void onPrepare() {
        /* 处于生命周期之中,才走下面的逻辑 */
        if (ActivityUtils.isActivityAlive(this.currentContext()) && !this.state.isAfterDisplay()) {
            if (this.isSplash()) {
                DalsariaAdManager.getInstance().setExitOrSplashShowing(false);
            }
            this.dismiss();
        }
    }

    @Override
    @AnyThread
    public void onConvertFailed(Throwable error) {
        // A dead context or an ad already past display still reaches the listener through
        // reportError, which leaves the status as it is. Only the third case records the failure
        // in the status.
        if (!ActivityUtils.isActivityAlive(currentContext())) {
            this.reportError("[onConvertFailed]The context[" + this.contextClassName + "] is not available.");
        } else if (this.state.isAfterDisplay()) {
            this.reportError("[onConvertFailed]The adDisplay is already " + state.getStatus());
        } else {
            this.handleError(error);
        }
    }

    /**
     * 广告出错
     *
     * @param throwable 异常
     */
    @Override
    public void onError(Throwable throwable) {
        // Unlike onConvertFailed, this ignores the error without notifying anyone when the context
        // is gone or the ad is already past display.
        if (ActivityUtils.isActivityAlive(currentContext())) {
            if (this.state.isAfterDisplay()) {
                return;
            }
            if (this.isSplash()) {
                DalsariaAdManager.getInstance().setExitOrSplashShowing(false);
            }
            this.handleError(throwable);
        }
    }

    /**
     * Builds the container view, lays it out, attaches it unless the binder adds views itself,
     * stores the ad and hands both to the binder. Any throwable along the way, including a null
     * view, goes to handleError.
     */
    @Override
    @MainThread
    public void onSuccess(M ad) {
        try {
            Context context = this.currentContext();
            if (!ActivityUtils.isActivityAlive(context)) {
                this.reportError("context is null, may be sdk not initialed");
            } else if (this.state.isAfterDisplay()) {
                this.reportError("ad status error, may be is playing");
            } else {
                V containerView = this.provider.getBinder().createView(context);
                if (containerView == null) {
                    throw new AdException("BaseAdContainer::onCreateView can not be return null!");
                }
                // The attach-state listener is registered before the view is attached, so a later
                // detach is routed into onViewDetachedFromWindow.
                containerView.addOnAttachStateChangeListener(this);
                this.viewRef = new WeakReference<>(containerView);
                ViewLayouter<V> layouter = this.provider.getAdapter();
                if (layouter instanceof AlignedAdLayouter) {
                    ((AlignedAdLayouter<V>) layouter).setAlign(this.align);
                }
                // Alignment must be set before this layout call; otherwise an AlignedAdLayouter
                // lays out with the align value left from before.
                this.provider.getAdapter().layout(containerView, ad);
                /* 这两种展示者自行处理View的添加 */
                if (!(this.provider.getBinder() instanceof ExitAdPresenter)
                        && !(this.provider.getBinder() instanceof app.ad.exit.AdPresenter)) {
                    this.attachView(context, containerView, currentParent());
                }
                // The ad is stored before bindModel, so callDestroy can still release it if the
                // binder throws.
                this.ad = ad;
                this.ad.setAdInfo(this.state);
                /* 回调出去 */
                this.provider.getBinder().bindModel(containerView, this.ad);
            }
        } catch (Throwable t) {
            this.handleError(t);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * The ending paths also detach the view through removeViewSafely. This callback expires the ad
     * only while the status is still at or before display.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        /* 广告View被移出窗口时终止展示 */
        if (this.state.isAtOrBeforeDisplay()) {
            this.expire();
        }
    }

    @Override
    public void onBind(Object view, M ad) {
        // The binder reports a plain Object, which is cast to V without a check; a view of another
        // type would fail at that point or later.
        this.bindTarget((V) view, ad);
    }


    /**
     * 广告展示中回调
     */
    @Override
    public void onReady() {
        /* 处于生命周期之中,才走下面的逻辑 */
        if (ActivityUtils.isActivityAlive(this.currentContext()) && !this.state.isAfterDisplay()) {
            this.showAd();
        }
    }

    @Override
    public void onClose() {
        if (ActivityUtils.isActivityAlive(this.currentContext()) && !this.state.isAfterDisplay()) {
            if (this.isSplash()) {
                DalsariaAdManager.getInstance().setExitOrSplashShowing(false);
            }
            this.skipAd();
        }
    }

    @Override
    public void onMessage(String message) {
        if (ActivityUtils.isActivityAlive(this.currentContext()) && !this.state.isAfterDisplay()) {
            if (this.isSplash()) {
                DalsariaAdManager.getInstance().setExitOrSplashShowing(false);
                DownloadManager.getInstance(this.currentContext()).pauseAll();
            }
            this.endAd();
        }
    }

    /**
     * 设置角标广告的对齐方式
     */
    @Override
    public void setAdContainerAlign(AdContainerAlign align) {
        // Only the floating video ad accepts an alignment; any other subclass throws. The value is
        // read in onSuccess, so it must be set before the load completes.
        if (this instanceof VideoFloatAd) {
            this.align = align;
        } else {
            throw new AdException("只有角标广告支持此方法");
        }
    }

    /**
     * 设置回调时候的Listener
     */
    @Override
    public void setOnAdDisplayListener(@Nullable OnAdDisplayListener listener) {
        this.listener = listener;
    }

    /**
     * 设置广告视图上级容器View
     */
    @Override
    public void setParentView(ViewGroup parentView) {
        this.parentViewRef = new WeakReference<>(parentView);
    }

    /**
     * 广告超时时间设置
     */
    @Override
    public void setTimeOut(int timeOut) {
        // Values under 2000 ms are ignored: 1500 keeps the 5000 default, while 3000 replaces it.
        // The value is read only when startTimeOut schedules the task, so it must be set before
        // opening.
        if (timeOut >= 2000) {
            this.timeOut = timeOut;
        }
    }

    /******
     * 用于让外部判断广告的状态
     ******
     */
    /*正在展示*/
    @Override
    public boolean isDisplaying() {
        return state.isDisplayed();
    }

    /*正在加载*/
    @Override
    public boolean isBeforeDisplaying() {
        return state.isBeforeDisplay();
    }

    @Nullable
    private Context currentContext() {
        return this.contextRef == null ? null : this.contextRef.get();
    }

    @Nullable
    private ViewGroup currentParent() {
        return this.parentViewRef == null ? null : this.parentViewRef.get();
    }

    @Nullable
    private V currentView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }

    /**
     * Binder failures are swallowed so that view removal, release and listener cleanup still run
     * afterwards.
     */
    private void unbindViewInternal() {
        V v = this.currentView();
        if (v != null) {
            try {
                this.provider.getBinder().unbind(v);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 移除监听并释放计时器
     */
    private void clearListener() {
        // Clearing the listener stops any later notify call from reaching it, since every notify
        // method checks for null.
        this.listener = null;
        this.releaseTimers();
    }

    @MainThread
    private void notifyDisplaying() {
        // Timers are released first so the timeout task cannot report an error once the ad is
        // displaying.
        this.releaseTimers();
        if (this.listener != null) {
            this.listener.onDisplaying();
        }
    }

    @MainThread
    private void notifyFetch() {
        if (this.listener != null) {
            this.listener.onFetch();
        }
    }

    @MainThread
    private void notifyClosed() {
        if (this.listener != null) {
            this.listener.onClosed();
        }
    }

    @MainThread
    private void notifySkipped() {
        if (this.listener != null) {
            this.listener.onSkipped();
        }
    }

    @MainThread
    private void notifyTriggered() {
        if (this.listener != null) {
            this.listener.onTriggered();
        }
    }

    @MainThread
    private void notifyFailed(Throwable throwable) {
        if (this.listener != null) {
            this.listener.onFailed(throwable);
        }
    }

    @MainThread
    private void notifyFinished() {
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    @MainThread
    private void notifyTerminated() {
        if (this.listener != null) {
            this.listener.onTerminated();
        }
    }

    /**
     * Synchronized with startTimeOut because the TimerTask runs on the Timer's own thread. Each
     * call also clears the preloader's cached ads, so every ending path and every display does
     * that too.
     */
    private synchronized void releaseTimers() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.timeOutTask != null) {
            this.timeOutTask.cancel();
        }
        this.timeOutTask = null;
        this.timer = null;
        AdPreloader.clearCachedAds();
    }

    /**
     * Leaves the status unchanged and posts the full teardown to the main thread, so it can be
     * called from the Timer thread and from main-thread callbacks alike.
     */
    private void reportError(String error) {
        Schedulers2.MAIN.execute(() -> {
            this.notifyFailed(new Throwable(error));
            this.unbindViewInternal();
            this.removeViewSafely(this.currentContext(), this.currentView(), this.currentParent());
            this.callDestroy();
            this.clearListener();
        });
    }

    /**
     * Only the first call schedules a task; later calls, such as open(boolean) after openAd, do
     * nothing while a timer exists. With the default value, if nothing has released the timers
     * 5000 ms after opening, the task reports "time out=" followed by the current status. The null
     * check skips the report when releaseTimers has already run.
     */
    private synchronized void startTimeOut() {
        if (this.timer == null) {
            this.timer = new Timer();
            this.timeOutTask = new TimerTask() {
                @Override
                public void run() {
                    if (BaseAdContainer.this.timer != null) {
                        BaseAdContainer.this.reportError("time out=" + BaseAdContainer.this.state.getStatus());
                    }
                }
            };
            this.timer.schedule(this.timeOutTask, this.timeOut);
        }
    }

    /**
     * 释放已解析的广告资源
     */
    private void callDestroy() {
        // Releases only an ad that onSuccess stored; release failures are swallowed so teardown
        // continues.
        ad.presenter.AdPresenter converter = this.provider.getLayouter();
        M ad = this.ad;
        if (ad != null) {
            try {
                converter.release(ad);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    @MainThread
    public void close() {
        // Ignored once the context is dead or the ad has moved past display.
        if (ActivityUtils.isActivityAlive(this.currentContext()) && !this.state.isAfterDisplay()) {
            this.closeAd();
        }
    }

    @Override
    @MainThread
    public void open() {
        this.openAd(true);
    }

    @Override
    @MainThread
    public void openedNoRemove() {
        this.openAd(false);
    }

    public final void bindProvider(@NonNull LayouterHolder<V, ? extends V, M, ?> provider) {
        this.provider = provider;
        this.provider.getBinder().setListener(this);
        this.provider.getLayouter().setCallback(this);
    }

    /**
     * The timer starts before the reuse check; a rejected second open therefore goes through
     * reportError, which also cancels the timer. The floating flag is saved before the status
     * moves to fetch, and endAd reads it later.
     */
    @Override
    @MainThread
    public void open(boolean floating) {
        try {
            this.startTimeOut();
            if (!this.state.isInitialized()) {
                throw new AdException("The AdContainer CAN NOT be reused, please create a new AdContainer instance.");
            }
            /* 保存项 */
            this.floating = floating;
            /* 修改广告状态 */
            this.state.fetch();
            /* 加载显示广告 */
            this.displayer.load(this.position);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            this.reportError("open error=" + throwable.getMessage());
        }
    }

    @Override
    @MainThread
    public void onLoadFailed(Throwable throwable) {
        if (ActivityUtils.isActivityAlive(this.currentContext()) && !this.state.isAfterDisplay()) {
            this.handleError(throwable);
        }
    }

    /**
     * A dead context or an ad already past display is reported without changing the status.
     * Otherwise a null placement or a validateAd failure fails the ad. On success the status moves
     * to convert before the layouter starts, and onFetch is posted to the main thread.
     */
    @Override
    @MainThread
    public final void onLoaded(@Nullable AdPlacement bean) {
        final Context context = this.currentContext();
        /* a.context 不可用 */
        if (!ActivityUtils.isActivityAlive(context)) {
            this.reportError("context is null, may be sdk not initialed");
        } else if (this.state.isAfterDisplay()) {/* b.广告已在展示 */
            this.reportError("ad status error: ad is playing");
        } else {
            /* 获取广告成功 */
            try {
                if (bean == null) {
                    throw new AdException("no available advertisement");
                }
                this.validateAd(bean);
                /* 开始转换广告资源 */
                this.state.convert();
                this.provider.getLayouter().load(bean);
                Schedulers2.MAIN.execute(this::notifyFetch);
            } catch (Throwable throwable) {
                this.handleError(throwable);
            }
        }
    }

    /**
     * Subclass hook, empty here; throwing from an override rejects the placement through
     * handleError in onLoaded.
     */
    public void validateAd(@NonNull AdPlacement ad) throws Throwable {
    }

    /**
     * Timers are released, the status is set to display and onDisplaying is posted, all before the
     * context check runs. The presenter is then called with the false flag. Splash ads set the
     * exit/splash flag to true here, and the ending callbacks above reset it to false.
     */
    public void bindTarget(V view, M ad) {
        this.releaseTimers();
        this.state.display();
        /* 回调给用户 */
        Schedulers2.MAIN.execute(this::notifyDisplaying);

        this.preloadAd();

        if (!ActivityUtils.isActivityAlive(this.currentContext())) {
            this.reportError("context is null, may be sdk not initial");
        } else if (this.state.isAfterDisplay()) {
            String errMsg = "[onTargetBind]The adDisplay is already " + state.getStatus();
            this.reportError("ad status error, may be ad is playing");
        } else if (this.isSplash()) {
            DalsariaAdManager.getInstance().setExitOrSplashShowing(true);
        }
    }

    /**
     * 将广告View赋值给ParentView
     */
    public void attachView(@Nullable final Context context,
                           @Nullable final V view,
                           @Nullable final ViewGroup parentView) throws Throwable {
        // Preconditions: an Activity context and a non-null view; each failure throws an
        // AdException to the caller.
        if (context == null) {
            throw new AdException("Context is null");
        }
        if (!(context instanceof Activity)) {
            throw new AdException("Context is not a Activity context");
        }
        if (view == null) {
            throw new AdException("view is null");
        }
        /* 浮动广告指定父View */
        if (this.position == AdPosition.VIDEO_FLOAT) {
            // For the floating position, a null parent also fails, since instanceof is false for
            // null.
            if (!(parentView instanceof RelativeLayout)) {
                throw new AdException("FloatAd ParentView must be RelativeLayout");
            }
        }
        /* 加入到Parent View中 */
        final ViewGroup originParentView = (parentView == null) ?
                (ViewGroup) ((Activity) context).findViewById(android.R.id.content) //默认
                : parentView;
        // With no parent set, the Activity's content view (android.R.id.content) is used.
        this.addViewToGroup(originParentView, view);
    }

    /**
     * 移除View
     */
    public boolean removeViewSafely(@Nullable final Context context,
                                    @Nullable final V adView,
                                    @Nullable final ViewGroup originViewParent) {
        // Returns false for a null context or view, a non-Activity context, or any exception. It
        // returns true once removeView has been called, whether the view was a child there or not.
        if (context == null || adView == null) {
            return false;
        }
        try {
            /* 只处理 Activity context */
            boolean isContextValidated = context instanceof Activity;
            if (isContextValidated) {
                if (originViewParent == null) {
                    ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).removeView(adView);
                } else {
                    originViewParent.removeView(adView);
                }
                return true;
            }
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * 让ad view加入到指定父容器中
     */
    private void addViewToGroup(@NonNull ViewGroup viewGroup, @NonNull V adLayoutView) throws Throwable {
        /* AD视图加载到顶层View中 */
        final ViewParent originViewParent = adLayoutView.getParent();
        // A view that already has a ViewGroup parent is removed from it before being added here;
        // any other kind of parent throws.
        if (originViewParent == null) {
            viewGroup.addView(adLayoutView);
        } else if (originViewParent instanceof ViewGroup) {
            /* 如果当前View已经被attach到另一个ViewGroup，则需要先移除此View */
            ((ViewGroup) originViewParent).removeView(adLayoutView);
            viewGroup.addView(adLayoutView);
        } else {
            throw new AdException("[BaseAdContainer]attachToWindow error, ad view originViewParent: "
                    + originViewParent + ", ad view: " + adLayoutView);
        }
    }
}
