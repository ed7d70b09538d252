/*
 * Static logging facade that forwards each call to one XLogDelegate set by initialize. Each level
 * except e is dropped while DEBUG is false; e always reaches the delegate. Each forwarded call
 * first runs checkInitialized, so logging before initialize throws, though only for calls that
 * pass the DEBUG filter.
 */
package com.dalsaria.xlog;

/**
 * logger
 */
public class XLog {
    /**
     * Shared by all callers and replaced by each later initialize call.
     */
    private static XLogDelegate logDelegate;

    private static boolean isInitialized = false;
    /**
     * Starts as true, so every level logs until setDEBUG(false) is called.
     */
    private static boolean DEBUG = true;

    /**
     * 初始化
     */
    public static void initialize(XLogDelegate logDelegate) {
        // A null argument falls back to XLogDelegateAndroid.
        XLog.logDelegate = logDelegate == null ? new XLogDelegateAndroid() : logDelegate;
        isInitialized = true;
    }

    public static void setDEBUG(boolean DEBUG) {
        XLog.DEBUG = DEBUG;
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.i(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.d(tag, msg, tr);
        }
    }

    /**
     * Error logs skip the DEBUG check, so they reach the delegate even with DEBUG false and still
     * need initialize.
     */
    public static void e(String tag, String msg) {
        checkInitialized();
        logDelegate.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        checkInitialized();
        logDelegate.e(tag, msg, tr);
    }

    public static void e(String tag, Throwable tr) {
        // Goes through the three-argument e, so it gets the same initialize check.
        e(tag, "", tr);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.w(tag, msg, tr);
        }
    }

    /**
     * Calls the delegate's tag-and-throwable form directly rather than going through w with a
     * message.
     */
    public static void w(String tag, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.w(tag, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.v(tag, msg, tr);
        }
    }

    public static void wtf(String tag, String msg) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.wtf(tag, msg);
        }
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.wtf(tag, msg, tr);
        }
    }

    public static void wtf(String tag, Throwable tr) {
        if (DEBUG) {
            checkInitialized();
            logDelegate.wtf(tag, tr);
        }
    }

    /**
     * Throws rather than dropping the message, so a missing initialize shows up at the first log
     * call that is not filtered.
     */
    static void checkInitialized(){
        if(!isInitialized){
            throw new RuntimeException("XLog is not initialized yet!");
        }
        if(logDelegate == null){
            throw new RuntimeException("XLog logDelegate is null!");
        }
    }
}
