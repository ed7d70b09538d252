/*
 * Draws a focus frame by slicing the current bitmap into corners and edges and stretching them
 * around a rectangle, and animates that rectangle from an old focus position to a new one. Every
 * moveFocus overload ends in the three-argument version. That version picks the surface to draw on
 * (the main view, or a visible child whose rect contains the target), fixes the start and end
 * edges, and calls move to launch a DrawTask on the thread pool. The task steps the shared current
 * edges pl/pt/pr/pb toward the target edges nl/nt/nr/nb and posts an invalidate after each step,
 * so onDraw, which reads the same fields, paints the new position. setCurbmp must have supplied a
 * bitmap and its slice sizes before onDraw paints anything.
 */
package com.dalsaria.palaemon.delegate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsaria.palaemon.axis.Axis;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.helper.PalaemonManager;
import com.dalsaria.palaemon.interfaces.PalaemonFocusPaintView;
import com.dalsaria.palaemon.interfaces.PalaemonScaleView;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaint;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintViewChild;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 焦点View的绘制Delegate
 */
public class PalaemonFocusPaintViewDelegate implements PalaemonFocusPaintView {
    private int curResourceId;
    /**
     * Size in bitmap pixels of each corner slice; used raw for source rects and through
     * Axis.scaleX/scaleY for destination rects.
     */
    protected int cornerLength;
    /**
     * Width and height of the bitmap area the slices are cut from; right and bottom slices start
     * at cursorWidth - cornerLength and cursorHeight - cornerLength, so drawing assumes 2 *
     * cornerLength fits in both.
     */
    protected int cursorWidth;

    protected int cursorHeight;

    /**
     * Margins by which the frame extends beyond the focus rect edges; like rightOffset and
     * bottomOffset, they pass through Axis.scaleX/scaleY before use.
     */
    protected int leftoffset;

    protected int topOffset;

    /**
     * Bitmap painted by onDraw: one of the two cached bitmaps, one decoded from a resource id, or
     * one set directly.
     */
    protected Bitmap curbmp;
    private Bitmap bitmapRect;
    private Bitmap bitmapRound;

    /**
     * Scratch rects overwritten by each slice drawn: src is in bitmap pixels, dst in surface
     * pixels.
     */
    protected Rect src = new Rect();
    protected Rect dst = new Rect();

    /**
     * Edges currently drawn; the animation thread writes them and onDraw reads them.
     */
    protected int pl;
    protected int pt;
    protected int pr;
    protected int pb;

    /**
     * Target edges of the running animation.
     */
    protected int nl;
    protected int nt;
    protected int nr;
    protected int nb;

    /**
     * Start edges for the next animation, filled by moveFocus just before move copies them into
     * pl..pb.
     */
    protected int ll;
    protected int lt;
    protected int lr;
    protected int lb;

    /**
     * Per-step change of each edge, (target - start) / count, kept as double so small moves still
     * have a nonzero step.
     */
    protected double dl;
    protected double dt;
    protected double dr;
    protected double db;

    protected int bottomOffset;
    protected int rightOffset;

    /**
     * Number of animation steps; a double so the divisions in move keep their fraction. Because
     * DrawTask rounds each step away from the start, an edge can arrive in fewer steps than this.
     */
    protected double count = 20;
    /**
     * Chooses the slicing in onDraw; replaced by each non-null resource passed to setCurbmp.
     */
    protected DrawType mDrawType = DrawType.eight;

