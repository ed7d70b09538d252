/*
 * A lazily created singleton (holder idiom) whose doCommand starts cmd on the given Runtime and
 * returns the running Process without waiting for it.
 */
package com.dalsaria.flames.ui.util;

import java.io.IOException;

public class ShellUtil {
    private ShellUtil() {
    }

    public static ShellUtil getInstance() {
        return ShellHolder.INSTANCE;
    }

    public Process doCommand(Runtime runtime, String cmd) throws IOException {
        return runtime.exec(cmd);
    }

    static class ShellHolder {
        private static final ShellUtil INSTANCE = new ShellUtil();
    }
}
