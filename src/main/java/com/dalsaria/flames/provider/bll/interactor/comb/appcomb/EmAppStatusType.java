package com.dalsaria.flames.provider.bll.interactor.comb.appcomb;

/**
 * An app's state as the message detail shows it; text is the download button's label (the downloading one is
 * replaced by the progress).
 */
public enum EmAppStatusType {
    IDEL("Download"),
    DOWNLOAD_START("Starting"),
    DOWNLOAD_IDEL("Download"),
    DOWNLOAD_WAITING("Waiting"),
    DOWNLOAD_CONNECTING("Connecting"),
    DOWNLOAD_DOWNLOADING("Downloading"),
    DOWNLOAD_PAUSED("Paused"),
    DOWNLOAD_PAUSING("Pausing"),
    DOWNLOAD_RESUMED("Resumed"),
    DOWNLOAD_CANCELLED("Cancelled"),
    DOWNLOAD_COMPLETED("Install"),
    DOWNLOAD_ERROR("Download failed"),
    UNKNOW("Unknown"),
    INSTALLED_UPDATE("Update"),
    INSTALLED_RUN("Open"),
    INSTALLING("Installing"),
    INSTALL_WAITING("Waiting to install"),
    UNINSTALLING("Uninstalling");

    public String text;

    EmAppStatusType(String text) {
        this.text = text;
    }
}
