/*
 * Lists installed packages, skipping system apps, as StringTriple entries and hands them to the
 * callback. The callback gets either one onSuccess with the full list or an onFailed with the
 * throwable.
 */
package app.util.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.StringTriple;
import app.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public final class UserAppCollector {

    public static final String NAME = "do";

    public static void collectUserApps(final JsonCallback<ArrayList<StringTriple>> callback) {

        PackageManager packageManager =
                DalsariaAdManager.getInstance().getApplicationContext().getPackageManager();
        final ArrayList<StringTriple> data = new ArrayList<>();

        try {
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo info = packageInfos.get(i);

                //过滤掉系统app
                if ((info.applicationInfo.FLAG_SYSTEM & info.applicationInfo.flags) != 0) {
                    continue;
                }

                // Each entry holds key = visible label, value = versionName (which can be null),
                // and extra = package name.
                StringTriple appInfo = new StringTriple();
                appInfo.setExtra(info.packageName);
                appInfo.setValue(info.versionName);
                appInfo.setKey(info.applicationInfo.loadLabel(packageManager).toString());
                data.add(appInfo);
            }
            // onSuccess is called inside the try, so a throw from the callback itself is caught
            // below and also triggers onFailed.
            callback.onSuccess(data);
        } catch (Throwable e) {
            String error = "Throwable:" + e;
            callback.onFailed(e);
        }



    }
}
