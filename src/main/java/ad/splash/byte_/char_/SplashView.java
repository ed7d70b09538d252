/*
 * A RelativeLayout that hosts the splash-ad widgets (progress countdown, app icon, ad tag, skip
 * controls, tip) and places them by scaling design-grid coordinates to its own size.
 * initScreenSize must run first: it records the display size and creates every widget through
 * AdViewFactory, and until then the widget fields are null, so layoutViews does nothing.
 * onSizeChanged stores the view size that the scale methods read, and onDraw re-applies the whole
 * layout on each draw. setTime drives the progress bar from a per-tick countdown, and release
 * drops every widget.
 */
package ad.splash.byte_.char_;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.splash.widget.AdViewFactory;
import app.splash.widget.AdWidgetType;
import app.splash.widget.BaseAdWidget;
import app.splash.widget.item.AdTagWidget;
import app.splash.widget.item.AdTimerWidget;
import app.splash.widget.item.AppIconWidget;
import app.splash.widget.item.CountdownWidget;
import app.splash.widget.item.SkipWidget;
import app.util.device.ScreenAdapter;

@SuppressLint("NewApi")
public class SplashView extends RelativeLayout implements AdLayoutSpec {

    /**
     * Simple class name, for log tags.
     */
    public static final String TAG;
    /**
     * Static, so it is shared by every SplashView instance. It holds the percentage one countdown
     * tick is worth and is set by whichever instance gets its first setTime call.
     */
    public static float progressStep;

    static {
        TAG = SplashView.class.getSimpleName();
    }

    public Bitmap background;

    public BaseAdWidget splashTipWidget;

    public AppIconWidget appIconWidget;
    public AdTagWidget adFontWidget;
    public SkipWidget skipWidget;
    public CountdownWidget adSkipWidget;
    public AdTimerWidget countdownWidget;
    /**
     * Display size from initScreenSize, possibly corrected to a standard size. isFullScreen
     * compares the view against these values.
     */
    public int screenWidthPx;
    public int screenHeightPx;
    /**
     * Current view size, set in onSizeChanged. Until the first size change both are 0, so every
     * scale method returns 0.
     */
    public int viewWidth;
    public int viewHeight;
    public boolean adTagHideEnable;
    public boolean skipAdVisible;
    public boolean splashTipVisible;
    /**
     * Makes setTime compute progressStep only on its first call.
     */
    public boolean firstTime = true;


    /**
     * Layout happens inside onDraw, and a ViewGroup skips onDraw by default, so drawing is
     * re-enabled here.
     */
    public SplashView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The casts fix each widget type to the AdWidgetType requested. Only the tip widget is kept as
     * the base type.
     */
    private void initWidgets() {
        AdViewFactory widgets = new AdViewFactory(this);
        splashTipWidget = widgets.createView(AdWidgetType.SPLASH_TIP);
        countdownWidget = (AdTimerWidget) widgets.createView(AdWidgetType.COUNTDOWN);
        appIconWidget = (AppIconWidget) widgets.createView(AdWidgetType.APP_ICON);
        adFontWidget = (AdTagWidget) widgets.createView(AdWidgetType.AD_FONT);
        skipWidget = (SkipWidget) widgets.createView(AdWidgetType.SKIP);
        adSkipWidget = (CountdownWidget) widgets.createView(AdWidgetType.AD_SKIP);
    }

