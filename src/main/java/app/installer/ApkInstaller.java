package app.installer;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.flames.phrike.core.DataWatcher;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.ui.util.AndroidUtil;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer; as a download watcher, each download that
 * completes.
 */
public class ApkInstaller extends DataWatcher {
    private static final ApkInstaller INSTANCE = new ApkInstaller();

    public static ApkInstaller getInstance() {
        return INSTANCE;
    }

    public void installApk(String path, String packageName) {
        AndroidUtil.install(DalsariaAdManager.getInstance().getApplicationContext(), new File(path), packageName, false);
    }

    @Override
    public void notifyUpdate(DownloadEntry entry) {
        if (entry.status == DownloadStatus.completed) {
            installApk(entry.filePath, entry.packName);
        }
    }
}
