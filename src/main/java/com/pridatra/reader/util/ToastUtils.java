package com.pridatra.reader.util;

import android.widget.Toast;

import com.pridatra.reader.application.PandaReaderApplication;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(PandaReaderApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
