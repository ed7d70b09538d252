/*
 * Base for the reader's activities: every content view is placed inside one lazily built
 * XRelativeLayout root, optionally over a blurred screenshot, and a PalaemonDelegate is attached
 * for the focus frame when the window was not in touch mode. Viewer calls are forwarded to a
 * BaseViewerDelegate made in onCreate, and lifecycle callbacks are fanned out to any registered
 * ActivityLifecycleListener. Each resume and pause also reports the page to analytics agents under
 * the subclass's simple name. Subclasses set the blur and focus flags before their first
 * setContentView, because the root and the focus delegate are built there.
 */
package com.pridatra.reader.ui.base;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.FitWindowsLinearLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsaria.mvparchitecture.contract.OnViewerDestroyListener;
import com.dalsaria.mvparchitecture.contract.OnViewerLifecycleListener;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.R;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.control.palaemon.PalaemonDelegate;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XView;
import com.pridatra.reader.inject.viewer.DaggerViewerComponent;
import com.pridatra.reader.inject.viewer.ViewerComponent;
import com.pridatra.reader.inject.viewer.ViewerModule;
import com.pridatra.reader.ui.base.lifecycle.ActivityLifecycleListener;
import com.pridatra.reader.ui.base.lifecycle.ActivityLifecycleManager;
import com.pridatra.reader.util.ActivityCollectorUtil;
import com.pridatra.reader.util.BitmapUtil;
import com.pridatra.reader.util.BlurUtil;
import com.pridatra.reader.util.ChannelUtil;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.ScreenShotUtil;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import io.reactivex.Observable;

public class BaseActivity extends AppCompatActivity implements Viewer, BaseViewerDelegate.OnBaseViewerDelegateListener {
    /**
     * Created by the first getRootView call and reused afterwards; every setContentView variant
     * ends with this root as the window content.
     */
    protected XRelativeLayout rootView;
    /**
     * Stays null until register is first called, so each dispatch below is guarded; a listener
     * registered after super.onCreate has returned never receives the created event.
     */
    @Nullable
    private ActivityLifecycleManager activityLifecycleManager;
    /**
     * Created in onCreate; onResume, onPause, onDestroy and the Viewer methods dereference it, so
     * none of them may run before onCreate.
     */
    private BaseViewerDelegate viewerDelegate;
    /**
     * Non-null only after initializeFocus ran with focus drawing enabled outside touch mode;
     * otherwise every focus method below does nothing.
     */
    private PalaemonDelegate dbPalaemonFocusedMoveDelegate;
    /**
     * 为 true 时使用截屏高斯模糊作为背景，否则不设背景
     */
    private boolean blurBackgroundEnabled;
    /**
     * 禁用 Focused 绘制
     */
    public boolean drawFocusedDisable;



    /***************************************************************
     * LifeCycle
     ***************************************************************/

