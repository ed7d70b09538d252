/*
 * Watches focus changes in one view group's tree and works out the window rectangle where a focus
 * background should be drawn, then hands it to an OnGlobalFocusChangedListener. Focus only counts
 * when it lands on a PalaemonScaleView; other views are ignored. The scale mode from
 * PalaemonManager decides whether that view grows at once, grows after a 500 ms pause, or does not
 * grow. dispatchKeyEvent must see each D-pad key-down before the focus moves, because the stored
 * direction picks the enclosing horizontal or vertical grid. offsetScroll then shifts the
 * rectangle toward the centre or edge where that grid will settle. When a grid goes idle, changes
 * items, or a delayed runnable fires, stopedScrollResetFocused measures the view again and reports
 * it through onRecyclerViewStopScroll.
 */
package com.dalsaria.palaemon.delegate;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.helper.AnimationUtils;
import com.dalsaria.palaemon.helper.OnRecyclerViewScrollListener;
import com.dalsaria.palaemon.helper.OnRecyclerViewScrollStateListener;
import com.dalsaria.palaemon.helper.PalaemonManager;
import com.dalsaria.palaemon.interfaces.PalaemonScaleView;
import com.dalsaria.palaemon.layout.DBHorizontalRecyclerView;
import com.dalsaria.palaemon.layout.DBVerticalRecyclerView;
import com.dalsaria.palaemon.leanback.BaseGridView;
import com.dalsaria.palaemon.leanback.GridLayoutManager;
import com.dalsaria.palaemon.leanback.HorizontalGridView;
import com.dalsaria.palaemon.leanback.VerticalGridView;

import java.lang.ref.WeakReference;

/**
 * 进行焦点移动逻辑的处理类
 */
public class PalaemonFocusMoveDelegate implements ViewTreeObserver.OnGlobalFocusChangeListener {
    private static final String TAG = PalaemonFocusMoveDelegate.class.getSimpleName();

    /**
     * Held weakly, and every use checks get() for null. When the group is gone, posting and
     * cancelling runnables are skipped silently.
     */
    private WeakReference<ViewGroup> viewGroup;
    /**
     * Last PalaemonScaleView passed to computeFocusedLocation; stopedScrollResetFocused always
     * measures this view.
     */
    private View newFocus;
    /**
     * View reported as the previous focus. onGlobalFocusChanged ignores a focus change whose
     * target equals it, so focus returning to it gets no new report.
     */
    private View oldFocus;

    /**
     * Receives a copy of each rectangle passed to onGlobalFocusChanged.
     */
    private Rect lastRect;//上一次重新聚焦的焦点view的原始绘制区域实体对象

    private PalaemonFocusMoveHelpDelegate palaemonFocusMoveHelpDelegate;
    private OnGlobalFocusChangedListener onGlobalFocusChangedListener;
    private OnFocusedViewScaleListener onFocusedViewScaleListener;

    private Runnable resetFocusedRunnable;
    private final StopedScaleRunnable stopedScaleRunnable;

    /**
     * Set by dispatchKeyEvent to a View.FOCUS_* constant, or 0 for any other key. lastDirection is
     * the value that was current at the last completed report.
     */
    private int direction;
    private int lastDirection;

    /**
     * Becomes true after the first focused view's two nearest grids receive
     * onBaseGridViewListener, and is never cleared. Later grids get the listener inside
     * computeFocusedLocation instead.
     */
    private boolean hasSetBaseGridViewListener;
    private boolean drawFocusedBgDisable;
    private boolean scaleBgDisable;


    /**
     * Pending smooth-scroll distance last requested by a GridLayoutManager. offsetScroll uses it
     * once and then sets it back to 0.
     */
    private int offsetX;
    private int offsetY;

//===================================================监听器===================================================

    private final RecyclerView.OnScrollListener recyclerViewVerticalScrollListener; //recyclerview滚轮垂直滑动监听器
    /**
     * Both scroll listeners act only on the transition to idle. The flag passed to
     * stopScrollFocused tells it which key directions count for this list.
     */
    private final RecyclerView.OnScrollListener recyclerViewHorizantalScrollListener; //recyclerview滚轮水平滑动监听器
    private final OnRecyclerViewScrollListener onRecyclerViewScrollListener;
    private final BaseGridView.OnBaseGridViewListener onBaseGridViewListener;//recyclerview状态改变监听器

//========================================================================================================

