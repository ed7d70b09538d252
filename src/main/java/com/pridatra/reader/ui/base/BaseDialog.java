/*
 * Base dialog that acts as a Viewer: content is placed in an XRelativeLayout root built in
 * onCreate over a dimming XView scrim, with an optional blurred screenshot of the owning activity
 * fading in behind it and a PalaemonDelegate for the focus frame. Viewer calls go to a
 * BaseViewerDelegate created in the constructor; show and dismiss drive its resume and pause, and
 * onDestroy, which owners must call themselves, drives its destroy. onStart and onStop report the
 * page to analytics under the subclass's simple name.
 */
package com.pridatra.reader.ui.base;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalsaria.mvparchitecture.contract.OnViewerDestroyListener;
import com.dalsaria.mvparchitecture.contract.OnViewerLifecycleListener;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.dalsaria.mvparchitecture.viewer.ViewerAbstractDelegate;
import com.pridatra.reader.R;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.control.palaemon.PalaemonDelegate;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XView;
import com.pridatra.reader.inject.viewer.DaggerViewerComponent;
import com.pridatra.reader.inject.viewer.ViewerComponent;
import com.pridatra.reader.inject.viewer.ViewerModule;
import com.pridatra.reader.util.BitmapUtil;
import com.pridatra.reader.util.BlurUtil;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.ScreenShotUtil;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

public class BaseDialog extends Dialog implements Viewer {
    /**
     * Made in the constructor from the dialog's context, so Viewer calls work even before
     * onCreate.
     */
    private ViewerAbstractDelegate mViewerDelegate;
    /**
     * Set only when the dialog's context is an Activity; the blur step needs it and produces
     * nothing without it.
     */
    private Activity activity;

    /***************************************************************
     * PalaemonDispatchable
     ***************************************************************/
    private PalaemonDelegate dbPalaemonFocusedMoveDelegate;


    /***************************************************************
     * LifeCycle
     ***************************************************************/
    private XRelativeLayout rootView;
    /**
     * Read by initializeFocus inside setContentView, so set it before that call.
     */
    private boolean blurBgDisable;
    /**
     * Also read during setContentView, so it must be set before then.
     */
    private boolean drawFocusedDisable;

    public BaseDialog(Context context) {
        super(context, R.style.DialogBase);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        initialize();
    }

