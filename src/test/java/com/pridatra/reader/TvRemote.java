package com.pridatra.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The app on a TV, for the start driver and the app's tests, which extend this: Robolectric runs
 * the app as a TV would, on the stand-in servers' data. Views are out of touch mode from the
 * start, the stand-in's chapter audio plays, the remote's keys go to the top window through its
 * ViewRootImpl (Home as the system handles it), and between keys the screen's work (Rx tasks,
 * posted messages, frames) is let finish while the activities that were started are opened and
 * the finished ones closed, as the system would; an intent for another app is printed. A crash
 * off the main thread, which the app's crash handler would end the process for, fails the next
 * wait instead. The open screens are closed after each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TvRemote.TvResources.class)
public abstract class TvRemote {
    /** What a device reports as the length of the stand-in's audio (a chapter). */
    private static final int AUDIO_MILLIS = 5 * 60 * 1000;
    /** Work that the screen posts up to this long (ms) after the rest has finished is waited for too. */
    private static final int SOON_MILLIS = 1000;

    /** Rx tasks running now: the app's network and database work runs as such tasks. */
    private static final AtomicInteger running = new AtomicInteger();

    protected final List<ActivityController<?>> stack = new ArrayList<>();
    private volatile Throwable backgroundCrash;
    private Canvas frame;
    /** After Home, till a key brings the app back to the front. */
    protected boolean background;

    /** A TV's framework resources: with no touch screen, config_defaultInTouchMode is false. */
    @Implements(Resources.class)
    public static class TvResources extends ShadowResources {
        @RealObject
        private Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            return id != com.android.internal.R.bool.config_defaultInTouchMode
                    && reflector(ResourcesReflector.class, real).getBoolean(id);
        }
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }

    /** Before the Application starts, as its start-up talks to the servers. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandInServer.start();
    }

    @Before
    public void turnOn() {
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
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        File[] media = new File("stubs/server/data/media").listFiles((dir, name) -> name.endsWith(".mp3"));
        for (File audio : media == null ? new File[0] : media) {
            String url = StandInServer.host("panda.api.host") + "/media/" + audio.getName();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));
        }
    }

    /** The launcher activity, as the system starts it. */
    public Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("The manifest has no MAIN/LAUNCHER activity");
        }
        open(launcher);
        settle();
        follow();
        return top();
    }

    /** The screen that the app's router starts for a panda:// address. */
    public Activity go(String uri) throws Exception {
        if (!RapidRouter.with(RuntimeEnvironment.getApplication()).uri(uri).go()) {
            throw new IllegalStateException("The app's router has no screen for " + uri);
        }
        settle();
        follow();
        return top();
    }

    /**
     * Presses the keys (KeyEvent.KEYCODE_* names without the prefix) one by one. After HOME the
     * next key first brings the app back to the front, as opening it again from the TV's home does.
     */
    public void press(String... names) throws Exception {
        for (String name : names) {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                throw new IllegalArgumentException("Unknown key " + name);
            }
            if (background) {
                background = false;
                stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
                settle();
            }
            if (code == KeyEvent.KEYCODE_HOME) {
                home();
                continue;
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
        }
    }

    /**
     * The Home key as the system handles it: it tells the apps (the close-system-dialogs broadcast,
     * reason "homekey"), then the app goes to the background.
     */
    private void home() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        stack.get(stack.size() - 1).userLeaving().pause().windowFocusChanged(false).stop();
        background = true;
        settle();
    }

    /**
     * Draws the screen as a device's frames do (scrolls move on as they are drawn) and runs the
     * main looper, with the clock going on, until for SOON_MILLIS of the clock no Rx task runs on
     * another thread and nothing is due on the looper: what is posted due within that time runs,
     * and repeating ticks do not hold it up.
     */
    public void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0, quiet = 0; round < 200 && quiet < SOON_MILLIS / 100; round++) {
            if (!stack.isEmpty()) {
                View screen = topWindow().getDecorView();
                if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight()) {
                    frame = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
                }
                screen.draw(frame);
            }
            Thread.sleep(50);
            main.idleFor(Duration.ofMillis(100));
            quiet = main.isIdle() && running.get() == 0 ? quiet + 1 : 0;
        }
        if (backgroundCrash != null) {
            throw new AssertionError("The app crashed off the main thread", backgroundCrash);
        }
    }

    /** Opens the activities that were started and closes the finished ones, as the system would. */
    public void follow() throws Exception {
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
        if (intent.getComponent() == null) {
            System.out.println("started outside the app: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
            return;
        }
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

    /** Closes every open screen, as leaving the app does. */
    @After
    public void turnOff() {
        for (boolean top = true; !stack.isEmpty(); top = false) {
            ActivityController<?> controller = stack.remove(stack.size() - 1);
            controller.get().finish();
            if (top && !background) {
                controller.pause().stop();
            }
            controller.destroy();
        }
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** A dialog's window when one is shown, else the top activity's. */
    public Window topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow() : top().getWindow();
    }

    /** The texts of the shown views with that id in the top activity, in the order of its views. */
    public List<String> texts(int id) {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.isShown() && view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    /** The view that has the focus in the top window. */
    public View focus() {
        return topWindow().getDecorView().findFocus();
    }
}
