/*
 * Places a full-size focus paint view over an XRelativeLayout and drives it from the layout's
 * global focus events. On each focus change it picks the highlight resource, then either jumps or
 * animates to the new rect. The firstShowDalsariaFocusPaintView flag makes that choice: the show
 * and hide-auto-show methods set it, and the next focus change clears it. A 50 ms debounced
 * runnable re-shows the highlight if the pointed-at view still holds focus, and onDetach cancels
 * that runnable.
 */
package com.pridatra.reader.control.palaemon;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsaria.palaemon.delegate.PalaemonFocusMoveDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.helper.PalaemonManager;
import com.dalsaria.palaemon.interfaces.PalaemonScaleView;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintViewChild;
import com.dalsaria.xlog.XLog;
import com.pridatra.reader.control.view.XRelativeLayout;

public class PalaemonDelegate implements PalaemonBaseDelegate {
    public static final    String                       TAG       = PalaemonDelegate.class.getSimpleName();
    /**
     * Last posted debounce task, kept so that a newer request or onDetach can cancel it.
     */
    private                Runnable                     pointFocusedViewRunnable;
    private final          XRelativeLayout              rootView;
    private final          DalsariaPalaemonFocusPaintView mDalsariaFocusPaintView;
    /**
     * Shared PalaemonHelper.FOCUSED_RECT instance, used whenever a focus change supplies no
     * resource of its own.
     */
    private                FocusedBgResource            defaultFocusBgRes        = PalaemonHelper.FOCUSED_RECT.get();
    /**
     * When true, the next focus change places the highlight instantly instead of animating; it
     * starts as false.
     */
    private                boolean                      firstShowDalsariaFocusPaintView;

