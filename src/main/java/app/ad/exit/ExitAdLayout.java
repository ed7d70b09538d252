/*
 * Builds the full-screen exit ad: a translucent dark backdrop, a rounded ad image near the top, a
 * tip icon loaded from assets, and exit and cancel buttons whose text and background change with
 * focus. The constructor calls initScreenSize. That method adds the image and tip before
 * delegating to SplashView's setup, then adds the buttons afterwards so they sit later in the
 * child order. onDrawExtra repositions the ad tag widget. Focus changes on the ad image add or
 * remove a stroked highlight frame around it.
 */
package app.ad.exit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.item.AdTagWidget;
import app.util.device.DrawableFactory;
import app.util.device.ScreenAdapter;

public class ExitAdLayout extends SplashView implements View.OnFocusChangeListener {
    public TextView exitButton;
    public TextView cancelButton;
    public ImageView adImage;
    public ImageView okTip;
    public View focusHighlight;
    public int textBgColor=0xffffffff;

    public ExitAdLayout(Context context) {
        this(context, null);
    }

    public ExitAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    /**
     * ColorStateList picks the first entry whose states match. Selected or focused buttons get
     * black text, and any other state falls through to the empty set, a white at alpha 0x99. The
     * empty set must stay last or it would match every state.
     */
    private ColorStateList createTextColors() {
        int[] textColor = new int[]{Color.BLACK, Color.BLACK, 0x99ffffff};
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_focused};
        states[2] = new int[]{};
        return new ColorStateList(states, textColor);
    }

    @Override
    public void initScreenSize(Context context) {
        adImage = new ImageView(context);
        setBackgroundColor(0xcc000000);
        adImage.setTag("ad_image");
        RelativeLayout.LayoutParams adImageParams = ScreenAdapter.getInstance().createLayoutParams(480, 200,
                960, 540);
        adImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adImage.setLayoutParams(adImageParams);
        adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(adImage);

        okTip = new ImageView(context);
        okTip.setLayoutParams(ScreenAdapter.getInstance().createLayoutParams(510, 660, 250, 50));
        // A missing or unreadable asset is ignored and leaves the tip without an image.
        try {
            Drawable okTipBg = Drawable.createFromStream(context.getAssets().open("db_icon_exit.png"), "db_icon_exit.png");
            okTip.setImageDrawable(okTipBg);
        } catch (Exception e) {
            //ignore
        }

        addView(okTip);

        super.initScreenSize(context);

        exitButton = createButton(ScreenAdapter.getInstance().createLayoutParams(580, 790, 280, 80), "退出");
        addView(exitButton);
        cancelButton = createButton(ScreenAdapter.getInstance().createLayoutParams(1060, 790, 280, 80), "再逛逛");
        addView(cancelButton);
        setLayoutParams(ScreenAdapter.getInstance().createLayoutParams(510, 660, 250, 50));
        focusHighlight = new View(getContext());
        // Its 976 by 556 exceeds the ad image's 960 by 540 by 16 each way, so the stroked frame
        // surrounds the picture. It is attached only while the image has focus.
        focusHighlight.setLayoutParams(ScreenAdapter.getInstance().createLayoutParams(475, 192, 976, 556));
        focusHighlight.setBackgroundDrawable(DrawableFactory.createStrokeLayerDrawable(getContext(), Color.BLACK, 8,
                Color.WHITE, 4, Color.TRANSPARENT,
                ScreenAdapter.getInstance().scaleWidth(6)));
        adImage.setOnFocusChangeListener(this);
    }

    @Override
    public void onDrawExtra() {
        AdTagWidget adFontWidget = getAdFontWidget();
        // The widget is removed and added again so its new layout parameters take effect and it
        // becomes the last child, drawn above the image. Its position, 1440 - 60 and 741 - 29,
        // lines its 60 by 29 box up with the ad image's right and bottom edges (480 + 960, and
        // about 200 + 540).
        removeView(adFontWidget);
        adFontWidget.setTextSize(ScreenAdapter.getInstance().toDp(20));
        adFontWidget.setWidgetLayoutParams(ScreenAdapter.getInstance().createLayoutParams(1440 - 60, 741 - 29, 60, 29));
        adFontWidget.getAdTextTv().setTextColor(0xff4d4d4d);
        adFontWidget.getAdTextTv().setBackgroundDrawable(DrawableFactory.createRoundedCornersDrawable(textBgColor, 0f, 0f,
                ScreenAdapter.getInstance().scaleWidth(6), 0f));
        addView(adFontWidget);
    }

    private TextView createButton(RelativeLayout.LayoutParams layoutParams, String text) {
        TextView textView = new TextView(this.getContext());
        textView.setTextColor(createTextColors());
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setTextSize(ScreenAdapter.getInstance().toDp(32));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundDrawable(DrawableFactory.createSelector(
                DrawableFactory.createStrokeLayerDrawable(getContext(), Color.BLACK, 8,
                        Color.WHITE, 4, Color.WHITE,
                        ScreenAdapter.getInstance().scaleWidth(40)),
                DrawableFactory.createRoundedDrawable(0xff3c4046, ScreenAdapter.getInstance().scaleWidth(40))));
        return textView;
    }

    public TextView getBtExit() {
        return exitButton;
    }

    /**
     * Zero hides the tip but keeps its space (INVISIBLE); any other value shows it. A null
     * argument fails when unboxed.
     */
    public void setOkTipVisible(Integer value) {
        if (okTip != null) {
            okTip.setVisibility(value != 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public TextView getBtCancel() {
        return cancelButton;
    }

    public void setAdImageBitmap(Bitmap value) {
        if (adImage != null) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), value);
            // The corner radius matches the scaled 6 passed to the highlight frame's drawable.
            drawable.setCornerRadius(ScreenAdapter.getInstance().scaleWidth(6));
            drawable.setAntiAlias(true);
            adImage.setImageDrawable(drawable);
        }
    }

    public ImageView getAdImageView() {
        return adImage;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The parent check stops the highlight from being added twice, which addView rejects
            // for a view that already has a parent. It also stops a removal when the highlight is
            // absent.
            if (focusHighlight.getParent() == null) {
                addView(focusHighlight);
            }
        } else {
            if (focusHighlight.getParent() != null) {
                removeView(focusHighlight);
            }
        }
    }
}
