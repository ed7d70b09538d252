package app.ad.exit.widget;

import android.app.Dialog;
import android.content.Context;

import app.ad.exit.ExitAdLayout;
import app.ad.exit.RecommendView;

/**
 * The full-screen window of the exit ad, over the host's screen: it holds the recommended apps or
 * the exit image with its buttons.
 */
public class AdLoadingDialog extends Dialog {

    public AdLoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public void attachView(RecommendView view) {
        setContentView(view);
    }

    public void attachLayout(ExitAdLayout layout) {
        setContentView(layout);
    }

    public static void dismissDialog(AdLoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
