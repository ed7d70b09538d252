package com.dalsaria.flames.phrike.core;

import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.entity.DownloadEntry;

import java.util.Observable;

/**
 * Where DownloadService posts each entry's latest state; every DataWatcher is told of it.
 */
public class DataChanger extends Observable {
    private static final DataChanger INSTANCE = new DataChanger();

    private PhrikeListener phrikeListener;

    private DataChanger() {
    }

    public static DataChanger getInstance() {
        return INSTANCE;
    }

    public synchronized void postStatus(DownloadEntry entry) {
        setChanged();
        notifyObservers(entry);
    }

    /**
     * Nothing is kept between posts, so there is nothing to drop.
     */
    public void removeStatus(DownloadEntry entry) {
    }

    public PhrikeListener getPhrikeListener() {
        return phrikeListener;
    }

    public void setPhrikeListener(PhrikeListener phrikeListener) {
        this.phrikeListener = phrikeListener;
    }
}