    /**
     * 构造函数，必须传一个DangbeiPalaemonFocusPaintView对象
     *
     * @param dalsariaFocusPaintView
     */
    public PalaemonFocusPaintViewDelegate(DalsariaPalaemonFocusPaintView dalsariaFocusPaintView) {
        // Both fields start at the main view; postInvalidateView is the surface currently drawn
        // on, and moveFocus may later switch it to a child.
        this.dalsariaFocusPaintView = dalsariaFocusPaintView;
        this.postInvalidateView = dalsariaFocusPaintView;
        this.palaemonFocusMoveHelpDelegate = new PalaemonFocusMoveHelpDelegate();
        this.dalsariaPalaemonFocusPaintViewChilds = new HashSet<>();
        // Lets the pool's core threads end after the 200 ms keep-alive when idle, so threads do
        // not linger between animations.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 添加一个View的Paint设置类
     *
     * @param dalsariaPalaemonFocusPaintViewChild
     */
    public void addPaintChildView(DalsariaPalaemonFocusPaintViewChild dalsariaPalaemonFocusPaintViewChild) {
        // moveFocus checks children in HashSet order; adding one equal to an existing member has
        // no effect.
        dalsariaPalaemonFocusPaintViewChilds.add(dalsariaPalaemonFocusPaintViewChild);
    }

    /**
     * 设置当前View更新位图资源，
     * 还要设置对应的绘制参数
     *
     * @param focusedBgResource
     */
    public void setCurbmp(FocusedBgResource focusedBgResource) {
        // A null resource changes nothing. Otherwise the bitmap is chosen in order: bitmapRect for
        // type 1 if loaded, bitmapRound for type 2 if loaded, else a decode of resId only when it
        // differs from the stored resource and is nonzero; in any other case curbmp is kept. The
        // draw type and slice sizes are replaced whichever branch ran.
        if (focusedBgResource != null) {
            if (focusedBgResource.getFocusedBgType() == 1 && bitmapRect != null) {
                curbmp = bitmapRect;
            } else if (focusedBgResource.getFocusedBgType() == 2 && bitmapRound != null) {
                curbmp = bitmapRound;
            } else if ((curFocusedBgResource == null || curFocusedBgResource.resId != focusedBgResource.resId)
                    && focusedBgResource.resId != 0x0) {
                // Decoding runs on the calling thread, using the context of the surface currently
                // drawn on.
                curbmp = BitmapFactory.decodeResource(postInvalidateView.getContext().getResources(), focusedBgResource.resId);
            }
            this.mDrawType = focusedBgResource.drawType;
            resetValue(focusedBgResource.cornerLength,
                    focusedBgResource.cursorWidth,
                    focusedBgResource.cursorHeight,
                    focusedBgResource.leftoffset,
                    focusedBgResource.topOffset,
                    focusedBgResource.rightOffset,
                    focusedBgResource.bottomOffset);

            // Stored so moveFocus(Rect) can read its animation flag and
            // setBitmapRect/setBitmapRound can reapply it.
            curFocusedBgResource = focusedBgResource;
        }
    }

    private FocusedBgResource curFocusedBgResource;//保存当前的资源数据

    private void resetValue(int cornerLength,
                            int cursorWidth,
                            int cursorHeight,
                            int leftoffset,
                            int topOffset,
                            int rightOffset,
                            int bottomOffset
    ) {
        this.cornerLength = cornerLength;
        this.cursorWidth = cursorWidth;
        this.cursorHeight = cursorHeight;
        this.leftoffset = leftoffset;
        this.topOffset = topOffset;
        this.rightOffset = rightOffset;
        this.bottomOffset = bottomOffset;
    }

    /**
     * 设置当前View更新位图资源
     *
     * @param focusedBgResource
     */
    public void setCurbmpInvalidate(FocusedBgResource focusedBgResource) {
        // Same as setCurbmp but also asks the current surface to redraw, even when the resource
        // was null.
        setCurbmp(focusedBgResource);
        postInvalidateView.postInvalidate();
    }

    @Deprecated
    public void setCurbmp(Bitmap bitmap) {
        // Replaces only the bitmap and keeps draw type and slice sizes; a null bitmap skips the
        // redraw request, and onDraw then draws nothing on its next pass.
        this.curbmp = bitmap;

        if (bitmap != null) {
            postInvalidateView.postInvalidate();
        }
    }

    private DalsariaPalaemonFocusPaintViewChild lastDalsariaPalaemonFocusPaintViewChild;

    /**
     * Latest animation task, kept so it can be dropped when a new move starts, the frame is hidden
     * or the view detaches.
     */
    private DrawTask drawTask;

    /**
     * 设置焦点移动
     *
     * @param oldFocus     已经聚焦的View，如果不传则默认为当前绘制的位置。
     * @param newFocusRect 要聚焦的View
     * @param moveInterval 焦点移动每一步之间的间隔（毫秒）
     */
    @Override
    public void moveFocus(Rect oldFocus, Rect newFocusRect, int moveInterval) {
        //取消当前正在绘制的任务
        if (drawTask != null) {
            // Stops the previous animation: remove only dequeues a task that has not started,
            // while a running one exits its loop once it sees isDropped.
            drawTask.isDropped = true;
            executor.remove(drawTask);
        }

        /**
         * 查找包含新焦点的子绘制View
         */
        boolean isFindChild = false;
        // The first visible child whose rect contains the target wins, and the target is shifted
        // in place into that child's coordinates. Example: child (100,50,400,300) and target
        // (150,80,250,180) give (50,30,150,130). Switching surfaces turns drawing off on the old
        // one and invalidates it so the frame disappears there. It also sets oldFocus to the
        // target, so the frame jumps rather than sliding across surfaces.
        if (dalsariaPalaemonFocusPaintViewChilds != null) {
            for (DalsariaPalaemonFocusPaintViewChild dalsariaPalaemonFocusPaintViewChild : dalsariaPalaemonFocusPaintViewChilds) {
                if (dalsariaPalaemonFocusPaintViewChild.rect.contains(newFocusRect) && dalsariaPalaemonFocusPaintViewChild.isVisible()) {
                    newFocusRect.offset(-dalsariaPalaemonFocusPaintViewChild.rect.left, -dalsariaPalaemonFocusPaintViewChild.rect.top);
                    if (dalsariaPalaemonFocusPaintViewChild != postInvalidateView) {
                        postInvalidateView.setDraw(false);
                        postInvalidateView.postInvalidate();
                        postInvalidateView = dalsariaPalaemonFocusPaintViewChild;
                        postInvalidateView.setDraw(true);
                        oldFocus = newFocusRect;
                    }
                    isFindChild = true;
                    break;
                }
            }
        }

        // No child matched, so drawing returns to the main view, again as a jump.
        if (!isFindChild) {
            if (postInvalidateView != dalsariaFocusPaintView) {
                postInvalidateView.setDraw(false);
                postInvalidateView.postInvalidate();
                postInvalidateView = dalsariaFocusPaintView;
                postInvalidateView.setDraw(true);
                oldFocus = newFocusRect;
            }
        }


        if (postInvalidateView != null) {
            // A null oldFocus makes the animation start from wherever the frame is drawn now.
            if (oldFocus != null) {
                //取到老焦点 并让先绘制的位置为老焦点的位置。
                ll = oldFocus.left;
                lt = oldFocus.top;
                lr = oldFocus.right;
                lb = oldFocus.bottom;
            } else {
                //没有老焦点时从当前绘制的位置开始。
                ll = pl;
                lt = pt;
                lr = pr;
                lb = pb;
            }
            //取到未来的焦点
            nl = newFocusRect.left;
            nt = newFocusRect.top;
            nr = newFocusRect.right;
            nb = newFocusRect.bottom;

            move(moveInterval);
        }
    }

    /**
     * Main view passed to the constructor; the fallback surface when no child contains the target.
     */
    private DalsariaPalaemonFocusPaintView dalsariaFocusPaintView;
    /**
     * Surface whose invalidation shows the frame; DrawTask reads it on every step.
     */
    private DalsariaPalaemonFocusPaint postInvalidateView;
    private PalaemonFocusMoveHelpDelegate palaemonFocusMoveHelpDelegate;
    private Set<DalsariaPalaemonFocusPaintViewChild> dalsariaPalaemonFocusPaintViewChilds;


    @Override
    public void moveFocus(View newFocusView, int offsetX, int offsetY) {
        if (palaemonFocusMoveHelpDelegate != null) {
            // Builds the target from the view's global rect plus the offsets, then scales it when
            // the view reports a focus ratio other than 0 or 1.
            Rect rect = palaemonFocusMoveHelpDelegate.getGlobalRect(newFocusView);
            palaemonFocusMoveHelpDelegate.offsetRect(rect, offsetX, offsetY);

            if (newFocusView instanceof PalaemonScaleView) {
                //放大问题！
                float mScaleV = ((PalaemonScaleView) newFocusView).getOnFocusRatio();//如果放大就走新逻辑
                if (mScaleV != 0 && mScaleV != 1) {
                    palaemonFocusMoveHelpDelegate.scaleRect(newFocusView, rect, mScaleV);
                }
            }
            moveFocus(rect);
        }
    }

    @Override
    public void moveFocus(Rect newFocusRect) {
        // Animates from the current position unless a stored resource says not to animate. In that
        // case old and new are the same rect, all deltas are zero and DrawTask only posts one
        // redraw.
        if (curFocusedBgResource == null || curFocusedBgResource.isDrawWithAnimation()) {
            moveFocus(null, newFocusRect);
        } else {
            moveFocus(newFocusRect, newFocusRect);
        }
    }

    @Override
    public void moveFocus(Rect oldFocus, Rect newFocusRect) {
        // Uses 12 ms between animation steps.
        moveFocus(oldFocus, newFocusRect, 12);
    }

    @Override
    public void hideFocusedViewMove() {
        // Hides the surface and stops the animation, leaving the edges where it stopped; does
        // nothing when there is no surface.
        if (postInvalidateView != null) {
            postInvalidateView.setVisibility(View.INVISIBLE);
            if (drawTask != null) {
                drawTask.isDropped = true;
                executor.remove(drawTask);
            }
        }
    }

    /**
     * 显示 焦点View移动
     *
     * @param newFocusView
     */
    @Override
    public void showFocusedViewMove(@Nullable View newFocusView) {
        // Shows the surface. For a non-null view it then loads the view's background resource if
        // it is a PalaemonScaleView, and scales the rect when the ratio is neither 1 nor 0 and the
        // manager's scale mode is nonzero. Finally it jumps the frame there with no slide.
        if (postInvalidateView != null) {
            postInvalidateView.setVisibility(View.VISIBLE);
        }

        if (newFocusView != null) {
            Rect rect = palaemonFocusMoveHelpDelegate.getGlobalRect(newFocusView);

            if (newFocusView instanceof PalaemonScaleView) {
                float mScaleV = ((PalaemonScaleView) newFocusView).getOnFocusRatio();//如果放大就走新逻辑
                setCurbmp(((PalaemonScaleView) newFocusView).getOnFocusBgRes());
                if (mScaleV != 1 && PalaemonManager.getInstance().getScaleMode() != 0) {
                    //焦点放大了
                    if (mScaleV != 0) {
                        palaemonFocusMoveHelpDelegate.scaleRect(newFocusView, rect, mScaleV);
                    }
                }
            }

            moveFocus(rect, rect);
        }
    }

    /**
     * 绘制一下当前九宫的框
     * <p>
     * 这个有一个逻辑是要从curbmp上取出来 绘制的位置 还要与x y 做计算。
     *
     * @param canvas
     */
    @Override
    public void onDraw(final Canvas canvas) {
        // Nothing is drawn without a live bitmap; onDettachFromWindow may have recycled the bitmap
        // curbmp still points to.
        if (curbmp == null || curbmp.isRecycled()) {
            return;
        }

        // eight and nine use nine-part slicing, without and with the centre; four and five use the
        // five-part layout; zero draws nothing.
        switch (mDrawType) {
            case eight:
                drawNinePartsCursor(canvas, false);
                break;
            case four:
                drawFivePartsCursor(canvas, false);
                break;
            case nine:
                drawNinePartsCursor(canvas, true);
                break;
            case five:
                drawFivePartsCursor(canvas, true);
                break;
            case zero:
                break;
            default:
                drawNinePartsCursor(canvas, false);
                break;
        }
    }

    /**
     * Draws only while the caller reports focus.
     */
    @Override
    public void onDraw(Canvas canvas, boolean haveFocus) {
        if (haveFocus) {
            onDraw(canvas);
        }
    }

    /**
     * 绘制5个部分的框
     *
     * @param canvas
     * @param isDrawMid
     */
    private void drawFivePartsCursor(final Canvas canvas, boolean isDrawMid) {
        // Five-part layout: a left and a right slice of full bitmap height, then the middle
        // columns split into upper and lower halves. The side slices stretch from top - topOffset
        // to bottom + bottomOffset.
        src.left = 0;
        src.top = 0;
        src.right = cornerLength;
        src.bottom = cursorHeight;

        dst.left = pl - Axis.scaleX(leftoffset);
        dst.top = pt - Axis.scaleY(topOffset);
        dst.right = Axis.scaleX(cornerLength) + pl - Axis.scaleX(rightOffset);
        dst.bottom = pb + Axis.scaleY(bottomOffset);

        canvas.drawBitmap(curbmp, src, dst, paint);
        //左边一半搞定了
        int left = dst.right;
        int top = dst.top;
        int bottom = dst.bottom;
        //绘制右半边
        src.left = cursorWidth - cornerLength;
        src.top = 0;
        src.right = cursorWidth;
        src.bottom = cursorHeight;

        dst.left = pr - Axis.scaleX(cornerLength) + Axis.scaleX(leftoffset);
        dst.right = pr + Axis.scaleX(rightOffset);
        dst.top = top;
        dst.bottom = bottom;
        canvas.drawBitmap(curbmp, src, dst, paint);
        // Inner edge of the right slice; the two middle halves fill the gap between the side
        // slices.
        int right = dst.left;

        //绘制上半边
        src.left = cornerLength;
        src.top = 0;
        src.right = cursorWidth - cornerLength;
        // The upper half of the middle columns stretches down to the vertical centre of the focus
        // rect, and the lower half fills from there to the bottom. Example: pt 100 and pb 300 meet
        // at 200.
        src.bottom = cursorHeight / 2;

        dst.top = top;
        dst.left = left;
        dst.right = right;
        dst.bottom = pt + (pb - pt) / 2;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //绘制下半边
        src.left = cornerLength;
        src.top = cursorHeight / 2;
        src.right = cursorWidth - cornerLength;
        src.bottom = cursorHeight;

        dst.top = (pt + pb) / 2;
        dst.left = left;
        dst.right = right;
        dst.bottom = bottom;
        canvas.drawBitmap(curbmp, src, dst, paint);
    }

    /**
     * 绘制九段式节点
     *
     * @param canvas
     * @param drawmid 是否绘制中间
     */
    private void drawNinePartsCursor(final Canvas canvas, boolean drawmid) {
        //左上角
        src.left = 0;
        // Nine-part layout: the four corners are drawn at scaled cornerLength size, each pushed
        // outward by its offset, and the edges and optional centre stretch between them. Example:
        // cornerLength 20, cursorWidth 100 and cursorHeight 80 give source top-left (0,0,20,20),
        // top edge (20,0,80,20), right edge (80,20,100,60) and bottom-right (80,60,100,80).
        src.top = 0;
        src.right = cornerLength;
        src.bottom = cornerLength;

        dst.left = pl - Axis.scaleX(leftoffset);
        dst.top = pt - Axis.scaleY(topOffset);
        dst.right = Axis.scaleX(cornerLength) + pl - Axis.scaleX(leftoffset);
        dst.bottom = Axis.scaleY(cornerLength) + pt - Axis.scaleY(topOffset);
        canvas.drawBitmap(curbmp, src, dst, paint);

        //保存样式
        int left = dst.right;
        int top = dst.bottom;
        int cornerLeft = dst.left;
        int cornerTop = dst.top;

        //左上角搞定了
        //右上角
        src.left = cursorWidth - cornerLength;
        src.top = 0;
        src.right = cursorWidth;
        src.bottom = cornerLength;

        dst.left = pr - Axis.scaleX(cornerLength) + Axis.scaleX(rightOffset);
        dst.top = cornerTop;
        dst.right = pr + Axis.scaleX(rightOffset);
        dst.bottom = top;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //保存样式数据
        int right = dst.left;
        int cornerRight = dst.right;

        //左下角
        src.left = 0;
        src.top = cursorHeight - cornerLength;
        src.right = cornerLength;
        src.bottom = cursorHeight;

        // The bottom-left corner ends at pb + bottomOffset; its top becomes the inner bottom edge
        // used by the edge slices.
        dst.top = pb - Axis.scaleY(cornerLength) + Axis.scaleY(bottomOffset);
        dst.bottom = pb + Axis.scaleY(bottomOffset);
        dst.left = cornerLeft;
        dst.right = left;
        canvas.drawBitmap(curbmp, src, dst, paint);

        int bottom = dst.top;
        int cornerBottom = dst.bottom;

        //右下角
        src.left = cursorWidth - cornerLength;
        src.top = cursorHeight - cornerLength;
        src.right = cursorWidth;
        src.bottom = cursorHeight;

        // The bottom-right corner takes its box from edges already found, so all four corners line
        // up.
        dst.left = right;
        dst.top = bottom;
        dst.right = cornerRight;
        dst.bottom = cornerBottom;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //左
        src.left = 0;
        src.top = cornerLength;
        src.right = cornerLength;
        src.bottom = cursorHeight - cornerLength;

        dst.top = top;
        dst.bottom = bottom;
        dst.left = cornerLeft;
        dst.right = left;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //上
        src.left = cornerLength;
        src.top = 0;
        src.right = cursorWidth - cornerLength;
        src.bottom = cornerLength;

        dst.left = left;
        dst.right = right;
        dst.top = cornerTop;
        dst.bottom = top;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //右
        src.left = cursorWidth - cornerLength;
        src.top = cornerLength;
        src.right = cursorWidth;
        src.bottom = cursorHeight - cornerLength;

        dst.top = top;
        dst.bottom = bottom;
        dst.left = right;
        dst.right = cornerRight;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //下
        src.left = cornerLength;
        src.top = cursorHeight - cornerLength;
        src.right = cursorWidth - cornerLength;
        src.bottom = cursorHeight;

        dst.left = left;
        dst.right = right;
        dst.top = bottom;
        dst.bottom = cornerBottom;
        canvas.drawBitmap(curbmp, src, dst, paint);

        //中
        if (drawmid) {
            src.left = cornerLength;
            src.top = cornerLength;
            src.right = cursorWidth - cornerLength;
            src.bottom = cursorHeight - cornerLength;

            dst.left = left;
            dst.top = top;
            dst.right = right;
            dst.bottom = bottom;
            canvas.drawBitmap(curbmp, src, dst, paint);
        }
    }

    /**
     * Runs DrawTask animations with 5 core and 10 maximum threads, a 200 ms keep-alive and a queue
     * of 5 waiting tasks.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 200, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(5));
    /**
     * Shared by every slice; the filter and dither flags smooth the stretched bitmap parts.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    /**
     * 移动焦点
     *
     * @param moveInterval 动画每一步之间的间隔（毫秒）
     */
    private void move(int moveInterval) {
        // Starts drawing at the start edges, computes each edge's per-step delta, then hands the
        // loop to a new DrawTask on the pool. Example: start left 0 and target 100 give dl 5.
        pl = ll;
        pt = lt;
        pr = lr;
        pb = lb;

        dl = (nl - ll) / count;
        dt = (nt - lt) / count;
        dr = (nr - lr) / count;
        db = (nb - lb) / count;

        // Once the deltas are known, the start edges are set equal to the target.
        ll = nl;
        lt = nt;
        lr = nr;
        lb = nb;
        drawTask = new DrawTask(this, moveInterval);

        executor.execute(drawTask);
    }


    /**
     * Animation loop run on a pool thread; it holds the delegate weakly, so a waiting or running
     * task does not keep a discarded delegate alive.
     */
    private static class DrawTask implements Runnable {
        private int interval;
        private WeakReference<PalaemonFocusPaintViewDelegate> paintViewDelegateWeakReference;
        /**
         * Set from the caller's thread to end the loop early; checked before each step.
         */
        boolean isDropped;

        DrawTask(PalaemonFocusPaintViewDelegate paintViewDelegate, int interval) {
            this.interval = interval;
            this.paintViewDelegateWeakReference = new WeakReference<>(paintViewDelegate);
        }

        @Override
        public void run() {
            PalaemonFocusPaintViewDelegate paintViewDelegate = paintViewDelegateWeakReference.get();

            // The delegate was collected, so there is nothing to animate.
            if (paintViewDelegate == null) return;
            // Loops until all four edges reach their targets. An edge snaps to its target when
            // closer than one step; otherwise it moves by its delta, rounded up for positive and
            // down for negative deltas, so each step covers at least one pixel. Example: start 0,
            // target 30 and dl 1.5 give 2, 4 … 28, then 30 after 15 steps.
            while ((paintViewDelegate.pl != paintViewDelegate.nl
                    || paintViewDelegate.pt != paintViewDelegate.nt
                    || paintViewDelegate.pr != paintViewDelegate.nr
                    || paintViewDelegate.pb != paintViewDelegate.nb) && !isDropped) {

                if (Math.abs(paintViewDelegate.nl - paintViewDelegate.pl) < Math.abs(paintViewDelegate.dl)) {
                    paintViewDelegate.pl = paintViewDelegate.nl;
                } else {
                    if (paintViewDelegate.dl >= 0) {
                        paintViewDelegate.pl = (int) Math.ceil(paintViewDelegate.pl + paintViewDelegate.dl);
                    } else {
                        paintViewDelegate.pl = (int) Math.floor(paintViewDelegate.pl + paintViewDelegate.dl);
                    }
                }
                if (Math.abs(paintViewDelegate.nt - paintViewDelegate.pt) < Math.abs(paintViewDelegate.dt)) {
                    paintViewDelegate.pt = paintViewDelegate.nt;
                } else {
                    if (paintViewDelegate.dt >= 0) {
                        paintViewDelegate.pt = (int) Math.ceil(paintViewDelegate.pt + paintViewDelegate.dt);
                    } else {
                        paintViewDelegate.pt = (int) Math.floor(paintViewDelegate.pt + paintViewDelegate.dt);
                    }
                }

                if (Math.abs(paintViewDelegate.nr - paintViewDelegate.pr) < Math.abs(paintViewDelegate.dr)) {
                    paintViewDelegate.pr = paintViewDelegate.nr;
                } else {
                    if (paintViewDelegate.dr >= 0) {
                        paintViewDelegate.pr = (int) Math.ceil(paintViewDelegate.pr + paintViewDelegate.dr);
                    } else {
                        paintViewDelegate.pr = (int) Math.floor(paintViewDelegate.pr + paintViewDelegate.dr);
                    }
                }

                if (Math.abs(paintViewDelegate.nb - paintViewDelegate.pb) < Math.abs(paintViewDelegate.db)) {
                    paintViewDelegate.pb = paintViewDelegate.nb;
                } else {
                    if (paintViewDelegate.db >= 0) {
                        paintViewDelegate.pb = (int) Math.ceil(paintViewDelegate.pb + paintViewDelegate.db);
                    } else {
                        paintViewDelegate.pb = (int) Math.floor(paintViewDelegate.pb + paintViewDelegate.db);
                    }
                }
                // Redraws after every step, on whichever surface is current at that moment.
                paintViewDelegate.postInvalidateView.postInvalidate();
                try {
                    // An interrupt is only logged, and the loop goes on.
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // One last redraw so the final or dropped position is shown; a jump with zero deltas
            // reaches only this line.
            paintViewDelegate.postInvalidateView.postInvalidate();
        }
    }

    public DrawType getDrawType() {
        return mDrawType;
    }

    public void setDrawType(DrawType drawType) {
        mDrawType = drawType;
    }

    /**
     * Slicing modes read by onDraw.
     */
    public enum DrawType {
        nine,
        eight,
        five,
        four,
        zero
    }

    public Bitmap getBitmapRect() {
        return bitmapRect;
    }

    /**
     * 设置圆角矩形焦点Bitmap
     */
    public void setBitmapRect(Bitmap bitmapRect) {
        // Reapplies the stored resource so a type 1 resource switches to the new bitmap at once;
        // with no stored resource only the redraw happens.
        this.bitmapRect = bitmapRect;
        setCurbmp(curFocusedBgResource);
        postInvalidateView.postInvalidate();
    }

    public Bitmap getBitmapRound() {
        return bitmapRound;
    }

    /**
     * 设置圆角焦点Bitmap
     */
    public void setBitmapRound(Bitmap bitmapRound) {
        // Reapplies the stored resource so a type 2 resource switches to the new bitmap at once;
        // with no stored resource only the redraw happens.
        this.bitmapRound = bitmapRound;
        setCurbmp(curFocusedBgResource);
        postInvalidateView.postInvalidate();
    }

    /**
     * Recycles and clears both cached bitmaps, then stops the animation. curbmp may still point to
     * a recycled bitmap, which onDraw checks before drawing.
     */
    public void onDettachFromWindow() {
        if (bitmapRect != null && !bitmapRect.isRecycled()) {
            bitmapRect.recycle();
            bitmapRect = null;
        }

        if (bitmapRound != null && !bitmapRound.isRecycled()) {
            bitmapRound.recycle();
            bitmapRound = null;
        }

        if (drawTask != null) {
            drawTask.isDropped = true;
            executor.remove(drawTask);
        }
    }
}