    public PalaemonFocusMoveDelegate(ViewGroup viewGroup) {
        this.viewGroup = new WeakReference<>(viewGroup);
        this.lastRect = new Rect();
        this.palaemonFocusMoveHelpDelegate = new PalaemonFocusMoveHelpDelegate();
        this.stopedScaleRunnable = new StopedScaleRunnable(PalaemonFocusMoveDelegate.this);

//===================================================监听器初始化===================================================

        recyclerViewVerticalScrollListener = new OnRecyclerViewScrollStateListener() {
            @Override
            public void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView instanceof BaseGridView) {
                    stopScrollFocused((BaseGridView) recyclerView, false);
                }
            }
        };
        recyclerViewHorizantalScrollListener = new OnRecyclerViewScrollStateListener() {
            @Override
            public void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView instanceof BaseGridView) {
                    stopScrollFocused((BaseGridView) recyclerView, true);
                }
            }
        };

        // Records the dx/dy of the scroll the layout manager is about to run, so offsetScroll can
        // predict how far the focused view will move.
        onRecyclerViewScrollListener = new OnRecyclerViewScrollListener() {
            @Override
            public void onRequestSmoothScroll(BaseGridView mBaseGridView, int dx, int dy) {
                offsetY = dy;
                offsetX = dx;
            }
        };

        // An item change schedules a delayed recompute for that list. A hit-the-wall event passes
        // null, and the runnable then finds no list and does nothing, so in effect it only
        // replaces any pending recompute.
        onBaseGridViewListener = new BaseGridView.OnBaseGridViewListener() {
            @Override
            public void onOnBaseGridViewItemChanged(RecyclerView parent) {
                resetRunableFocused(parent);
            }

            @Override
            public void onOnBaseGridViewHitTheWall() {
                Log.d(TAG, "onOnBaseGridViewHitTheWall:");
                resetRunableFocused(null);
            }
        };

