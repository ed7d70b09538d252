/*
 * In-memory singleton of download entries keyed by id, kept in insertion order, which also acts as
 * an Observable. Only put notifies observers, passing the entry; remove changes the map silently.
 * The context argument is unused and the map has no synchronization.
 */
package app.download.store;

import android.content.Context;

import com.dalsaria.downloader.entities.DownloadEntry;
import com.dalsaria.downloader.entities.DownloadStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

public class DownloadEntryStore extends Observable {
    private static DownloadEntryStore instance;
    private LinkedHashMap<String, DownloadEntry> entries = new LinkedHashMap();

    private DownloadEntryStore(Context context) {
    }

    public static synchronized DownloadEntryStore getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadEntryStore(context);
        }

        return instance;
    }

    public void remove(DownloadEntry entry) {
        this.entries.remove(entry.id);
    }

    /**
     * Returns null rather than an empty list when no entry is paused, so callers must check for
     * null.
     */
    public ArrayList<DownloadEntry> getPausedEntries() {
        ArrayList<DownloadEntry> pausedEntries = null;

        for (Map.Entry<String, DownloadEntry> entry : this.entries.entrySet()) {
            if (entry.getValue().status == DownloadStatus.paused) {
                if (pausedEntries == null) {
                    pausedEntries = new ArrayList();
                }
                pausedEntries.add(entry.getValue());
            }
        }

        return pausedEntries;
    }

    public void put(DownloadEntry entry) {
        if (entry != null) {
            // Putting an id that already exists replaces the value but keeps the entry's original
            // position in iteration order.
            this.entries.put(entry.id, entry);
            // Without setChanged, notifyObservers returns without calling any observer.
            this.setChanged();
            this.notifyObservers(entry);
        }
    }

    public boolean containsEntry(String entryId) {
        return this.entries.containsKey(entryId);
    }

    public DownloadEntry get(String entryId) {
        return (DownloadEntry)this.entries.get(entryId);
    }

    /**
     * Returns the live map, not a copy; changes made through it bypass observer notification.
     */
    public LinkedHashMap<String, DownloadEntry> getEntries() {
        return this.entries;
    }
}
