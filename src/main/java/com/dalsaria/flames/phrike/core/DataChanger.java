package com.dalsaria.flames.phrike.core;

import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.entity.DownloadEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Where DownloadService posts each entry's latest state; every DataWatcher is told of it.
 */
public class DataChanger extends Observable {
    private static final DataChanger INSTANCE = new DataChanger();

    private final Map<String, DownloadEntry> statusMap = new HashMap<>();
    private PhrikeListener phrikeListener;

    private DataChanger() {
    }

    public static DataChanger getInstance() {
        return INSTANCE;
    }

    public synchronized void postStatus(DownloadEntry entry) {
        statusMap.put(entry.id, entry);
        setChanged();
        notifyObservers(entry);
    }

    public synchronized void removeStatus(DownloadEntry entry) {
        statusMap.remove(entry.id);
    }

    public PhrikeListener getPhrikeListener() {
        return phrikeListener;
    }

    public void setPhrikeListener(PhrikeListener phrikeListener) {
        this.phrikeListener = phrikeListener;
    }
}
