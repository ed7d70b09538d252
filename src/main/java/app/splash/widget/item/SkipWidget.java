/*
 * Skip prompt for the splash ad, made of a background image, a skip icon and a coloured text line.
 * setAdContainer loads both images from assets, adds the three views directly to the SplashView
 * rather than to this layout, and records them in subElements. layoutSkipViews later places them,
 * sets the images and text, and hides them unless the SplashView is full screen. applyVisibility
 * toggles all three together, and release hides and drops them.
 */
package app.splash.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.BaseAdWidget;

/**
 * 开屏跳过组件，背景、图标和文字三部分组成
 */
public class SkipWidget extends BaseAdWidget {
    public ImageView bgView;
    public ImageView iconView;
    public TextView tagView;
    public int textSize;
    public Drawable skipIcon;
    public Drawable bgDrawable;

    public SkipWidget(Context context) {
        super(context);
    }

    public SkipWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkipWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWidgetLayoutParams(RelativeLayout.LayoutParams params) {
        // do nothing! but its based class
    }

    @Override
    public void release() {
        // Acts only when all three views exist, so a partly built widget is left untouched.
        if (bgView != null && iconView != null && tagView != null) {
            bgView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            tagView.setVisibility(View.GONE);

            bgView = null;
            iconView = null;
            tagView = null;
        }
    }

    @Override
    public void setAdContainer(SplashView adContainer) {
        // Assets are reloaded on each call. An asset that fails to open or decode is swallowed,
        // leaving its drawable as it was (null on the first call), and if the background fails the
        // icon is not tried.
        try {
            InputStream inputStream = context.getAssets().open("db_icon_bg.png");
            bgDrawable = Drawable.createFromStream(inputStream, "db_icon_bg.png");
            inputStream = context.getAssets().open("db_icon_skip.png");
            skipIcon = Drawable.createFromStream(inputStream, "db_icon_skip.png");
        } catch (Throwable e) {

        }
        if (bgView == null) {
            bgView = new ImageView(context);
            adContainer.addView(bgView);
        }

        if (iconView == null) {
            iconView = new ImageView(context);
            adContainer.addView(iconView);
        }

        if (tagView == null) {
            tagView = new TextView(context);
            adContainer.addView(tagView);
        }
        // Views start INVISIBLE; a repeat call puts the same three keys again, replacing the
        // entries rather than adding more.
        setSkipVisibility(INVISIBLE);
        subElements.put(SkipViewKey.SKIP_AD_BG,bgView);
        subElements.put(SkipViewKey.SKIP_AD_ICON,iconView);
        subElements.put(SkipViewKey.SKIP_AD_TAG,tagView);
    }

    /**
     * 组装跳过组件
     */
    public void layoutSkipViews(SplashView adContainer,RelativeLayout.LayoutParams... layoutParams) {
        // Needs at least three params in the order background, icon, text, and needs
        // setAdContainer first, because the views are used without null checks.
        bgView.setLayoutParams(layoutParams[0]);
        iconView.setLayoutParams(layoutParams[1]);
        tagView.setLayoutParams(layoutParams[2]);
        iconView.setImageDrawable(skipIcon);
        bgView.setImageDrawable(bgDrawable);
        setUpSkipWidget(adContainer);
    }

    private void setSkipVisibility(int visibility) {
        bgView.setVisibility(visibility);
        iconView.setVisibility(visibility);
        tagView.setVisibility(visibility);
    }

    public void setTextSize(int sp) {
        this.textSize = sp;
    }

    /**
     * get text size in sp;
     */
    private float getTextSize() {
        // Converts the stored pixel size to sp; for example, 48 px at scaledDensity 2 gives 24 sp.
        return textSize / getResources().getDisplayMetrics().scaledDensity;
    }

    private void setUpSkipWidget(SplashView container) {
        SpannableStringBuilder builder = new SpannableStringBuilder("按 \"右键\" 跳过广告");
        // Indices 2 to 6 cover the quoted key name, both quote marks included, coloured orange;
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the colour too.
        builder.setSpan(new ForegroundColorSpan(0xFFFF8A00), 2, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tagView.setText(builder);
        tagView.setTextColor(Color.WHITE);
        tagView.setTextSize(getTextSize());
        // In full screen, visibility is left unchanged, so applyVisibility is still needed to show
        // the prompt.
        if (!container.isFullScreen())
            setSkipVisibility(INVISIBLE);
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both return false while still being
     * applied to all three views.
     */
    public boolean applyVisibility(int visibility) {
        boolean ret;
        if (visibility == VISIBLE) {
            ret = true;
        } else {
            ret = false;
        }
        setSkipVisibility(visibility);
        return ret;
    }

    /**
     * skip widget view key
     */
    public enum SkipViewKey {
        /**
         * key of the skip widget bg image view
         */
        SKIP_AD_BG,
        /**
         * key of the skip widget icon image view
         */
        SKIP_AD_ICON,
        /**
         * key of the skip widget tag text view
         */
        SKIP_AD_TAG
    }
}
