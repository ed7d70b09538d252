package com.dalsaria.euthenia.ui.style.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.loading.byte_case_new.LoadingView;
import app.util.device.ScreenAdapter;

/**
 * The landing page of an ad's click: the click's H5 URL in a WebView, full screen or in a
 * 1280x720 window, with the loading spinner until the page has loaded.
 */
public class H5Activity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FULL_SCREEN = "fullScreen";

    public WebView webView;

    /** Opens the page full screen (the ads that play a video page). */
    public static void openFullScreen(String url) {
        open(url, true);
    }

    /** Opens the page in a window. */
    public static void openWindowed(String url) {
        open(url, false);
    }

    private static void open(String url, boolean fullScreen) {
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        context.startActivity(new Intent(context, H5Activity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FULL_SCREEN, fullScreen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fullScreen = getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, true);
        RelativeLayout root = new RelativeLayout(this);
        webView = new WebView(this);
        RelativeLayout.LayoutParams params = fullScreen
                ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RelativeLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(1280), ScreenAdapter.getInstance().scaleHeight(720));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(webView, params);
        setContentView(root);

        final LoadingView loading = LoadingView.getInstance().init();
        loading.show(root, fullScreen);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.hide();
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
