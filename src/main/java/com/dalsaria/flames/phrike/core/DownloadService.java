package com.dalsaria.flames.phrike.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.dalsaria.flames.phrike.config.DownloadConfig;
import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads that DownloadManager asks for by intent (key_download_action 1 add, 2 pause, 3 resume,
 * 4 cancel, 5 pause all, 6 recover all, 7 add all, 8 cancel all, 9 delete): at most
 * DownloadConfig.getMaxDownloadTasks() at once, the rest waiting in order. Each task's state goes to DataChanger.
 */
public class DownloadService extends Service {
    private final Map<String, DownloadTask> downloadingTasks = new HashMap<>();
    private final LinkedList<DownloadEntry> waitingQueue = new LinkedList<>();
    /** Ids paused through the pause actions; any other pause is a download that failed. */
    private final Set<String> pausedByUser = new HashSet<>();
    private ExecutorService executor;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            DownloadEntry entry = (DownloadEntry) msg.obj;
            boolean finished = msg.what == 1 || msg.what == 3 || msg.what == 4;
            boolean pausedByUs = finished && pausedByUser.remove(entry.id);
            if (finished) {
                downloadingTasks.remove(entry.id);
            }
            DataChanger.getInstance().postStatus(entry);
            PhrikeListener listener = DataChanger.getInstance().getPhrikeListener();
            if (msg.what == 4 && listener != null) {
                listener.onPhrikeComplete(entry);
            } else if (msg.what == 3 && !pausedByUs && listener != null) {
                listener.onPhrikeError(entry);
            }
            if (finished) {
                startNext();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newFixedThreadPool(DownloadConfig.getConfig().getMaxDownloadThreads());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        int action = intent == null ? -1 : intent.getIntExtra("key_download_action", -1);
        DownloadEntry entry = action == -1 ? null : (DownloadEntry) intent.getSerializableExtra("key_download_entry");
        List<DownloadEntry> entries = action == 7 || action == 8
                ? (List<DownloadEntry>) intent.getSerializableExtra("key_download_all_entry") : null;
        switch (action) {
            case 1:
                add(entry);
                break;
            case 2:
                pause(entry);
                break;
            case 3:
                resume(entry);
                break;
            case 4:
                cancel(entry);
                break;
            case 5:
                for (DownloadTask task : new ArrayList<>(downloadingTasks.values())) {
                    pause(task.getEntry());
                }
                while (!waitingQueue.isEmpty()) {
                    pause(waitingQueue.peek());
                }
                break;
            case 6:
                recover(DownloadStatus.paused, DownloadStatus.waiting, DownloadStatus.connecting, DownloadStatus.downloading);
                break;
            case 7:
                for (DownloadEntry one : entries) {
                    add(one);
                }
                break;
            case 8:
                for (DownloadEntry one : entries) {
                    cancel(one);
                }
                break;
            case 9:
                delete(entry);
                break;
            default:
                if (DownloadConfig.getConfig().isRecoverDownloadWhenStart()) {
                    recover(DownloadStatus.waiting, DownloadStatus.connecting, DownloadStatus.downloading);
                }
                break;
        }
        return START_STICKY;
    }

    private void add(DownloadEntry entry) {
        if (downloadingTasks.containsKey(entry.id) || waitingQueue.contains(entry)) {
            return;
        }
        if (downloadingTasks.size() >= DownloadConfig.getConfig().getMaxDownloadTasks()) {
            entry.status = DownloadStatus.waiting;
            waitingQueue.add(entry);
            DBController.getInstance().newOrUpdate(entry);
            DataChanger.getInstance().postStatus(entry);
        } else {
            DownloadTask task = new DownloadTask(entry, handler, executor, this, DataChanger.getInstance().getPhrikeListener());
            downloadingTasks.put(entry.id, task);
            task.start();
        }
    }

    private void startNext() {
        DownloadEntry next = waitingQueue.poll();
        if (next != null) {
            add(next);
        }
    }

    private void pause(DownloadEntry entry) {
        DownloadTask task = downloadingTasks.get(entry.id);
        if (task != null) {
            pausedByUser.add(entry.id);
            task.pause();
        } else if (waitingQueue.remove(entry)) {
            entry.status = DownloadStatus.paused;
            DBController.getInstance().newOrUpdate(entry);
            DataChanger.getInstance().postStatus(entry);
        }
    }

    /** Carries on from what the store holds of the entry: its length so far and its file. */
    private void resume(DownloadEntry entry) {
        DownloadEntry stored = DBController.getInstance().queryById(entry.id);
        add(stored != null ? stored : entry);
    }

    private void cancel(DownloadEntry entry) {
        DownloadTask task = downloadingTasks.get(entry.id);
        if (task != null) {
            task.cancel();
        } else if (waitingQueue.remove(entry)) {
            entry.status = DownloadStatus.cancelled;
            DBController.getInstance().newOrUpdate(entry);
            DataChanger.getInstance().postStatus(entry);
        }
    }

    private void delete(DownloadEntry entry) {
        cancel(entry);
        File file = DownloadConfig.getConfig().getDownloadFile(entry.id);
        DBController.getInstance().delete(entry);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private void recover(DownloadStatus... statuses) {
        List<DownloadEntry> stored = DBController.getInstance().queryAll();
        if (stored == null) {
            return;
        }
        for (DownloadEntry entry : stored) {
            for (DownloadStatus status : statuses) {
                if (entry.status == status) {
                    add(entry);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
