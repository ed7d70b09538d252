/*
 * Resizes an activity's content view so that it ends above the soft keyboard. attach() hooks a
 * global-layout listener onto the first child of android.R.id.content. On each layout pass,
 * adjustContentHeight compares the visible window height with the root view height and sets the
 * content view's layout height.
 */
package app.loading.byte_case_new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardFixer {
    public View contentView;
    public FrameLayout.LayoutParams contentParams;
    public int lastVisibleHeight;

    public SoftKeyboardFixer() {

    }

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static SoftKeyboardFixer INSTANCE = new SoftKeyboardFixer();

        public static SoftKeyboardFixer getInstance() {
            return INSTANCE;
        }
    }

    public static SoftKeyboardFixer getInstance() {
        return Holder.getInstance();
    }

    public void attach(Activity activity) {
        // Must run after setContentView, because it takes the first child and casts its layout
        // params to FrameLayout.LayoutParams. The fields then point at the latest attached
        // activity.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SoftKeyboardFixer.this.adjustContentHeight();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // Skipping work when the visible height is unchanged also stops this method's own
        // requestLayout from re-triggering it without end.
        if (visibleHeight != lastVisibleHeight) {
            int decorHeight = contentView.getRootView().getHeight();
            int keyboardHeight = decorHeight - visibleHeight;
            // A gap larger than a fifth of the root height counts as a keyboard. With a root of
            // 2000 and a visible height of 1200, the gap of 800 exceeds 400, so the height becomes
            // 1200; a 100-pixel gap restores the full 2000.
            if (keyboardHeight > decorHeight / 5) {
                contentParams.height = decorHeight - keyboardHeight;
            } else {
                contentParams.height = decorHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Height of the visible window frame in pixels.
        return rect.bottom - rect.top;
    }
}
