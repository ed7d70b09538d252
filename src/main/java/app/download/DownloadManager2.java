/*
 * Process-wide singleton that forwards download requests to DownloadService by startService
 * intents carrying an entry or a list plus an action code: 1 for one entry, 8 for a list. Both
 * request methods pass through shouldDispatch, a single throttle they share. A list request made
 * within the interval after a single request is therefore dropped, and the reverse also holds. The
 * config is built lazily with the folder "DalsariaDownload" unless initConfig ran first. Observers
 * are registered on the DownloadEntryStore singleton.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

import app.download.store.DownloadEntryStore;
import app.download.store.DownloadObserver;
import com.dalsaria.downloader.core.DownloadService;
import com.dalsaria.downloader.entities.DownloadEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager2 {
    private static DownloadManager2 instance;
    private Context context;
    private DownloadConfig2 config;
    /**
     * Starts at 0, so the first request always passes the throttle.
     */
    private long lastActionTime = 0L;

    private DownloadManager2(Context context) {
        this.context = context;
        // Starting the service here means it is already running before the first request intent
        // arrives.
        Intent service = new Intent(context, DownloadService.class);
        context.startService(service);
    }

    /**
     * Throttles actions. A call within the configured interval of the last accepted one is
     * silently dropped. For example, with 1000 ms, a call 800 ms after the last is dropped.
     * Creates the default config if none is set yet.
     */
    private boolean shouldDispatch() {
        long now = System.currentTimeMillis();
        if (now - this.lastActionTime > (long) this.getConfig().getMinOperateInterval()) {
            this.lastActionTime = now;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the first effective call matters; once a config exists, later folder names are ignored,
     * including after getConfig has created the default.
     */
    public void initConfig(String folderName) {
        if (this.config == null) {
            this.config = (new DownloadConfig2.DownloadConfigBuilder(this.context)).setFolderName(folderName).build();
        }

    }

    public DownloadConfig2 getConfig() {
        if (this.config == null) {
            this.initConfig("DalsariaDownload");
        }

        return this.config;
    }

    /**
     * The context from the first caller is kept for the life of the process; contexts passed later
     * are ignored.
     */
    public static synchronized DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager2(context);
        }

        return instance;
    }

    public void removeObserver(DownloadObserver observer) {
        DownloadEntryStore.getInstance(this.context).deleteObserver(observer);
    }

    public void startDownloadList(List<DownloadEntry> all) {
        if (this.shouldDispatch()) {
            Intent service = new Intent(this.context, DownloadService.class);
            // The cast requires the list's runtime class to be Serializable, otherwise it throws
            // ClassCastException. The ArrayList built by startAllDownloads satisfies this.
            service.putExtra("key_download_all_entry", (Serializable) all);
            service.putExtra("key_download_action", 8);
            this.context.startService(service);
        }

    }

    public void startDownload(DownloadEntry entry) {
        if (this.shouldDispatch()) {
            Intent service = new Intent(this.context, DownloadService.class);
            service.putExtra("key_download_entry", entry);
            service.putExtra("key_download_action", 1);
            this.context.startService(service);
        }

    }

    public void addObserver2(DownloadObserver observer) {
        DownloadEntryStore.getInstance(this.context).addObserver(observer);
    }

    /**
     * Copies the store's entries in insertion order and sends them as one list request, which is
     * also subject to the throttle.
     */
    public void startAllDownloads() {
        LinkedHashMap<String, DownloadEntry> all = DownloadEntryStore.getInstance(this.context).getEntries();
        if (all != null) {
            List<DownloadEntry> entries = new ArrayList(all.size());
            Iterator e = all.entrySet().iterator();

            while(e.hasNext()) {
                Map.Entry<String, DownloadEntry> entry = (Map.Entry)e.next();
                entries.add(entry.getValue());
            }

            this.startDownloadList(entries);
        }
    }
}
