package app.report.queue;

import android.support.annotation.Nullable;

import app.util.device.DeviceIdentifier;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A queue drained by one worker thread at a time; subclasses supply loading, storing and one step
 * of work.
 */
public abstract class BaseQueue<T> implements Runnable {

    public static final String queueTag = "BaseQueue";

    public LinkedList<T> items = new LinkedList<>();

    public long timeoutMillis = 6000L;

    public boolean running = false;

    public AtomicLong lastRunTime = new AtomicLong(0L);

    /**
     * Called when the worker exits, so items dropped here must be reloaded from storage on the
     * next start.
     */
    private void clearQueue() {
        if (this.items != null) {
            this.items.clear();
            this.running = false;
        }
    }

    private void loadItems() {

        // Merges stored rows into memory, skipping items already present by equals so reloads do
        // not duplicate.
        synchronized (this) {
            List<T> items = this.queryItems();
            if (items != null) {
                for (T item : items) {
                    if (!this.items.contains(item)) {
                        this.items.add(item);
                    }
                }
            }

        }
    }

    /**
     * Each item is persisted, but only added to memory while a worker runs; otherwise the started
     * worker picks it up through loadItems.
     */
    public void enqueueAll(List<T> newItems) throws Throwable {
        if (newItems != null) {
            if (items == null) {
                items = new LinkedList<>();
            }
            synchronized (this) {
                for (T item : newItems) {
                    processItem(item);
                    if (running) {
                        items.addFirst(item);
                    }
                }

                if (!this.running) {
                    this.startWorker();
                }
            }
        }

    }

    public boolean isEmpty() {
        return this.items == null || this.items.isEmpty();
    }

    public void enqueue(T item) {
        if (item != null) {
            synchronized (this) {
                try {
                    this.processItem(item);
                } catch (Throwable ignored) {
                }

                // New items go to the front, so they are handled before older ones.
                if (!this.items.contains(item)) {
                    this.items.addFirst(item);
                }
                this.startWorker();
            }
        }

    }

    public int size() {
        return this.isEmpty() ? 0 : this.items.size();
    }

    /**
     * The running flag keeps at most one worker thread; if the thread cannot start, the flag is
     * reset so a later call can try again.
     */
    public void startWorker() {
        synchronized (this) {
            try {
                if (!this.running) {
                    this.running = true;
                    (new Thread(this)).start();
                }
            } catch (Throwable ex) {
                this.running = false;
            }

        }
    }

    @Override
    public void run() {
        try {
            loadItems();
            // Stops when the queue is empty or the network is down; remaining items stay in
            // storage.
            while (!this.isEmpty() && DeviceIdentifier.isNetworkConnected()) {
                long lastRun = this.lastRunTime.get();
                long currentTime = System.currentTimeMillis();
                long sinceLastRun = currentTime - lastRun;
                if (sinceLastRun < this.timeoutMillis) {
                    // Waits out the rest of the gap, at least 100 ms. Example: timeout 6000, 2500
                    // ms since the last step gives a 3500 ms sleep.
                    long waitTimeout = Math.max(100L, this.timeoutMillis - sinceLastRun);
                    try {
                        Thread.sleep(waitTimeout);
                    } catch (InterruptedException ignored) {
                    }
                }

                this.runStep();
                this.lastRunTime.set(System.currentTimeMillis());
                if (!DeviceIdentifier.isNetworkConnected()) {
                    break;
                }

                // Refilling from storage lets rows added while the queue drained keep the loop
                // going.
                if (this.isEmpty()) {
                    this.loadItems();
                }
            }
        } catch (Throwable ignore) {
        }
        // Also reached after any exception, so running is always cleared when the thread ends.
        this.clearQueue();
    }

    public synchronized T poll() {
        T item = null;
        if (!this.isEmpty()) {
            try {
                item = this.items.removeFirst();
            } catch (Throwable ignored) {
            }
        }
        return item;
    }

    public void setTimeoutMillis(Long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Nullable
    public abstract List<T> queryItems();

    public abstract void processItem(T item) throws Throwable;

    public abstract void runStep();
}
