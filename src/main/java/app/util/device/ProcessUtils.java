/*
 * Finds the current process name by matching this pid among running processes, and compares it
 * with the package name or a given name to detect the main process or a named one. Also converts
 * dp to pixels with the shared manager context's display metrics.
 */
package app.util.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

public final class ProcessUtils {

    public static final String NAME = "goto";
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processIdentifier = "";

        try {
            ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

            // There is no break, so the last entry with this pid wins. The result is "" when none
            // matches or the lookup throws.
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processIdentifier = process.processName;
                }
            }

        } catch (Throwable t) {
            // cannot get the process name now.
        }

        return processIdentifier;
    }


    /**
     * 主进程判断
     */
    public static boolean isMainProcess() {
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        String packageName = context.getApplicationContext().getPackageName();
        String processName = getCurrentProcessName(context);
        // On Android the main process is named after the package, while components given their own
        // process get a different name. StringUtils.equal is true when both values are null.
        return StringUtils.equal(packageName, processName);
    }

    public static boolean isProcessNamed(String name) {
        Context context = DalsariaAdManager.getInstance()
                                          .getApplicationContext()
        ;
        String processName = getCurrentProcessName(context);
        return StringUtils.equal(name, processName);
    }

    public static int dpToPx(int dp) {
        Resources resources =
                DalsariaAdManager.getInstance().getApplicationContext().getResources();
        // Pixels = dp × display density, truncated by the int cast. Example: 10 dp at density 2.0
        // gives 20, and 3 dp at density 1.5 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float) dp,
                resources.getDisplayMetrics()
        );
    }
}
