/*
 * Checks read-storage, write-storage and fine-location permission in that order and stops at the
 * first one not granted, raising an AdException that names it. The exception is caught inside the
 * method, so it returns normally either way and reports no result.
 */
package app.util.device;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import ad.exception.AdException;

public class PermissionChecker {

    public static final String NAME = "float";

    public static final int LIMIT = 100;

    public static void checkPermissions(Activity activity) {

        try {
            int permission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                throw new AdException("缺少READ_EXTERNAL_STORAGE权限");
            } else {
                permission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    throw new AdException("缺少WRITE_EXTERNAL_STORAGE权限");
                } else {
                    permission = ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        throw new AdException("缺少ACCESS_FINE_LOCATION权限");
                    }
                }
            }
        } catch (AdException exception) {


        }


    }


}
