/*
 * An XLogDelegate that prints each call to System.out as one line prefixed with the level and tag,
 * so d("Net", "ok") prints "[D][Net]ok". Forms taking a message and a Throwable append ", " and
 * the frames from convertThrowable; the tag-and-throwable forms print only the frames.
 */
package com.dalsaria.xlog;

public class XLogDelegateJava implements XLogDelegate {

    /**
     * Every level, e and wtf included, goes to System.out, not System.err.
     */
    @Override public void i(String tag, String msg) {
        System.out.println("[I][" + tag + "]" + msg);
    }

    @Override public void i(String tag, String msg, Throwable tr) {
        // convertThrowable ends with a newline and println adds one more, so the output ends with
        // an empty line.
        System.out.println("[I][" + tag + "]" + msg + ", " + convertThrowable(tr));
    }

    @Override public void d(String tag, String msg) {
        System.out.println("[D][" + tag + "]" + msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        System.out.println("[D][" + tag + "]" + msg + ", " + convertThrowable(tr));
    }

    @Override public void e(String tag, String msg) {
        System.out.println("[E][" + tag + "]" + msg);
    }

    @Override public void e(String tag, String msg, Throwable tr) {
        System.out.println("[E][" + tag + "]" + msg + ", " + convertThrowable(tr));
    }

    @Override public void w(String tag, String msg) {
        System.out.println("[W][" + tag + "]" + msg);
    }

    @Override public void w(String tag, String msg, Throwable tr) {
        System.out.println("[W][" + tag + "]" + msg + ", " + convertThrowable(tr));
    }

    @Override public void w(String tag, Throwable tr) {
        System.out.println("[W][" + tag + "]" + convertThrowable(tr));
    }

    @Override public void v(String tag, String msg) {
        System.out.println("[V][" + tag + "]" + msg);
    }

    @Override public void v(String tag, String msg, Throwable tr) {
        System.out.println("[V][" + tag + "]" + msg + ", " + convertThrowable(tr));
    }

    @Override public void wtf(String tag, String msg) {
        System.out.println("[WTF][" + tag + "]" + msg);
    }

    @Override public void wtf(String tag, String msg, Throwable tr) {
        System.out.println("[WTF][" + tag + "]" + msg + ", " + convertThrowable(tr));
    }

    @Override public void wtf(String tag, Throwable tr) {
        System.out.println("[WTF][" + tag + "]" + convertThrowable(tr));
    }

    /**
     * Writes only the stack frames, one per line, each followed by "\n"; the exception's class,
     * message and cause are left out. Two frames give "frameA\nframeB\n". A null throwable gives
     * null, which string concatenation prints as "null".
     */
    private String convertThrowable(Throwable tr) {
        if (tr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] ste = tr.getStackTrace();
        for (StackTraceElement stackTraceElement : ste) {
            sb.append(stackTraceElement.toString()).append("\n");
        }
        return sb.toString();
    }
}