    private void initialize() {
        mViewerDelegate = new BaseViewerDelegate(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every setContentView variant dereferences this root, so subclasses must call
        // setContentView only after super.onCreate.
        rootView = new XRelativeLayout(getContext());
        XView scrimView = new XView(rootView.getContext());
        // The scrim goes in at index 0; the blur view is inserted at index 0 later, so the
        // stacking from bottom up is blur, scrim, content.
        rootView.addView(scrimView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrimView.setBackgroundColor(ResUtil.getColor(R.color.alpha_seventy_percent_black_bg));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The root supplies the layout params, but attachToRoot is false, so the View overload
        // adds the view exactly once.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, rootView, false);
        setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view) {
        // The view must not have a parent yet, because ViewGroup.addView throws
        // IllegalStateException otherwise.
        rootView.addView(view);
        // The root fills the dialog window at match-parent size.
        super.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initializeFocus();
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        rootView.addView(view);
        // The given params apply to the root, not to the child.
        super.setContentView(rootView, params);
        initializeFocus();
    }

    @NonNull
    protected ViewerComponent getViewerComponent() {
        // Builds a new component on each call; the module holds this dialog weakly.
        return DaggerViewerComponent.builder()
                .userComponent(PandaReaderApplication.instance.userComponent)
                .viewerModule(new ViewerModule(this))
                .build();
    }

    private void initializeFocus() {

        // Runs on every setContentView call, and each call starts another blur.
        if (!blurBgDisable) {
            setBlurBg();
        }

        Window window = getWindow();
        if (window != null) {
            // The window is stretched to match parent and centred, so the scrim dims the whole
            // screen behind the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
        // Unlike the activity, touch mode is not checked; only the flag decides.
        if (!drawFocusedDisable) {
            dbPalaemonFocusedMoveDelegate = new PalaemonDelegate(rootView);
        }
    }

    private void setBlurBg() {
        Observable.defer(() -> {
            // Without an Activity there is nothing to capture, so the stream completes empty and
            // no background view is added.
            if (activity == null) {
                return Observable.empty();
            } else {
                // 截图
                Bitmap bitmap = ScreenShotUtil.takeScreenShot(activity);
                // 压缩
                Bitmap compressBitmap = BitmapUtil.compress(bitmap, 10);
                // 高斯模糊
                Bitmap blurBitmap = BlurUtil.blur(compressBitmap);
                return blurBitmap == null ? Observable.empty() : Observable.just(blurBitmap);
            }
        }).compose(RxCompat.<Bitmap>subscribeOnNet())
                .compose(RxCompat.<Bitmap>observableOnMain())
                .subscribe(bitmap -> {
                    // The result arrives on the main thread, after the heavy work ran on the
                    // thread chosen by subscribeOnNet.
                    if (rootView != null) {
                        XView bgView = new XView(rootView.getContext());
                        rootView.addView(bgView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                        ObjectAnimator.ofPropertyValuesHolder(bgView, alpha).setDuration(300)
                                .start();
                        // The bitmap is set on the background view after its 300 ms fade-in has
                        // begun.
                        ResUtil.setBitmap(getContext(), bgView, bitmap);
                    }
                }, throwable -> {
                });
    }


    /**
     * This and showFocusedPaintView do nothing when drawing was disabled at setContentView time.
     */
    public void hideFocusedPaintView() {
        if (dbPalaemonFocusedMoveDelegate != null) {
            dbPalaemonFocusedMoveDelegate.hideFocusedPaintView();
        }
    }

    public void showFocusedPaintView() {
        if (dbPalaemonFocusedMoveDelegate != null) {
            // Passes the view focused inside the root, which findFocus returns as null when
            // nothing there has focus.
            dbPalaemonFocusedMoveDelegate.showFocusedPaintView(rootView.findFocus());
        }
    }

    public void setBlurBgDisable(boolean blurBgDisable) {
        this.blurBgDisable = blurBgDisable;
    }


    @Override
    public void show() {
        // The dialog is shown before the viewer delegate is told to resume.
        super.show();
        mViewerDelegate.onViewerResume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dismissal pauses the viewer delegate but does not destroy it.
        mViewerDelegate.onViewerPause();
        if (dbPalaemonFocusedMoveDelegate != null) {
            // Only the frame's pending delayed show is cancelled; the delegate serves the next show.
            dbPalaemonFocusedMoveDelegate.onDetach();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // UM
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Both analytics calls receive the owning activity field.
        MobclickAgent.onResume(activity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // UM
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(activity);
    }

    /**
     * This is not a Dialog lifecycle callback; owners must call it explicitly, as dismiss only
     * pauses the viewer delegate.
     */
    public void onDestroy() {
        mViewerDelegate.onViewerDestroy();
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener onViewerLifecycleListener) {
        return mViewerDelegate.bind(onViewerLifecycleListener);
    }

    @Override
    public Viewer bind(OnViewerDestroyListener onViewerDestroyListener) {
        return mViewerDelegate.bind(onViewerDestroyListener);
    }

    @Override
    public Context context() {
        return mViewerDelegate.context();
    }

    @Override
    public void showToast(String message) {
        mViewerDelegate.showToast(message);

    }

    @Override
    public void showToast(int resStringId) {
        mViewerDelegate.showToast(resStringId);
    }

    @Override
    public void showLoadingDialog(String message) {
        mViewerDelegate.showLoadingDialog(message);
    }

    @Override
    public void showLoadingDialog(int resStringId) {
        mViewerDelegate.showLoadingDialog(resStringId);
    }

    @Override
    public void cancelLoadingDialog() {
        mViewerDelegate.cancelLoadingDialog();
    }

    public boolean isDrawFocusedDisable() {
        return drawFocusedDisable;
    }

    public void setDrawFocusedDisable(boolean drawFocusedDisable) {
        this.drawFocusedDisable = drawFocusedDisable;
    }
}
