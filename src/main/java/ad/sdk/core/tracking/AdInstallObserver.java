package ad.sdk.core.tracking;

import android.widget.Toast;

import app.installer.ApkInstaller;
import app.ad.model.Advertisement;
import app.db.cursor.CursorReader;
import app.report.queue.EventReporter;
import app.ad.exit.AppInfo;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.core.DataWatcher;
import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.util.HashMap;

/**
 * 监听广告下载进度
 */
public class AdInstallObserver extends DataWatcher {
    public static Advertisement currentAd;
    public AppInfo installTarget;
    public boolean installTriggered = false;
    public long adId;
    public EventReporter installRecorder;

    public static HashMap<Long, AdInstallObserver> observers = new HashMap<>(8);

    public AdInstallObserver(long id, Advertisement ad, EventReporter installRecorder) {
        super();
        this.adId = id;
        this.installTarget = ad.getAppEntity();
        currentAd = ad;
        this.installRecorder = installRecorder;
    }

    @Override
    public void notifyUpdate(final DownloadEntry entry) {
        if (entry == null) {
            return;
        }
        // 判断信息是否匹配
        if (entry.packName.equals(installTarget.getPackageName())) {

            switch (entry.status) {
                case completed:
                    Toast.makeText(DalsariaAdManager.getInstance().getApplicationContext(), "正在安装", Toast.LENGTH_SHORT).show();
                    ApkInstaller.getInstance().installApk(entry.filePath, entry.packName);
                    //安装监测
                    if (isSilentInstall() && !installTriggered) {
                        String tag = "正在安装" + currentAd.getAdIdValue() + "***" + this;
                        installTriggered = true;

                        installRecorder.reportWithParams(currentAd.getAdIdValue(), CursorReader.randomUuid(), 1);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    public static boolean isSilentInstall() {
        return currentAd.getClickable() == 3;
    }

    public static void register(AdInstallObserver observer) {
        if (!observers.containsKey(observer.adId)) {
            observers.put(observer.adId, observer);

            DownloadManager globalDm = DownloadManager.getInstance(DalsariaAdManager.getInstance().getApplicationContext());
            //注册到下载程序中
            globalDm.addObserver(observer);
        }
    }
}