    private boolean isTouchModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Touch mode is sampled once, before any content exists; initializeFocus relies on this
        // snapshot, so a later switch to key input does not attach the focus delegate.
        isTouchModel = getWindow().getDecorView().isInTouchMode();
        // The orientation is requested before super.onCreate; the default is landscape unless a
        // subclass overrides setScreenOrientation.
        setScreenOrientation();
        super.onCreate(savedInstanceState);
        viewerDelegate = new BaseViewerDelegate(this);
        viewerDelegate.setOnBaseViewerDelegateListener(this);

        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivityCreated(savedInstanceState);
        }
        // Added here and removed in onDestroy, so the collector holds the activity only while it
        // is alive.
        ActivityCollectorUtil.addActivity(this);
    }

    /**
     * Inflates the layout into the root with mergeView, then tries to put the root straight into
     * the window's own layout instead of the content frame.
     */
    @Override
    public void setContentView(int layoutResID) {
        /**
         * 设置View
         */
        getRootView().mergeView(layoutResID);
        View view = findViewById(android.R.id.content);
        // 判断是否是旧的
        boolean old = view instanceof FrameLayout;
        LinearLayout newContentView = null;
        // When the content view is a FrameLayout, the loop climbs to the first ancestor that is a
        // LinearLayout but not a FitWindowsLinearLayout, clears it and uses it as the new parent.
        // Example: for FrameLayout, then FitWindowsLinearLayout, then LinearLayout, the second is
        // skipped and the third is cleared, removing the content frame and its siblings.
        if (old) {
            // The climb ends when the parent is no longer a View, at the top of the window
            // hierarchy.
            while (view != null && view.getParent() instanceof View) {
                View tempNext = (View) view.getParent();
                // 判断父节点
                if (tempNext instanceof LinearLayout && !(tempNext instanceof FitWindowsLinearLayout)) {
                    newContentView = (LinearLayout) tempNext;
                    newContentView.removeAllViews();
                    break;
                }
                view = tempNext;
            }
            if (newContentView != null) {
                // The root is added directly, bypassing super.setContentView, so the focus
                // delegate has to be attached here.
                newContentView.addView(getRootView());
                initializeFocus();
            } else {
                // Without a suitable LinearLayout the View overload is used; since it skips adding
                // the root to itself, it only installs the root as content.
                setContentView(getRootView());
            }
        } else {
            setContentView(getRootView());
        }
    }

    @Override
    public void setContentView(View view) {
        // A view that already has a parent, or the root itself, is not added a second time.
        if (view.getParent() == null && view != getRootView())
            getRootView().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called with the root every time, so the root is always the activity's content view.
        super.setContentView(getRootView());
        // Creates a fresh focus delegate on every call, replacing the field's earlier value.
        initializeFocus();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The child is always added at match-parent size; the given params are applied to the root
        // instead.
        if (view.getParent() == null)
            getRootView().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(getRootView(), params);
        initializeFocus();
    }

    /**
     * Builds the root only once, so the blur flag has effect only if set before this first call.
     */
    private XRelativeLayout getRootView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = new XRelativeLayout(this);
        if (blurBackgroundEnabled) {
            setBlurBg();
        } else {
            // Resource id 0 removes any background from the root.
            rootView.setBackgroundResource(0);
        }
        // FrameLayout params, because the root may be placed into the content frame.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }

    private void initializeFocus() {
        // Skipped when focus drawing is disabled or the window was in touch mode at onCreate.
        if (!drawFocusedDisable &&!isTouchModel) {
            dbPalaemonFocusedMoveDelegate = new PalaemonDelegate(getRootView());
            // The focus paint view is made invisible at once, so no frame is drawn at first.
            dbPalaemonFocusedMoveDelegate.getDalsariaFocusPaintView().setVisibility(View.INVISIBLE);
        }
    }

    private void setBlurBg() {
        // The capture, compression and blur run inside defer, so the work happens on the thread
        // chosen by subscribeOnNet at subscription, not on the caller's thread; the result is
        // delivered on the main thread.
        Observable.defer(() -> {
            // 截图
            Bitmap bitmap = ScreenShotUtil.takeScreenShot(this);
            // 压缩
            Bitmap compressBitmap = BitmapUtil.compress(bitmap, 10);
            // 高斯模糊
            Bitmap blurBitmap = BlurUtil.blur(compressBitmap);
            // A null blurred bitmap gives an empty stream, so the subscriber never runs and no
            // background view is added.
            return blurBitmap == null ? Observable.empty() : Observable.just(blurBitmap);
        })
                .compose(RxCompat.<Bitmap>subscribeOnNet())
                .compose(RxCompat.<Bitmap>observableOnMain())
                .subscribe(bitmap -> {
                    if (getRootView()!=null) {
                        XView bgView = new XView(getRootView().getContext());
                        // Index 0 places the background behind all content already in the root.
                        getRootView().addView(bgView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                        // The background fades in from alpha 0 to 1 over 300 ms.
                        ObjectAnimator.ofPropertyValuesHolder(bgView, alpha).setDuration(300)
                                .start();
                        ResUtil.setBitmap(this, bgView, bitmap);
                    }
                });
    }

    /**
     * Read only by initializeFocus during setContentView, so it must be set before that call.
     */
    public void setDrawFocusedDisable(boolean drawFocusedDisable) {
        this.drawFocusedDisable = drawFocusedDisable;
    }

    public void setBlurBackgroundEnabled(boolean blurBackgroundEnabled) {
        this.blurBackgroundEnabled = blurBackgroundEnabled;
    }

    /**
     * This and the focus methods below forward to the PalaemonDelegate and do nothing when it was
     * never created.
     */
    public void moveFocused(int offsetX, int offsetY) {
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.moveFocused(offsetX, offsetY);
        }
    }

    public void hideFocusedPaintView() {
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.hideFocusedPaintView();
        }
    }

    public void hideFocusedPaintViewAutoShow() {
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.hideFocusedPaintViewAutoShow();
        }
    }

    public void showFocusedPaintView() {
        if (dbPalaemonFocusedMoveDelegate != null) {
            // Passes no view, unlike BaseDialog, which passes the currently focused view.
            dbPalaemonFocusedMoveDelegate.showFocusedPaintView(null);
        }
    }

    public void setBitmapRect(Bitmap bitmapRect) {
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.setBitmapRect(bitmapRect);
        }
    }

    public void setBitmapRound(Bitmap bitmapRound) {
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.setBitmapRound(bitmapRound);
        }
    }

    protected ViewerComponent getViewerComponent() {
        // Builds a new component on each call, so viewer-scoped objects are not shared between
        // calls; the module holds this activity weakly, and the user component is read from the
        // application's static instance.
        return DaggerViewerComponent.builder()
                .userComponent(PandaReaderApplication.instance.userComponent)
                .viewerModule(new ViewerModule(this))
                .build();
    }


    /***************************************************************
     * ActivityLifecycleManager
     ***************************************************************/
    public void register(ActivityLifecycleListener activityLifecycleListener) {
        // The manager is made on demand, so activities without listeners never allocate one.
        if (activityLifecycleManager == null) {
            activityLifecycleManager = new ActivityLifecycleManager();
        }
        activityLifecycleManager.register(activityLifecycleListener);
    }

    public void unregister(ActivityLifecycleListener activityLifecycleListener) {
        // Unregistering before any register is ignored.
        if (activityLifecycleManager != null) {
            activityLifecycleManager.unregister(activityLifecycleListener);
        }
    }

    @Override
    protected void onStart() {
        // Each dispatch runs after the framework callback, so listeners see the activity already
        // in the new state.
        super.onStart();
        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivityStarted();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivitySaveInstanceState(outState);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The viewer delegate learns of the resume before the lifecycle listeners do.
        viewerDelegate.onViewerResume();
        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivityResumed();
        }

        // TalkingData
        TCAgent.onPageStart(this, getClass().getSimpleName());
        // UM
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Page names use the runtime class's simple name, so the start here and the end in onPause
        // name the same page.
        MobclickAgent.onResume(this);
        // XIAO_MI
        if (ChannelUtil.isXiaoMiChannel()) {
            // This agent reports only when ChannelUtil says so; onPause ends the page under the
            // same check.
            MiStatInterface.recordPageStart(this, getClass().getSimpleName());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume in the same order: viewer delegate, listeners, then analytics.
        viewerDelegate.onViewerPause();
        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivityPaused();
        }

        // TalkingData
        TCAgent.onPageEnd(this, getClass().getSimpleName());

        // UM
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        // XIAO_MI
        if (ChannelUtil.isXiaoMiChannel()) {
            MiStatInterface.recordPageEnd();
        }
    }

    /**
     * 启动Activity时定义一些切换动画
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Must follow the start call to replace its transition; only this one-argument overload
        // gets the zoom animations.
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivityStopped();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The viewer delegate is destroyed before listeners get the destroyed event; the focus
        // delegate is detached after both.
        viewerDelegate.onViewerDestroy();
        if (activityLifecycleManager != null) {
            activityLifecycleManager.dispatchOnActivityDestroyed();
        }
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.onDetach();
        }

        ActivityCollectorUtil.removeActivity(this);
    }

    protected void setScreenOrientation() {
        // Runs before super.onCreate, so an override must not use state created in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener onViewerLifecycleListener) {
        // These Viewer methods forward to the delegate made in onCreate.
        return viewerDelegate.bind(onViewerLifecycleListener);
    }

    @Override
    public Viewer bind(OnViewerDestroyListener onViewerDestroyListener) {
        return viewerDelegate.bind(onViewerDestroyListener);
    }

    @Override
    public Context context() {
        return viewerDelegate.context();
    }

    @Override
    public void showToast(String message) {
        viewerDelegate.showToast(message);
    }

    @Override
    public void showToast(int resStringId) {
        viewerDelegate.showToast(resStringId);
    }

    @Override
    public void showLoadingDialog(String message) {
        viewerDelegate.showLoadingDialog(message);
    }

    @Override
    public void showLoadingDialog(int resStringId) {
        viewerDelegate.showLoadingDialog(resStringId);
    }

    @Override
    public void cancelLoadingDialog() {
        viewerDelegate.cancelLoadingDialog();
    }

    @Override
    public void onLoadingDialogDismiss() {

    }

    @Override
    public void showLoadingDialogOnlyWithMessage(String message) {
        viewerDelegate.showLoadingMessageDialogOnlyWithMessage(message);
    }
}
