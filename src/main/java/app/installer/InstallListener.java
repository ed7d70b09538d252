package app.installer;

/**
 * Hears how the download of an ad's app goes: a label and the percent done.
 */
public interface InstallListener {

    void onStatusChanged(String status, int percent);
}