//========================================================================================================

        //添加全局焦点监听
        final ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
        // Registers at once, and re-registers on every attach. Removing before adding keeps a
        // single registration on the observer the view holds while attached; detaching removes it.
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalFocusChangeListener(this);
        }
        viewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalFocusChangeListener(PalaemonFocusMoveDelegate.this);
                v.getViewTreeObserver().addOnGlobalFocusChangeListener(PalaemonFocusMoveDelegate.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalFocusChangeListener(PalaemonFocusMoveDelegate.this);
            }
        });
    }

    /**
     * 恢复准备进行处理
     *
     * @param parant
     */
    private void resetRunableFocused(@Nullable RecyclerView parant) {
        // Debounces recomputation by cancelling any pending runnable and posting a new one 80 ms
        // later. With calls at 0, 50 and 100 ms, only the one posted at 100 ms runs, at 180 ms.
        final ViewGroup viewGroup = this.viewGroup.get();
        if (viewGroup != null) {
            viewGroup.removeCallbacks(resetFocusedRunnable);
            resetFocusedRunnable = new ResetFocusedLocationRunnable(PalaemonFocusMoveDelegate.this, parant);
            viewGroup.postDelayed(resetFocusedRunnable, 80);
        }
    }

    /**
     * 移除恢复处理
     */
    private void removeResetRunableFocused() {
        // Cancels the pending recompute and drops it, so a later cancel has nothing to remove.
        final ViewGroup viewGroup = this.viewGroup.get();
        if (viewGroup != null) {
            viewGroup.removeCallbacks(resetFocusedRunnable);
            resetFocusedRunnable = null;
        }
    }

    /**
     * 全局焦点改变
     *
     * @param oldFocus
     * @param newFocus
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Any focus change first cancels a pending recompute, so a stale list position cannot
        // overwrite the new focus. No report happens without a listener, when focus lands on a
        // RecyclerView itself, or when it returns to the last reported view.
        removeResetRunableFocused();
        if (onGlobalFocusChangedListener == null
                || newFocus instanceof RecyclerView
                || newFocus == this.oldFocus) {
            return;
        }
        computeFocusedLocation(newFocus, true, 0);
    }


    /**
     * Recomputes for the stored newFocus without animation and passes the given offset on to
     * offsetScroll. The boolean overload keeps offset at 0.
     */
    private void computeFocusedLocation(int offset) {
        computeFocusedLocation(this.newFocus, false, offset);
    }


    private void computeFocusedLocation(boolean isAnimation) {
        computeFocusedLocation(this.newFocus, isAnimation, 0);
    }

    /**
     * 计算焦点移动
     */
    private void computeFocusedLocation(View newFocus, boolean isAnimation, int offset) {
        // A view that is not a PalaemonScaleView is skipped entirely, leaving newFocus, oldFocus
        // and any scaling unchanged.
        if (newFocus instanceof PalaemonScaleView) {
            this.newFocus = newFocus;
            initBaseGridViewListener(newFocus);

            FocusedBgResource focusedBgResource = ((PalaemonScaleView) newFocus).getOnFocusBgRes();
            // An ignore-focus resource stops work after newFocus is recorded but before scaling.
            // oldFocus therefore still points at the earlier view.
            if (focusedBgResource != null && focusedBgResource.isIgnoreFocus()) {
                return;
            }

            // The ratio stays 1 unless the mode is 1. In mode 2 and any other mode, the rectangle
            // is reported at unscaled size.
            float onFocusRatioNew = 1.0f;
            switch (com.dalsaria.palaemon.helper.PalaemonManager
                    .getInstance().getScaleMode()) {
                // Mode 1 grows the new view from 1 to its ratio right away and shrinks the old one
                // back, if it is a PalaemonScaleView.
                case 1: //简单缩放
                    onFocusRatioNew = ((PalaemonScaleView) newFocus).getOnFocusRatio();
                    AnimationUtils.scale(newFocus, 1.0f, onFocusRatioNew);
                    if (onFocusedViewScaleListener != null) {
                        onFocusedViewScaleListener.onFocusedViewScaling(newFocus, onFocusRatioNew, com.dalsaria.palaemon.helper.PalaemonManager.getInstance().getScaleDuration());
                    }

                    if (oldFocus instanceof PalaemonScaleView) {
                        AnimationUtils.scale(oldFocus, ((PalaemonScaleView) oldFocus).getOnFocusRatio(), 1.0f);
                    }
                    break;

                // Mode 2 delays scaling. Each move cancels the pending runnable and posts it again
                // for 500 ms, so after three right presses 200 ms apart, only the last view grows,
                // 500 ms after the last press.
                case 2: //智能缩放
                    ViewGroup viewGroup = this.viewGroup.get();
                    if (viewGroup != null) {
                        viewGroup.removeCallbacks(stopedScaleRunnable);
                        stopedScaleRunnable.setToScaleView(newFocus);
                        viewGroup.postDelayed(stopedScaleRunnable, 500);
                    }
                    break;
            }
            // With background drawing off, scaling still happens, but no rectangle is computed or
            // reported; only the focus and direction history advance.
            if (drawFocusedBgDisable) {
                oldFocus = newFocus;
                lastDirection = direction;
                return;
            }

            Rect mRect = palaemonFocusMoveHelpDelegate.getGlobalRect(newFocus);
            // An empty-height rectangle is never reported through onGlobalFocusChanged. Only the
            // very first focus, when oldFocus is still null, goes to onGetFocusedViewPoint.
            if (mRect.top == mRect.bottom) {
                if (onGlobalFocusChangedListener != null && this.oldFocus == null) {
                    onGlobalFocusChangedListener.onGetFocusedViewPoint(newFocus);
                }
                oldFocus = newFocus;
                return;
            }

            Rect mvrect = new Rect();
            BaseGridView baseGridView = null;
            int workDirection = direction;
            // Left/right moves first check the two nearest grids for a DBVerticalRecyclerView that
            // is still settling. If one is found, that grid is corrected using lastDirection, the
            // vertical move that started the scroll. Otherwise a horizontal innermost grid is used
            // with the current direction.
            switch (direction) {
                case View.FOCUS_LEFT:
                case View.FOCUS_RIGHT: //判断是否是左或有按键拿去焦点
                    BaseGridView[] recyclerViews = findRecyclerViews(newFocus);
                    if (recyclerViews[0] instanceof DBVerticalRecyclerView && recyclerViews[0].getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        baseGridView = recyclerViews[0];
                        workDirection = lastDirection;
                    } else if (recyclerViews[1] instanceof DBVerticalRecyclerView && recyclerViews[1].getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        baseGridView = recyclerViews[1];
                        workDirection = lastDirection;
                    } else if (recyclerViews[0] instanceof DBHorizontalRecyclerView) {
                        baseGridView = recyclerViews[0];

                        RecyclerView.LayoutManager layoutManager = baseGridView.getLayoutManager();
                        if (layoutManager instanceof GridLayoutManager) {
                            ((GridLayoutManager) layoutManager).setOnRecyclerViewScrollListener(onRecyclerViewScrollListener);
                        }
                    }

                    //获取水平方向的recyclerview
                    if (baseGridView != null) {
                        // Listeners are attached on each move, so this grid's idle event reaches
                        // stopScrollFocused in horizontal mode, which reacts only to left/right
                        // keys.
                        baseGridView.setOnScrollListener(recyclerViewHorizantalScrollListener);
                        baseGridView.setOnBaseGridViewListener(onBaseGridViewListener);
                        offsetScroll(newFocus, baseGridView, mRect, workDirection, offset);
                    }

                    break;

                case View.FOCUS_UP:
                case View.FOCUS_DOWN: //判断是否是下或有按键拿去焦点

                    // Up/down moves use the nearest DBVerticalRecyclerView ancestor, if there is
                    // one.
                    View[] views = findRecyclerviewAndSubParent(true, newFocus);
                    if (views[0] != null) {
                        baseGridView = (BaseGridView) views[0];

                        RecyclerView.LayoutManager layoutManager = baseGridView.getLayoutManager();
                        if (layoutManager instanceof GridLayoutManager) {
                            ((GridLayoutManager) layoutManager).setOnRecyclerViewScrollListener(onRecyclerViewScrollListener);
                        }

                        baseGridView.setOnScrollListener(recyclerViewVerticalScrollListener);
                        baseGridView.setOnBaseGridViewListener(onBaseGridViewListener);
                        offsetScroll(newFocus, baseGridView, mRect, direction, offset);
                    }

                    break;
            }

            // In mode 1, grows the rectangle to the size the view is being scaled to.
            if (onFocusRatioNew != 1 && palaemonFocusMoveHelpDelegate != null) {
                palaemonFocusMoveHelpDelegate.scaleRect(newFocus, mRect, onFocusRatioNew);
            }

            lastRect.set(mRect);

            // A non-animated recompute switches drawWithAnimation off only for this callback, then
            // restores the resource's own setting.
            if (focusedBgResource != null) {
                boolean drawWithAnimation = focusedBgResource.isDrawWithAnimation();

                if (!isAnimation) {
                    focusedBgResource.setDrawWithAnimation(false);
                }
                onGlobalFocusChangedListener.onGlobalFocusChanged(oldFocus, newFocus, focusedBgResource, mRect);

                if (!isAnimation) {
                    focusedBgResource.setDrawWithAnimation(drawWithAnimation);
                }
            } else {
                onGlobalFocusChangedListener.onGlobalFocusChanged(oldFocus, newFocus, null, mRect);
            }
            // Here this.newFocus equals the parameter, so the view just reported becomes the old
            // focus for the next move.
            oldFocus = this.newFocus;
            lastDirection = direction;
        }
    }

    private void initBaseGridViewListener(View newFocus) {
        // Runs only once per delegate, wiring item-change and hit-wall callbacks to the first
        // focused view's innermost and next grid.
        if (!hasSetBaseGridViewListener) {
            BaseGridView[] recyclerViews = findRecyclerViews(newFocus);
            if (recyclerViews[0] != null) {
                recyclerViews[0].setOnBaseGridViewListener(onBaseGridViewListener);
            }
            if (recyclerViews[1] != null) {
                recyclerViews[1].setOnBaseGridViewListener(onBaseGridViewListener);
            }
            hasSetBaseGridViewListener = true;
        }
    }

    /**
     * 根据滚动方向判断数组停止滚动
     *
     * @param recyclerView
     * @param islandscape  true:横向网格
     */
    private void stopScrollFocused(BaseGridView recyclerView, boolean islandscape) {
        // Reports only when the last key matches the list's orientation. For example, a vertical
        // list going idle after a left press is ignored, because the horizontal path handles that
        // move.
        if (newFocus != null
                && onGlobalFocusChangedListener != null
                && recyclerView != null) {
            if (islandscape) {
                if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                    stopedScrollResetFocused();
                }
            } else {
                if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                    stopedScrollResetFocused();
                }
            }
        }
    }

    /**
     * 停止滚动后重新计算焦点
     */
    private void stopedScrollResetFocused() {
        // Measures the view again at its settled position, with no offset prediction because
        // scrolling has ended. The rectangle is scaled in every mode except 0 and sent through
        // onRecyclerViewStopScroll.
        if (newFocus instanceof PalaemonScaleView) {
            Rect mRect = palaemonFocusMoveHelpDelegate.getGlobalRect(newFocus);
            // 0: 不缩放模式
            if (palaemonFocusMoveHelpDelegate != null && com.dalsaria.palaemon.helper.PalaemonManager.getInstance().getScaleMode()
                    != 0) {
                palaemonFocusMoveHelpDelegate.scaleRect(newFocus, mRect, ((PalaemonScaleView) newFocus).getOnFocusRatio());
            }
            onGlobalFocusChangedListener.onRecyclerViewStopScroll(newFocus, mRect);
        }
    }

    /**
     * 循环寻找完成父控件的RecyclerView
     */
    private BaseGridView[] findRecyclerViews(View newFocus) {
        // Walks up the parent chain and collects at most two BaseGridView ancestors, innermost
        // first, then stops. A card in a horizontal row inside a vertical page yields [row, page];
        // missing entries stay null.
        BaseGridView[] baseGridViews = new BaseGridView[2];
        if (newFocus != null) {
            ViewParent parent = newFocus.getParent();
            while (null != parent) {
                if (parent instanceof BaseGridView) {
                    if (baseGridViews[0] == null) {
                        baseGridViews[0] = (BaseGridView) parent;
                    } else {
                        if (baseGridViews[1] == null) {
                            baseGridViews[1] = (BaseGridView) parent;
                        }
                        break;
                    }
                }
                parent = parent.getParent();
            }
        }
        return baseGridViews;
    }

    /**
     * 循环寻找完成父控件的RecyclerView
     *
     * @param vertical
     * @return
     */
    private View[] findRecyclerviewAndSubParent(boolean vertical, View newFocus) {
        // views[0] is the nearest grid of the requested orientation, or null. views[1] is the
        // ancestor just below it, or newFocus if its parent is the grid. If no grid is found,
        // views[1] ends at the topmost View ancestor.
        View[] views = new View[2];
        if (newFocus != null) {
            ViewParent parent = newFocus.getParent();
            views[1] = newFocus;
            if (vertical) {
                while (null != parent) {
                    if (parent instanceof DBVerticalRecyclerView) {
                        views[0] = (VerticalGridView) parent;
                        break;
                    }
                    if (parent instanceof View) {
                        views[1] = (View) parent;
                    } else {
                        break;
                    }
                    parent = parent.getParent();
                }
            } else {
                while (null != parent) {
                    if (parent instanceof DBHorizontalRecyclerView) {
                        views[0] = (HorizontalGridView) parent;
                        break;
                    } else {
                        if (parent instanceof View) {
                            views[1] = (View) parent;
                        } else {
                            break;
                        }
                    }
                    parent = parent.getParent();
                }
            }
        }
        return views;
    }

    /**
     * 计算焦点矫正
     */
    private void offsetScroll(View newFocus, BaseGridView baseGridView, Rect mRect, int direction, int offset) {
        // Changes mRect in place and does nothing for an empty list or a layout manager that is
        // not a GridLayoutManager. The adapter is read without a null check.
        if (baseGridView.getChildCount() > 0) {
            // 布局中最后显示view结束位置超出列表的距离
            final int lastBottom;

            // 布局中第一个显示的view的起始位置
            final int firstTop;
            final int left;
            final int lastRight;

            // 由于像ItemDecoration这种用于本身的一些间距这里如果要达到我们认为的精确的滚动到最底
            // 那么我们就需要把这个考虑进来
            final int lastPadding;
            final int firstPadding;

            int notMiddleOffset;
            int lastSpace;

            RecyclerView.LayoutManager layoutManager = baseGridView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int lastVisiblePos = gridLayoutManager.getLastVisibleIndex();
                int firstVisiblePos = gridLayoutManager.getFirstVisibleIndex();
                int totalItemCount = baseGridView.getAdapter().getItemCount();

                // A hit-wall position from the layout manager takes priority over the selected
                // position when deciding whether the last item is focused.
                int hitWallFocusedPos = gridLayoutManager.getHitWallFocusedPosition();
                int focusedChildPos = hitWallFocusedPos;
                if (focusedChildPos == RecyclerView.NO_POSITION) {
                    focusedChildPos = baseGridView.getSelectedPosition();
                }

                View lastChild = baseGridView.getChildAt(baseGridView.getChildCount() - 1);
                View firstChild = baseGridView.getChildAt(0);
                if (baseGridView instanceof DBHorizontalRecyclerView) {
                    // left is 0 when the first child sits exactly at the start of the content,
                    // after subtracting its margin, the padding and the left space. A positive
                    // value is a gap, and a negative value is how far the content is still
                    // scrolled past the start.
                    lastPadding = lastChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lastChild.getLayoutParams()).rightMargin : 0;
                    firstPadding = firstChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) firstChild.getLayoutParams()).leftMargin : 0;
                    //第一个itemview的左视图位置-margin-左padding-第一个item的decorationleft的space(-就是瞄一眼) 等于0
                    left = firstChild.getLeft() - firstPadding - baseGridView.getPaddingLeft() - ((DBHorizontalRecyclerView) baseGridView).getLeftSpace();  //目标滚动到最左值
                    //选中焦点视图与所在可滚动列表的中心的偏移量
                    notMiddleOffset = getNotMiddleOffset(newFocus, true);
                    //焦点视图居中偏移量
                    int[] location = new int[2];
                    // centredLeft is the window x the view would have if centred in the grid, plus
                    // its in-item offset. Example: grid at x 100, width 1000, view width 200,
                    // offset 0 gives (800/2 + 0.5) truncated = 400, then 500.
                    baseGridView.getLocationInWindow(location);
                    int centredLeft = (int) (1.0f * (baseGridView.getWidth() - newFocus.getWidth()) / 2 + 0.5f + notMiddleOffset) + location[0];

                    // Moving left near the start: a positive gap shifts the rectangle left by the
                    // gap. If content is still scrolled off by |left|, the list can move only that
                    // much, so the rectangle moves right by min(|left|, distance to centre).
                    // Example: left -30, left edge 420, centre 500 gives a shift of 30, to 450.
                    if (direction == View.FOCUS_LEFT && firstVisiblePos == 0 && Math.abs(left) > 0) {
                        if (mRect.left <= centredLeft) {
                            if (left > 0) {
                                mRect.offset(-left, 0);
                            } else {
                                int middleLeft = Math.abs(centredLeft - mRect.left);
                                int abs = Math.abs(left);
                                mRect.offset(Math.min(abs, middleLeft), 0);
                            }
                        }
                    } else {
                        // lastRight is how far the last child's outer edge, including padding,
                        // margin and right space, extends past the grid's width. A positive value
                        // is scroll room still left on the right.
                        lastSpace = ((DBHorizontalRecyclerView) baseGridView).getRightSpace();
                        //最后一个itemview 的右视图位置+右padding+lastSpace  -父视图宽度
                        lastRight = lastChild.getRight() + baseGridView.getPaddingRight() + lastPadding + lastSpace - baseGridView.getWidth();

                        boolean islastItem = lastVisiblePos == totalItemCount - 1 || focusedChildPos == totalItemCount - 1;
                        // Moving right at the end: the rectangle shifts left by min(lastRight,
                        // distance past centre). Example: lastRight 50, left edge 600, centre 500
                        // gives a shift of 50, to 550.
                        if (direction == View.FOCUS_RIGHT && islastItem && lastRight > 0) {
                            if (mRect.left >= centredLeft) {
                                int middleLeft = Math.abs(centredLeft - mRect.left);
                                int absLastRight = Math.abs(lastRight);
                                mRect.offset(-Math.min(absLastRight, middleLeft), 0);
                            }
                        } else {
                            boolean isLeftNArrow = islastItem && lastRight <= 0 && direction == View.FOCUS_RIGHT;

                            boolean isNoMoveRight = (direction == View.FOCUS_LEFT && ((firstVisiblePos > 0 && mRect.left < centredLeft) ||
                                    (firstVisiblePos == 0 && left < 0))) || (direction == View.FOCUS_RIGHT && ((lastVisiblePos < totalItemCount - 1 && mRect.left > centredLeft) ||
                                    (lastVisiblePos == totalItemCount - 1 && lastRight > 0)));

                            // && binds tighter than ||, so the two settling cases apply even when
                            // the end-of-list flag is set.
                            if (!isLeftNArrow && (isNoMoveRight) || (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
                                    && direction == View.FOCUS_RIGHT
                                    && lastRight > 0
                                    && mRect.left > centredLeft)
                                    || (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
                                    && direction == View.FOCUS_LEFT
                                    && left < 0
                                    && mRect.left < centredLeft)) {

                                // When a known smooth-scroll dx does not carry the view past
                                // centre, the rectangle shifts by min(offsetX, distance from
                                // centre) and offsetX is consumed. Example: offsetX 120, left edge
                                // 700, centre 500 gives 580. Otherwise the view snaps to centre.
                                if ((direction == View.FOCUS_RIGHT && offsetX > 0 && mRect.left - offsetX >= centredLeft)
                                        || (direction == View.FOCUS_LEFT && offsetX < 0 && mRect.left - offsetX <= centredLeft)) {
                                    int middleLeft = mRect.left - centredLeft;
                                    int min = Math.min(offsetX, middleLeft);
                                    offset = -min;
                                    mRect.offset(offset, 0);
                                    offsetX = 0;
                                } else {
                                    // Snaps to the centre with the unscaled width; scaling is
                                    // applied later, back in computeFocusedLocation.
                                    mRect.left = centredLeft;
                                    mRect.right = mRect.left + newFocus.getWidth();
                                }
                            }
                        }
                    }
                } else {
                    firstPadding = firstChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) firstChild.getLayoutParams()).topMargin : 0;
                    // Vertical counterpart of left: 0 when the first child sits at the content
                    // start, negative while content is scrolled above the top.
                    firstTop = firstChild.getTop() - firstPadding - baseGridView.getPaddingTop() - ((DBVerticalRecyclerView) baseGridView).getTopSpace();
                    notMiddleOffset = getNotMiddleOffset(newFocus, false);

                    int[] location = new int[2];
                    baseGridView.getLocationInWindow(location);
                    int baseGridViewHeight = baseGridView.getHeight();
                    // middileTop is the window y of a vertically centred view plus its in-item
                    // offset, computed the same way as centredLeft.
                    int middileTop = (int) (1.0f * (baseGridViewHeight - newFocus.getHeight()) / 2 + notMiddleOffset + 0.5f) + location[1];

                    // 布局中第一个显示的view的索引
                    if (direction == View.FOCUS_UP) {
                        // On an up move the focused position can lower firstVisiblePos, so
                        // focusing item 0 takes the top-of-list path.
                        firstVisiblePos = Math.min(firstVisiblePos, focusedChildPos);
                    }
                    if (direction == View.FOCUS_UP && firstVisiblePos == 0 && Math.abs(firstTop) > 0) {
                        // A positive top gap shifts the rectangle up even when it is below centre.
                        // While content is still scrolled, it moves down by min(|firstTop|,
                        // distance to centre).
                        if (mRect.top <= middileTop || firstTop >= 0) {
                            if (firstTop > 0) {
                                mRect.offset(0, -firstTop);
                            } else {
                                int middleTop = Math.abs(middileTop - mRect.top);

                                int abs = Math.abs(firstTop);
                                mRect.offset(0, Math.min(abs, middleTop));
                            }
                        }
                    } else {
                        // lastBottom is how far the last child's outer edge extends below the
                        // grid's height; a negative value is empty space under the last item.
                        lastPadding = lastChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lastChild.getLayoutParams()).bottomMargin : 0;
                        lastSpace = ((DBVerticalRecyclerView) baseGridView).getBottomSpace();
                        //最后一个itemview 的底部位置+底padding+lastSpace  -父视图高度
                        lastBottom = lastChild.getBottom() + baseGridView.getPaddingBottom() + lastPadding + lastSpace - baseGridViewHeight;

                        boolean isLastItem = lastVisiblePos == totalItemCount - 1 || focusedChildPos == totalItemCount - 1;
                        // At the end moving down: a gap below the last item moves the rectangle
                        // down by the gap, but only after a hit-wall position is known. Remaining
                        // room moves it up by min(lastBottom, distance past centre).
                        if (direction == View.FOCUS_DOWN && isLastItem && Math.abs(lastBottom) > 0) {
                            if (mRect.top >= middileTop) {
                                if (lastBottom < 0 && hitWallFocusedPos != RecyclerView.NO_POSITION) {
                                    mRect.offset(0, -lastBottom);
                                } else if (lastBottom > 0 || lastBottom == 0) {
                                    int middleBottom = Math.abs(middileTop - mRect.top);

                                    int absvalue = Math.abs(lastBottom);
                                    mRect.offset(0, -Math.min(absvalue, middleBottom));
                                }
                            }
                        } else {
                            boolean isDownAtEnd = isLastItem && lastBottom <= 0 && direction == View.FOCUS_DOWN;
                            boolean isNoMoveRight = (direction == View.FOCUS_UP && ((firstVisiblePos > 0 && mRect.top < middileTop) ||
                                    (firstVisiblePos == 0 && firstTop < 0))) || (direction == View.FOCUS_DOWN && ((lastVisiblePos < totalItemCount - 1 && mRect.top > middileTop) ||
                                    (lastVisiblePos == totalItemCount - 1 && lastBottom > 0)));
                            if (!isDownAtEnd && (isNoMoveRight) ||
                                    (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING &&
                                            direction == View.FOCUS_DOWN &&
                                            lastBottom > 0 &&
                                            mRect.left > middileTop) ||
                                    (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING &&
                                            direction == View.FOCUS_UP &&
                                            firstTop < 0 &&
                                            mRect.left < middileTop)) {
                                // Same rule as the horizontal case with offsetY. Example: offsetY
                                // 90, top 650, centre 400 gives a shift of 90, to 560; otherwise
                                // the view snaps to centre.
                                if ((direction == View.FOCUS_DOWN && offsetY > 0 && mRect.top - offsetY >= middileTop)
                                        || (direction == View.FOCUS_UP && offsetY < 0 && mRect.top - offsetY <= middileTop)) {
                                    mRect.offset(0, -Math.min(offsetY, mRect.top - middileTop));
                                    offsetY = 0;
                                } else {
                                    mRect.top = middileTop;
                                    mRect.bottom = mRect.top + newFocus.getHeight();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks up to the nearest HorizontalGridView or VerticalGridView ancestor and returns how far
     * the view sits from the centre of its list item. It expects such an ancestor to exist.
     */
    private int getNotMiddleOffset(View newFocus, boolean hor) {
        int notMiddleOffset = 0;

        ViewParent parent = newFocus.getParent();

        View res = newFocus;
        while (true) {
            if (hor) {
                if (parent instanceof HorizontalGridView) {
                    break;
                }
            } else {
                if (parent instanceof VerticalGridView) {
                    break;
                }
            }

            if (parent instanceof View) {
                res = (View) parent;
            }
            parent = parent.getParent();
        }

        if (res != newFocus) {
            // An empty rectangle mapped into the item's coordinates gives the view's top-left
            // inside the item. Example: item width 400, view width 200 at x 150 gives an expected
            // 100 and an offset of 50.
            Rect rect = new Rect();
            ((ViewGroup) res).offsetDescendantRectToMyCoords(newFocus, rect);

            if (hor) {
                float f = (res.getWidth() - newFocus.getWidth()) / 2f;
                int expectLeftValue = (int) (f + 0.5f);
                notMiddleOffset = rect.left - expectLeftValue;
            } else {
                float f = (res.getHeight() - newFocus.getHeight()) / 2f;
                int expectLeftValue = (int) (f + 0.5f);
                notMiddleOffset = rect.top - expectLeftValue;
            }
        }

        return notMiddleOffset;
    }

    public void dispatchKeyEvent(KeyEvent event) {
        //记录按键
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only key-down events update the direction. Any other key stores 0, which matches no
            // case, so no grid correction runs.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    direction = View.FOCUS_DOWN;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    direction = View.FOCUS_UP;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    direction = View.FOCUS_LEFT;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    direction = View.FOCUS_RIGHT;
                    break;
                default:
                    direction = 0;
                    break;
            }
        }
    }

    /**
     * Cancels only the pending item-change recompute.
     */
    public void onDetachedFromWindow() {
        final ViewGroup viewGroup = this.viewGroup.get();
        if (viewGroup != null) {
            viewGroup.removeCallbacks(resetFocusedRunnable);
        }
    }

    public void setDrawFocusedBgDisable(boolean drawFocusedBgDisable) {
        this.drawFocusedBgDisable = drawFocusedBgDisable;
    }

    public void setScaleBgDisable(boolean scaleBgDisable) {
        this.scaleBgDisable = scaleBgDisable;
    }

    public void setOnGlobalFocusChangedListener(OnGlobalFocusChangedListener onGlobalFocusChangedListener) {
        this.onGlobalFocusChangedListener = onGlobalFocusChangedListener;
    }

    public void setOnFocusedViewScaleListener(OnFocusedViewScaleListener onFocusedViewScaleListener) {
        this.onFocusedViewScaleListener = onFocusedViewScaleListener;
    }


    /**
     * 全局焦点改变回调
     */
    public interface OnGlobalFocusChangedListener {
        /**
         * 当前焦点变化回调(可以抛到外部使用自定义聚焦效果)
         *
         * @param oldFocus
         * @param newFocus
         * @param focusedBgRes
         * @param localRect
         */
        void onGlobalFocusChanged(@Nullable View oldFocus, @NonNull View newFocus, @Nullable FocusedBgResource focusedBgRes, @NonNull Rect localRect);

        /**
         * 返回最新的聚焦view
         *
         * @param newFocus
         */
        void onGetFocusedViewPoint(@NonNull View newFocus);

        /**
         * 返回停止滑动后最新的聚焦view
         *
         * @param newFocus
         */
        void onRecyclerViewStopScroll(@NonNull View newFocus, @NonNull Rect localRect);


    }

    /**
     * 聚焦的控件缩放动画监听器
     */
    public interface OnFocusedViewScaleListener {
        /**
         * @param newFocus 聚焦的控件
         * @param ratio    缩放比例
         * @param duration 缩放动画时间
         */
        void onFocusedViewScaling(@NonNull View newFocus, float ratio, int duration);
    }

    /**
     * 控件停止滚动后重新聚焦
     */
    private static class ResetFocusedLocationRunnable implements Runnable {

        /**
         * Both targets are weak. run acts only when the list still exists and is idle; otherwise
         * it does nothing and is not retried.
         */
        private WeakReference<PalaemonFocusMoveDelegate> palaemonFocusMoveDelegateWeakReference;
        private WeakReference<RecyclerView> recyclerViewWeakReference;

        ResetFocusedLocationRunnable(PalaemonFocusMoveDelegate palaemonFocusMoveDelegate, @Nullable RecyclerView recyclerViews) {
            this.palaemonFocusMoveDelegateWeakReference = new WeakReference<>(palaemonFocusMoveDelegate);
            this.recyclerViewWeakReference = new WeakReference<>(recyclerViews);
        }

        @Override
        public void run() {
            RecyclerView recyclerView = this.recyclerViewWeakReference.get();
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                PalaemonFocusMoveDelegate palaemonFocusMoveDelegate = this.palaemonFocusMoveDelegateWeakReference.get();
                if (palaemonFocusMoveDelegate != null) {
                    palaemonFocusMoveDelegate.stopedScrollResetFocused();
                }
            }
        }
    }

    /**
     * 缩放
     */
    private static class StopedScaleRunnable implements Runnable {

        /**
         * curFocusedView is the view to grow when the runnable fires; lastScaledView is the view a
         * previous run grew, so the next setToScaleView can shrink it.
         */
        private WeakReference<PalaemonFocusMoveDelegate> palaemonFocusMoveDelegateWeakReference;
        private WeakReference<View> curFocusedView;
        private WeakReference<View> lastScaledView;

        StopedScaleRunnable(PalaemonFocusMoveDelegate palaemonFocusMoveDelegate) {
            this.palaemonFocusMoveDelegateWeakReference = new WeakReference<>(palaemonFocusMoveDelegate);
        }

        /**
         * Replaces the target and shrinks the previously grown view from its ratio back to 1.
         * Nothing is shrunk if that view was collected or its ratio is 1.
         */
        public void setToScaleView(View toRect) {
            this.curFocusedView = new WeakReference<>(toRect);
            if (lastScaledView != null) {
                View lastFocusedView = lastScaledView.get();
                lastScaledView.clear();
                lastScaledView = null;
                if (lastFocusedView == null) {
                    return;
                } else {
                    float onFocusRatio = ((PalaemonScaleView) lastFocusedView).getOnFocusRatio();
                    if (onFocusRatio != 1.0f) {
                        AnimationUtils.scale(lastFocusedView, onFocusRatio, 1.0f);
                    }
                }
            }
        }

        @Override
        public void run() {
            if (this.curFocusedView != null) {
                View curFocusView = this.curFocusedView.get();
                if (curFocusView != null) {
                    float onFocusRatioNew = ((PalaemonScaleView) curFocusView).getOnFocusRatio();
                    AnimationUtils.scale(curFocusView, 1.0f, onFocusRatioNew);
                    lastScaledView = new WeakReference<>(curFocusView);
                }
            }

            PalaemonFocusMoveDelegate palaemonFocusMoveDelegate = this.palaemonFocusMoveDelegateWeakReference.get();
            if (palaemonFocusMoveDelegate != null) {
                palaemonFocusMoveDelegate.stopedScrollResetFocused();
            }
        }

    }
}
