package com.dalsaria.xlog;

/**
 * Where XLog writes its lines.
 */
public interface XLogDelegate {
    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void w(String tag, Throwable tr);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void wtf(String tag, String msg);

    void wtf(String tag, String msg, Throwable tr);

    void wtf(String tag, Throwable tr);
}
