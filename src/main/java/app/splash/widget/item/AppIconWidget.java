/*
 * Shows the advertised app's icon bitmap in the splash. setAdContainer creates an ImageView inside
 * this layout and attaches it, and setIcon stores the bitmap and sets visibility.
 * setWidgetLayoutParams then positions the view and draws the stored bitmap if it is not recycled,
 * while createIconLayoutParams computes params that pin the icon near the bottom-right corner.
 */
package app.splash.widget.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.BaseAdWidget;

/**
 * 应用图标
 */
public class AppIconWidget extends BaseAdWidget {

    public ImageView iconView;
    public Bitmap icon;

    public AppIconWidget(Context context) {
        super(context);
    }

    public AppIconWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppIconWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWidgetLayoutParams(RelativeLayout.LayoutParams params) {
        if (iconView != null) {
            iconView.setLayoutParams(params);
            // setIcon only stores the bitmap, so it must come before this call for the image to
            // appear; a recycled bitmap is skipped rather than drawn.
            if (icon != null && !icon.isRecycled()) {
                iconView.setImageBitmap(icon);
            }
        }
    }

    @Override
    public void release() {
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
            iconView = null;
        }
    }

    /**
     * The icon height is height/16, and the width keeps the bitmap's aspect ratio; margins leave
     * 3% of width on the right and 3/50 of height below. For 1920x1080 and a 200x100 bitmap, the
     * icon is 67 high and 134 wide, with left margin 1920-134-57=1729 and top margin
     * 1080-67-64=949. Integer division truncates, and a bmpHeight of zero throws
     * ArithmeticException.
     */
    public RelativeLayout.LayoutParams createIconLayoutParams(int width, int height, int bmpWidth, int bmpHeight) {
        int bottomMargin = height / 16;
        int leftMargin = bottomMargin * bmpWidth / bmpHeight;
        int rightMargin = width * 3 / 100;

        int leftPadding = width - leftMargin - rightMargin;
        int topMargin = height - bottomMargin - 3 * height / 50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(leftMargin, bottomMargin);
        layoutParams.setMargins(leftPadding, topMargin, 0, 0);

        return layoutParams;
    }

    @Override
    public void setAdContainer(SplashView adContainer) {
        if (iconView == null) {
            iconView = new ImageView(context);
            addView(iconView);
            adContainer.addView(this);
        }
    }

    public void showIcon() {
        if (iconView != null && iconView.getVisibility() != VISIBLE) {
            iconView.setVisibility(VISIBLE);
        }
    }

    public ImageView getAppIcon() {
        return iconView;
    }

    /**
     * 控制显示图标
     * @param bitmap 图标
     * @param isVisible 显示开关
     */
    public void setIcon(Bitmap bitmap, boolean isVisible) {
        if (iconView != null) {
            this.icon = bitmap;
            if (isVisible) {
                if (iconView.getVisibility() != VISIBLE)
                    iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(INVISIBLE);
            }
        }
    }
}
