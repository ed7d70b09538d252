/*
 * Reads this app's display label and version name, and the version code of any package, from the
 * PackageManager. The version lookups swallow every exception and fall back to an empty name or
 * -1.
 */
package app.util.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfoHelper {

    public static final String NAME = "final";

    public static String getAppLabel(Context context) {

        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = context.getPackageManager();
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
        }

        return (String) pm.getApplicationLabel(ai);
    }


    public static String getVersionName(Context context) {
        // Stays "" when the package lookup throws, so callers get an empty name rather than an
        // exception.
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                                 .getPackageInfo(
                                         context.getPackageName(),
                                         0
                                 )
                                 .versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static int getVersionCode(Context context, String packageName) {
        // -1 marks "not found": it is returned when the package is not installed or the lookup
        // throws, so callers can tell a missing package from any real version code.
        int versionCode = -1;
        try {
            versionCode =
                    context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

}
