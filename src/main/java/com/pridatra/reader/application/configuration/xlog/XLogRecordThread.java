package com.pridatra.reader.application.configuration.xlog;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends one record and a line break to the log file.
 */
public class XLogRecordThread implements Runnable {
    private final String tagMsg;
    private final String filePath;

    public XLogRecordThread(String tagMsg, String filePath) {
        this.tagMsg = tagMsg;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try (FileWriter writer = new FileWriter(filePath, true)) {
            writer.write(tagMsg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
