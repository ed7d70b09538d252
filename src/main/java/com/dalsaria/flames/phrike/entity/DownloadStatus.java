package com.dalsaria.flames.phrike.entity;

public enum DownloadStatus {
    idle, start, waiting, connecting, downloading, paused, pauseding, resumed, cancelled, completed, error
}
