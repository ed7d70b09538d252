/*
 * Drains one output stream of a process on the thread that runs this task. Type 0 reads standard
 * output and any other type reads standard error. The whole text goes to the listener when the
 * stream ends or a read fails.
 */
package com.dalsaria.flames.ui.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class ReadInputSteamTask implements Runnable {
    Process process;
    int type;
    OnReadMessageListener onReadMessageListener;

    String result ="";

    public ReadInputSteamTask(Process process, int type,OnReadMessageListener onReadMessageListener) {
        this.process = process;
        this.onReadMessageListener = onReadMessageListener;
        this.type = type;
    }

    @Override
    public void run() {
        BufferedReader reader;

        if (type == 0) {
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        } else {
            reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        }
        // 读取信息
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so "a\nb" arrives as "ab".
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The listener is called even after an IOException, with whatever was read so far,
                // and before the reader is closed.
                if (onReadMessageListener != null){
                    onReadMessageListener.onMessageReadFinish(result);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
