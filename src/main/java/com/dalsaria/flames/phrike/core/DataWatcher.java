package com.dalsaria.flames.phrike.core;

import com.dalsaria.flames.phrike.entity.DownloadEntry;

import java.util.Observable;
import java.util.Observer;

/**
 * Observes DataChanger and hands each posted entry on to notifyUpdate.
 */
public abstract class DataWatcher implements Observer {

    public abstract void notifyUpdate(DownloadEntry data);

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof DownloadEntry) {
            notifyUpdate((DownloadEntry) data);
        }
    }
}
