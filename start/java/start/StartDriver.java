package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.Window;
import android.widget.TextView;

import com.wangjie.rapidrouter.core.RapidRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start driver (README, "Start"): runs the app under Robolectric, as a device would, on the
 * stand-in servers' data. Robolectric creates the Application that the manifest names; then the
 * launcher activity opens, or with -Duri=panda://... the screen that the app's router starts for
 * that address. The keys of -Dkeys (names of KeyEvent.KEYCODE_*, comma-separated) go to the top
 * window one by one, and the started and finished activities are followed between them. At the
 * end it prints the top activity, the focused view and the shown views with their ids and texts,
 * and draws the screen into target/start.png. Run only through the "start" Maven profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    /** What a device reports as the length of the stand-in's audio (a chapter). */
    private static final int AUDIO_MILLIS = 5 * 60 * 1000;

    /** Rx tasks running now: the app's network and database work runs as such tasks. */
    private static final AtomicInteger running = new AtomicInteger();

    private final List<ActivityController<?>> stack = new ArrayList<>();
    private volatile Throwable backgroundCrash;

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Test
    public void start() throws Exception {
        // The app's crash handler ends the process on a crash off the main thread, which would end
        // this run before anything is shown: the crash is reported at the end instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("Crash on thread " + thread.getName() + ":");
            e.printStackTrace(System.out);
            backgroundCrash = e;
        });
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        // A TV has no touch screen: its windows are out of touch mode from the start.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        File[] media = new File("stubs/server/data/media").listFiles((dir, name) -> name.endsWith(".mp3"));
        for (File audio : media == null ? new File[0] : media) {
            String url = StandInServer.host("panda.api.host") + "/media/" + audio.getName();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));
        }
        Application app = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("uri", "");
        if (uri.isEmpty()) {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) {
                throw new IllegalStateException("The manifest has no MAIN/LAUNCHER activity");
            }
            open(launcher);
        } else if (!RapidRouter.with(app).uri(uri).go()) {
            throw new IllegalStateException("The app's router has no screen for " + uri);
        }
        settle();
        follow();
        try {
            for (String name : System.getProperty("keys", "").split(",")) {
                if (!name.trim().isEmpty() && !stack.isEmpty()) {
                    press(name.trim());
                }
            }
        } finally {
            report();
        }
        if (backgroundCrash != null) {
            throw new AssertionError("The app crashed off the main thread", backgroundCrash);
        }
    }

    private void press(String name) throws Exception {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("Unknown key " + name);
        }
        View decor = topWindow().getDecorView();
        ViewRootImpl root = decor.getViewRootImpl();
        if (!decor.hasWindowFocus()) {
            ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle();
        follow();
        System.out.println("key " + name + ": " + (stack.isEmpty() ? "the app has left"
                : top().getClass().getName() + ", focus " + describe(topWindow().getDecorView().findFocus())));
    }

    /**
     * Runs the main looper, with the clock going on, until no Rx task runs on another thread and
     * nothing more has been posted to it for a while.
     */
    private static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0, quiet = 0; round < 200 && quiet < 3; round++) {
            main.idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            quiet = main.isIdle() && running.get() == 0 ? quiet + 1 : 0;
        }
    }

    /**
     * Opens the activities that were started and closes the finished ones, as the system would.
     */
    private void follow() throws Exception {
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                changed = true;
            }
            for (ActivityController<?> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    boolean wasTop = controller == stack.get(stack.size() - 1);
                    if (wasTop) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                    stack.remove(controller);
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
                    }
                    changed = true;
                }
            }
            if (changed) {
                settle();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
        }
        controller.windowFocusChanged(true);
        stack.add(controller);
        System.out.println("opened " + type.getName() + " " + (intent.getData() == null ? "" : intent.getData()));
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** A dialog's window when one is shown, else the top activity's. */
    private Window topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow() : top().getWindow();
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
        if (view.getId() != View.NO_ID) {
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
