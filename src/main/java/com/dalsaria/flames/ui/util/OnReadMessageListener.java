package com.dalsaria.flames.ui.util;

interface OnReadMessageListener {
    void onMessageReadFinish(String message);
}
