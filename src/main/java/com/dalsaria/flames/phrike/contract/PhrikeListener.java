package com.dalsaria.flames.phrike.contract;

import com.dalsaria.flames.phrike.entity.DownloadEntry;

import java.io.IOException;

/**
 * What the downloader tells its registered listener about each entry.
 */
public interface PhrikeListener {
    void onPhrikeStart(DownloadEntry downloadEntry);

    void onPhrikeConnect(DownloadEntry downloadEntry);

    void onPhrikeComplete(DownloadEntry downloadEntry);

    void onPhrikeError(DownloadEntry downloadEntry);

    void onPhrikeTrace(DownloadEntry downloadEntry, String message);

    void onPhrikeUpdate(DownloadEntry downloadEntry);

    void onPhrikeNoSpace(DownloadEntry downloadEntry);

    void onPhrikeIOException(DownloadEntry downloadEntry, IOException e);

    void onPhrikeException(DownloadEntry downloadEntry, Exception e);
}
