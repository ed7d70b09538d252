/*
 * Decides whether a Context or Activity can still be used, treating the application context as
 * alive and handing Activities to the overload that checks isFinishing and, where available,
 * isDestroyed.
 */
package app.util.device;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public final class ActivityUtils {
    // The application context is always treated as alive
    public static boolean isActivityAlive(Context context) {
        boolean alive = false;
        if (context != null) {
            if (context == context.getApplicationContext()) {
                alive = true;
            } else if (context instanceof Activity) {
                alive = isActivityAlive((Activity)context);
            }
        }

        // A null context, or one that is neither the application context nor an Activity (a
        // Service, for example), leaves alive false.
        return alive;
    }

    public static boolean isActivityAlive(Activity activity) {
        boolean alive = false;
        if (activity != null) {
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            if (Build.VERSION.SDK_INT >= 17) {
                alive = !activity.isFinishing() && !activity.isDestroyed();
            } else {
                alive = !activity.isFinishing();
            }
        }

        return alive;
    }
}
