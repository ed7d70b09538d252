/*
 * Groups constant path strings in nested holder classes; App.APP is a relative path whose parts
 * are joined by a forward slash.
 */
package com.zalratec.provider.dal.file;

/**
 * Class: FilePath
 * <p>
 * 文件路径管理类
 **/
public final class FilePath {

    public final static class App {
        public static final String APP = "dangbeimarket/lite";

        private App() {

        }
    }
}
