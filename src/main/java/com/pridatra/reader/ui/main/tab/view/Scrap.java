/*
 * A page component inside a BaseActivity that turns the activity's lifecycle callbacks into its
 * own lifecycle, but only once attach() has run. The host calls attach, then onCreateViewX to
 * build the view and onViewCreatedX to hand it to subclasses. onDestroyView clears both view
 * references. Viewer calls (toasts, loading dialogs, lifecycle binding) go to a BaseViewerDelegate
 * built on the same activity, which is also told of resume, pause and destroy.
 */
package com.pridatra.reader.ui.main.tab.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.mvparchitecture.contract.OnViewerDestroyListener;
import com.dalsaria.mvparchitecture.contract.OnViewerLifecycleListener;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.dalsaria.mvparchitecture.viewer.ViewerAbstractDelegate;
import com.dalsaria.palaemon.layout.DBVerticalRecyclerView;
import com.dalsaria.xlog.XLog;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.inject.viewer.DaggerViewerComponent;
import com.pridatra.reader.inject.viewer.ViewerComponent;
import com.pridatra.reader.inject.viewer.ViewerModule;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.BaseViewerDelegate;
import com.pridatra.reader.ui.base.lifecycle.ActivityLifecycleListener;

public class Scrap implements ActivityLifecycleListener, Viewer {

    @Nullable
    private BaseActivity activity;

    /**
     * Changed only by setUserVisibleHint, which notifies subclasses only when the value actually
     * changes.
     */
    private boolean isVisibleToUser;

    /**
     * attach sets this and nothing clears it. Activity callbacks do nothing until it is true.
     */
    private boolean isAttached;



    @Nullable
    private View view;

    /**
     * This is set only by onViewCreatedX. Between onCreateViewX and that call, view is set but
     * this is still null, so isViewDestroyed reports true.
     */
    @Nullable
    private View createdView;

    private ViewerAbstractDelegate viewerDelegate;

    /**
     * The Scrap registers with the activity when it is built, before attach. Callbacks arrive from
     * then on but are held back by isAttached.
     */
    public Scrap(@NonNull BaseActivity activity) {
        this.activity = activity;
        this.activity.register(this);
        viewerDelegate = new BaseViewerDelegate(activity);
    }

    protected ViewerComponent getViewerComponent() {
        // Each call builds a new component that links the application's user component with a
        // ViewerModule for this Scrap.
        return DaggerViewerComponent.builder()
                .userComponent(PandaReaderApplication.instance.userComponent)
                .viewerModule(new ViewerModule(this))
                .build();
    }

    public final void attach() {
        // Only the first call runs onAttach and then onCreate; later calls do nothing.
        if (!isAttached) {
            isAttached = true;
            onAttach();
            onCreate();
        }
    }

    public void onAttach() {
        XLog.i(getClass().getSimpleName(), "onAttach...activity: " + activity);
    }


    public void onCreate() {
        XLog.i(getClass().getSimpleName(), "onCreate");
    }

    public final View onCreateViewX(LayoutInflater inflater, ViewGroup container) {
        view = onCreateView(inflater, container);
        XLog.i(getClass().getSimpleName(), "onCreateView...view: " + view);
        return view;
    }

    @Nullable
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreatedX() {
        // Copies view to createdView, and calls onViewCreated only when onCreateView returned a
        // non-null view.
        createdView = view;
        if (createdView != null) {
            onViewCreated(createdView);
        }
    }

    protected void onViewCreated(@NonNull View view) {

    }

    public void onResume() {
        viewerDelegate.onViewerResume();
        XLog.i(getClass().getSimpleName(), "onResume");
    }


    public void onPause() {
        viewerDelegate.onViewerPause();
        XLog.i(getClass().getSimpleName(), "onPause");
    }


    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // A call with the current value is ignored, so onUserVisibleChanged fires once per change
        // and is also told whether attach has run.
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser;
            onUserVisibleChanged(this.isVisibleToUser, isAttached);
        }
    }

    public void onUserVisibleChanged(boolean isVisibleToUser, boolean isAttached) {
        XLog.i(getClass().getSimpleName(), "setUserVisibleHint...isVisibleToUser: " + isVisibleToUser);
    }

    public final boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public void onDestroyView() {
        XLog.i(getClass().getSimpleName(), "onDestroyView");
        view = null;
        createdView = null;
    }

    public void onDestroy() {
        XLog.i(getClass().getSimpleName(), "onDestroy");
        viewerDelegate.onViewerDestroy();
        // The activity is dropped after the delegate is destroyed, so getActivity and getContext
        // return null from then on.
        activity = null;
    }

    public void onDetach() {
        XLog.i(getClass().getSimpleName(), "onDetach");
    }

    @Nullable
    public View getView() {
        return view;
    }

    @Nullable
    public View getCreatedView() {
        return createdView;
    }

    public boolean isViewDestroyed() {
        // Returns true until both onCreateViewX has produced a view and onViewCreatedX has run,
        // and true again after onDestroyView.
        return view == null || createdView == null;
    }

    @Nullable
    public Context getActivity() {
        return activity;
    }

    @Nullable
    public Context getContext() {
        return activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // attach already ran onCreate, so a Scrap attached before this callback runs onCreate a
        // second time.
        if (isAttached) {
            onCreate();
        }
    }

    @Override
    public void onActivityStarted() {

    }

    @Override
    public void onActivityResumed() {
        if (isAttached) {
            onResume();
        }
    }

    @Override
    public void onActivityPaused() {
        if (isAttached) {
            onPause();
        }
    }

    @Override
    public void onActivityStopped() {

    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState) {

    }

    @Override
    public void onActivityDestroyed() {
        // Here onDetach comes before onDestroy, the reverse of attach's onAttach-then-onCreate
        // order.
        if (isAttached) {
            onDetach();
            onDestroy();
        }
    }

    /**
     * @return 是否请求了焦点
     */
    public boolean smoothToOriginal() {
        // It jumps back to the first row only when the selection is at position 2 or beyond. At
        // position 0 or 1, or with no recycler view, it returns false and leaves focus alone.
        boolean hasDone = false;
        DBVerticalRecyclerView dbVerticalRecyclerView = getRecyclerView();
        if (dbVerticalRecyclerView != null) {
            if (dbVerticalRecyclerView.getSelectedPosition() >= 2) {
                dbVerticalRecyclerView.setSelectedPosition(0);
                dbVerticalRecyclerView.requestFocus();
                hasDone = true;
            }
        }
        return hasDone;
    }

    public DBVerticalRecyclerView getRecyclerView() {
        // The default returns null, which makes smoothToOriginal do nothing; a subclass with a
        // list overrides this.
        return null;
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener onViewerLifecycleListener) {
        return viewerDelegate.bind(onViewerLifecycleListener);
    }

    @Override
    public Viewer bind(OnViewerDestroyListener onViewerDestroyListener) {
        return viewerDelegate.bind(onViewerDestroyListener);
    }

    @Override
    public Context context() {
        // Unlike getContext, this asks the delegate and not the activity field.
        return viewerDelegate.context();
    }

    @Override
    public void showToast(String string) {
        viewerDelegate.showToast(string);
    }

    @Override
    public void showToast(int resStringId) {
        viewerDelegate.showToast(resStringId);
    }

    @Override
    public void showLoadingDialog(String string) {
        viewerDelegate.showLoadingDialog(string);
    }

    @Override
    public void showLoadingDialog(int resStringId) {
        viewerDelegate.showLoadingDialog(resStringId);
    }

    @Override
    public void cancelLoadingDialog() {
        viewerDelegate.cancelLoadingDialog();
    }

}