    public PalaemonDelegate(@NonNull XRelativeLayout rootView) {
        this.rootView = rootView;
        mDalsariaFocusPaintView = new DalsariaPalaemonFocusPaintView(rootView.getContext());
        mDalsariaFocusPaintView.setCurbmp(defaultFocusBgRes);
        // -1 is MATCH_PARENT, so the paint view covers the whole root; it stays invisible until
        // the first focus change places it.
        rootView.addView(mDalsariaFocusPaintView, new RelativeLayout.LayoutParams(-1, -1));
        mDalsariaFocusPaintView.setVisibility(View.INVISIBLE);
        //镂空位置移动的速度
        PalaemonManager.getInstance().setScaleDuration(50);
        rootView.setOnGlobalFocusChangedListner(new PalaemonFocusMoveDelegate.OnGlobalFocusChangedListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, @NonNull View newFocus, FocusedBgResource focusedBgResource, @NonNull Rect toRect) {
                // 1.镂空位置绘制样式：聚焦、切换焦点需要更换View时改变
                if (null == focusedBgResource) {
                    mDalsariaFocusPaintView.setCurbmp(defaultFocusBgRes);
                } else {
                    mDalsariaFocusPaintView.setCurbmp(focusedBgResource);
                }
                // 2.聚焦位置移动时的动画效果：view可见、view消失时加载移动效果
                if (oldFocus == null || firstShowDalsariaFocusPaintView) {
                    // view可见时立即设置镂空大小和位置并显示
                    mDalsariaFocusPaintView.moveFocus(toRect, toRect);
                    mDalsariaFocusPaintView.setVisibility(View.VISIBLE);
                    firstShowDalsariaFocusPaintView = false;
                } else {
                    // 加载移动效果
                    mDalsariaFocusPaintView.moveFocus(toRect);
                    XLog.d(TAG, "newFocusTo:" + toRect);
                    XLog.d(TAG, "newFocus:" + newFocus);
                }
            }

            @Override
            public void onRecyclerViewStopScroll(@NonNull View oldFocus, @NonNull Rect toRect) {
                // oldFocus must implement PalaemonScaleView, or this cast throws
                // ClassCastException.
                mDalsariaFocusPaintView.setCurbmp(((PalaemonScaleView) oldFocus).getOnFocusBgRes());
                mDalsariaFocusPaintView.moveFocus(null, toRect, 4);
                XLog.d(TAG, "onRecyclerViewStopScroll:" + toRect);
            }


            @Override
            public void onGetFocusedViewPoint( @NonNull View focusedView) {
                XLog.d(TAG, "onGetFocusedViewPoint:" + focusedView);
                // Cancelling the earlier task first debounces the calls: of several calls within
                // 50 ms, only the last one's task runs.
                mDalsariaFocusPaintView.removeCallbacks(pointFocusedViewRunnable);
                pointFocusedViewRunnable = () -> {
                    View focus = PalaemonDelegate.this.rootView.findFocus();
                    // Focus is checked again when the task runs, so if it has moved to another
                    // view during the 50 ms, the show is skipped.
                    if (focus instanceof PalaemonScaleView && focus == focusedView) {
                        mDalsariaFocusPaintView.setCurbmp(((PalaemonScaleView) focus).getOnFocusBgRes());
                        showFocusedPaintView(focus);
                    }
                };
                mDalsariaFocusPaintView.postDelayed(pointFocusedViewRunnable, 50);
            }
        });
    }

    /**
     * 设置矩形框bitmap
     */
    public void setBitmapRect(Bitmap bitmapRect) {
        if (null != mDalsariaFocusPaintView) {
            mDalsariaFocusPaintView.setBitmapRect(bitmapRect);
        }
    }

    /**
     * 设置圆角框bitmap
     */
    public void setBitmapRound(Bitmap bitmapRound) {
        if (null != mDalsariaFocusPaintView) {
            mDalsariaFocusPaintView.setBitmapRound(bitmapRound);
        }
    }

    /**
     * 移动镂空画框
     */
    @Override
    public void moveFocused(int moveX, int moveY) {
        View focusedView = rootView.findFocus();
        if (focusedView != null) {
            XLog.d(TAG, "moveFocusedOffset:" + moveX + ":" + moveY);
            // Uses the root's current focus as the reference; when nothing is focused, the offsets
            // are ignored.
            mDalsariaFocusPaintView.moveFocus(focusedView, moveX, moveY);
        }
    }

    /**
     * 隐藏漫游和画框
     */
    @Override
    public void hideFocusedPaintView() {
        if (null != mDalsariaFocusPaintView) {
            mDalsariaFocusPaintView.hideFocusedViewMove();
        }
    }

    @Override
    public void hideFocusedPaintViewAutoShow() {
        // Setting the flag before hiding makes the next focus change show the box in place rather
        // than animate it.
        firstShowDalsariaFocusPaintView = true;
        hideFocusedPaintView();
    }

    /**
     * 显示画框
     * 显示并且居中  firstShowDalsariaFocusPaintView 参数firstShowDalsariaFocusPaintView = true
     * 此时画框会瞬现，不会产生移动，处于一种重新加载的状态。
     */
    @Override
    public void showFocusedPaintView(@Nullable View focusedView) {
        if (null != mDalsariaFocusPaintView) {
            //此处在未获取到焦点时会rootView.findFocus() ==null图形不会处理
            //显示位置取rootView当前的焦点，不使用传入的focusedView
            firstShowDalsariaFocusPaintView = true;
            // Setting the flag before this call makes the following focus change jump as well;
            // with no focus in the root, findFocus returns null.
            mDalsariaFocusPaintView.showFocusedViewMove(rootView.findFocus());
        }
    }

    public void onDetach(){
        // Drops a pending debounced task so it doesn't run and show the highlight after the owner
        // is gone.
        mDalsariaFocusPaintView.removeCallbacks(pointFocusedViewRunnable);
    }

    @Override
    public DalsariaPalaemonFocusPaintView getDalsariaFocusPaintView() {
        return mDalsariaFocusPaintView;
    }

    @Override
    public void addPaintViewChild(DalsariaPalaemonFocusPaintViewChild paintViewChild) {
        if (null != mDalsariaFocusPaintView) {
            mDalsariaFocusPaintView.addPaintViewChild(paintViewChild);
        }
    }
}
