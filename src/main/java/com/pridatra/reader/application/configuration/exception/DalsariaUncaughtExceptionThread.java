package com.pridatra.reader.application.configuration.exception;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends a crash report to the crash log. The thread that runs it takes its name, so that a crash
 * while writing is known by the handler and not reported again.
 */
public class DalsariaUncaughtExceptionThread extends Thread {
    private final String crashInfo;
    private final String filePath;

    public DalsariaUncaughtExceptionThread(String name, String crashInfo, String filePath) {
        super(name);
        this.crashInfo = crashInfo;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        Thread.currentThread().setName(getName());
        try (FileWriter writer = new FileWriter(filePath, true)) {
            writer.write(crashInfo + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
