/*
 * Builds one ad cell: a full-size image with a black background, and over it a round, focusable
 * play-prompt button whose click text sits on a coloured oval. The button is the only focusable
 * child, and its focus changes switch the oval's alpha between dim and full. setButtonColor must
 * be called before the button can gain focus, because onFocusChange reads focusBackground and only
 * setButtonColor creates it.
 */
package app.ad.exit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.device.ScreenAdapter;
import ad.splash.byte_.char_.SplashView;
import app.ad.exit.widget.PlayPromptView;

public class AdItemView extends SplashView implements View.OnFocusChangeListener {
    public ImageView adImage;
    public PlayPromptView exitDownloadView;
    public TextView clickTextView;
    public GradientDrawable focusBackground;

    public AdItemView(Context context) {
        super(context);
        initScreenSize(context);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public AdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    @Override
    public final void initScreenSize(Context context) {
        adImage = new ImageView(context);
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        adImage.setBackgroundColor(Color.BLACK);
        adImage.setTag("ad_image");
        // The image fills the parent from the origin, so the prompt button added after it is drawn
        // on top.
        adImage.setLayoutParams(createLayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(adImage);
        // Keeping the image unfocusable leaves D-pad focus to land on the prompt button.
        adImage.setFocusable(false);

        GradientDrawable blackBackground = new GradientDrawable();
        blackBackground.setShape(GradientDrawable.OVAL);
        // Half-transparent black oval, so the ad image shows through behind the button.
        blackBackground.setColor(Color.parseColor("#80000000"));

        exitDownloadView = new PlayPromptView(context);
        // Position and size go through ScreenAdapter, so they scale with the screen like the other
        // layouts.
        exitDownloadView.setLayoutParams(ScreenAdapter.getInstance().createLayoutParams(687,725,180,180));
        exitDownloadView.setBackgroundDrawable(blackBackground);
        addView(exitDownloadView);
        exitDownloadView.setFocusable(true);
        exitDownloadView.setOnFocusChangeListener(this);
        // Cached here so setButtonColor can style the button's inner text without asking the
        // widget again.
        clickTextView = exitDownloadView.getClickTv();
        // The parent's setup runs last, after both children are added.
        super.initScreenSize(context);
    }

    public ImageView getAdImageView() {
        return adImage;
    }
    public PlayPromptView getExitDownLoadwidget(){
        return exitDownloadView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 255 when focused, 180 otherwise, which matches the alpha setButtonColor starts with, so
        // an unfocused button looks the same before and after a focus round trip.
        focusBackground.setAlpha(hasFocus?255:180);
    }

    public void setAdImageBitmap(Bitmap bitmap) {
        if (adImage != null) {
            adImage.setImageBitmap(bitmap);
        }
    }

    public void setButtonColor(int color){
        // Each call builds a new oval and replaces the previous one, so the colour can change
        // between binds.
        focusBackground = new GradientDrawable();
        focusBackground.setShape(GradientDrawable.OVAL);
        focusBackground.setColor(color);
        focusBackground.setAlpha(180);
        clickTextView.setTextColor(Color.WHITE);
        clickTextView.setBackgroundDrawable(focusBackground);
    }
}
