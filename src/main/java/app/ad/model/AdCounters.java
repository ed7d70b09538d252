/*
 * Keeps per-item tallies of user and delivery events together with a list of URLs, keyed by a uuid
 * that the constructor draws from CursorReader. Every count is a plain int that starts at zero. A
 * count changes only when its setter replaces it, so the caller does any increment as a read
 * followed by a set.
 */
package app.ad.model;

import app.db.cursor.CursorReader;
import java.io.Serializable;
import java.util.List;

public class AdCounters implements Serializable {

    public String uuid;
    public int downloadCount;
    public int viewCount;
    public int closeCount;
    public int clickCount;
    public int playCount;
    public int retryCount;
    public List<String> urls;
    public int installCount;

    public AdCounters() {
        uuid = CursorReader.randomUuid();
    }

    public int getCloseCount() {
        return closeCount;
    }

    public String getUuid() {
        return uuid;
    }

    public List<String> getUrls() {
        return urls;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getInstallCount() {
        return installCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getUrls.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
