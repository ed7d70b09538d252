/*
 * Reports whether a package is installed by asking the PackageManager for its info. A null name,
 * or a lookup that throws such as NameNotFoundException, gives false.
 */
package app.util.device;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageChecker {

    public static final String NAME = "if";

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (packageName != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager()
                                     .getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            if (packageInfo != null) {
                installed = true;
            } else {
                installed = false;
            }
        }
        return installed;
    }

}