    public void initScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        screenWidthPx = displayMetrics.widthPixels;
        screenHeightPx = displayMetrics.heightPixels;
        // Screens that report a slightly reduced size are treated as their standard size
        if (screenHeightPx == 672) {
            screenHeightPx = 720;
        } else if (screenWidthPx == 1008) {
            screenWidthPx = 1080;
        }
        // Widgets are created only after the screen size is known.
        initWidgets();
    }

    private boolean isScreenSizeMatched() {
        // Compares the live size with the size last stored by onSizeChanged.
        return getWidth() == viewWidth && getHeight() == viewHeight;
    }

    public boolean isFullScreen() {
        return getWidth() == screenWidthPx
                && getHeight() == screenHeightPx;
    }

    @Override
    public int scaleWidth(int width) {
        // Text sizes scale by the shorter side of the view against the shorter side of the design
        // grid. Portrait and landscape therefore give the same factor.
        int minWidth = Math.min(SCREEN_WIDTH, SCREEN_HEIGHT);
        int screenSize = Math.min(viewWidth, viewHeight);
        return (width * screenSize) / minWidth;
    }

    @Override
    public int scaleHeight(int height) {
        // Scales horizontal values by viewWidth / SCREEN_WIDTH, multiplying first so integer
        // division truncates only once. For example, viewWidth 960 against a SCREEN_WIDTH of 1920
        // maps 1780 to 890.
        int minHeight = SCREEN_WIDTH;
        return (viewWidth * height) / minHeight;
    }

    @Override
    public int scaleSize(int height) {
        // Scales vertical values by viewHeight / SCREEN_HEIGHT, the counterpart of scaleHeight.
        int minHeight = SCREEN_HEIGHT;
        return (viewHeight * height) / minHeight;
    }

    private void layoutViews() {
        // The layout runs only when both countdownWidget and adFontWidget exist. After release, or
        // before initScreenSize, it is a no-op.
        if (countdownWidget != null) {
            countdownWidget
                    .applyLayout(isFullScreen(),
                            createLayoutParams(1780, 40, 120, 120));
            if (adFontWidget != null) {
                adFontWidget.setTextSize(scaleWidth(16));
                adFontWidget
                        .setWidgetLayoutParams(createLayoutParams(1866, 1058, 54, 22));
                if (splashTipVisible) {
                    splashTipWidget
                            .setWidgetLayoutParams(createLayoutParams(1600, 810, 300, 200));
                }
                if (background != null) {
                    // The icon box uses the bitmap's pixel size as if it were design units, so it
                    // scales with the view like every other box.
                    RelativeLayout.LayoutParams layoutParams = createLayoutParams(50, 50, background.getWidth(), background.getHeight());
                    appIconWidget
                            .setWidgetLayoutParams(layoutParams);
                }
                LayoutParams skipAdLayoutParams = createLayoutParams(50, 1010, 299, 50);
                LayoutParams skipIconLayoutParams = createLayoutParams(67, 1022, 26, 26);
                LayoutParams skipTextLayoutParams = createLayoutParams(94, 1016, 240, 30);

                skipWidget.setTextSize(scaleWidth(26));
                skipWidget.layoutSkipViews(this,
                        skipAdLayoutParams,
                        skipIconLayoutParams,
                        skipTextLayoutParams
                );

                // These four boxes sit inside the skip container, in design units relative to it.
                LayoutParams labelParams = createLayoutParams(30, 12, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                labelParams.addRule(ALIGN_PARENT_LEFT);
                LayoutParams timeParams = createLayoutParams(124, 12, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                LayoutParams backgroundParams = createLayoutParams(203, 12, 2, 50);
                LayoutParams hintParams = createLayoutParams(232, 12, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                // The container is 457 design units wide when skipAdVisible is set and 206
                // otherwise. In both cases it is pinned to the right edge.
                RelativeLayout.LayoutParams containerParams = null;
                if (skipAdVisible) {
                    containerParams = createLayoutParams(0, 0, 457, 70);
                    containerParams.addRule(ALIGN_PARENT_RIGHT);
                    // These margins replace the zero margins from createLayoutParams: the top uses
                    // the vertical scale and the right uses the horizontal scale.
                    containerParams.setMargins(0, scaleSize(30), scaleHeight(30), 0);
                } else {
                    containerParams = createLayoutParams(0, 0, 206, 70);
                    containerParams.addRule(ALIGN_PARENT_RIGHT);
                    containerParams.setMargins(0, scaleSize(30), scaleHeight(30), 0);
                }
                adSkipWidget.setLayoutPatams(labelParams, backgroundParams, timeParams, hintParams, containerParams);
                adSkipWidget.setSizes(ScreenAdapter.getInstance().toDp(32),
                        ScreenAdapter.getInstance().scaleWidth(4));
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layout is refreshed on every draw, before the subclass hook and the parent's drawing.
        layoutViews();
        onDrawExtra();
        super.onDraw(canvas);
    }

    /**
     * Empty hook that subclasses can override to draw extra content after layout.
     */
    public void onDrawExtra() {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stored before the visibility check because the scale methods and isScreenSizeMatched
        // read them.
        viewWidth = w;
        viewHeight = h;
        // The skip widget stays VISIBLE only if it was already marked visible and the live size
        // equals the stored size. Otherwise it becomes INVISIBLE, and applyVisibility's result
        // becomes the new skipAdVisible.
        setSkipAdVisible(isScreenSizeMatched()
                && skipAdVisible ? View.VISIBLE
                : View.INVISIBLE
        );
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Positions and sizes are given on a 1920x1080 design grid and scaled to the view size.
     */
    @Override
    public RelativeLayout.LayoutParams createLayoutParams(int left, int top, int width, int height) {
        // Left and width use the horizontal scale, while top and height use the vertical one.
        left = scaleHeight(left);
        top = scaleSize(top);
        // MATCH_PARENT and WRAP_CONTENT are negative sentinels, so they pass through unscaled.
        // Scaling them would turn them into invalid sizes.
        width = width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT
                : width == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT
                : scaleHeight(width);
        height = height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT
                : height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT
                : scaleSize(height);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Only left and top margins are set. Callers add alignment rules or replace the margins as
        // needed.
        params.setMargins(left, top, 0, 0);
        return params;
    }

    public void setBackground(Bitmap background, final boolean clipCircle) {
        // Kept even when the icon widget does not exist yet, because layoutViews sizes the icon
        // box from this bitmap.
        this.background = background;
        if (appIconWidget != null) {
            appIconWidget.setIcon(background, clipCircle);
        }
    }

    public void setSkipAdVisible(int status) {
        if (skipWidget != null) {
            // skipAdVisible follows whatever the skip widget reports after applying the status.
            // setSplashSkipAdVisible writes the same flag from the other skip widget.
            skipAdVisible = skipWidget.applyVisibility(status);
        }
    }

    public void setSplashSkipAdVisible(int status) {
        if (adSkipWidget != null) {
            skipAdVisible = adSkipWidget.setHintVisibility(status);
        }
    }

    public void setSplashAdTipVisible(boolean visible) {
        // Read by layoutViews on the next draw to decide whether the tip widget is placed.
        splashTipVisible = visible;
    }

    public void setAdTagHideEnable(boolean enable) {
        if (adFontWidget != null) {
            // Stores the widget's reported state, which refreshAdTag reapplies on every tick.
            adTagHideEnable = adFontWidget.updateVisibility(enable);
        }
    }


    /**
     * 切换闪屏底部进度条与跳过按钮的显隐
     */
    public void setisSplashAdVisible(boolean hidden) {
        // The two widgets always get opposite visibility: hidden=true shows the ad-skip widget and
        // hides the progress bar, and false does the reverse.
        countdownWidget.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        adSkipWidget.setAdSkipVisibity(!hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 闪屏进度条刷新
     *
     * @param countDown 剩余倒计时
     */
    public void setTime(int countDown) {
        if (adSkipWidget != null) {
            adSkipWidget.setTime(countDown);
            if (countdownWidget != null) {
                if (firstTime) {
                    firstTime = false;
                    // For example, a first call with 5 gives a step of 20. Ticks 5, 4, 3, 2, 1
                    // then yield progress 80, 60, 40, 20, 0, so the bar reaches 0 on the last
                    // tick.
                    progressStep = (float) 100 / countDown;
                }
                int countDownProgress = (int) ((countDown - 1) * progressStep);
                countdownWidget.updateProgress(countDownProgress);
                // Icon and ad-tag visibility are reapplied on every tick.
                refreshAdTag();
            }
        }
    }

    private void refreshAdTag() {
        appIconWidget.showIcon();
        adFontWidget.setAdTagVisibility(adTagHideEnable);
    }

    public AdTagWidget getAdFontWidget() {
        return adFontWidget;
    }

    public TextView getAdTextTv() {
        if (adFontWidget != null) {
            return adFontWidget.getAdTextTv();
        }
        return null;
    }

    public ImageView getAppIconView() {
        if (appIconWidget != null) {
            return appIconWidget.getAppIcon();
        }
        return null;
    }

    /**
     * Each widget is released and nulled. Afterwards the getters return null and layoutViews no
     * longer runs.
     */
    public void release() {
        if (appIconWidget != null) {
            appIconWidget.release();
            appIconWidget = null;
        }

        if (splashTipWidget != null) {
            splashTipWidget.release();
            splashTipWidget = null;
        }

        if (skipWidget != null) {
            skipWidget.release();
            skipWidget = null;
        }

        if (adFontWidget != null) {
            adFontWidget.release();
            adFontWidget = null;
        }

        if (countdownWidget != null) {
            countdownWidget.release();
            countdownWidget = null;
        }

        if (adSkipWidget != null) {
            adSkipWidget.release();
            adSkipWidget = null;
        }

    }

    /**
     * Returns the shared progress step, which is 0 until some instance has received setTime.
     */
    public static float getIndex() {
        return progressStep;
    }

}
