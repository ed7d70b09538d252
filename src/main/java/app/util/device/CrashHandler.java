/*
 * Installs itself as the process-wide default uncaught-exception handler. It keeps the handler
 * that was there before and forwards every crash to it after scanning the stack trace. The single
 * instance is created by the nested Holder class. Nothing changes until install is called.
 */
package app.util.device;

import ad.exception.AdException;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = CrashHandler.class.getSimpleName();
    public Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return CrashHandler.Holder.getInstance();
    }

    public void install() {
        // The previous default must be captured before it is replaced, otherwise the chain to the
        // original handler would be lost.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        this.scanStackTrace(throwable);
        // Forwarding keeps the normal crash behaviour; when there was no earlier handler, nothing
        // further happens.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }

    }

    private void scanStackTrace(Throwable throwable) {
        // Null throwables and AdException are skipped.
        if (throwable != null && !(throwable instanceof AdException)) {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace != null) {
                int length = stackTrace.length;

                // Walks the frames from the top and stops at the first class under one of the two
                // prefixes that isOwnPackage checks.
                for (int i = 0; i < length && !this.isOwnPackage(stackTrace[i].getClassName()); ++i) {
                }
            }
        }

    }

    private boolean isOwnPackage(String className) {
        return className.startsWith("com.dalsaria.euthenia.") || className.startsWith("db.android.api.");
    }

    public static class Holder {
        /**
         * Created eagerly when Holder is first loaded.
         */
        public static CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }
}
