/*
 * Starts or advances the download of an advertised app. handleDownload stores the app info,
 * advertisement and context in static fields, looks up an existing DownloadEntry keyed by the ad
 * id, and then pauses, resumes, installs or re-queues it depending on its status. createEntry
 * builds a new entry from those same static fields, so it gives a meaningful result only after
 * handleDownload has set them. Each call overwrites the state left by the previous one.
 */
package app.util.device;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.entity.DownloadEntry;

import app.ad.exit.AppInfo;
import app.ad.model.Advertisement;
import app.installer.ApkInstaller;
import app.installer.InstallListenerRegistry;

import java.io.File;

public class DownloadTaskHelper {
    public static DownloadEntry createEntry() {
        // Stays null when no task has been stored yet.
        DownloadEntry entry = null;
        if (downloadTask != null){
            // The id is the ad id as a string, the same key handleDownload queries, so a later
            // call finds this entry again. Integer.parseInt throws NumberFormatException if the
            // icon URL value is not numeric.
            entry = new DownloadEntry(String.valueOf(taskIdSource.getAdIdValue()),
                    downloadTask.getFileName(),
                    downloadTask.getDescription(),
                    "",
                    downloadTask.getPackageName(),
                    Integer.parseInt(downloadTask.getIconUrl()),
                    downloadTask.getApkPath(),
                    downloadTask.getDownloadPath(),
                    downloadTask.getDownloadUrl());
        }
        return entry;
    }

    public static void handleDownload(Context context, Advertisement advertisement, AppInfo appInfo){
        DownloadEntry entry;
        DownloadTaskHelper.downloadTask = appInfo;
        DownloadTaskHelper.taskIdSource = advertisement;
        DownloadTaskHelper.context = context;
        // The existing entry is looked up by the ad id, the same string createEntry uses as the
        // entry id.
        entry = DownloadManager.getInstance(DownloadTaskHelper.context).queryDownloadEntry(String.valueOf(DownloadTaskHelper.taskIdSource.getAdIdValue()));
        if (entry != null)
        {
            switch (entry.status)
            {
                // An entry in pauseding is paused, idle or paused entries are resumed, and any
                // status not listed falls through with no action.
                case pauseding:
                    DownloadManager.getInstance(DownloadTaskHelper.context).pause(entry);
                    break;
                case idle:
                case paused:
                    DownloadManager.getInstance(DownloadTaskHelper.context).resume(entry);
                    break;
                case completed:
                    String filePath = entry.filePath;
                    // A completed entry with an empty file path does nothing.
                    if (!TextUtils.isEmpty(filePath)) {
                        boolean fileExist = new File(filePath).exists();
                        if (fileExist)
                        {
                            // Listeners are told 100 before the installer is invoked.
                            InstallListenerRegistry.getInstance().notifyListeners("正在下载\n100%", 100);
                            Toast.makeText(context, "正在安装", Toast.LENGTH_SHORT).show();
                            ApkInstaller.getInstance().installApk(filePath, entry.packName);
                        }else {
                            // The downloaded file is gone: restart the download
                            DownloadManager.getInstance(context).deleteDownloadEntry(true, entry.url1, entry.id);
                            // The new entry carries the same ad id, so the re-queued task is found
                            // under the same key next time.
                            entry = createEntry();
                            DownloadManager.getInstance(context).add(entry);
                        }
                    }
                    break;
            }
        }else {
            // No entry exists for this ad id yet, so a fresh one is built and queued.
            entry = createEntry();
            DownloadManager.getInstance(context).add(entry);
        }
    }

    /**
     * Written by handleDownload and read by createEntry.
     */
    public static AppInfo downloadTask;
    public static Advertisement taskIdSource;
    public static Context context;


}
