/*
 * Shows a spinning loading image centred in a scaled box inside a caller's ViewGroup, and opens
 * web pages in an H5 activity. init() must run before show(), because it sets the context and
 * creates the spinner. show() builds a RelativeLayout, adds it to the given parent and starts the
 * rotation, while hide() stops the rotation and drops the spinner. init() therefore has to be
 * called again before each later show().
 */
package app.loading.byte_case_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.ui.style.h5.H5Activity;

import app.util.device.ScreenAdapter;

public class LoadingView {
    public static final String TAG = "do";
    public SpinnerImageView spinner;
    public RelativeLayout relativeLayout;
    public Context context;

    public LoadingView() {

    }

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static LoadingView INSTANCE = new LoadingView();

        public static LoadingView getInstance() {
            return INSTANCE;
        }
    }

    public static LoadingView getInstance() {
        return Holder.getInstance();
    }

    public void openH5Page(String url, boolean isVideo) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // isVideo chooses the full-screen page over the windowed one.
        if (isVideo) {
            H5Activity.openFullScreen(url);
        } else {
            H5Activity.openWindowed(url);
        }
    }


    public LoadingView init() {
        context = DalsariaAdManager.getInstance().getApplicationContext();
        spinner = new SpinnerImageView(context);
        return this;
    }

    public void show(ViewGroup view, boolean isVideo) {

        relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams;
        // Video mode sizes the box from ScreenAdapter's design constants; otherwise it uses a
        // 1280x720 design size. Both pass through scaleWidth and scaleHeight.
        if (isVideo) {
            layoutParams = new RelativeLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(ScreenAdapter.DESIGN_WIDTH), ScreenAdapter.getInstance().scaleHeight(ScreenAdapter.DESIGN_HEIGHT));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(1280), ScreenAdapter.getInstance().scaleHeight(720));
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        // Every call adds a new layout to the parent; hide() only sets it to GONE, so it stays in
        // the view tree.
        view.addView(relativeLayout);

        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(200), ScreenAdapter.getInstance().scaleHeight(200));
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        try {
            // If the asset cannot be read, the error is ignored and the spinner rotates with no
            // image.
            spinner.setBackgroundDrawable(Drawable.createFromStream(context.getAssets().open("db_loading.png"), "db_loading.png"));
        } catch (Throwable t) {
        }
        spinner.setScaleType(ImageView.ScaleType.FIT_XY);
        spinner.setLayoutParams(spinnerParams);
        relativeLayout.addView(spinner);
        spinner.startAnimation();
    }

    public void hide() {
        // A null spinner means hide() already ran, so a second call does nothing.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            spinner.stopAnimation();
            // With spinner cleared, show() cannot work until init() creates a new one.
            spinner = null;
        }
    }
}
