package start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.view.byte_.ScreenAdContainer;
import adsdk.core.lib.ui.media.ads.ImageFloatAd;
import adsdk.core.lib.ui.media.ads.MultiMediaFloatAd;
import adsdk.core.lib.ui.media.ads.SingleTypeFloatAd;
import adsdk.core.lib.ui.media.ads.SplashAd;
import adsdk.core.lib.ui.media.ads.SplashImageVideoAd;
import adsdk.core.lib.ui.media.ads.VideoFloatAd;
import ads.realtime.AdPreloader;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import com.dalsaria.euthenia.ui.AdContainerAlign;
import com.dalsaria.euthenia.ui.IAdContainer;
import com.dalsaria.flames.FlamesManager;
import com.dalsaria.flames.phrike.core.DownloadService;
import com.pridatra.reader.TvRemote;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start driver (README, "Start"): runs the app under Robolectric, as a device would, on the
 * stand-in servers' data. Robolectric creates the Application that the manifest names; then the
 * launcher activity opens, or with -Duri=panda://... the screen that the app's router starts for
 * that address. With -Dexample=NAME one of EXAMPLES' library calls is made from that screen. The
 * keys of -Dkeys (names of KeyEvent.KEYCODE_*, comma-separated) go to the top window one by one,
 * as TvRemote sends them. With -Doffline=true the TV has no network. At the end it prints the top
 * activity, the focused view and the shown views with their ids and texts, and draws the screen
 * into target/start.png. Run only through the "start" Maven profile.
 */
public class StartDriver extends TvRemote {
    /** The library calls that -Dexample names, each made from the opened screen. */
    private static final Map<String, Consumer<Activity>> EXAMPLES = new LinkedHashMap<>();

    static {
        EXAMPLES.put("messages", FlamesManager::startMessageListActivity);
        EXAMPLES.put("splash", a -> show(a, new SplashImageVideoAd(a, AdPosition.SPLASH, new AdPreloader())));
        EXAMPLES.put("imagefloat", a -> show(a, new ImageFloatAd(a, AdPosition.VIDEO_PAUSE, new AdPreloader())));
        EXAMPLES.put("cornerfloat", a -> {
            VideoFloatAd ad = new VideoFloatAd(a, AdPosition.VIDEO_FLOAT, new AdPreloader());
            ad.setParentView(layer(a));
            ad.setAdContainerAlign(AdContainerAlign.LEFT_TOP);
            ad.open();
        });
        EXAMPLES.put("multimediafloat", a -> show(a, new MultiMediaFloatAd(a, AdPosition.VIDEO_PAUSE, new AdPreloader())));
        EXAMPLES.put("singletypefloat", a -> show(a, new SingleTypeFloatAd(a, AdPosition.VIDEO_PAUSE, new AdPreloader(), 0xFF2196F3)));
        EXAMPLES.put("exit", a -> show(a, new SplashAd(a, AdPosition.AD_EXIT, new AdPreloader())));
        EXAMPLES.put("screensaver", a -> show(a, new ScreenAdContainer(a)));
    }

    /**
     * A full-screen layer over the screen, under the id of the view that ads are added to by
     * default: the app's screens take android.R.id.content out of the window (BaseActivity's
     * setContentView).
     */
    private static RelativeLayout layer(Activity activity) {
        RelativeLayout layer = new RelativeLayout(activity);
        layer.setId(android.R.id.content);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, -1, -1);
        return layer;
    }

    private static void show(Activity activity, IAdContainer ad) {
        layer(activity);
        ad.open();
    }

    /** The download service, which gets the intents that the app starts it with, as on a device. */
    private ServiceController<DownloadService> downloads;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 100000, 100000);
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        downloads = Robolectric.buildService(DownloadService.class).create();
        String uri = System.getProperty("uri", "");
        Activity opened = uri.isEmpty() ? launch() : go(uri);
        String example = System.getProperty("example", "");
        if (!example.isEmpty()) {
            if (!EXAMPLES.containsKey(example)) {
                throw new IllegalArgumentException("No example " + example + "; there are " + EXAMPLES.keySet());
            }
            EXAMPLES.get(example).accept(opened);
            settle();
            follow();
            System.out.println("example " + example + ": " + top().getClass().getName());
        }
        try {
            for (String name : System.getProperty("keys", "").split(",")) {
                if (!name.trim().isEmpty() && !stack.isEmpty()) {
                    press(name.trim());
                    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                        downloads.withIntent(intent).startCommand(0, 0);
                    }
                    System.out.println("key " + name.trim() + ": " + (stack.isEmpty() ? "the app has left"
                            : background ? top().getClass().getName() + " in the background"
                            : top().getClass().getName() + ", focus " + describe(focus())));
                }
            }
        } finally {
            report();
            downloads.destroy();
        }
    }

    private void report() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("top activity: none (the app has left)");
            return;
        }
        Window window = topWindow();
        System.out.println("top activity: " + top().getClass().getName());
        if (window != top().getWindow()) {
            System.out.println("dialog: " + ShadowDialog.getLatestDialog().getClass().getName());
        }
        System.out.println("focused view: " + describe(window.getDecorView().findFocus()));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("shown views (id, text):");
        print(top().getWindow().getDecorView(), 1);
        if (window != top().getWindow()) {
            print(window.getDecorView(), 1);
        }
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (window != top().getWindow()) {
            window.getDecorView().draw(canvas);
        }
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void print(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        boolean named = view.getId() != View.NO_ID || view instanceof TextView && ((TextView) view).length() > 0;
        if (named) {
            System.out.println(new String(new char[depth * 2]).replace('\0', ' ') + describe(view)
                    + (view.isFocused() ? "  <- focus" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), named ? depth + 1 : depth);
            }
        }
    }

    private static String describe(View view) {
        if (view == null) {
            return "none";
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView && ((TextView) view).length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
